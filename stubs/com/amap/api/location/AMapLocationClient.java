// Stand-in for the AMap SDK class com.amap.api.location.AMapLocationClient, written for this project
// from its callers; not the maker's code. The device side: each startLocation() posts one fix to the
// main looper a moment later, as a device takes a moment, taken from Android's LocationManager (the
// newest last known location of gps, network and passive) with errorCode 0, or, when there is none,
// a location with errorCode 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_LOCATION = 12;
    private static final long FIX_DELAY_MS = 300;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        started = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stop before the post runs drops the fix.
                if (!started) {
                    return;
                }
                AMapLocation location = lastKnownLocation();
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(location);
                }
            }
        }, FIX_DELAY_MS);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            for (String provider : PROVIDERS) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    // No permission, or no such provider on this device.
                    location = null;
                }
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        if (newest == null) {
            AMapLocation none = new AMapLocation("lbs");
            none.setErrorCode(ERROR_NO_LOCATION);
            return none;
        }
        AMapLocation fix = new AMapLocation(newest);
        fix.setErrorCode(0);
        return fix;
    }
}
