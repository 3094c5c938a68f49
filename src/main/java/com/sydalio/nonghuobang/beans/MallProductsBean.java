/*
 * Holds one product listing, with current and original prices as doubles and a discount kept as
 * text. Two getters format the prices for display on each call.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

public class MallProductsBean {

    private long id;
    private String name;
    private String subtitle;
    private String imageIcon;
    /**
     * price and originalPrice are separate values, and nothing here checks how they relate or
     * derives discount from them.
     */
    private double price;
    private double originalPrice;
    /**
     * Stored as a string, so it is shown as received and is never computed from the two prices.
     */
    private String discount;
    private String unitName;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Formatted fresh from price on each call, so an unset price is formatted from 0.0.
     * getOriginalPriceString works the same way on originalPrice.
     */
    public String getPriceString() {
        return BigDecimalUtils.formatMoney(price);
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOriginalPriceString() {
        return BigDecimalUtils.formatMoney(originalPrice);
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

}
