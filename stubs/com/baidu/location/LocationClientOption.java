// Stand-in for the Baidu location SDK's LocationClientOption. The stand-in client uses the mode
// and GPS switch (which providers), the scan span (how often) and the address switch; the other
// settings are kept only.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps;
    int scanSpan;
    boolean isNeedAddress;
    String coorType = "gcj02";
    boolean isNeedLocationDescribe;
    boolean needDeviceDirect;
    boolean locationNotify;
    boolean ignoreKillProcess = true;
    boolean isNeedLocationPoiList;
    boolean ignoreCacheException = true;
    boolean isNeedAltitude;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Below 1000 ms the client locates once per start, as the real one does. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
        isNeedLocationDescribe = isNeed;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
        isNeedLocationPoiList = isNeed;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setIsNeedAltitude(boolean isNeed) {
        isNeedAltitude = isNeed;
    }
}
