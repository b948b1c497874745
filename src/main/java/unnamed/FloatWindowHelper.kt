/*
 * Supplies layout parameters for an overlay window. The window is wrap-content, of
 * application-overlay type and not focusable, so key input stays with other windows. It uses a
 * translucent format, is anchored top-start and sits 120 dp down. TYPE_APPLICATION_OVERLAY
 * requires Android 8.0 or later and the draw-over-apps permission.
 */
package unnamed

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils

object FloatWindowHelper {

    fun getLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.TOP or Gravity.START
        y = SizeUtils.dp2px(120f)
    }

    /**
     * Converted to pixels on every call, so the result follows the current display density.
     */
    fun getPositionLeft(): Int = SizeUtils.dp2px(12f)
}
