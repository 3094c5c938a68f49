/*
 * Holds a farmer's profile, identity card data, address parts, coordinates, a linked Land and some
 * list state, and moves it between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor walk all twenty-five fields in one fixed order, and CREATOR
 * rebuilds instances from that stream. getTotalAddress builds one address string from the five
 * address fields on each call instead of storing it.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A farmer (member of a user's account) in lists, details and the personal account.
 * flag is the identity check state (1..4); index and select are list state only.
 */
public class Farmer implements Parcelable {

    private long id;
    private String name;
    private String phone;
    private String headImg;
    private String code;
    private String codeImg;
    /**
     * commission and judge are plain doubles, and this class applies no range check or rounding to
     * them.
     */
    private double commission;
    private double judge;
    private int orderNum;
    private int type;
    private int flag;
    private String idCardNo;
    private String idCardPic1;
    private String idCardPic2;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * The linked Land is carried as a nested Parcelable. FarmerDetail and FarmerLand hold their
     * own Land values, separate from this field.
     */
    private Land farmland;
    /**
     * This flag is exposed as isDefault() and setDefault(), unlike Contact, whose field of the
     * same name uses isIsDefault and setIsDefault.
     */
    private boolean isDefault;
    /**
     * index and select are written into the parcel too, so list position and selection survive
     * when a Farmer is passed to another component.
     */
    private int index;
    private boolean select;

    public Farmer() {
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public void setCodeImg(String codeImg) {
        this.codeImg = codeImg;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getJudge() {
        return judge;
    }

    public void setJudge(double judge) {
        this.judge = judge;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardPic1() {
        return idCardPic1;
    }

    public void setIdCardPic1(String idCardPic1) {
        this.idCardPic1 = idCardPic1;
    }

    public String getIdCardPic2() {
        return idCardPic2;
    }

    public void setIdCardPic2(String idCardPic2) {
        this.idCardPic2 = idCardPic2;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Land getFarmland() {
        return farmland;
    }

    public void setFarmland(Land farmland) {
        this.farmland = farmland;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

/**
 * Province, city, district, street and address joined without separators; empty parts are skipped.
 */
public String getTotalAddress() {
    // Walks the five parts in the fixed order province, city, district, street, address, and skips
    // only null parts. Example: province "A", city null, district "B", street "", address "C"
    // gives "ABC". If all five are null the result is an empty string, never null.
    StringBuilder sb = new StringBuilder();
    for (String part : new String[]{province, city, district, street, address}) {
        if (part != null) {
            sb.append(part);
        }
    }
    return sb.toString();
}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: a long, five strings, two doubles, three ints, eight
        // strings, two doubles, the Land, a byte, an int and a byte. The constructor below must
        // read exactly this sequence.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headImg);
        dest.writeString(this.code);
        dest.writeString(this.codeImg);
        dest.writeDouble(this.commission);
        dest.writeDouble(this.judge);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.type);
        dest.writeInt(this.flag);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardPic1);
        dest.writeString(this.idCardPic2);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // Writes the Land together with its class name, so a null farmland is written as null and
        // read back as null.
        dest.writeParcelable(this.farmland, flags);
        // isDefault and select each go as a single byte, 1 or 0, and any nonzero byte reads back
        // as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same sequence writeToParcel wrote. A field added to only one side misaligns
     * every read after it, so latitude, for example, would be filled from the wrong bytes.
     */
    protected Farmer(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.phone = in.readString();
        this.headImg = in.readString();
        this.code = in.readString();
        this.codeImg = in.readString();
        this.commission = in.readDouble();
        this.judge = in.readDouble();
        this.orderNum = in.readInt();
        this.type = in.readInt();
        this.flag = in.readInt();
        this.idCardNo = in.readString();
        this.idCardPic1 = in.readString();
        this.idCardPic2 = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Land's class loader lets readParcelable find the Land class when the parcel is read in
        // another component.
        this.farmland = in.readParcelable(Land.class.getClassLoader());
        this.isDefault = in.readByte() != 0;
        this.index = in.readInt();
        this.select = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild a Farmer and newArray to size typed arrays, for
     * example when a Farmer[] is unparceled.
     */
    public static final Creator<Farmer> CREATOR = new Creator<Farmer>() {
        @Override
        public Farmer createFromParcel(Parcel source) {
            return new Farmer(source);
        }

        @Override
        public Farmer[] newArray(int size) {
            return new Farmer[size];
        }
    };

}
