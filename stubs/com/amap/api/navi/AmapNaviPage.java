// Stand-in for the AMap SDK class com.amap.api.navi.AmapNaviPage, written for this project from its
// callers; not the maker's code. Opens the navigation page stand-in (AmapRouteActivity).
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class AmapNaviPage {
    static final String EXTRA_START = "start";
    static final String EXTRA_END = "end";
    static final String EXTRA_WAYS = "ways";
    static final String EXTRA_NAVI_TYPE = "naviType";
    static final String EXTRA_PAGE_TYPE = "pageType";
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_INNER_VOICE = "useInnerVoice";

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** Opens the page for the params; the page calculates their route on the shared AMapNavi. */
    public void showRouteActivity(Context context, AmapNaviParams params, AMapNaviListener listener) {
        Intent intent = new Intent(context, AmapRouteActivity.class)
                .putExtra(EXTRA_START, params.start)
                .putExtra(EXTRA_END, params.end)
                .putExtra(EXTRA_NAVI_TYPE, params.naviType.name())
                .putExtra(EXTRA_PAGE_TYPE, params.pageType.name())
                .putExtra(EXTRA_THEME, params.theme.name())
                .putExtra(EXTRA_INNER_VOICE, params.useInnerVoice);
        if (params.ways != null) {
            intent.putParcelableArrayListExtra(EXTRA_WAYS, new ArrayList<>(params.ways));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
