// Stand-in for the AMap SDK class com.amap.api.maps.model.Polyline, written for this project; not the
// maker's code. A line kept in its map's list until removed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> owner;
    private float transparency = 1f;
    private float zIndex;

    /** owner is the map's list of lines, which remove() takes this line out of. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.points = new ArrayList<>(options.points);
        this.owner = owner;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void remove() {
        owner.remove(this);
    }
}
