// Stand-in for the AMap SDK class com.amap.api.navi.model.AMapNaviPath, written for this project from
// its callers; not the maker's code. One calculated route.
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final int allLength;
    private final int allTime;
    private final String labels;

    /** allLength in metres, allTime in seconds. */
    public AMapNaviPath(int allLength, int allTime, String labels) {
        this.allLength = allLength;
        this.allTime = allTime;
        this.labels = labels;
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
}
