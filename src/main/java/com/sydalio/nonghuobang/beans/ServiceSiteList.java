/*
 * Describes one service site by its id and an address split into province, city, district, street
 * and detailed address, plus two boolean flags. Every field is a plain value with its own getter
 * and setter, and nothing here derives one field from another.
 */
package com.sydalio.nonghuobang.beans;

public class ServiceSiteList {

    /**
     * id is a primitive long and reads 0 until set.
     */
    private long id;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    /**
     * check and managment are held per instance and default to false; setting them on one site
     * leaves every other site unchanged.
     */
    private boolean check;
    private boolean managment;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isManagment() {
        return managment;
    }

    public void setManagment(boolean managment) {
        this.managment = managment;
    }

}
