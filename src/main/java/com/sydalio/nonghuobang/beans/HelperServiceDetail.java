/*
 * Holds one service record as a nested tree: the outer object wraps a ServiceBean, which carries
 * the service's text fields, distance, grade, price range, a helper and two lists of equipment and
 * remark entries. Nothing here computes anything except two price strings, which are formatted
 * from the stored doubles on every call and so always follow the latest setter values. References
 * start null and numeric primitives start at zero until set.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class HelperServiceDetail {

    /**
     * Null until setService is called, so callers reaching into getService().getHelper() or its
     * lists must check each level.
     */
    private ServiceBean service;

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public static class ServiceBean {

        private long id;
        private String name;
        private String jobType;
        private String cropsType;
        private String serviceSites;
        private double distance;
        /**
         * Boxed Double, unlike the primitive distance and prices, so a missing grade stays null
         * rather than 0.0. Unboxing it without a check throws NullPointerException.
         */
        private Double grade;
        /**
         * minPrice and maxPrice are set independently, and nothing here enforces minPrice <=
         * maxPrice.
         */
        private double minPrice;
        private double maxPrice;
        private HelperBean helper;
        private List<EquipmentListBean> equipmentList;
        private List<RemarkListBean> remarkList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getCropsType() {
            return cropsType;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public String getServiceSites() {
            return serviceSites;
        }

        public void setServiceSites(String serviceSites) {
            this.serviceSites = serviceSites;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public Double getGrade() {
            return grade;
        }

        public void setGrade(Double grade) {
            this.grade = grade;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        /**
         * Built anew from minPrice on each call, so an unset price is formatted from 0.0.
         */
        public String getMinPriceString() {
            return BigDecimalUtils.formatMoney(minPrice);
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMaxPriceString() {
            return BigDecimalUtils.formatMoney(maxPrice);
        }

        public HelperBean getHelper() {
            return helper;
        }

        public void setHelper(HelperBean helper) {
            this.helper = helper;
        }

        /**
         * Returns the stored list itself, so a caller's changes show through this object. It is
         * null if never set.
         */
        public List<EquipmentListBean> getEquipmentList() {
            return equipmentList;
        }

        public void setEquipmentList(List<EquipmentListBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        public List<RemarkListBean> getRemarkList() {
            return remarkList;
        }

        public void setRemarkList(List<RemarkListBean> remarkList) {
            this.remarkList = remarkList;
        }

        public static class EquipmentListBean {

            private String brand;
            private String detailedCategory;
            private String img;
            private int number;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getDetailedCategory() {
                return detailedCategory;
            }

            public void setDetailedCategory(String detailedCategory) {
                this.detailedCategory = detailedCategory;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

        }

        /**
         * Adds no members, so it has exactly the fields and accessors it inherits from
         * HelperInfo.RemarksBean, under a name local to this service.
         */
        public static class RemarkListBean extends HelperInfo.RemarksBean {
        }
    }
}
