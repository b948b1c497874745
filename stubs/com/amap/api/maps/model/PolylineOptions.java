// Stand-in for the AMap SDK class com.amap.api.maps.model.PolylineOptions, written for this project;
// not the maker's code. Used by the RouteOverLay stand-in to put a route's line on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> newPoints) {
        for (LatLng point : newPoints) {
            points.add(point);
        }
        return this;
    }
}
