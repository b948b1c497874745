// Stand-in for the AMap SDK class com.amap.api.navi.AmapNaviParams, written for this project from its
// callers; not the maker's code. What the navigation page is opened with.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final List<Poi> ways;
    final Poi end;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    boolean useInnerVoice;
    AmapNaviTheme theme = AmapNaviTheme.WHITE;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    public void setTheme(AmapNaviTheme theme) {
        this.theme = theme;
    }
}
