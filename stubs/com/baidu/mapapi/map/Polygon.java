// Stand-in for the Baidu map SDK's Polygon overlay (kept with its options, not drawn).
package com.baidu.mapapi.map;

public final class Polygon extends Overlay {
    final PolygonOptions options;

    Polygon(PolygonOptions options) {
        this.options = options;
    }
}
