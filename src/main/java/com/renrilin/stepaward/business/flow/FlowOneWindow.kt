/*
 * Shows a small floating overlay through WindowManager that displays a random number and sits
 * against the right edge of the screen. show inflates the layout, attaches a touch listener that
 * shares the same layout params, adds the view and then posts a position update. hide removes the
 * view and clears both view fields, so a later show builds a fresh one.
 */
package com.renrilin.stepaward.business.flow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renrilin.stepaward.business.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blizzard.tool.base.ext.hide
import com.blizzard.tool.base.ext.show
import kotlin.random.Random
import unnamed.FloatTouchListener
import unnamed.FloatWindow
import unnamed.FloatWindowHelper

class FlowOneWindow : FloatWindow {

    /**
     * Set from the inflate in show until hide removes the view; while it is non-null, show returns
     * early, which keeps the view from being added twice.
     */
    private var rootView: View? = null
    private var numView: TextView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun show(context: Context , manager: WindowManager) {
        if (rootView != null) {
            return
        }

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_flow_one, null)
        val layoutParams = FloatWindowHelper.getLayoutParams()
        rootView?.setOnTouchListener(
            FloatTouchListener(layoutParams, manager) {
                // Only a tap on a visible number hides it and schedules a restore; a tap while it
                // is hidden does nothing, so at most one restore waits per shown number.
                numView?.run {
                    if (visibility == View.VISIBLE) {
                        hide()
                        // Bring a fresh number back five minutes after the tap
                        ThreadUtils.runOnUiThreadDelayed({
                            // If hide ran during the five minutes, numView is null and the restore
                            // is skipped.
                            if (numView != null) {
                                numView?.show()
                                numView?.text = "${(5..20).random(Random.Default)}"
                            }
                        }, 300 * 1000L)
                    }
                }
            }
        )

        numView = rootView?.findViewById(R.id.tv_num)
        // The range 5..20 includes both ends, so the text is any whole number from 5 through 20.
        numView?.text = "${(5..20).random(Random.Default)}"

        manager.addView(rootView, layoutParams)
        // Posting waits until the view has been laid out, so width holds its measured size rather
        // than 0.
        rootView?.post {
            updatePosition(this,layoutParams, manager)
        }
    }

    override fun hide(manager: WindowManager) {
        rootView?.let {
            // Removal and clearing happen only while the view has a window token; without one, the
            // fields stay set and show keeps returning early.
            if (it.windowToken != null) {
                manager.removeView(it)
                rootView = null
                numView = null
            }
        }
    }

    companion object {

        private fun updatePosition(
            flowOneWindow: FlowOneWindow,
            layoutParams: WindowManager.LayoutParams,
            manager: WindowManager
        ) {
            flowOneWindow.rootView?.run {
                // Right-aligns the view, e.g. a 1080 px screen, a 200 px view and a helper offset
                // of 30 give x = 1080 - 200 - 30 = 850.
                layoutParams.x = ScreenUtils.getScreenWidth() - width - FloatWindowHelper.getPositionLeft()
                manager.updateViewLayout(this, layoutParams)
            }
        }

    }


}
