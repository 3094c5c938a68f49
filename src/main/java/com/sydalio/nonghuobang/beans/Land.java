/*
 * Describes one farmland with crop, area, terrain, address parts, coordinates and two flags, and
 * moves between Android components through Parcelable. writeToParcel and the Parcel constructor
 * form a pair that must list all eighteen fields in the same order and with the same types, and
 * CREATOR calls that constructor. getAreaString and getTotalAddress build display text from the
 * stored fields on every call instead of caching it.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

/**
 * A farmland. Also sent to the server as JSON (saveFarmer "farmlands"); check is list state only.
 */
public class Land implements Parcelable {

    private long id;
    private long farmerId;
    private String name;
    private String cropsType;
    private double area;
    private String terrain;
    private String distribution;
    private String contractPeriod;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private String otherAddress;
    private double latitude;
    private double longitude;
    private boolean isDefault;
    private boolean check;

    /**
     * This no-argument constructor leaves every string null, numbers at zero and both flags false.
     * It sits beside the protected Parcel constructor, so the class can still be created empty.
     */
    public Land() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(long farmerId) {
        this.farmerId = farmerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCropsType() {
        return cropsType;
    }

    public void setCropsType(String cropsType) {
        this.cropsType = cropsType;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    /**
     * Reformatted from area on each call, so an unset area is formatted from 0.0.
     */
    public String getAreaString() {
        return BigDecimalUtils.formatMoney(area);
    }

    public String getTerrain() {
        return terrain;
    }

    public void setTerrain(String terrain) {
        this.terrain = terrain;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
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

    public String getOtherAddress() {
        return otherAddress;
    }

    public void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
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

    /**
     * Named isIsDefault because the field itself is isDefault. Under JavaBeans naming this exposes
     * a property called isDefault, so renaming either side changes what property-based code sees.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

/**
 * Province, city, district, street and address joined without separators; empty parts are skipped.
 */
public String getTotalAddress() {
    // Only null parts are skipped, since an empty string appends nothing anyway, and otherAddress
    // is never included. Example: province "P", city null, district "D", street null and address
    // "A" give "PDA", and five nulls give "".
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
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and type of each write here must match the reads in Land(Parcel) one for one.
        // A field inserted in only one place shifts every later value.
        dest.writeLong(this.id);
        dest.writeLong(this.farmerId);
        dest.writeString(this.name);
        dest.writeString(this.cropsType);
        dest.writeDouble(this.area);
        dest.writeString(this.terrain);
        dest.writeString(this.distribution);
        dest.writeString(this.contractPeriod);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeString(this.otherAddress);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // Each flag goes out as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        // check is written too, so a copy rebuilt from the parcel keeps the selection flag.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a Land by reading the fields in exactly the order writeToParcel wrote them. It is
     * protected, so other code creates instances through the public constructor or CREATOR.
     */
    protected Land(Parcel in) {
        this.id = in.readLong();
        this.farmerId = in.readLong();
        this.name = in.readString();
        this.cropsType = in.readString();
        this.area = in.readDouble();
        this.terrain = in.readString();
        this.distribution = in.readString();
        this.contractPeriod = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.otherAddress = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.isDefault = in.readByte() != 0;
        this.check = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a Land. newArray
     * supplies typed arrays for parcelled arrays of Land.
     */
    public static final Creator<Land> CREATOR = new Creator<Land>() {
        @Override
        public Land createFromParcel(Parcel source) {
            return new Land(source);
        }

        @Override
        public Land[] newArray(int size) {
            return new Land[size];
        }
    };

}
