// Stand-in for the Baidu map SDK's TextureMapView: an empty view that owns a BaiduMap stand-in.
// It draws no tiles, controls or overlays; a tap on a marker's icon (anchored at its bottom
// centre, as in the real SDK) goes to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /**
     * Every touch is consumed, yet drags and pinches neither pan nor zoom the map as they do on
     * the Baidu map, and the UiSettings gesture switches are never consulted here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            Marker hit = null;
            synchronized (map.overlays) {
                for (Overlay overlay : map.overlays) {
                    if (overlay instanceof Marker && isOnIcon((Marker) overlay, event.getX(), event.getY())) {
                        hit = (Marker) overlay;
                    }
                }
            }
            if (hit != null) map.markerClickListener.onMarkerClick(hit);
        }
        return true;
    }

    private boolean isOnIcon(Marker marker, float x, float y) {
        Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap();
        if (icon == null || marker.position == null) return false;
        PointF anchor = map.toScreenLocation(marker.position);
        return Math.abs(x - anchor.x) <= icon.getWidth() / 2f && y <= anchor.y && y >= anchor.y - icon.getHeight();
    }
}
