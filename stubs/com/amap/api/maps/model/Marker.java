// Stand-in for the AMap SDK class com.amap.api.maps.model.Marker, written for this project from its
// callers; not the maker's code. A point on the map with an icon.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
