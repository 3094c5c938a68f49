/*
 * Wraps a single product in an outer holder. Only the inner product is Parcelable, so it, not
 * MallInfo, is what can be passed between Android components. The product's fields are written to
 * and read from a Parcel in one fixed order, and the price keeps its null state through that round
 * trip. The price's display string is built on each call from the nullable price.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

public class MallInfo {

    /**
     * Null until setMallProduct is called.
     */
    private MallProductBean mallProduct;

    public MallProductBean getMallProduct() {
        return mallProduct;
    }

    public void setMallProduct(MallProductBean mallProduct) {
        this.mallProduct = mallProduct;
    }

    public static class MallProductBean implements Parcelable {

        private long id;
        private String name;
        /**
         * Boxed Double so that an absent price stays null. This is why the parcel code uses
         * writeValue and readValue for it instead of writeDouble.
         */
        private Double price;
        private String details;
        private String imageIcon;
        private String unitName;

        public MallProductBean() {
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

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        /**
         * Passes the possibly null price to formatMoneyNullable, unlike the other beans here,
         * which pass a primitive to formatMoney.
         */
        public String getPriceString() {
            return BigDecimalUtils.formatMoneyNullable(price);
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getImageIcon() {
            return imageIcon;
        }

        public void setImageIcon(String imageIcon) {
            this.imageIcon = imageIcon;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the reads in the Parcel constructor exactly.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            // writeValue tags the value with its type, so a null price is written and read back as
            // null rather than failing on unboxing.
            dest.writeValue(this.price);
            dest.writeString(this.details);
            dest.writeString(this.imageIcon);
            dest.writeString(this.unitName);
        }

        protected MallProductBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            // readValue returns an Object, hence the cast. The Double class loader is the loader
            // passed in to resolve the value.
            this.price = (Double) in.readValue(Double.class.getClassLoader());
            this.details = in.readString();
            this.imageIcon = in.readString();
            this.unitName = in.readString();
        }

        /**
         * Android looks this field up by name when unparcelling. Its two methods hand off to the
         * Parcel constructor or create a typed array.
         */
        public static final Creator<MallProductBean> CREATOR = new Creator<MallProductBean>() {
            @Override
            public MallProductBean createFromParcel(Parcel source) {
                return new MallProductBean(source);
            }

            @Override
            public MallProductBean[] newArray(int size) {
                return new MallProductBean[size];
            }
        };

    }
}
