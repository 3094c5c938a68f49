/*
 * Holds one snapshot of device identifiers, its creation time and a checksum over them. Setters
 * are package-private, so only the identity package fills it in.
 */
package com.velraria.identity;

public class DeviceInfo {
    private String deviceId = "";
    private String subscriberId = "";
    private String imei = "";
    private String serial = "";
    private long timestamp = 0;
    /**
     * Value computed by DeviceInfoStore.computeChecksum from the other five fields. It matches
     * only while those fields are unchanged.
     */
    private long checksum = 0;

    long getChecksum() {
        return checksum;
    }

    void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getImei() {
        return imei;
    }

    void setImei(String imei) {
        this.imei = imei;
    }

    public String getSerial() {
        return serial;
    }

    void setSerial(String serial) {
        this.serial = serial;
    }

}
