package com.google.map.bean

import java.io.Serializable

/** A saved route from [start] to [end]. */
data class HistoryRoute(
    var start: Position? = null,
    var end: Position? = null,
) : Serializable
