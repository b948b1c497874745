// Stand-in for the AMap SDK class com.amap.api.services.help.Tip, written for this project from its
// callers; not the maker's code. One input tip; the poi id is empty and the point null when unknown.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String address;
    private final String poiId;
    private final LatLonPoint point;

    Tip(String name, String address, String poiId, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.poiId = poiId;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiID() {
        return poiId;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
