/*
 * Holds one helper's assignment within an order and can be written into a Parcel. The plain fields
 * have getters and setters. Three of the doubles also have String getters that pass them through
 * BigDecimalUtils.formatMoney for display. The helper is a HelperBean that is parcelled with
 * writeParcelable.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

/**
 * One helper's part of an order (OrderDetails order.orders).
 */
public class AssignOrder implements Parcelable {

    private long id;
    /**
     * state and the three flags are plain ints from the server, and this class does not interpret
     * their values.
     */
    private int state;
    private int payFlag;
    private int updateFlag;
    private int farmerUpdateFlag;
    private double area;
    private double farmerOldArea;
    private double farmerUpdateArea;
    private double totalPrice;
    private boolean farmerRate;
    private HelperBean helper;

    public AssignOrder() {
    }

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

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    /**
     * The area goes through the same money formatter as totalPrice, so both show in the same
     * number style.
     */
    public String getAreaString() {
        return BigDecimalUtils.formatMoney(area);
    }

    /**
     * farmerOldArea has no String getter, only the raw double.
     */
    public double getFarmerOldArea() {
        return farmerOldArea;
    }

    public void setFarmerOldArea(double farmerOldArea) {
        this.farmerOldArea = farmerOldArea;
    }

    public double getFarmerUpdateArea() {
        return farmerUpdateArea;
    }

    public void setFarmerUpdateArea(double farmerUpdateArea) {
        this.farmerUpdateArea = farmerUpdateArea;
    }

    public String getFarmerUpdateAreaString() {
        return BigDecimalUtils.formatMoney(farmerUpdateArea);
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

    public boolean isFarmerRate() {
        return farmerRate;
    }

    public void setFarmerRate(boolean farmerRate) {
        this.farmerRate = farmerRate;
    }

    public HelperBean getHelper() {
        return helper;
    }

    public void setHelper(HelperBean helper) {
        this.helper = helper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, the four ints, the four doubles, farmerRate as a byte and then
        // helper. The Parcel constructor reads in exactly this order, so a new field must go in at
        // the same place on both sides.
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeInt(this.payFlag);
        dest.writeInt(this.updateFlag);
        dest.writeInt(this.farmerUpdateFlag);
        dest.writeDouble(this.area);
        dest.writeDouble(this.farmerOldArea);
        dest.writeDouble(this.farmerUpdateArea);
        dest.writeDouble(this.totalPrice);
        dest.writeByte(this.farmerRate ? (byte) 1 : (byte) 0);
        // writeParcelable requires HelperBean to be Parcelable. A null helper reads back as null.
        dest.writeParcelable(this.helper, flags);
    }

    protected AssignOrder(Parcel in) {
        this.id = in.readLong();
        this.state = in.readInt();
        this.payFlag = in.readInt();
        this.updateFlag = in.readInt();
        this.farmerUpdateFlag = in.readInt();
        this.area = in.readDouble();
        this.farmerOldArea = in.readDouble();
        this.farmerUpdateArea = in.readDouble();
        this.totalPrice = in.readDouble();
        this.farmerRate = in.readByte() != 0;
        // HelperBean's class loader lets readParcelable find its CREATOR.
        this.helper = in.readParcelable(HelperBean.class.getClassLoader());
    }

    /**
     * Rebuilds an AssignOrder from a Parcel, and newArray backs typed arrays.
     */
    public static final Creator<AssignOrder> CREATOR = new Creator<AssignOrder>() {
        @Override
        public AssignOrder createFromParcel(Parcel source) {
            return new AssignOrder(source);
        }

        @Override
        public AssignOrder[] newArray(int size) {
            return new AssignOrder[size];
        }
    };

}
