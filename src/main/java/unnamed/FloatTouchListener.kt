/*
 * Lets a view shown through WindowManager be dragged or tapped. On down it records the finger's
 * screen position and the window's x and y. On move, once the finger has travelled past the touch
 * slop, it offsets the window by that travel. On up it calls onClick only if no drag began.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import kotlin.math.abs

class FloatTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val manager: WindowManager,
    private val onClick: () -> Unit
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var dragging = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are screen-based, so they don't shift as the window moves under
                // the finger.
                downX = event.rawX
                downY = event.rawY
                startX = layoutParams.x
                startY = layoutParams.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                // With a slop of 16 px, a 10 px wobble stays a tap. A 20 px move starts a drag,
                // and from then on every move is followed, even back within the slop.
                if (!dragging && (abs(dx) > slop || abs(dy) > slop)) {
                    dragging = true
                }
                if (dragging) {
                    // The offset is added to the position saved at down, not the last move, so
                    // truncation in dx.toInt() does not accumulate.
                    layoutParams.x = startX + dx.toInt()
                    layoutParams.y = startY + dy.toInt()
                    manager.updateViewLayout(view, layoutParams)
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) onClick()
        }
        // Consuming every event ensures the following move and up events keep coming to this
        // listener.
        return true
    }
}
