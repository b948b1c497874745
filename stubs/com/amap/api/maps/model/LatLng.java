// Stand-in for the AMap SDK class com.amap.api.maps.model.LatLng, written for this project from its
// callers; not the maker's code.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
