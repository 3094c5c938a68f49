/*
 * Carries a minimum and maximum price and can be passed through an Android Parcel; the getters
 * return text from BigDecimalUtils.formatMoney instead of the raw doubles.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

public class ServiceBean implements Parcelable{

    private double minPrice;
    private double maxPrice;

    public String getMinPrice() {
        return BigDecimalUtils.formatMoney(minPrice);
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return BigDecimalUtils.formatMoney(maxPrice);
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes minPrice, then maxPrice. The Parcel constructor reads in that same order, so a
        // new field has to go at the same position in both.
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.maxPrice);
    }

    public ServiceBean() {
    }

    protected ServiceBean(Parcel in) {
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
