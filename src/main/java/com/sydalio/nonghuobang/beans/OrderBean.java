/*
 * Holds one order as a mutable bean with a getter and setter per field, plus string getters that
 * pass area and money amounts through BigDecimalUtils for display. Because it is Parcelable, it
 * can be flattened into a Parcel and rebuilt. writeToParcel writes every field in a fixed
 * sequence, and the protected Parcel constructor reads them back in that same sequence. CREATOR is
 * the entry point Android uses to rebuild an order. The nested HelperBean and the AssignOrder list
 * travel inside the same parcel, so both of those types must also be Parcelable.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

/**
 * The order object the server nests in order details, payments, trades and rates. Order details
 * spell the deposit "desposit", the payment replies "deposit".
 */
public class OrderBean implements Parcelable {

    /**
     * The ids are primitive longs, so an id that was never set reads as 0, not null.
     */
    private long id;
    private long farmerId;
    private long serviceId;
    /**
     * The state and flag ints are plain codes; this class only stores and copies them and never
     * interprets a value.
     */
    private int state;
    private int payFlag;
    private int updateFlag;
    private int farmerUpdateFlag;
    private int farmerComplainFlag;
    /**
     * These three booleans are written to the parcel as one byte each.
     */
    private boolean farmerRate;
    private boolean payDesposit;
    private boolean payDeposit;
    /**
     * Any string field may be null; Parcel.writeString and readString carry null through a round
     * trip unchanged.
     */
    private String orderNo;
    private String jobType;
    private String cropsType;
    private String contactName;
    private String contactPhone;
    private String remarks;
    private String cancelName;
    private String cancelReason;
    private String expectDate;
    private String createTime;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    /**
     * Primitive doubles start at 0.0, so an unset coordinate, area or price cannot be told apart
     * from a real zero.
     */
    private double latitude;
    private double longitude;
    private double area;
    private double price;
    /**
     * Boxed Double fields can hold null, which the primitive ones cannot. The parcel code keeps
     * that difference by writing them with writeValue instead of writeDouble.
     */
    private Double totalPrice;
    private Double desposit;
    private Double deposit;
    private int helperNum;
    private int jobDays;
    /**
     * The old and update groups box area and price but keep helper count and days as ints, so only
     * their area and price can be null.
     */
    private Double oldArea;
    private Double oldPrice;
    private int oldHelperNum;
    private int oldJobDays;
    private Double updateArea;
    private Double updatePrice;
    private int updateHelperNum;
    private int updateJobDays;
    /**
     * The four farmer-prefixed amounts are primitive doubles, so they read 0.0 when unset, unlike
     * the boxed old and update amounts.
     */
    private double farmerOldArea;
    private double farmerOldTotalPrice;
    private double farmerUpdateArea;
    private double farmerUpdateTotalPrice;
    /**
     * helper is written with writeParcelable, so the HelperBean it holds must itself survive
     * parcelling.
     */
    private HelperBean helper;
    /**
     * trade is typed as Object and goes through writeValue, so it must hold null or a type Parcel
     * can marshal, such as a String, a boxed number, or a Map or List of those.
     */
    private Object trade;
    /**
     * orders is written with writeTypedList and read with createTypedArrayList; a null list comes
     * back null, and an empty list comes back empty.
     */
    private List<AssignOrder> orders;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * keeps a plain new OrderBean() available.
     */
    public OrderBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(long farmerId) {
        this.farmerId = farmerId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getFarmerUpdateFlag() {
        return farmerUpdateFlag;
    }

    public void setFarmerUpdateFlag(int farmerUpdateFlag) {
        this.farmerUpdateFlag = farmerUpdateFlag;
    }

    public int getFarmerComplainFlag() {
        return farmerComplainFlag;
    }

    public void setFarmerComplainFlag(int farmerComplainFlag) {
        this.farmerComplainFlag = farmerComplainFlag;
    }

    public boolean isFarmerRate() {
        return farmerRate;
    }

    public void setFarmerRate(boolean farmerRate) {
        this.farmerRate = farmerRate;
    }

    public boolean isPayDesposit() {
        return payDesposit;
    }

    public void setPayDesposit(boolean payDesposit) {
        this.payDesposit = payDesposit;
    }

    public boolean isPayDeposit() {
        return payDeposit;
    }

    public void setPayDeposit(boolean payDeposit) {
        this.payDeposit = payDeposit;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    /**
     * Area goes through the same formatMoney helper as the prices, so it gets whatever rounding
     * and pattern that helper applies.
     */
    public String getAreaString() {
        return BigDecimalUtils.formatMoney(area);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceString() {
        return BigDecimalUtils.formatMoney(price);
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * totalPrice is boxed and may be null, which is why it goes through formatMoneyNullable rather
     * than formatMoney.
     */
    public String getTotalPriceString() {
        return BigDecimalUtils.formatMoneyNullable(totalPrice);
    }

    public Double getDesposit() {
        return desposit;
    }

    public void setDesposit(Double desposit) {
        this.desposit = desposit;
    }

    /**
     * desposit is boxed like totalPrice, so it takes the same nullable formatter.
     */
    public String getDespositString() {
        return BigDecimalUtils.formatMoneyNullable(desposit);
    }

    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    /**
     * deposit is a separate boxed field from desposit; each string getter formats only its own
     * field.
     */
    public String getDepositString() {
        return BigDecimalUtils.formatMoneyNullable(deposit);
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

    public Double getOldArea() {
        return oldArea;
    }

    public void setOldArea(Double oldArea) {
        this.oldArea = oldArea;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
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

    public Double getUpdateArea() {
        return updateArea;
    }

    public void setUpdateArea(Double updateArea) {
        this.updateArea = updateArea;
    }

    public Double getUpdatePrice() {
        return updatePrice;
    }

    public void setUpdatePrice(Double updatePrice) {
        this.updatePrice = updatePrice;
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

    public double getFarmerOldArea() {
        return farmerOldArea;
    }

    public void setFarmerOldArea(double farmerOldArea) {
        this.farmerOldArea = farmerOldArea;
    }

    public double getFarmerOldTotalPrice() {
        return farmerOldTotalPrice;
    }

    public void setFarmerOldTotalPrice(double farmerOldTotalPrice) {
        this.farmerOldTotalPrice = farmerOldTotalPrice;
    }

    public double getFarmerUpdateArea() {
        return farmerUpdateArea;
    }

    public void setFarmerUpdateArea(double farmerUpdateArea) {
        this.farmerUpdateArea = farmerUpdateArea;
    }

    public double getFarmerUpdateTotalPrice() {
        return farmerUpdateTotalPrice;
    }

    public void setFarmerUpdateTotalPrice(double farmerUpdateTotalPrice) {
        this.farmerUpdateTotalPrice = farmerUpdateTotalPrice;
    }

    public HelperBean getHelper() {
        return helper;
    }

    public void setHelper(HelperBean helper) {
        this.helper = helper;
    }

    public Object getTrade() {
        return trade;
    }

    public void setTrade(Object trade) {
        this.trade = trade;
    }

    public List<AssignOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<AssignOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.farmerId);
        dest.writeLong(this.serviceId);
        dest.writeInt(this.state);
        dest.writeInt(this.payFlag);
        dest.writeInt(this.updateFlag);
        dest.writeInt(this.farmerUpdateFlag);
        dest.writeInt(this.farmerComplainFlag);
        // true is written as 1 and false as 0.
        dest.writeByte(this.farmerRate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payDesposit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payDeposit ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderNo);
        dest.writeString(this.jobType);
        dest.writeString(this.cropsType);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.remarks);
        dest.writeString(this.cancelName);
        dest.writeString(this.cancelReason);
        dest.writeString(this.expectDate);
        dest.writeString(this.createTime);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.area);
        dest.writeDouble(this.price);
        // writeValue tags each value with its type, so a null totalPrice is written as a null
        // marker and read back as null. writeDouble would throw when unboxing null.
        dest.writeValue(this.totalPrice);
        dest.writeValue(this.desposit);
        dest.writeValue(this.deposit);
        dest.writeInt(this.helperNum);
        dest.writeInt(this.jobDays);
        dest.writeValue(this.oldArea);
        dest.writeValue(this.oldPrice);
        dest.writeInt(this.oldHelperNum);
        dest.writeInt(this.oldJobDays);
        dest.writeValue(this.updateArea);
        dest.writeValue(this.updatePrice);
        dest.writeInt(this.updateHelperNum);
        dest.writeInt(this.updateJobDays);
        dest.writeDouble(this.farmerOldArea);
        dest.writeDouble(this.farmerOldTotalPrice);
        dest.writeDouble(this.farmerUpdateArea);
        dest.writeDouble(this.farmerUpdateTotalPrice);
        // The incoming flags are passed on, so the helper is written under the same write flags as
        // this order.
        dest.writeParcelable(this.helper, flags);
        dest.writeValue(this.trade);
        // writeTypedList writes the element count first, or -1 for a null list, then writes each
        // AssignOrder through its own writeToParcel.
        dest.writeTypedList(this.orders);
    }

    /**
     * Rebuilds an order by reading fields in exactly the order writeToParcel wrote them. It is
     * protected so that outside code goes through CREATOR.
     */
    protected OrderBean(Parcel in) {
        this.id = in.readLong();
        this.farmerId = in.readLong();
        this.serviceId = in.readLong();
        this.state = in.readInt();
        this.payFlag = in.readInt();
        this.updateFlag = in.readInt();
        this.farmerUpdateFlag = in.readInt();
        this.farmerComplainFlag = in.readInt();
        // Any nonzero byte reads as true. With the writer's values, true is written as 1, and 1 !=
        // 0 yields true again.
        this.farmerRate = in.readByte() != 0;
        this.payDesposit = in.readByte() != 0;
        this.payDeposit = in.readByte() != 0;
        this.orderNo = in.readString();
        this.jobType = in.readString();
        this.cropsType = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.remarks = in.readString();
        this.cancelName = in.readString();
        this.cancelReason = in.readString();
        this.expectDate = in.readString();
        this.createTime = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.area = in.readDouble();
        this.price = in.readDouble();
        // readValue returns the stored Double, or null for a null marker, and the cast to Double
        // accepts null.
        this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.desposit = (Double) in.readValue(Double.class.getClassLoader());
        this.deposit = (Double) in.readValue(Double.class.getClassLoader());
        this.helperNum = in.readInt();
        this.jobDays = in.readInt();
        this.oldArea = (Double) in.readValue(Double.class.getClassLoader());
        this.oldPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.oldHelperNum = in.readInt();
        this.oldJobDays = in.readInt();
        this.updateArea = (Double) in.readValue(Double.class.getClassLoader());
        this.updatePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.updateHelperNum = in.readInt();
        this.updateJobDays = in.readInt();
        this.farmerOldArea = in.readDouble();
        this.farmerOldTotalPrice = in.readDouble();
        this.farmerUpdateArea = in.readDouble();
        this.farmerUpdateTotalPrice = in.readDouble();
        // HelperBean's class loader lets readParcelable find the class that writeParcelable
        // recorded and its CREATOR.
        this.helper = in.readParcelable(HelperBean.class.getClassLoader());
        // This class's own loader is passed in case the stored trade value needs a class lookup.
        this.trade = in.readValue(getClass().getClassLoader());
        // Reads the count written by writeTypedList and rebuilds each element through
        // AssignOrder.CREATOR; it returns null when -1 was written.
        this.orders = in.createTypedArrayList(AssignOrder.CREATOR);
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild orders from a
     * parcel, for example when one is read back out of a Bundle.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

}
