/*
 * Carries a navigation's start and end coordinates and its type as plain fields written through
 * setters. Only naviType can be read back through a getter. Being Serializable, the whole object
 * can travel in an Intent or Bundle.
 */
package com.renrilin.stepaward.base.bean;

import java.io.Serializable;

/** Start and end of a navigation with its travel type, handed to the ad page. */
public class MapLng implements Serializable {

    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    /**
     * Its values are not interpreted here; getNaviType returns whatever was set. Any coordinate
     * whose setter is never called stays 0.0.
     */
    private int naviType;

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public int getNaviType() {
        return naviType;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }
}
