// Stand-in for the AMap SDK class com.amap.api.maps.MapView, written for this project from its callers;
// not the maker's code. A plain view holding its AMap; it draws only a background colour.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private static final String KEY_LAT = "amap.mapview.lat";
    private static final String KEY_LNG = "amap.mapview.lng";
    private static final String KEY_ZOOM = "amap.mapview.zoom";
    private static final String KEY_TILT = "amap.mapview.tilt";
    private static final String KEY_TYPE = "amap.mapview.type";

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera and map type saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG));
            map.setCameraPosition(new CameraPosition(target, savedInstanceState.getFloat(KEY_ZOOM),
                    savedInstanceState.getFloat(KEY_TILT)));
            map.setMapType(savedInstanceState.getInt(KEY_TYPE));
        }
    }

    public void onResume() {
        // Nothing is rendered, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is rendered, so there is nothing to pause.
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
        outState.putFloat(KEY_TILT, camera.tilt);
        outState.putInt(KEY_TYPE, map.getMapType());
    }
}
