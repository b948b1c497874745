package unnamed

import android.content.Context
import android.view.WindowManager

/**
 * The contract for an overlay that shows itself with a context and a WindowManager, and hides
 * through the same manager.
 */
interface FloatWindow {
    fun show(context: Context, manager: WindowManager)
    fun hide(manager: WindowManager)
}
