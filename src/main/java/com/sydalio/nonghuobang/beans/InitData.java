/*
 * Carries a bundle of reference data: six plain string lists, two lists of MallBean name-and-icon
 * entries and two standalone strings. The class only stores and returns what it is given. It
 * neither copies nor validates lists, so every getter hands back the caller's own list, or null if
 * nothing was set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class InitData {

    private List<String> cropsType;
    private List<String> terrains;
    private List<String> distributions;
    private List<String> contractPeriods;
    private List<String> hotCities;
    private List<String> serviceTypes;
    /**
     * Both brand lists reuse MallBean, so each entry is only a name and an icon string.
     */
    private List<MallBean> agriculturalMachineryBrands;
    private List<MallBean> agriculturalMaterialsBrands;
    /**
     * A plain string, and nothing here parses or checks its content.
     */
    private String customerService;
    /**
     * Kept as text rather than a date type, so any comparison or parsing happens outside this
     * class. It is null until set.
     */
    private String updateTime;

    /**
     * Null when never set, so loops over this or any other list here need a null check first.
     */
    public List<String> getCropsType() {
        return cropsType;
    }

    public void setCropsType(List<String> cropsType) {
        this.cropsType = cropsType;
    }

    public List<String> getTerrains() {
        return terrains;
    }

    public void setTerrains(List<String> terrains) {
        this.terrains = terrains;
    }

    public List<String> getDistributions() {
        return distributions;
    }

    public void setDistributions(List<String> distributions) {
        this.distributions = distributions;
    }

    public List<String> getContractPeriods() {
        return contractPeriods;
    }

    public void setContractPeriods(List<String> contractPeriods) {
        this.contractPeriods = contractPeriods;
    }

    public List<String> getHotCities() {
        return hotCities;
    }

    public void setHotCities(List<String> hotCities) {
        this.hotCities = hotCities;
    }

    public List<String> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<String> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public List<MallBean> getAgriculturalMachineryBrands() {
        return agriculturalMachineryBrands;
    }

    public void setAgriculturalMachineryBrands(List<MallBean> agriculturalMachineryBrands) {
        this.agriculturalMachineryBrands = agriculturalMachineryBrands;
    }

    public List<MallBean> getAgriculturalMaterialsBrands() {
        return agriculturalMaterialsBrands;
    }

    public void setAgriculturalMaterialsBrands(List<MallBean> agriculturalMaterialsBrands) {
        this.agriculturalMaterialsBrands = agriculturalMaterialsBrands;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
