/*
 * Describes one place as separate address parts plus coordinates. ORMLite maps it to the NowLoc
 * table, and it is Parcelable so it can pass between components. getNowLoc copies a location fix
 * into a new instance and leaves id, city_id, other and timestamp unset. The three getTotalAddress
 * methods rebuild text from the parts in different ways: two join without separators and skip null
 * parts, and one joins city, district and street with a caller-chosen separator and skips null and
 * empty parts.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.BDLocation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A place: the current location, a searched city or a common address. Kept as JSON in the
 * session prefs and in the city history and common address stores (timestamp = millis saved).
 */
@DatabaseTable(tableName = "NowLoc")
public class NowLoc implements Parcelable {

    /**
     * The database assigns this value on insert because generatedId is true. An instance built in
     * code or by getNowLoc holds 0 until it is stored.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "province")
    private String province;
    @DatabaseField(columnName = "city")
    private String city;
    /**
     * getNowLoc never sets this field, so a place built from a location fix has null here until a
     * caller fills it.
     */
    @DatabaseField(columnName = "city_id")
    private String city_id;
    @DatabaseField(columnName = "district")
    private String district;
    @DatabaseField(columnName = "street")
    private String street;
    @DatabaseField(columnName = "address")
    private String address;
    /**
     * Left out of getTotalAddressNoOther; only getTotalAddress appends it, after all the other
     * parts.
     */
    @DatabaseField(columnName = "other")
    private String other;
    @DatabaseField(columnName = "latitude")
    private double latitude;
    @DatabaseField(columnName = "longitude")
    private double longitude;
    @DatabaseField(columnName = "timestamp")
    private String timestamp;

    /**
     * ORMLite needs this no-argument constructor to build row objects. It must stay because the
     * Parcel constructor removes the default one.
     */
    public NowLoc() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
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

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

/**
 * Province, city, district, street, address and the typed extra address, without separators.
 */
public String getTotalAddress() {
    // A null other adds nothing. With parts "A", "B", "C", "D", "E" and other "F" the result is
    // "ABCDEF", and with other null it is "ABCDE".
    return getTotalAddressNoOther() + (other != null ? other : "");
}

/**
 * Province, city, district, street and address, without the typed extra address.
 */
public String getTotalAddressNoOther() {
    StringBuilder sb = new StringBuilder();
    // The order is fixed from province down to address. Null parts are skipped, and an empty part
    // appends nothing, so no check beyond null is needed when there is no separator.
    for (String part : new String[]{province, city, district, street, address}) {
        if (part != null) {
            sb.append(part);
        }
    }
    return sb.toString();
}

/**
 * City, district and street joined with sep; empty parts are skipped.
 */
public String getTotalAddressNoProvince(String sep) {
    StringBuilder sb = new StringBuilder();
    for (String part : new String[]{city, district, street}) {
        // Both null and empty parts are skipped, so no doubled or leading separator appears. For
        // example, city "X", district "" and street "Z" with sep "-" give "X-Z".
        if (part != null && part.length() > 0) {
            // The separator goes before every appended part except the first. A single non-empty
            // part therefore gives no separator at all, and all parts empty give an empty string.
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(part);
        }
    }
    return sb.toString();
}

/**
 * The place of a location fix: its coordinates and address parts (addrStr as the address).
 */
public static NowLoc getNowLoc(BDLocation location) {
    // location must not be null, since it is read at once. Fields the fix does not supply stay
    // null or 0.
    NowLoc nowLoc = new NowLoc();
    nowLoc.setProvince(location.getProvince());
    nowLoc.setCity(location.getCity());
    nowLoc.setDistrict(location.getDistrict());
    nowLoc.setStreet(location.getStreet());
    // The address field takes the fix's full address string, not a single part.
    // getTotalAddressNoOther on a place built here appends that string after the province, city,
    // district and street it also holds.
    nowLoc.setAddress(location.getAddrStr());
    nowLoc.setLatitude(location.getLatitude());
    nowLoc.setLongitude(location.getLongitude());
    return nowLoc;
}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one: an
     * int, seven strings, two doubles, then timestamp. Adding or moving a field here without the
     * same change there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.city_id);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeString(this.other);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.timestamp);
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is protected, so outside code rebuilds a
     * NowLoc through CREATOR.
     */
    protected NowLoc(Parcel in) {
        this.id = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.city_id = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.other = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.timestamp = in.readString();
    }

    /**
     * Android finds this by name when unparcelling a NowLoc, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<NowLoc> CREATOR = new Creator<NowLoc>() {
        @Override
        public NowLoc createFromParcel(Parcel source) {
            return new NowLoc(source);
        }

        @Override
        public NowLoc[] newArray(int size) {
            return new NowLoc[size];
        }
    };

}
