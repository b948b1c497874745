// Stand-in for the AMap SDK class com.amap.api.maps.AMapException, written for this project from its
// callers; not the maker's code.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
