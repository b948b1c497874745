// Stand-in for the AMap SDK class com.amap.api.maps.model.BitmapDescriptor, written for this project
// from its callers; not the maker's code. Holds a marker's image.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
