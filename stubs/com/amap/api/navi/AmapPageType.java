// Stand-in for the AMap SDK enum com.amap.api.navi.AmapPageType, written for this project from its
// callers; not the maker's code.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI("导航");

    final String title;

    AmapPageType(String title) {
        this.title = title;
    }
}
