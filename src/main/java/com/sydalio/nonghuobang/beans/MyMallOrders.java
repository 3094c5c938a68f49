/*
 * Holds a list of mall orders. Each order is a flat record of identifiers, a product name, a
 * price, a state, a creation time, remarks and receiver address parts. The only derived value is
 * getPriceString, which passes price to BigDecimalUtils.formatMoney, so screens show text while
 * price stays a raw double. Nothing here joins the receiver fields into one address.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class MyMallOrders {

    /**
     * Null until set, not an empty list.
     */
    private List<MallOrdersBean> mallOrders;

    public List<MallOrdersBean> getMallOrders() {
        return mallOrders;
    }

    public void setMallOrders(List<MallOrdersBean> mallOrders) {
        this.mallOrders = mallOrders;
    }

    public static class MallOrdersBean {

        private long id;
        private String orderNo;
        private String productName;
        /**
         * Kept as a raw double. Use getPriceString for display so every amount goes through the
         * same formatter. String.valueOf would show 12.5 as "12.5" but 12 as "12.0".
         */
        private double price;
        /**
         * A raw int with no mapping to names here, so what each value means lies in the code that
         * reads it.
         */
        private int state;
        /**
         * A String, not a date, stored and returned as given with no parsing. Comparing two of
         * them compares text.
         */
        private String createTime;
        private String remarks;
        private String receiverName;
        private String receiverPhone;
        private String receiverProvince;
        private String receiverCity;
        private String receiverDistrict;
        /**
         * receiverStreet and receiverAddress are separate fields. Code that shows a full receiver
         * address must append both, along with province, city and district, itself.
         */
        private String receiverStreet;
        private String receiverAddress;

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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Computed on every call from the current price, so it follows setPrice with no cached
         * value. The exact text comes from BigDecimalUtils.formatMoney.
         */
        public String getPriceString() {
            return BigDecimalUtils.formatMoney(price);
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverDistrict() {
            return receiverDistrict;
        }

        public void setReceiverDistrict(String receiverDistrict) {
            this.receiverDistrict = receiverDistrict;
        }

        public String getReceiverStreet() {
            return receiverStreet;
        }

        public void setReceiverStreet(String receiverStreet) {
            this.receiverStreet = receiverStreet;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

    }
}
