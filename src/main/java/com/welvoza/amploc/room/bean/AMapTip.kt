package com.welvoza.amploc.room.bean

import java.io.Serializable

/** An input tip; a tip without a point has latitude and longitude 0.0. */
data class AMapTip(
    val name: String = "",
    val address: String? = null,
    val poiId: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : Serializable
