/*
 * Holds a list of order summaries, each slimmer than OrderBean: there are no contact details, no
 * parcel support, and a nested Farmer instead of a HelperBean. The outer class only wraps the
 * list, which is null until set. The inner beans are plain getter and setter holders, except for
 * two string getters that format area and total price through BigDecimalUtils.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class OtherOrder {

    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Declared static, so an item can be created without an enclosing OtherOrder instance.
     */
    public static class OrdersBean {

        private long id;
        private int state;
        private String jobType;
        private String cropsType;
        private double area;
        /**
         * totalPrice is a primitive double here, unlike the boxed one in OrderBean, so an absent
         * total reads 0.0 and the plain formatMoney is enough.
         */
        private double totalPrice;
        /**
         * commission is boxed and may be null. It has no string getter, so any formatting happens
         * wherever it is read.
         */
        private Double commission;
        private String createTime;
        private String city;
        private String district;
        private String street;
        private String address;
        /**
         * farmerRate is a plain flag that the bean only stores.
         */
        private boolean farmerRate;
        /**
         * farmer nests a Farmer record and stays null until set.
         */
        private Farmer farmer;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        /**
         * Area goes through the money formatter, so it shares that formatter's rounding and
         * pattern with the total price.
         */
        public String getAreaString() {
            return BigDecimalUtils.formatMoney(area);
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPriceString() {
            return BigDecimalUtils.formatMoney(totalPrice);
        }

        public Double getCommission() {
            return commission;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public boolean isFarmerRate() {
            return farmerRate;
        }

        public void setFarmerRate(boolean farmerRate) {
            this.farmerRate = farmerRate;
        }

        public Farmer getFarmer() {
            return farmer;
        }

        public void setFarmer(Farmer farmer) {
            this.farmer = farmer;
        }

    }
}
