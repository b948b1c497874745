// Stand-in for the AMap SDK class com.amap.api.services.help.InputtipsQuery, written for this project
// from its callers; not the maker's code.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    /** city: an adcode (6 digits), a city code such as "010", or empty for everywhere. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
