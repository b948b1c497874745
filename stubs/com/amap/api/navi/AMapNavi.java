// Stand-in for the AMap SDK class com.amap.api.navi.AMapNavi, written for this project from its
// callers; not the maker's code. It plays the route server: paths are computed from the great-circle
// distance between the points and a speed per mode, and the answer is posted to the main looper.
//
// Error codes sent to onCalculateRouteFailure: 2 = a start or end point is missing; 20 = too far for
// the mode (walking over 100 km, riding over 500 km, straight-line distance).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static final int ERROR_POINTS_MISSING = 2;
    private static final int ERROR_TOO_FAR = 20;

    private static final double EARTH_RADIUS_M = 6371000;
    private static final double WALK_LIMIT_M = 100000;
    private static final double RIDE_LIMIT_M = 500000;
    private static final int FIRST_ROUTE_ID = 12;
    /** A strategy of 10 or more asks for several driving routes. */
    private static final int MULTIPLE_ROUTES = 10;

    /** Drive variants: label, detour factor over the straight line, speed in km/h. */
    private static final String[] DRIVE_LABELS = {"推荐", "距离短", "时间少"};
    private static final double[] DRIVE_DETOUR = {1.3, 1.2, 1.45};
    private static final double[] DRIVE_SPEED_KMH = {40, 32, 55};
    private static final double SLOW_DETOUR = 1.25;
    private static final double RIDE_SPEED_KMH = 15;
    private static final double WALK_SPEED_KMH = 5;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private boolean destroyed;

    private AMapNavi() {
    }

    /** The shared instance; a new one after destroy(). */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Drops the shared instance: its listeners go and answers still pending are not sent. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            instance.listeners.clear();
            instance.handler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public static synchronized boolean isDestroyed() {
        return instance == null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Turns the route preferences into a strategy number: avoid congestion +1, avoid tolls +2, avoid
     * highways +4; preferring highways gives 8 (+1 with avoid congestion) and cannot go with avoiding
     * highways or tolls (-1: no strategy); several routes adds 10.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidCost, boolean avoidHighspeed,
            boolean prioritiseHighspeed, boolean multipleRoute) {
        int strategy;
        if (prioritiseHighspeed) {
            if (avoidHighspeed || avoidCost) {
                return -1;
            }
            strategy = 8 + (avoidCongestion ? 1 : 0);
        } else {
            strategy = (avoidCongestion ? 1 : 0) + (avoidCost ? 2 : 0) + (avoidHighspeed ? 4 : 0);
        }
        return multipleRoute ? strategy + MULTIPLE_ROUTES : strategy;
    }

    /** Drives from the first start point through the way points to the first end point. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
            int strategy) {
        NaviLatLng start = from == null || from.isEmpty() ? null : from.get(0);
        NaviLatLng end = to == null || to.isEmpty() ? null : to.get(0);
        List<NaviLatLng> ways = wayPoints == null ? Collections.<NaviLatLng>emptyList() : wayPoints;
        int variants = strategy >= MULTIPLE_ROUTES ? DRIVE_LABELS.length : 1;
        return calculate(start, ways, end, variants, 0, 0);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, Collections.<NaviLatLng>emptyList(), to, 1, RIDE_SPEED_KMH, RIDE_LIMIT_M);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, Collections.<NaviLatLng>emptyList(), to, 1, WALK_SPEED_KMH, WALK_LIMIT_M);
    }

    /**
     * speedKmh 0 means driving (its variants carry their own speeds); limitM 0 means no limit.
     * Returns false when this instance is destroyed.
     */
    private boolean calculate(final NaviLatLng start, List<NaviLatLng> ways, final NaviLatLng end,
            final int variants, final double speedKmh, final double limitM) {
        if (destroyed) {
            return false;
        }
        final List<NaviLatLng> points = new ArrayList<>();
        points.add(start);
        points.addAll(ways);
        points.add(end);
        handler.post(new Runnable() {
            @Override
            public void run() {
                answer(points, variants, speedKmh, limitM);
            }
        });
        return true;
    }

    private void answer(List<NaviLatLng> points, int variants, double speedKmh, double limitM) {
        NaviLatLng start = points.get(0);
        NaviLatLng end = points.get(points.size() - 1);
        if (start == null || end == null) {
            fail(ERROR_POINTS_MISSING);
            return;
        }
        if (limitM > 0 && distance(start, end) > limitM) {
            fail(ERROR_TOO_FAR);
            return;
        }
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i));
        }
        naviPaths.clear();
        int[] routeIds = new int[variants];
        for (int i = 0; i < variants; i++) {
            double detour = speedKmh > 0 ? SLOW_DETOUR : DRIVE_DETOUR[i];
            double speed = speedKmh > 0 ? speedKmh : DRIVE_SPEED_KMH[i];
            double metres = length * detour;
            int seconds = (int) Math.round(metres / (speed / 3.6));
            routeIds[i] = FIRST_ROUTE_ID + i;
            naviPaths.put(routeIds[i], new AMapNaviPath((int) Math.round(metres), seconds, DRIVE_LABELS[i]));
        }
        AMapCalcRouteResult result = new AMapCalcRouteResult(0, routeIds);
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onCalculateRouteSuccess(result);
            listener.onCalculateRouteSuccess(routeIds);
        }
    }

    private void fail(int errorCode) {
        AMapCalcRouteResult result = new AMapCalcRouteResult(errorCode, new int[0]);
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onCalculateRouteFailure(result);
            listener.onCalculateRouteFailure(errorCode);
        }
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The paths of the last successful calculation, by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    public boolean selectRouteId(int routeId) {
        return naviPaths.containsKey(routeId);
    }
}
