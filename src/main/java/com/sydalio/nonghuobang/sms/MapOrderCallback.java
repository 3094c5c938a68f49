/*
 * Declares a map order query centred on a point and bounded by a latitude and longitude box.
 */
package com.sydalio.nonghuobang.sms;

public interface MapOrderCallback {
    void loadMapOrders(Long userId, double lat, double lon, double minLat, double minLog, double maxLat, double maxLog, float distance, int pageType, String productType);
}
