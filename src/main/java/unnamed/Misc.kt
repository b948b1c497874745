package unnamed

import android.content.Intent
import com.amap.api.navi.AmapRouteActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

fun Float.dpToPx(): Int = SizeUtils.dp2px(this)

/** [value] with [digits] decimal places, e.g. fmtDecimal(12.345, 1) = "12.3". */
fun fmtDecimal(value: Double, digits: Int): String = String.format(Locale.US, "%.${digits}f", value)

object NaviSupport {
    /** Whether the AMap navigation page is in the app. */
    fun isNativeNaviAvailable(): Boolean =
        Intent(Utils.getApp(), AmapRouteActivity::class.java).resolveActivity(Utils.getApp().packageManager) != null
}

object RedPacketState {
    /** Whether the last red packet claim (app data "red_packet_claimed_at", ms) was today. */
    fun isClaimedToday(): Boolean = appPrefs().getLong("red_packet_claimed_at", 0L).let { it > 0 && TimeUtils.isToday(it) }
}
