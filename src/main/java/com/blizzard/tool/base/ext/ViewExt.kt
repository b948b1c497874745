/*
 * View helpers: onSingleClick ignores a tap that comes within SINGLE_CLICK_INTERVAL of the last
 * handled one, and show and hide just call visible and gone.
 */
package com.blizzard.tool.base.ext

import android.os.SystemClock
import android.view.View

/** A second tap within this many milliseconds of the last handled one is ignored. */
private const val SINGLE_CLICK_INTERVAL = 500L

fun View.click(block: (View) -> Unit) = setOnClickListener(block)

fun View.onClick(block: (View) -> Unit) = setOnClickListener(block)

fun View.onSingleClick(block: (View) -> Unit) {
    // Each onSingleClick call keeps its own lastClick. With taps at 1000 ms and 1300 ms, the block
    // runs once.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= SINGLE_CLICK_INTERVAL) {
            lastClick = now
            block(it)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()
