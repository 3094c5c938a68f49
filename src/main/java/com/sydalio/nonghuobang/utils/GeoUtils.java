/*
 * Geographic helpers around the map SDK's LatLng type: a haversine distance rendered as coarse
 * text, and the centre of the bounding box that encloses a list of points. Both work on plain
 * degree values, and the radius constant is the only state.
 */
package com.sydalio.nonghuobang.utils;

import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 地理信息工具
 */

public class GeoUtils {
    /**
     * Earth radius in kilometres, so distances come out in kilometres.
     */
    private static double EARTH_RADIUS_KM = 6378.137;

    /**
     * Haversine公式计算两点的实际距离
     *
     * @return 距离文本，不足500m显示"<500m"，否则以km显示
     */
    public static String getHaversineText(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double sinHalfLat = Math.sin((radLat1 - radLat2) / 2.0);
        double sinHalfLon = Math.sin((lng1 - lng2) * Math.PI / 180.0 / 2.0);
        double a = Math.cos(radLat1) * Math.cos(radLat2) * sinHalfLon * sinHalfLon + sinHalfLat * sinHalfLat;
        double dist = Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * EARTH_RADIUS_KM;
        String str = null;
        DecimalFormat decimalFormat = new DecimalFormat(".#");
        // Only two cases: under 0.5 km gives "<500m", and anything else is kilometres with one
        // optional decimal, e.g. 3.26 gives "3.3km".
        if (dist < 0.5) {
            str = "<500m";
        } else {
            str = decimalFormat.format(dist) + "km";
        }
        return str;
    }

    /**
     * 计算中心点的位置
     */
    public static LatLng getCenterPoint(List<LatLng> points) {
        LatLng center = null;
        // A null list or one with fewer than two points returns null; the first two points seed
        // the min and max, so the loop starts at index 2.
        if (points != null && points.size() >= 2) {
            double minLat, maxLat;
            double minLon, maxLon;
            if (points.get(0).latitude > points.get(1).latitude) {
                maxLat = points.get(0).latitude;
                minLat = points.get(1).latitude;
            } else {
                maxLat = points.get(1).latitude;
                minLat = points.get(0).latitude;
            }

            if (points.get(0).longitude > points.get(1).longitude) {
                maxLon = points.get(0).longitude;
                minLon = points.get(1).longitude;
            } else {
                maxLon = points.get(1).longitude;
                minLon = points.get(0).longitude;
            }

            for (int i = 2; i < points.size(); i++) {
                if (points.get(i).latitude > maxLat) {
                    maxLat = points.get(i).latitude;
                }
                if (points.get(i).latitude < minLat) {
                    minLat = points.get(i).latitude;
                }
                if (points.get(i).longitude > maxLon) {
                    maxLon = points.get(i).longitude;
                }
                if (points.get(i).longitude < minLon) {
                    minLon = points.get(i).longitude;
                }
            }

            // Midpoint of the bounding box, not an average: (30,120), (32,118) and (31,121) give
            // latitude 31 and longitude 119.5.
            center = new LatLng((maxLat + minLat) / 2, (maxLon + minLon) / 2);
        }

        return center;
    }
}
