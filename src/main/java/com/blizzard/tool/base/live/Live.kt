package com.blizzard.tool.base.live

import androidx.lifecycle.MutableLiveData

open class Live<T> : MutableLiveData<T>()

/** Observes without an owner: the block gets every value set from now on (and the current one). */
fun <T> Live<T>.observeLive(block: (T) -> Unit) {
    observeForever { block(it) }
}
