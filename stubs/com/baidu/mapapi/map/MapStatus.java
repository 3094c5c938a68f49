// Stand-in for the Baidu map SDK's MapStatus: centre, zoom and (when read from the map) the
// visible bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    /** Visible area; set on the statuses the map reports, null on a built one. */
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Unset parts (null target, NaN zoom) keep the map's current values when applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom, null);
        }
    }
}
