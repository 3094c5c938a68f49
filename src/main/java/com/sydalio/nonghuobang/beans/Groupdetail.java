/*
 * Carries one group record and its list of order records across the Android Parcel mechanism, with
 * plain accessors for building the object before it is sent. Each of the three classes writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in a protected
 * Parcel constructor. A static CREATOR hands that constructor to the platform. The outer object
 * nests a GroupBean through writeParcelable and the orders through writeList, so each nested class
 * must itself be Parcelable for the round trip to work.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class Groupdetail implements Parcelable {

    /**
     * Single group record; null until setGroup runs.
     */
    private GroupBean group;
    /**
     * Orders belonging to the group; after unparcelling this is always a fresh ArrayList, never
     * the sender's instance.
     */
    private List<GroupOrdersBean> groupOrders;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public List<GroupOrdersBean> getGroupOrders() {
        return groupOrders;
    }

    public void setGroupOrders(List<GroupOrdersBean> groupOrders) {
        this.groupOrders = groupOrders;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class along with its data, which is why the reading
        // side supplies GroupBean's class loader.
        dest.writeParcelable(this.group, flags);
        // writeList writes each element as a generic value; this works because every element is a
        // Parcelable GroupOrdersBean.
        dest.writeList(this.groupOrders);
    }

    /**
     * Empty constructor for building an instance through the setters before parcelling it.
     */
    public Groupdetail() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a parcel written by writeToParcel.
     */
    protected Groupdetail(Parcel in) {
        this.group = in.readParcelable(GroupBean.class.getClassLoader());
        // A new list is allocated before readList appends into it, so groupOrders is never null
        // after this constructor.
        this.groupOrders = new ArrayList<GroupOrdersBean>();
        // The class loader lets the parcel resolve GroupOrdersBean when recreating each element.
        in.readList(this.groupOrders, GroupOrdersBean.class.getClassLoader());
    }

    /**
     * The platform looks up this static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates a typed array of the given
     * size with null entries.
     */
    public static final Parcelable.Creator<Groupdetail> CREATOR = new Parcelable.Creator<Groupdetail>() {
        @Override
        public Groupdetail createFromParcel(Parcel source) {
            return new Groupdetail(source);
        }

        @Override
        public Groupdetail[] newArray(int size) {
            return new Groupdetail[size];
        }
    };

    /**
     * Group record, parcelled as a flat run of primitives and strings.
     */
    public static class GroupBean implements Parcelable {

        private long id;
        private String name;
        private String phone;
        private String password;
        private String pwd;
        private String idCardNo;
        private String headImg;
        /**
         * Exposed through isIsEquipmentRepaired and setIsEquipmentRepaired, so the accessor names
         * repeat the "is" prefix.
         */
        private boolean isEquipmentRepaired;
        private int orderDone;
        private int orderUndone;
        /**
         * The three area totals are plain doubles and are returned unformatted, unlike the area of
         * an order.
         */
        private double tillageAreas;
        private double sprayAreas;
        private double harvestAreas;
        private int manualDays;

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

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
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

        public boolean isIsEquipmentRepaired() {
            return isEquipmentRepaired;
        }

        public void setIsEquipmentRepaired(boolean isEquipmentRepaired) {
            this.isEquipmentRepaired = isEquipmentRepaired;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.password);
            dest.writeString(this.pwd);
            dest.writeString(this.idCardNo);
            dest.writeString(this.headImg);
            // The boolean is stored as one byte, 1 for true and 0 for false. Because the reader
            // tests != 0, any nonzero byte comes back as true.
            dest.writeByte(this.isEquipmentRepaired ? (byte) 1 : (byte) 0);
            dest.writeInt(this.orderDone);
            dest.writeInt(this.orderUndone);
            dest.writeDouble(this.tillageAreas);
            dest.writeDouble(this.sprayAreas);
            dest.writeDouble(this.harvestAreas);
            dest.writeInt(this.manualDays);
        }

        public GroupBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them: long, six strings, byte,
         * two ints, three doubles, int.
         */
        protected GroupBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.phone = in.readString();
            this.password = in.readString();
            this.pwd = in.readString();
            this.idCardNo = in.readString();
            this.headImg = in.readString();
            this.isEquipmentRepaired = in.readByte() != 0;
            this.orderDone = in.readInt();
            this.orderUndone = in.readInt();
            this.tillageAreas = in.readDouble();
            this.sprayAreas = in.readDouble();
            this.harvestAreas = in.readDouble();
            this.manualDays = in.readInt();
        }

        /**
         * Same CREATOR contract as the outer class, used when the outer object calls
         * readParcelable.
         */
        public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
            @Override
            public GroupBean createFromParcel(Parcel source) {
                return new GroupBean(source);
            }

            @Override
            public GroupBean[] newArray(int size) {
                return new GroupBean[size];
            }
        };
    }

    /**
     * Parcelable order record with the same fields as GroupOrder.GroupOrdersBean, except that it
     * has no helper and holds farmerId as an int.
     */
    public static class GroupOrdersBean implements Parcelable {

        private long id;
        private String orderNo;
        private String contactPhone;
        private String cropsType;
        private String jobType;
        private double area;
        private int helperNum;
        private int jobDays;
        private double totalPrice;
        private String expectDate;
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;
        private String createTime;
        private int state;
        /**
         * Held as an int here, whereas GroupOrder.GroupOrdersBean keeps farmerId as a long, so
         * copying a value from there needs a narrowing cast.
         */
        private int farmerId;
        private boolean helperRate;
        private int payFlag;
        private int cancelFlag;
        private int applyFlag;
        private int updateFlag;
        private int complainFlag;

        private double oldPrice;
        private double oldArea;
        private int oldHelperNum;
        private int oldJobDays;


        private double updatePrice;
        private double updateArea;
        private int updateHelperNum;
        private int updateJobDays;
        private int assignFlag;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCropsType() {
            return cropsType;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        /**
         * Returns the formatted String from BigDecimalUtils.formatMoney, while the parcel and the
         * setter work with the raw double.
         */
        public String getArea() {
            return BigDecimalUtils.formatMoney(area);
        }

        public void setArea(double area) {
            this.area = area;
        }

        public int getHelperNum() {
            return helperNum;
        }

        public void setHelperNum(int helperNum) {
            this.helperNum = helperNum;
        }

        public int getJobDays() {
            return jobDays;
        }

        public void setJobDays(int jobDays) {
            this.jobDays = jobDays;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public void setExpectDate(String expectDate) {
            this.expectDate = expectDate;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getFarmerId() {
            return farmerId;
        }

        public void setFarmerId(int farmerId) {
            this.farmerId = farmerId;
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public void setHelperRate(boolean helperRate) {
            this.helperRate = helperRate;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        public int getComplainFlag() {
            return complainFlag;
        }

        public void setComplainFlag(int complainFlag) {
            this.complainFlag = complainFlag;
        }


        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public double getOldArea() {
            return oldArea;
        }

        public void setOldArea(double oldArea) {
            this.oldArea = oldArea;
        }

        public int getOldHelperNum() {
            return oldHelperNum;
        }

        public void setOldHelperNum(int oldHelperNum) {
            this.oldHelperNum = oldHelperNum;
        }

        public int getOldJobDays() {
            return oldJobDays;
        }

        public void setOldJobDays(int oldJobDays) {
            this.oldJobDays = oldJobDays;
        }

        public double getUpdatePrice() {
            return updatePrice;
        }

        public void setUpdatePrice(double updatePrice) {
            this.updatePrice = updatePrice;
        }

        public double getUpdateArea() {
            return updateArea;
        }

        public void setUpdateArea(double updateArea) {
            this.updateArea = updateArea;
        }

        public int getUpdateHelperNum() {
            return updateHelperNum;
        }

        public void setUpdateHelperNum(int updateHelperNum) {
            this.updateHelperNum = updateHelperNum;
        }

        public int getUpdateJobDays() {
            return updateJobDays;
        }

        public void setUpdateJobDays(int updateJobDays) {
            this.updateJobDays = updateJobDays;
        }

        public int getAssignFlag() {
            return assignFlag;
        }

        public void setAssignFlag(int assignFlag) {
            this.assignFlag = assignFlag;
        }

        /**
         * Public empty constructor, needed because declaring the Parcel constructor removes the
         * implicit default one.
         */
        public GroupOrdersBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.orderNo);
            dest.writeString(this.contactPhone);
            dest.writeString(this.cropsType);
            dest.writeString(this.jobType);
            // The raw double is written here, not getArea's formatted string, so area survives the
            // round trip unchanged.
            dest.writeDouble(this.area);
            dest.writeInt(this.helperNum);
            dest.writeInt(this.jobDays);
            dest.writeDouble(this.totalPrice);
            dest.writeString(this.expectDate);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.street);
            dest.writeString(this.address);
            dest.writeString(this.createTime);
            dest.writeInt(this.state);
            // Written as an int to match the field type; readInt in the constructor must stay
            // paired with it.
            dest.writeInt(this.farmerId);
            // The boolean is stored as 1 or 0 and read back by testing the byte against 0.
            dest.writeByte(this.helperRate ? (byte) 1 : (byte) 0);
            dest.writeInt(this.payFlag);
            dest.writeInt(this.cancelFlag);
            dest.writeInt(this.applyFlag);
            dest.writeInt(this.updateFlag);
            dest.writeInt(this.complainFlag);
            dest.writeDouble(this.oldPrice);
            dest.writeDouble(this.oldArea);
            dest.writeInt(this.oldHelperNum);
            dest.writeInt(this.oldJobDays);
            dest.writeDouble(this.updatePrice);
            dest.writeDouble(this.updateArea);
            dest.writeInt(this.updateHelperNum);
            dest.writeInt(this.updateJobDays);
            dest.writeInt(this.assignFlag);
        }

        /**
         * Mirrors writeToParcel line by line. For example, the fifth read is area as a double
         * because the fifth write was writeDouble(area).
         */
        protected GroupOrdersBean(Parcel in) {
            this.id = in.readLong();
            this.orderNo = in.readString();
            this.contactPhone = in.readString();
            this.cropsType = in.readString();
            this.jobType = in.readString();
            this.area = in.readDouble();
            this.helperNum = in.readInt();
            this.jobDays = in.readInt();
            this.totalPrice = in.readDouble();
            this.expectDate = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.street = in.readString();
            this.address = in.readString();
            this.createTime = in.readString();
            this.state = in.readInt();
            this.farmerId = in.readInt();
            this.helperRate = in.readByte() != 0;
            this.payFlag = in.readInt();
            this.cancelFlag = in.readInt();
            this.applyFlag = in.readInt();
            this.updateFlag = in.readInt();
            this.complainFlag = in.readInt();
            this.oldPrice = in.readDouble();
            this.oldArea = in.readDouble();
            this.oldHelperNum = in.readInt();
            this.oldJobDays = in.readInt();
            this.updatePrice = in.readDouble();
            this.updateArea = in.readDouble();
            this.updateHelperNum = in.readInt();
            this.updateJobDays = in.readInt();
            this.assignFlag = in.readInt();
        }

        /**
         * Used by the outer class's readList to recreate each order from the parcel.
         */
        public static final Parcelable.Creator<GroupOrdersBean> CREATOR = new Parcelable.Creator<GroupOrdersBean>() {
            @Override
            public GroupOrdersBean createFromParcel(Parcel source) {
                return new GroupOrdersBean(source);
            }

            @Override
            public GroupOrdersBean[] newArray(int size) {
                return new GroupOrdersBean[size];
            }
        };
    }
}
