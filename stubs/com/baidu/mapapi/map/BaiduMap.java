// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, status and settings of a map that
// draws nothing. Setting a status calls the status listeners; the bounds it reports come from the
// centre, the zoom (Baidu scale: 2^(18 - zoom) Mercator metres a pixel) and the view's size.
package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final double EARTH_RADIUS_M = 6378137.0;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12;
    private float maxZoom = 21;
    private float minZoom = 4;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusChangeListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        double x = mercatorX(target), y = mercatorY(target), res = metresPerPixel();
        double halfWidth = view.getWidth() / 2.0 * res, halfHeight = view.getHeight() / 2.0 * res;
        LatLngBounds bound = new LatLngBounds(fromMercator(x + halfWidth, y + halfHeight),
                fromMercator(x - halfWidth, y - halfHeight));
        return new MapStatus(target, zoom, bound);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.status);
    }

    /** Moves at once (nothing is drawn, so there is nothing to animate). */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        synchronized (overlays) {
            overlays.add(overlay);
        }
        return overlay;
    }

    public void clear() {
        synchronized (overlays) {
            overlays.clear();
        }
    }

    void toTop(Overlay overlay) {
        synchronized (overlays) {
            if (overlays.remove(overlay)) overlays.add(overlay);
        }
    }

    /** Where a point falls in the view, in pixels from its top left corner. */
    PointF toScreenLocation(LatLng point) {
        double res = metresPerPixel();
        return new PointF((float) (view.getWidth() / 2.0 + (mercatorX(point) - mercatorX(target)) / res),
                (float) (view.getHeight() / 2.0 - (mercatorY(point) - mercatorY(target)) / res));
    }

    /**
     * The listeners run inside this call, before setMapStatus or animateMapStatus returns, unlike
     * the real map, which reports status changes later as it renders.
     */
    private void changeStatus(MapStatus wanted) {
        MapStatus old = getMapStatus();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(old);
            statusChangeListener.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        if (wanted.target != null) target = wanted.target;
        if (!Float.isNaN(wanted.zoom)) zoom = Math.max(minZoom, Math.min(maxZoom, wanted.zoom));
        MapStatus now = getMapStatus();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(now);
            statusChangeListener.onMapStatusChangeFinish(now);
        }
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - zoom);
    }

    private static double mercatorX(LatLng point) {
        return EARTH_RADIUS_M * Math.toRadians(point.longitude);
    }

    private static double mercatorY(LatLng point) {
        return EARTH_RADIUS_M * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.latitude) / 2));
    }

    private static LatLng fromMercator(double x, double y) {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS_M)) - Math.PI / 2),
                Math.toDegrees(x / EARTH_RADIUS_M));
    }

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
