// Stand-in for the AMap SDK class com.amap.api.maps.CameraUpdate, written for this project from its
// callers; not the maker's code. A camera change made by CameraUpdateFactory and applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** Returns the camera after this change; width and height are the map's size in pixels. */
    abstract CameraPosition apply(CameraPosition from, int width, int height);
}
