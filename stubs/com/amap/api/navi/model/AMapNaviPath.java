// Stand-in for the AMap SDK class com.amap.api.navi.model.AMapNaviPath, written for this project from
// its callers; not the maker's code. One calculated route.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final int allLength;
    private final int allTime;
    private final String labels;
    private final List<NaviLatLng> coordList;

    /** allLength in metres, allTime in seconds, coordList the points the route passes. */
    public AMapNaviPath(int allLength, int allTime, String labels, List<NaviLatLng> coordList) {
        this.allLength = allLength;
        this.allTime = allTime;
        this.labels = labels;
        this.coordList = coordList;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public String getLabels() {
        return labels;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }
}
