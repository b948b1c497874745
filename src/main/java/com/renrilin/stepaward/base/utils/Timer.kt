package com.renrilin.stepaward.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Timer {

    /**
     * Calls onTick with the elapsed seconds (0 until total), one a second, then onFinish.
     * Cancelling the returned Job stops it without onFinish. Dispatched (not immediate), so the
     * caller holds the Job before the first tick.
     */
    fun countDown(total: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        scope.launch(Dispatchers.Main) {
            for (elapsed in 0 until total) {
                onTick(elapsed)
                delay(1000L)
            }
            onFinish()
        }
}
