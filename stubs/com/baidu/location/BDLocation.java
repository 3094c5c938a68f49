// Stand-in for the Baidu location SDK's BDLocation: one result of the location client, a fix
// (with its address when asked for) or an error type.
package com.baidu.location;

import android.location.Address;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** The real SDK's answer when no fix can be had (no permission, no provider, no network). */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String addrStr;
    private String locationDescribe;

    /**
     * Type and coordinates are fixed at construction in this stub; the real BDLocation also has
     * public setters for them.
     */
    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(Address address) {
        province = address.getAdminArea();
        city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        district = address.getSubLocality();
        street = address.getThoroughfare();
        streetNumber = address.getSubThoroughfare();
        addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        locationDescribe = address.getFeatureName();
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
