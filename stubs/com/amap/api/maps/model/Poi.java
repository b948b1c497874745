// Stand-in for the AMap SDK class com.amap.api.maps.model.Poi, written for this project from its
// callers; not the maker's code. A named place handed between pages.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The coordinate is written after a 0/1 flag, so a null coordinate is read back as null; unlike
 * AMap's Poi, this stub has no getPoiId().
 */
public class Poi implements Parcelable {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(poiId);
        dest.writeInt(coordinate == null ? 0 : 1);
        if (coordinate != null) {
            dest.writeDouble(coordinate.latitude);
            dest.writeDouble(coordinate.longitude);
        }
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            String name = in.readString();
            String poiId = in.readString();
            LatLng coordinate = in.readInt() == 1 ? new LatLng(in.readDouble(), in.readDouble()) : null;
            return new Poi(name, coordinate, poiId);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
