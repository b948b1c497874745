// Stand-in for the AMap SDK class com.amap.api.navi.view.RouteOverLay, written for this project from
// its callers; not the maker's code. Puts a calculated path on the map as a line.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private float transparency = 1f;
    private int zIndex;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    /** Whether the line is coloured by traffic; the stand-in has no traffic data, so it is plain either way. */
    public void setTrafficLine(boolean enabled) {
    }

    public void addToMap() {
        removeFromMap();
        map.addOverlay(this);
    }

    public void removeFromMap() {
        map.removeOverlay(this);
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
    }
}
