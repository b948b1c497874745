// Stand-in for the AMap SDK enum com.amap.api.navi.AmapNaviTheme, written for this project from its
// callers; not the maker's code.
package com.amap.api.navi;

import android.graphics.Color;

public enum AmapNaviTheme {
    WHITE(Color.WHITE, Color.BLACK);

    final int background;
    final int text;

    AmapNaviTheme(int background, int text) {
        this.background = background;
        this.text = text;
    }
}
