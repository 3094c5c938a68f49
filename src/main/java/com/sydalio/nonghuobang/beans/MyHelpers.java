/*
 * Holds a list of GroupsBean entries and makes each entry Parcelable, so it can be handed to
 * another screen whole. An entry is thirteen plain fields: identity strings, three area totals,
 * three counts and one flag. All of them are written to and read from the parcel in one fixed
 * order. The boolean field is named isEquipmentRepaired, so its accessors are
 * isIsEquipmentRepaired and setIsEquipmentRepaired, and code that finds properties by accessor
 * name sees that doubled prefix.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyHelpers {

    /**
     * Null until set; a new MyHelpers holds no list, not an empty one.
     */
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean implements Parcelable {

        private long id;
        private String name;
        private String phone;
        private String password;
        private String idCardNo;
        private String headImg;
        /**
         * The three area totals are doubles and the three counts are ints. Any type change here
         * must be matched in writeToParcel and the Parcel constructor, for example writeDouble
         * with readDouble.
         */
        private double tillageAreas;
        private double sprayAreas;
        private double harvestAreas;
        private int manualDays;
        private int orderDone;
        private int orderUndone;
        private boolean isEquipmentRepaired;

        /**
         * Kept beside the Parcel constructor so an entry can still be built empty and filled by
         * setters. Declaring any constructor removes the default one.
         */
        public GroupsBean() {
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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public double getTillageAreas() {
            return tillageAreas;
        }

        public void setTillageAreas(double tillageAreas) {
            this.tillageAreas = tillageAreas;
        }

        public double getSprayAreas() {
            return sprayAreas;
        }

        public void setSprayAreas(double sprayAreas) {
            this.sprayAreas = sprayAreas;
        }

        public double getHarvestAreas() {
            return harvestAreas;
        }

        public void setHarvestAreas(double harvestAreas) {
            this.harvestAreas = harvestAreas;
        }

        public int getManualDays() {
            return manualDays;
        }

        public void setManualDays(int manualDays) {
            this.manualDays = manualDays;
        }

        public int getOrderDone() {
            return orderDone;
        }

        public void setOrderDone(int orderDone) {
            this.orderDone = orderDone;
        }

        public int getOrderUndone() {
            return orderUndone;
        }

        public void setOrderUndone(int orderUndone) {
            this.orderUndone = orderUndone;
        }

        /**
         * The accessor name is the field name isEquipmentRepaired with an is prefix added.
         * Renaming either the field or the accessors changes the property name that accessor-based
         * code sees.
         */
        public boolean isIsEquipmentRepaired() {
            return isEquipmentRepaired;
        }

        public void setIsEquipmentRepaired(boolean isEquipmentRepaired) {
            this.isEquipmentRepaired = isEquipmentRepaired;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The sequence is id as a long, then five strings, three doubles, three ints and one byte.
         * The Parcel constructor reads them in exactly this order. Inserting a field anywhere
         * without the matching read shifts every value after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.password);
            dest.writeString(this.idCardNo);
            dest.writeString(this.headImg);
            dest.writeDouble(this.tillageAreas);
            dest.writeDouble(this.sprayAreas);
            dest.writeDouble(this.harvestAreas);
            dest.writeInt(this.manualDays);
            dest.writeInt(this.orderDone);
            dest.writeInt(this.orderUndone);
            // The flag is written as a single byte, 1 or 0, and read back as true for any nonzero
            // byte.
            dest.writeByte(this.isEquipmentRepaired ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel read for read. It is protected, so outside code rebuilds an entry
         * through CREATOR.
         */
        protected GroupsBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.phone = in.readString();
            this.password = in.readString();
            this.idCardNo = in.readString();
            this.headImg = in.readString();
            this.tillageAreas = in.readDouble();
            this.sprayAreas = in.readDouble();
            this.harvestAreas = in.readDouble();
            this.manualDays = in.readInt();
            this.orderDone = in.readInt();
            this.orderUndone = in.readInt();
            this.isEquipmentRepaired = in.readByte() != 0;
        }

        /**
         * Android finds this by name when unparcelling a GroupsBean, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel source) {
                return new GroupsBean(source);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };

    }
}
