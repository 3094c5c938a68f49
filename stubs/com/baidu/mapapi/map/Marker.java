// Stand-in for the Baidu map SDK's Marker: an icon at a point; the map reports taps on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Puts this marker above the others (the last overlay is the top one). */
    public void setToTop() {
        if (map != null) map.toTop(this);
    }
}
