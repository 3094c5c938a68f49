/*
 * Holds a list of order records, each a flat set of fields with plain getters and setters that
 * store and return values unchanged. Each record keeps three sets of work terms side by side: the
 * current price, area, helper count and job days, an old set, and an update set. Alongside these
 * are integer flags for payment, cancellation, application, update, complaint and assignment. The
 * one getter that transforms its field is getArea, which passes the stored double through
 * BigDecimalUtils.formatMoney and returns text.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class GroupOrder {

    /**
     * Null until setGroupOrders runs. The getter hands back this same list reference, so changes
     * made through it change this object's list.
     */
    private List<GroupOrdersBean> groupOrders;
    public List<GroupOrdersBean> getGroupOrders() {
        return groupOrders;
    }

    public void setGroupOrders(List<GroupOrdersBean> groupOrders) {
        this.groupOrders = groupOrders;
    }
    /**
     * Record for one order, static so it can be created without an enclosing GroupOrder. With no
     * constructor of its own, every numeric field starts at zero, helperRate at false, and every
     * String and the helper at null until a setter runs.
     */
    public static class GroupOrdersBean {
        private long id;
        private String orderNo;
        private String contactPhone;
        private String cropsType;
        private String jobType;
        /**
         * The old* fields (price, area, helper count, job days) sit beside the current ones.
         * Nothing in this class copies between the sets, so each must be filled by its own setter.
         */
        private double oldPrice;
        /**
         * Raw area as a double. It can only be read back through getArea, which returns it
         * formatted as a String, not as a number.
         */
        private double area;
        private double oldArea;
        private int helperNum;
        private int jobDays;
        /**
         * Stored and returned as the same double, unlike area, so it is never passed through
         * formatMoney.
         */
        private double totalPrice;
        private String expectDate;
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;
        private String createTime;
        /**
         * Bare int with no range check; the setter accepts any value.
         */
        private int state;
        private long farmerId;
        private boolean helperRate;
        /**
         * Integer flags with no validation; each reads 0 until its setter is called.
         */
        private int payFlag;
        private int cancelFlag;
        private int applyFlag;
        private int updateFlag;
        private int complainFlag;
        /**
         * The setter stores the caller's HelperBean reference as is, so both sides share one
         * object; it stays null if never set.
         */
        private HelperBean helper;
        private int oldHelperNum;
        private int oldJobDays;

        /**
         * The update* set mirrors the current and old terms but is independent of them; setting
         * one never changes the others.
         */
        private double updatePrice;
        private double updateArea;
        private int updateHelperNum;
        private int updateJobDays;
        private int assignFlag;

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

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCropsType() {
            return cropsType;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        /**
         * Returns a String although setArea takes a double. For example, setArea(12.5) followed by
         * getArea() yields the result of BigDecimalUtils.formatMoney(12.5), never the double
         * itself.
         */
        public String getArea() {
            return BigDecimalUtils.formatMoney(area);
        }

        public void setArea(double area) {
            this.area = area;
        }

        public int getHelperNum() {
            return helperNum;
        }

        public void setHelperNum(int helperNum) {
            this.helperNum = helperNum;
        }

        public int getJobDays() {
            return jobDays;
        }

        public void setJobDays(int jobDays) {
            this.jobDays = jobDays;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public void setExpectDate(String expectDate) {
            this.expectDate = expectDate;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getFarmerId() {
            return farmerId;
        }

        public void setFarmerId(long farmerId) {
            this.farmerId = farmerId;
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public void setHelperRate(boolean helperRate) {
            this.helperRate = helperRate;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        public int getComplainFlag() {
            return complainFlag;
        }

        public void setComplainFlag(int complainFlag) {
            this.complainFlag = complainFlag;
        }


        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public double getOldArea() {
            return oldArea;
        }

        public void setOldArea(double oldArea) {
            this.oldArea = oldArea;
        }

        public int getOldHelperNum() {
            return oldHelperNum;
        }

        public void setOldHelperNum(int oldHelperNum) {
            this.oldHelperNum = oldHelperNum;
        }

        public int getOldJobDays() {
            return oldJobDays;
        }

        public void setOldJobDays(int oldJobDays) {
            this.oldJobDays = oldJobDays;
        }

        public double getUpdatePrice() {
            return updatePrice;
        }

        public void setUpdatePrice(double updatePrice) {
            this.updatePrice = updatePrice;
        }

        public double getUpdateArea() {
            return updateArea;
        }

        public void setUpdateArea(double updateArea) {
            this.updateArea = updateArea;
        }

        public int getUpdateHelperNum() {
            return updateHelperNum;
        }

        public void setUpdateHelperNum(int updateHelperNum) {
            this.updateHelperNum = updateHelperNum;
        }

        public int getUpdateJobDays() {
            return updateJobDays;
        }

        public void setUpdateJobDays(int updateJobDays) {
            this.updateJobDays = updateJobDays;
        }

        public int getAssignFlag() {
            return assignFlag;
        }

        public void setAssignFlag(int assignFlag) {
            this.assignFlag = assignFlag;
        }

        /**
         * Returns the stored reference directly, which may be null.
         */
        public HelperBean getHelper() {
            return helper;
        }

        public void setHelper(HelperBean helper) {
            this.helper = helper;
        }
    }
}
