/*
 * Carries an order together with its trade amounts between screens as one Parcelable.
 * writeParcelable stores the class name with each object and readParcelable uses the given class
 * loader to find it again, so either part can be null on both sides. TradeBean keeps the actual
 * and wallet amounts as primitive doubles that default to 0.0, and the coupon and nhb amounts as
 * nullable Doubles. The *String getters format the two primitive amounts for display through
 * BigDecimalUtils.formatMoney.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

public class inPayment implements Parcelable {

    /**
     * Either may be null; writeParcelable writes a null marker and readParcelable returns null for
     * it.
     */
    private OrderBean order;
    private TradeBean trade;

    public inPayment() {
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order first, then trade; the Parcel constructor must read them in this same order.
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.trade, flags);
    }

    protected inPayment(Parcel in) {
        // The app's class loader lets readParcelable find each bean's CREATOR from the class name
        // stored in the Parcel.
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
        this.trade = in.readParcelable(TradeBean.class.getClassLoader());
    }

    public static final Creator<inPayment> CREATOR = new Creator<inPayment>() {
        @Override
        public inPayment createFromParcel(Parcel source) {
            return new inPayment(source);
        }

        @Override
        public inPayment[] newArray(int size) {
            return new inPayment[size];
        }
    };

    public static class TradeBean implements Parcelable {

        /**
         * Primitive, so an unset amount is 0.0 rather than null; couponMoney and nhbMoney are
         * boxed so that they can stay null.
         */
        private double actualMoney;
        private double walletMoney;
        private Double couponMoney;
        private Double nhbMoney;

        public TradeBean() {
        }

        public double getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(double actualMoney) {
            this.actualMoney = actualMoney;
        }

        /**
         * Never gets null, because actualMoney is primitive.
         */
        public String getActualMoneyString() {
            return BigDecimalUtils.formatMoney(actualMoney);
        }

        public double getWalletMoney() {
            return walletMoney;
        }

        public void setWalletMoney(double walletMoney) {
            this.walletMoney = walletMoney;
        }

        public String getWalletMoneyString() {
            return BigDecimalUtils.formatMoney(walletMoney);
        }

        public Double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(Double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public Double getNhbMoney() {
            return nhbMoney;
        }

        public void setNhbMoney(Double nhbMoney) {
            this.nhbMoney = nhbMoney;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The primitives use writeDouble, while the boxed Doubles use writeValue, which writes
            // a type tag and so can carry null; the constructor must read all four in this order.
            dest.writeDouble(this.actualMoney);
            dest.writeDouble(this.walletMoney);
            dest.writeValue(this.couponMoney);
            dest.writeValue(this.nhbMoney);
        }

        protected TradeBean(Parcel in) {
            this.actualMoney = in.readDouble();
            this.walletMoney = in.readDouble();
            // readValue returns null for a null written by writeValue, so the cast to Double keeps
            // null intact.
            this.couponMoney = (Double) in.readValue(Double.class.getClassLoader());
            this.nhbMoney = (Double) in.readValue(Double.class.getClassLoader());
        }

        public static final Creator<TradeBean> CREATOR = new Creator<TradeBean>() {
            @Override
            public TradeBean createFromParcel(Parcel source) {
                return new TradeBean(source);
            }

            @Override
            public TradeBean[] newArray(int size) {
                return new TradeBean[size];
            }
        };

    }
}
