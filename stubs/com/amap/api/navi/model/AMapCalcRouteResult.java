// Stand-in for the AMap SDK class com.amap.api.navi.model.AMapCalcRouteResult, written for this project
// from its callers; not the maker's code. The outcome of a route calculation (codes: see AMapNavi).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, int[] routeid) {
        this.errorCode = errorCode;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
