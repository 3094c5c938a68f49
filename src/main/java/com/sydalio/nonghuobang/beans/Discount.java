/*
 * Groups a list of coupon entries with one nhb amount. Only the nested coupon types are
 * Parcelable, so a Discount itself cannot go into a Parcel. CouponsBean pairs an entry id and
 * useType with a CouponBean holding price, end date, rule and type, and it writes that CouponBean
 * inside its own parcel. getPriceString hands formatting of the price to
 * BigDecimalUtils.formatMoney.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.List;

public class Discount {

    private List<CouponsBean> coupons;
    private double nhb;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public double getNhb() {
        return nhb;
    }

    public void setNhb(double nhb) {
        this.nhb = nhb;
    }

    public static class CouponsBean implements Parcelable {

        private long id;
        private int useType;
        private CouponBean coupon;
        /**
         * titleString is written and read with the other fields, so a value set before parceling
         * is still present after the object is rebuilt.
         */
        private String titleString;

        public CouponsBean() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public String getTitleString() {
            return titleString;
        }

        public void setTitleString(String titleString) {
            this.titleString = titleString;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeInt(this.useType);
            // Writes the nested CouponBean together with its class name, so a null coupon is
            // written as null and comes back as null. The flags are passed through unchanged.
            dest.writeParcelable(this.coupon, flags);
            dest.writeString(this.titleString);
        }

        protected CouponsBean(Parcel in) {
            this.id = in.readLong();
            this.useType = in.readInt();
            // Needs CouponBean's class loader so the nested Parcelable class can be found when the
            // parcel is read in another component. The read order id, useType, coupon, titleString
            // mirrors writeToParcel.
            this.coupon = in.readParcelable(CouponBean.class.getClassLoader());
            this.titleString = in.readString();
        }

        public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
            @Override
            public CouponsBean createFromParcel(Parcel source) {
                return new CouponsBean(source);
            }

            @Override
            public CouponsBean[] newArray(int size) {
                return new CouponsBean[size];
            }
        };

    }

    public static class CouponBean implements Parcelable {

        private double price;
        private String endDate;
        private String rule;
        private int type;

        public CouponBean() {
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Returns BigDecimalUtils.formatMoney(price) on every call and caches nothing, so a later
         * setPrice shows up at once.
         */
        public String getPriceString() {
            return BigDecimalUtils.formatMoney(price);
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order price, endDate, rule, type is the contract the Parcel constructor
            // below depends on. Reading the double as an int, for example, would misread every
            // field after it.
            dest.writeDouble(this.price);
            dest.writeString(this.endDate);
            dest.writeString(this.rule);
            dest.writeInt(this.type);
        }

        protected CouponBean(Parcel in) {
            this.price = in.readDouble();
            this.endDate = in.readString();
            this.rule = in.readString();
            this.type = in.readInt();
        }

        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel source) {
                return new CouponBean(source);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

    }
}
