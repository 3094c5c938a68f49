/*
 * Pairs one farmer summary with a list of order records. FarmerBean holds totals such as area,
 * commission, order count and total price, and one of its getters formats the total price on each
 * call. OrdersBean holds per-order fields such as number, state, job and crop type, area, days,
 * address parts and a rating flag. Nothing here links the summary to the list, so orderNum and the
 * list size are not kept in step by this class.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class MemberOrder {

    /**
     * Null until set, so callers must check it before reading summary fields.
     */
    private FarmerBean farmer;
    private List<OrdersBean> orders;

    public FarmerBean getFarmer() {
        return farmer;
    }

    public void setFarmer(FarmerBean farmer) {
        this.farmer = farmer;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class FarmerBean {

        private String name;
        private String phone;
        private String headImg;
        private double area;
        /**
         * commission is a plain double with no formatted getter, unlike totalPrice.
         */
        private double commission;
        /**
         * Stored as received and never computed from the orders list.
         */
        private int orderNum;
        private double totalPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Formatted from totalPrice on each call, so an unset total is formatted from 0.0.
         */
        public String getTotalPriceString() {
            return BigDecimalUtils.formatMoney(totalPrice);
        }

    }

    public static class OrdersBean {

        private long id;
        /**
         * Each order carries both this text orderNo and the numeric id, and the two are held
         * separately.
         */
        private String orderNo;
        /**
         * An int whose values are not interpreted in this class, and an absent state reads 0.
         */
        private int state;
        private String jobType;
        private String cropsType;
        private double area;
        private int jobDays;
        /**
         * The address is held as separate province, city, district, street and address strings.
         * Unlike Land, this class has no joined-address getter.
         */
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;
        /**
         * Starts false, and isFarmerRate and setFarmerRate are its only accessors.
         */
        private boolean farmerRate;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public int getJobDays() {
            return jobDays;
        }

        public void setJobDays(int jobDays) {
            this.jobDays = jobDays;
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

        public boolean isFarmerRate() {
            return farmerRate;
        }

        public void setFarmerRate(boolean farmerRate) {
            this.farmerRate = farmerRate;
        }

    }
}
