// Stand-in for the Baidu map SDK's Polyline overlay (kept with its options, not drawn).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    final PolylineOptions options;

    Polyline(PolylineOptions options) {
        this.options = options;
    }
}
