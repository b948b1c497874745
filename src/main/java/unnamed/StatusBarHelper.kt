package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

typealias StatusBarUtils = StatusBarHelper

object StatusBarHelper {
    /** A transparent status bar over the page; [lightMode] gives dark status bar text. */
    fun setStatusBar(activity: Activity, lightMode: Boolean) {
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, lightMode)
    }
}

fun Activity.lightStatusText(light: Boolean) = StatusBarHelper.setStatusBar(this, !light)
