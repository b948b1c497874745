// Stand-in for the AMap SDK class com.amap.api.maps.AMap, written for this project from its callers;
// not the maker's code. Nothing is rendered: the map keeps its camera, type, markers and lines as state.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_NAVI = 5;

    /** Shown as the map's content approval number (审图号); a stand-in value. */
    private static final String APPROVAL_NUMBER = "GS(2024)0000号-stand-in";

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    /** The route lines on the map (RouteOverLay objects). */
    private final List<Object> overlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    // Before any move the camera looks at the centre of Beijing.
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 10f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public String getMapContentApprovalNumber() {
        return APPROVAL_NUMBER;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    void setCameraPosition(CameraPosition position) {
        camera = position;
    }

    /** Applies the change at once and tells the camera listeners (change, then finish). */
    public void moveCamera(CameraUpdate update) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            // Not laid out yet: the map would fill the screen.
            width = view.getResources().getDisplayMetrics().widthPixels;
            height = view.getResources().getDisplayMetrics().heightPixels;
        }
        camera = update.apply(camera, width, height);
        for (OnCameraChangeListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraChange(camera);
            listener.onCameraChangeFinish(camera);
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers currently on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void addOverlay(Object overlay) {
        overlays.add(overlay);
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        overlays.clear();
    }
}
