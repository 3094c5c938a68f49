/*
 * Wraps a list of bank cards, where each card is a Parcelable BanksBean that can be handed to
 * another screen whole. Besides the card text fields and type, BanksBean carries color, ivBank and
 * click. All eight fields travel through the parcel, so a card passed on keeps every value it had.
 * Everything is filled by setters or by the Parcel constructor, and nothing here is computed.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyBanks {

    /**
     * Null until set; a new MyBanks holds no list, not an empty one.
     */
    private List<BanksBean> banks;

    public List<BanksBean> getBanks() {
        return banks;
    }

    public void setBanks(List<BanksBean> banks) {
        this.banks = banks;
    }

    public static class BanksBean implements Parcelable {

        private long id;
        private String bank;
        private String cardNo;
        private String owner;
        private int type;
        private int color;
        private int ivBank;
        private boolean click;

        /**
         * Kept beside the Parcel constructor so a card can still be built empty and filled by
         * setters. Declaring any constructor removes the default one.
         */
        public BanksBean() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getIvBank() {
            return ivBank;
        }

        public void setIvBank(int ivBank) {
            this.ivBank = ivBank;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the BanksBean(Parcel) constructor read for read. id goes out
         * with writeLong, so it must come back with readLong, and the three ints follow the three
         * strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.bank);
            dest.writeString(this.cardNo);
            dest.writeString(this.owner);
            dest.writeInt(this.type);
            dest.writeInt(this.color);
            dest.writeInt(this.ivBank);
            // The boolean is written as a single byte, 1 for true and 0 for false. The constructor
            // reads any nonzero byte back as true.
            dest.writeByte(this.click ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the same sequence writeToParcel writes: one long, three strings, three ints,
         * then one byte.
         */
        protected BanksBean(Parcel in) {
            this.id = in.readLong();
            this.bank = in.readString();
            this.cardNo = in.readString();
            this.owner = in.readString();
            this.type = in.readInt();
            this.color = in.readInt();
            this.ivBank = in.readInt();
            this.click = in.readByte() != 0;
        }

        /**
         * Android finds this by name when unparcelling a BanksBean, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<BanksBean> CREATOR = new Creator<BanksBean>() {
            @Override
            public BanksBean createFromParcel(Parcel source) {
                return new BanksBean(source);
            }

            @Override
            public BanksBean[] newArray(int size) {
                return new BanksBean[size];
            }
        };

    }
}
