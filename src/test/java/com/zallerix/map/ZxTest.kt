/*
 * Shared helpers for the Robolectric page tests. open builds each activity, runs it through setup
 * and records its controller for teardown. The main looper's clock moves only when idle is called,
 * so posted and delayed work runs at the points a test picks. The other helpers grant location
 * permission, set a GPS last-known fix, read started intents and click list rows.
 */
package com.zallerix.map

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.drabetra.expun.MainActivity
import com.zallerix.map.fragment.HomeFragment
import java.time.Duration
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the tests of the home map, search and route pages share: pages they open are destroyed after each test. */
abstract class ZxTest {
    /**
     * Controllers in the order their pages were opened.
     */
    private val opened = ArrayList<ActivityController<*>>()
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Destroys the newest page first. runCatching stops one failing destroy from skipping the rest
     * or failing the test.
     */
    @After
    fun closePages() = opened.asReversed().forEach { runCatching { it.destroy() } }

    /**
     * setup() takes the activity through create, start and resume. The following idle() runs 1000
     * ms of posted work, so a location fix posted 300 ms after startLocation arrives before open
     * returns. A null intent leaves Robolectric to build a default one.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get().also { idle() }

    /**
     * If no fragment has this tag, the cast of null throws instead of returning.
     */
    fun launchHome(): Pair<MainActivity, HomeFragment> = open(MainActivity::class.java).let {
        it to it.supportFragmentManager.findFragmentByTag("/rout/FakeMapFragment") as HomeFragment
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs each task due by then. For
     * example, idle(400) then idle(200) ends 600 ms after the step before them.
     */
    fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Stamping the fix with the current time makes it the newest one when the location client
     * compares the providers' last fixes by time.
     */
    fun lastKnown(lat: Double, lng: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /**
     * Each call takes the next started intent off Robolectric's queue and returns null once the
     * queue is empty.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The list is measured and laid out at 1080 by 1920 so that view holders exist. A position
     * that gets no holder makes the !! throw, and the idle afterwards runs the click's effects.
     */
    fun clickItem(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
