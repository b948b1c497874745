// Stand-in for the AMap SDK interface com.amap.api.location.AMapLocationListener, written for this
// project from its callers; not the maker's code.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
