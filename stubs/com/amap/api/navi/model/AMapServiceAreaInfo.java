// Stand-in for the AMap SDK class com.amap.api.navi.model.AMapServiceAreaInfo, written for this project from its
// callers; not the maker's code. Only a parameter type of AMapNaviListener; this stand-in never sends one.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
