// Stand-in for the AMap SDK navigation page com.amap.api.navi.AmapRouteActivity, written for this
// project; not the maker's code. A plain page showing the trip it was opened for; as the real page
// does, it calculates that trip's route on the shared AMapNavi.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AmapRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Poi start = getIntent().getParcelableExtra(AmapNaviPage.EXTRA_START);
        Poi end = getIntent().getParcelableExtra(AmapNaviPage.EXTRA_END);
        ArrayList<Poi> ways = getIntent().getParcelableArrayListExtra(AmapNaviPage.EXTRA_WAYS);
        AmapNaviType naviType = AmapNaviType.valueOf(getIntent().getStringExtra(AmapNaviPage.EXTRA_NAVI_TYPE));
        AmapPageType pageType = AmapPageType.valueOf(getIntent().getStringExtra(AmapNaviPage.EXTRA_PAGE_TYPE));
        AmapNaviTheme theme = AmapNaviTheme.valueOf(getIntent().getStringExtra(AmapNaviPage.EXTRA_THEME));
        boolean innerVoice = getIntent().getBooleanExtra(AmapNaviPage.EXTRA_INNER_VOICE, false);

        // A bare text view stands in for the map and navigation screens of the SDK page.
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(theme.background);
        text.setTextColor(theme.text);
        text.setText(pageType.title + "（" + naviType.label + "）\n起点：" + describe(start) + "\n终点：" + describe(end)
                + "\n语音播报：" + (innerVoice ? "开" : "关"));
        setContentView(text);

        // Only calculates the route, with the default strategy, and never starts guidance, unlike
        // the SDK page, which goes on to navigate when the page type is NAVI.
        calculate(naviType, start, ways, end);
    }

    private static String describe(Poi poi) {
        if (poi == null || poi.getCoordinate() == null) {
            return "";
        }
        LatLng c = poi.getCoordinate();
        String place = String.format(Locale.US, "%.6f, %.6f", c.latitude, c.longitude);
        return poi.getName() == null || poi.getName().isEmpty() ? place : poi.getName() + " (" + place + ")";
    }

    private static NaviLatLng point(Poi poi) {
        return poi == null || poi.getCoordinate() == null ? null
                : new NaviLatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
    }

    private void calculate(AmapNaviType naviType, Poi start, List<Poi> ways, Poi end) {
        AMapNavi navi;
        try {
            navi = AMapNavi.getInstance(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        NaviLatLng from = point(start);
        NaviLatLng to = point(end);
        switch (naviType) {
            case WALK:
                navi.calculateWalkRoute(from, to);
                break;
            case RIDE:
                navi.calculateRideRoute(from, to);
                break;
            default:
                List<NaviLatLng> wayPoints = new ArrayList<>();
                if (ways != null) {
                    for (Poi way : ways) {
                        wayPoints.add(point(way));
                    }
                }
                navi.calculateDriveRoute(Collections.singletonList(from), Collections.singletonList(to), wayPoints,
                        navi.strategyConvert(false, false, false, false, false));
                break;
        }
    }
}
