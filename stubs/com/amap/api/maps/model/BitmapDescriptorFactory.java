// Stand-in for the AMap SDK class com.amap.api.maps.model.BitmapDescriptorFactory, written for this
// project from its callers; not the maker's code.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
