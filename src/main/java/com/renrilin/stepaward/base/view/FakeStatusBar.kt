/*
 * A blank view whose measured height is always the status bar height reported by BarUtils,
 * whatever the layout requests.
 */
package com.renrilin.stepaward.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.BarUtils

/** An empty view as tall as the status bar. */
class FakeStatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MeasureSpec.getSize ignores the spec's mode, so even with wrap_content the width takes
        // the full size the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), BarUtils.getStatusBarHeight())
    }
}
