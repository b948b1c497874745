// Stand-in for the AMap SDK class com.amap.api.maps.model.CameraPosition, written for this project from
// its callers; not the maker's code.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;

    public CameraPosition(LatLng target, float zoom, float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }
}
