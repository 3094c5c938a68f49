/*
 * Pairs a count, expiringNum, with a list of coupon entries. Each entry wraps a
 * Discount.CouponBean together with an int state of its own. Both are plain holders filled by
 * setters, and nothing here derives expiringNum from the list or checks the two against each
 * other. The list is null until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MyCoupons {

    private int expiringNum;
    private List<FarmerCouponsBean> farmerCoupons;

    public int getExpiringNum() {
        return expiringNum;
    }

    public void setExpiringNum(int expiringNum) {
        this.expiringNum = expiringNum;
    }

    public List<FarmerCouponsBean> getFarmerCoupons() {
        return farmerCoupons;
    }

    public void setFarmerCoupons(List<FarmerCouponsBean> farmerCoupons) {
        this.farmerCoupons = farmerCoupons;
    }

    public static class FarmerCouponsBean {

        private int state;
        private Discount.CouponBean coupon;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Discount.CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(Discount.CouponBean coupon) {
            this.coupon = coupon;
        }

    }
}
