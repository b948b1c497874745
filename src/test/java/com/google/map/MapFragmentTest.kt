/*
 * Drives the map tab of the launcher activity under Robolectric: each test opens it through
 * openMapTab, then steps the main looper's clock with idle and reads the pages it started with
 * nextPage. The tests cover the red-packet ball's countdown and lock, the navigation and search
 * buttons, the date-setting button gated by install age, and a location permission granted after
 * the tab opened.
 */
package com.google.map

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.amap.api.maps.MapView
import com.drabetra.expun.MainActivity
import com.xiang.yun.component.activities.AdLoadingActivity
import com.zallerix.map.activity.LocationPermissionActivity
import com.zallerix.map.activity.SearchActivity
import com.zallerix.map.fragment.HomeFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.EventDispatcher

@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Pops one started intent per call and returns its class name, or null when none is queued;
     * every read consumes what it returns.
     */
    private fun nextPage() = shadowOf(app).nextStartedActivity?.component?.className

    /** Starts the app and shows its second tab, the map tab. */
    private fun openMapTab(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(2).performClick()
        idle()
        // Drains every page started while launching, so later nextPage calls see only the pages
        // the test's own taps start.
        while (nextPage() != null) Unit
        return main.supportFragmentManager.findFragmentByTag("/router/MapFragment")!!.requireView()
    }

    @Test
    fun redPacketBallNavigationAndSearch() {
        val tab = openMapTab()
        // Opening the tab shows the dialog under this tag at once.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("NavigationRedPackageDialog"))
        val label = tab.findViewById<TextView>(R.id.red_packet_text)
        assertEquals("点击领取", label.text.toString())

        tab.findViewById<View>(R.id.red_packet_ball).performClick()
        assertEquals(AdLoadingActivity::class.java.name, nextPage())
        // The label reads as a one-minute countdown from the tap: after 10.5 s, 60 − 10.5 = 49.5
        // seconds remain and it shows 00:49; a minute later it is back to its ready text.
        idle(10_500)
        assertEquals("00:49后领取", label.text.toString())
        idle(60_000)
        assertEquals("点击领取", label.text.toString())

        tab.findViewById<View>(R.id.navigation_button).performClick()
        // Without location permission the navigation button opens the permission page; once
        // permission is granted, the same tap opens route planning.
        assertEquals(LocationPermissionActivity::class.java.name, nextPage())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tab.findViewById<View>(R.id.navigation_button).performClick()
        assertEquals(RouteActivity::class.java.name, nextPage())
        tab.findViewById<View>(R.id.search_bar).performClick()
        assertEquals(SearchActivity::class.java.name, nextPage())
    }

    @Test
    fun claimDuringCountdownLocksTheBallUntilTomorrow() {
        val tab = openMapTab()
        val label = tab.findViewById<TextView>(R.id.red_packet_text)
        tab.findViewById<View>(R.id.red_packet_ball).performClick()
        // Discards the ad page's intent so the null check below sees only what the locked ball's
        // tap starts.
        nextPage()
        idle(1_000)
        // Writes the claim time straight into the preferences while the countdown runs; within a
        // second the label switches to its locked text and keeps it after the countdown would have
        // ended.
        app.getSharedPreferences("app_data", Context.MODE_PRIVATE).edit()
            .putLong("red_packet_claimed_at", System.currentTimeMillis()).commit()
        idle(1_000)
        assertEquals("明日再来", label.text.toString())
        idle(60_000)
        assertEquals("明日再来", label.text.toString())

        tab.findViewById<View>(R.id.red_packet_ball).performClick()
        assertNull(nextPage())
        assertEquals("奖励已领完请明日再来",
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    @Test
    fun dateSettingButtonShowsBesideTheHomeTextOnlyForAnInstallOverSixMonthsOld() {
        for ((days, shown) in listOf(730L to View.VISIBLE, 20L to View.GONE)) {
            // Clears the stored install time so the second case does not reuse the value the first
            // case stored.
            app.getSharedPreferences("app_data", Context.MODE_PRIVATE).edit().clear().commit()
            // days is a Long, so the product stays in Long: 730 days gives 63,072,000,000 ms,
            // beyond Int range.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
                System.currentTimeMillis() - days * 24 * 3600 * 1000
            repeat(2) { // the second start finds the install time already stored
                val tab = openMapTab()
                val home = main.supportFragmentManager.findFragmentByTag("/rout/FakeMapFragment") as HomeFragment
                assertEquals(shown, home.binding.tvErrorTime.visibility)
                assertEquals(shown, tab.findViewById<View>(R.id.date_setting_button).visibility)
            }
        }
    }

    @Test
    fun permissionGrantedAfterTheTabOpenedLocatesOnItsMap() {
        val tab = openMapTab()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.5431; longitude = 114.0579; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        // The event carries the permission answer to the already open tab; a second later its map
        // is centred on the fix with exactly one marker.
        EventDispatcher.post("PERMISSION_RESULT", 1)
        idle(1_000)
        val map = tab.findViewById<MapView>(R.id.map_view).map
        assertEquals(22.5431, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(22.5431, map.mapScreenMarkers.single().position.latitude, 1e-6)
    }
}
