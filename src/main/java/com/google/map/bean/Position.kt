package com.google.map.bean

import java.io.Serializable

/** A saved place. */
data class Position(
    var name: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var poiId: String? = null,
) : Serializable
