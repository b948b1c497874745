// Stand-in for the AMap SDK enum com.amap.api.navi.AmapNaviType, written for this project from its
// callers; not the maker's code.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER("驾车"), WALK("步行"), RIDE("骑行");

    final String label;

    AmapNaviType(String label) {
        this.label = label;
    }
}
