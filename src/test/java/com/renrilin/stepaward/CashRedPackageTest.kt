/*
 * Checks the cash red-packet page opened through its ARouter path, and its view model on its own.
 * The page test makes Lottie load synchronously and pauses the choreographer before opening, then
 * checks the running animation, a single ad view, and that both the close and the confirm buttons
 * finish the page. The model test requests a reward on the main looper and expects only a message
 * back.
 */
package com.renrilin.stepaward

import android.os.Looper.getMainLooper
import android.view.View
import com.airbnb.lottie.LottieTask
import com.alibaba.android.arouter.launcher.ARouter
import com.renrilin.stepaward.module.dialog.newUser.redpacket.CashRedPackageActivity
import com.renrilin.stepaward.module.dialog.newUser.redpacket.CashRedPackageViewModel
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CashRedPackageTest {

    private fun openPage(): CashRedPackageActivity {
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application starts the page; the intent is taken back so the route
        // is checked to resolve to this activity before Robolectric builds it.
        ARouter.getInstance().build("/result/CashRedPackageActivity").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CashRedPackageActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CashRedPackageActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    @Test
    fun pageLoadsAdPlaysItsAnimationAndClosesOnCloseAndOnConfirm() {
        // The composition loads at once; frames come only as the clock moves, so the animation is seen running.
        LottieTask.EXECUTOR = Executor { it.run() }
        ShadowChoreographer.setPaused(true)
        val page = openPage()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        with(page.binding) {
            assertNotNull(animView.composition)
            assertTrue(animView.isAnimating)
            assertEquals(View.VISIBLE, adContainer.visibility)
            assertEquals(1, adContainer.childCount)
            closeButton.performClick()
        }
        assertTrue(page.isFinishing)

        // A second instance is opened because the first is already finishing.
        val other = openPage()
        other.binding.confirmButton.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun rewardRequestAnswersThroughMessage() {
        val model = CashRedPackageViewModel()
        model.requestReward()
        // Runs posted work so the LiveData values are set before they are read.
        shadowOf(getMainLooper()).idle()
        assertNotNull(model.messageLive.value)
        assertNull(model.rewardLive.value)
    }
}
