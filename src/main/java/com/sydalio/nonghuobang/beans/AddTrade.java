/*
 * Carries a payment reply and can be written into a Parcel, such as an Intent extra. AddTrade
 * writes its four fields and then its nested WxpayBean, whose own writeToParcel and Parcel
 * constructor handle the WeChat fields. Each Parcel constructor must read the fields in exactly
 * the order its writeToParcel wrote them.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of addTrade, rePayment and cancelPayment. accountType picks the payment channel (1..3);
 * orderInfo is the Alipay order string and wxpay the WeChat PayReq fields.
 */
public class AddTrade implements Parcelable {

    private int accountType;
    private String orderInfo;
    private boolean paySuccess;
    private WxpayBean wxpay;

    /**
     * The no-argument constructor builds an empty reply for JSON parsing or for the setters. The
     * protected constructor below is used only by CREATOR.
     */
    public AddTrade() {
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public void setWxpay(WxpayBean wxpay) {
        this.wxpay = wxpay;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is accountType, orderInfo, paySuccess, wxpay, and the constructor below reads
        // in the same order. Changing one side without the other shifts every later field.
        dest.writeInt(this.accountType);
        dest.writeString(this.orderInfo);
        // The flag goes in as one byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.paySuccess ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the fields. A null wxpay is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.wxpay, flags);
    }

    protected AddTrade(Parcel in) {
        this.accountType = in.readInt();
        this.orderInfo = in.readString();
        this.paySuccess = in.readByte() != 0;
        // WxpayBean's class loader lets readParcelable find WxpayBean.CREATOR from the stored
        // class name.
        this.wxpay = in.readParcelable(WxpayBean.class.getClassLoader());
    }

    /**
     * A Parcel or an Intent extra uses CREATOR to rebuild an AddTrade, and newArray serves typed
     * arrays.
     */
    public static final Creator<AddTrade> CREATOR = new Creator<AddTrade>() {
        @Override
        public AddTrade createFromParcel(Parcel source) {
            return new AddTrade(source);
        }

        @Override
        public AddTrade[] newArray(int size) {
            return new AddTrade[size];
        }
    };

    /**
     * The fields a WeChat pay request takes, all as strings, plus tradeNo. They are parcelled on
     * their own so that AddTrade can nest them.
     */
    public static class WxpayBean implements Parcelable {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String tradeNo;
        /**
         * package is a Java keyword, so the JSON key "package" maps to packageX through Gson's
         * SerializedName.
         */
        @SerializedName("package")
        private String packageX;

        public WxpayBean() {
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.noncestr);
            dest.writeString(this.timestamp);
            dest.writeString(this.sign);
            dest.writeString(this.tradeNo);
            dest.writeString(this.packageX);
        }

        protected WxpayBean(Parcel in) {
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.noncestr = in.readString();
            this.timestamp = in.readString();
            this.sign = in.readString();
            this.tradeNo = in.readString();
            this.packageX = in.readString();
        }

        public static final Creator<WxpayBean> CREATOR = new Creator<WxpayBean>() {
            @Override
            public WxpayBean createFromParcel(Parcel source) {
                return new WxpayBean(source);
            }

            @Override
            public WxpayBean[] newArray(int size) {
                return new WxpayBean[size];
            }
        };

    }
}
