/*
 * Holds a helper's identity, images, rating, monthly work figures, coordinates and a ready-made
 * address string, and passes them between Android components as a Parcelable. writeToParcel and
 * the protected Parcel constructor share one fixed field order, and CREATOR rebuilds instances.
 * getAreasMonthString hands the monthly area to BigDecimalUtils.formatMoney to produce display
 * text.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

/**
 * A helper (service provider) as the server sends it in helper lists, orders and details.
 */
public class HelperBean implements Parcelable {

    private long id;
    private String name;
    private String phone;
    private String headImg;
    private String headBanner;
    private double judge;
    private boolean nhbAuth;
    private double areasMonth;
    private int jobDaysMonth;
    private double latitude;
    private double longitude;
    /**
     * totalAddress is a stored string with a setter, unlike Farmer, which builds its total address
     * from parts on each call.
     */
    private String totalAddress;

    public HelperBean() {
    }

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

    public String getHeadBanner() {
        return headBanner;
    }

    public void setHeadBanner(String headBanner) {
        this.headBanner = headBanner;
    }

    public double getJudge() {
        return judge;
    }

    public void setJudge(double judge) {
        this.judge = judge;
    }

    public boolean isNhbAuth() {
        return nhbAuth;
    }

    public void setNhbAuth(boolean nhbAuth) {
        this.nhbAuth = nhbAuth;
    }

    public double getAreasMonth() {
        return areasMonth;
    }

    public void setAreasMonth(double areasMonth) {
        this.areasMonth = areasMonth;
    }

    /**
     * Formats areasMonth through the same BigDecimalUtils.formatMoney that coupon and service
     * prices use. It is computed on each call, so setAreasMonth takes effect at once.
     */
    public String getAreasMonthString() {
        return BigDecimalUtils.formatMoney(areasMonth);
    }

    public int getJobDaysMonth() {
        return jobDaysMonth;
    }

    public void setJobDaysMonth(int jobDaysMonth) {
        this.jobDaysMonth = jobDaysMonth;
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

    public String getTotalAddress() {
        return totalAddress;
    }

    public void setTotalAddress(String totalAddress) {
        this.totalAddress = totalAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is a long, four strings, a double, a byte, a double, an int, two doubles and a
        // string. This is the format the constructor below reads, so both sides must change
        // together.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headImg);
        dest.writeString(this.headBanner);
        dest.writeDouble(this.judge);
        // nhbAuth is sent as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.nhbAuth ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.areasMonth);
        dest.writeInt(this.jobDaysMonth);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.totalAddress);
    }

    /**
     * Must read in the same sequence as writeToParcel. Reading jobDaysMonth before areasMonth, for
     * example, would misread both values and shift every field after them.
     */
    protected HelperBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.phone = in.readString();
        this.headImg = in.readString();
        this.headBanner = in.readString();
        this.judge = in.readDouble();
        this.nhbAuth = in.readByte() != 0;
        this.areasMonth = in.readDouble();
        this.jobDaysMonth = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.totalAddress = in.readString();
    }

    /**
     * Android uses this to recreate HelperBean instances and typed arrays. HelperInfo also holds a
     * HelperBean in its helper field.
     */
    public static final Creator<HelperBean> CREATOR = new Creator<HelperBean>() {
        @Override
        public HelperBean createFromParcel(Parcel source) {
            return new HelperBean(source);
        }

        @Override
        public HelperBean[] newArray(int size) {
            return new HelperBean[size];
        }
    };

}
