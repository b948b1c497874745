// Stand-in for the AMap SDK class com.amap.api.maps.CameraUpdateFactory, written for this project from
// its callers; not the maker's code.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, clampZoom(from.zoom + amount), from.tilt);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, clampZoom(zoom), from.tilt);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(target, from.zoom, from.tilt);
            }
        };
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return new CameraPosition(from.target, from.zoom, tilt);
            }
        };
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the padded map. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                LatLng sw = bounds.southwest;
                LatLng ne = bounds.northeast;
                LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
                double w = Math.max(width - 2.0 * padding, 1);
                double h = Math.max(height - 2.0 * padding, 1);
                // Web Mercator: at zoom z the world is 256 * 2^z pixels wide.
                double lngFraction = (ne.longitude - sw.longitude) / 360;
                double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
                double zoom = MAX_ZOOM;
                if (lngFraction > 0) {
                    zoom = Math.min(zoom, log2(w / (256 * lngFraction)));
                }
                if (latFraction > 0) {
                    zoom = Math.min(zoom, log2(h / (256 * latFraction)));
                }
                return new CameraPosition(center, clampZoom((float) zoom), from.tilt);
            }
        };
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
