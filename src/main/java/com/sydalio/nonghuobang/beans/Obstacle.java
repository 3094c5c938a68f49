/*
 * Holds one obstacle as a numeric type code plus a latitude and longitude. The code is stored
 * unchanged, and all three fields stay zero until they are set.
 */
package com.sydalio.nonghuobang.beans;

public class Obstacle {

    private int type;
    private double latitude;
    private double longitude;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

}
