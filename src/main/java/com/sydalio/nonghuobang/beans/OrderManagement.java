/*
 * Holds one page of order data: an outer object with a count, a farmer type code and a list of
 * OrdersBean entries. Each OrdersBean is a flat holder for one order's fields, with plain getters
 * and setters. No method calls another, so there is no required call order, and the only state is
 * what the setters store. A few getters change values on the way out: the location getters turn
 * null into an empty string, and the area and total price getters return text from
 * BigDecimalUtils.formatMoney instead of the stored double.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class OrderManagement {

    /**
     * A count carried beside the order list. Nothing here ties it to orders.size(), so it can
     * differ from the list length.
     */
    private int          otherOrdersNum;
    /**
     * A type code stored and returned unchanged; this class does not interpret its values.
     */
    private int farmerType;
    /**
     * Stays null until setOrders is called. getOrders returns the same list reference that was
     * set, so a change made through either side is seen by the other.
     */
    private List<OrdersBean> orders;

    public int getOtherOrdersNum() {
        return otherOrdersNum;
    }

    public void setOtherOrdersNum(int otherOrdersNum) {
        this.otherOrdersNum = otherOrdersNum;
    }

    public int getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(int farmerType) {
        this.farmerType = farmerType;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One order's data as flat fields. Setters store values without checks, so flag and state
     * codes outside the ranges in the field notes are kept as given.
     */
    public static class OrdersBean {
        /**
         * id : number  //订单id
         * farmerId:number // 用户id(农主)
         * expectDate : string //期望日期
         * price : number //每天出工价格
         * helperNum : number // 帮工人数
         * jobDays : number //作业天数
         * totalPrice : number // 服务费用合计
         */
        private long   id;            //订单id
        private String orderNo;       //订单号
        private String  cropsType;     //作物类型
        private String  jobType;       //作业类型
        private String  expectDate;    //期望日期
        private int     applyFlag;     //是否申请结束作业 0：未结束，1：农民申请，2：帮工申请
        private double  price;         //每天出工价格
        /**
         * The raw value behind both getArea and getAreaString; setting it changes what both
         * return.
         */
        private double  area;          //费用

        private int     helperNum;     // 帮工人数
        private int    jobDays;        //作业天数
        /**
         * helperNum, jobDays and price are stored apart from this total, and nothing here
         * multiplies them. totalPrice holds whatever value was set, and it can be read only as
         * formatted text through getTotalPrice.
         */
        private double totalPrice;     // 服务费用合计

        private String province;// 省
        private String city;    // 市
        private String district;// 区 县
        private String street;  // 街道
        private String address;// 详细地址
        private long   createId;// 创建人ID
        private long   farmerId;// 用户id(农主)
        private String contactName;//联系人姓名
        private String contactPhone;//联系人电话
        private String createTime; // 创建时间
        private int    orderType;  // 订单类型 0帮工 1服务
        private int    payType;    // 支付方式 0微信 1支付宝
        private int    state;      // 订单状态0：待执行,1：执行中,2：待接单,3：已完成
        private boolean farmerRate;      //农主是否评价
        private boolean helperRate;      //帮工是否评价
        private int            cancelFlag;  //是否申请取消订单 0：未申请取消，1：农主申请取消，2：帮工申请取消
        private int    payFlag;     // 余款支付标识 0-否,1-是
        /**
         * This class never computes the flag from the old and update fields below; it holds
         * whatever value was set, even if it disagrees with them.
         */
        private int             updateFlag;  //申请修改订单标识 0-否,1-是，取决于oldXXX字段是否有值
        /**
         * The old group holds values from before a change request, and the update group holds the
         * requested values. Each pair, such as oldPrice and updatePrice, describes one quantity
         * before and after; unset numeric fields read as 0.
         */
        private double          oldPrice;    //修改申请前的每天出工价格
        private double          oldArea;     //修改申请前的每天出工面积
        private int             oldHelperNum;//修改申请前的帮工人数
        private int             oldJobDays;  //修改申请前的作业天数
        private double          updatePrice;    //修改申请的每天出工价格
        private double          updateArea;     //修改申请的每天出工面积
        private int             updateHelperNum;//修改申请的帮工人数
        private int             updateJobDays;  //修改申请的作业天数
        private int             farmerComplainFlag; //退款标识 0 无纠纷
        /**
         * Null until setHelper is called.
         */
        private HelperBean helper;//帮工人
        private long        serviceId;
        /**
         * payDeposit is a separate flag, not derived from deposit being non-zero. Either can be
         * set without the other.
         */
        private boolean     payDeposit;
        private double      deposit;
        private long        tradeId;
        /**
         * tradeActualMoney, deposit and totalPrice are independent fields; none is computed from
         * the others here.
         */
        private double      tradeActualMoney;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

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

        public String getExpectDate() {
            return expectDate;
        }

        public void setExpectDate(String expectDate) {
            this.expectDate = expectDate;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getArea() {
            return area;
        }

        /**
         * Formatted text of area via BigDecimalUtils.formatMoney, kept beside getArea so callers
         * can choose the raw double or display text.
         */
        public String getAreaString(){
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

        /**
         * Returns a String although setTotalPrice takes a double, so the pair is not symmetric. No
         * getter returns the raw number, so code reading the bean through its getters sees only
         * the formatted value.
         */
        public String getTotalPrice() {
            return BigDecimalUtils.formatMoney(totalPrice);
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Null becomes an empty string, so the location parts (province, city, district, street,
         * address) can be joined without null checks. The four getters below do the same, and an
         * unset field reads the same as an empty one.
         */
        public String getProvince() {
            return province==null?"":province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city==null?"":city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district==null?"":district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getStreet() {
            return street==null?"":street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddress() {
            return address==null?"":address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getCreateId() {
            return createId;
        }

        public void setCreateId(long createId) {
            this.createId = createId;
        }

        public long getFarmerId() {
            return farmerId;
        }

        public void setFarmerId(long farmerId) {
            this.farmerId = farmerId;
        }

        /**
         * Unlike the location getters above, the contact getters return null when the value is
         * unset.
         */
        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isFarmerRate() {
            return farmerRate;
        }

        public void setFarmerRate(boolean farmerRate) {
            this.farmerRate = farmerRate;
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public void setHelperRate(boolean helperRate) {
            this.helperRate = helperRate;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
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

        public int getFarmerComplainFlag() {
            return farmerComplainFlag;
        }

        public void setFarmerComplainFlag(int farmerComplainFlag) {
            this.farmerComplainFlag = farmerComplainFlag;
        }

        public HelperBean getHelper() {
            return helper;
        }

        public void setHelper(HelperBean helper) {
            this.helper = helper;
        }

        public boolean isPayDeposit() {
            return payDeposit;
        }

        public void setPayDeposit(boolean payDeposit) {
            this.payDeposit = payDeposit;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public long getTradeId() {
            return tradeId;
        }

        public void setTradeId(long tradeId) {
            this.tradeId = tradeId;
        }

        public double getTradeActualMoney() {
            return tradeActualMoney;
        }

        public void setTradeActualMoney(double tradeActualMoney) {
            this.tradeActualMoney = tradeActualMoney;
        }

        public long getServiceId() {
            return serviceId;
        }

        public void setServiceId(long serviceId) {
            this.serviceId = serviceId;
        }
    }
}
