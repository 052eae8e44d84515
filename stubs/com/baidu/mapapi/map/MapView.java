// Stand-in for the Baidu map SDK's MapView, which no registry serves (the real one renders tiles
// with a native engine). This is a plain View that draws no map. It holds the BaiduMap and turns
// touches into what a user does on a map: dragging pans the map (status change start, changes,
// finish), and a tap within 24dp of a marker clicks it (the topmost marker wins). Screen points
// are placed on a Mercator scale of 256 * 2^zoom pixels for 360 degrees, centred on the status.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // No map, controls or scale are drawn, so these have nothing to show, hide, pause or free.
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private double latitudeStretch() {
        return 1 / Math.cos(Math.toRadians(map.getMapStatus().target.latitude));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    map.changeStart();
                }
                if (dragging) {
                    panBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    panBy(event.getX() - lastX, event.getY() - lastY);
                    map.changeFinish();
                    dragging = false;
                } else {
                    performClick();
                    tapAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.changeFinish();
                    dragging = false;
                }
                return true;
            default:
                return true;
        }
    }

    private void panBy(float dx, float dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        MapStatus status = map.getMapStatus();
        double k = pixelsPerDegree();
        LatLng target = new LatLng(status.target.latitude + dy / (k * latitudeStretch()),
                status.target.longitude - dx / k);
        map.change(new MapStatus(target, status.zoom));
    }

    private void tapAt(float x, float y) {
        MapStatus status = map.getMapStatus();
        double k = pixelsPerDegree();
        double stretch = latitudeStretch();
        float reach = 24 * getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : map.getMarkers()) {
            double mx = getWidth() / 2.0 + (marker.getPosition().longitude - status.target.longitude) * k;
            double my = getHeight() / 2.0 - (marker.getPosition().latitude - status.target.latitude) * k * stretch;
            if (Math.hypot(mx - x, my - y) <= reach && (hit == null || marker.zIndex >= hit.zIndex)) {
                hit = marker;
            }
        }
        if (hit != null) {
            map.clickMarker(hit);
        }
    }
}
