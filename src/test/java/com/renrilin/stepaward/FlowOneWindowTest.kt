/*
 * Checks the floating window that the launcher activity adds through WindowManager when overlay
 * drawing is allowed. touch sends synthetic events to the window's root view: a drag keeps the
 * number shown, a tap hides it for five minutes, and destroying the launcher removes the window.
 */
package com.renrilin.stepaward

import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renrilin.stepaward.business.R
import com.drabetra.expun.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FlowOneWindowTest {

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant and y is fixed at 10, so only the action
        // and x differ between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
    }

    private fun assertNumberShown(num: TextView) {
        assertEquals(View.VISIBLE, num.visibility)
        // toInt throws when the text is not a whole number, so any other text fails the test as
        // well.
        assertTrue(num.text.toString().toInt() in 5..20)
    }

    @Test
    fun showTapBringsNumberBackAfterFiveMinutesAndHideRemoves() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(WindowManager::class.java)!!
        // Overlay permission is granted before the launcher starts, so the window is present when
        // it is looked up.
        ShadowSettings.setCanDrawOverlays(true)
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(getMainLooper()).idle()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(manager).views
        // single throws unless exactly one added window contains the number view.
        val root = windows.single { it.findViewById<View>(R.id.tv_num) != null }
        assertNotNull(root.windowToken)
        val num = root.findViewById<TextView>(R.id.tv_num)!!
        assertNumberShown(num)

        // a drag moves the window and keeps the number
        touch(root, MotionEvent.ACTION_DOWN, 10f)
        // x moves by 200 pixels, which is handled as a drag rather than a tap.
        touch(root, MotionEvent.ACTION_MOVE, 210f)
        touch(root, MotionEvent.ACTION_UP, 210f)
        assertNumberShown(num)

        touch(root, MotionEvent.ACTION_DOWN, 10f)
        touch(root, MotionEvent.ACTION_UP, 10f)
        assertEquals(View.GONE, num.visibility)
        // Four minutes is not enough and the fifth brings the number back, so it stays hidden for
        // five minutes after the tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertEquals(View.GONE, num.visibility)
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertNumberShown(num)

        launcher.destroy()
        shadowOf(getMainLooper()).idle()
        assertNull(root.windowToken)
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(manager).views.none { it === root })
    }
}
