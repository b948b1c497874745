/*
 * Tests the home map tab through helpers inherited from ZxTest: location permission and the last
 * known fix are set before launch, and the home fragment's map and binding are then inspected. The
 * tests cover the start position and zoom, a locate tap without permission, a relocate, the zoom
 * and map-type buttons, the feedback and date buttons, the permission page's answer and the me
 * tab.
 */
package com.zallerix.map

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import com.drabetra.expun.R
import com.google.map.OnlineCustomerServiceWebViewActivity
import com.zallerix.map.activity.LocationPermissionActivity
import com.zallerix.map.fragment.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeMapTest : ZxTest() {

    @Test
    fun startShowsTheMapWithItsApprovalNumberAtTheLastFix() {
        grantLocation()
        lastKnown(31.2397, 121.4998)
        val (main, home) = launchHome()
        val map = home.aMap!!
        // The info text must contain the map's approval number after its label; with permission
        // granted, the no-permission icon is hidden.
        assertTrue(home.binding.tvInfo.text.contains("审图号：" + map.mapContentApprovalNumber))
        assertEquals(View.GONE, home.binding.ivNoPermission.visibility)
        assertEquals(31.2397, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(17f, map.cameraPosition.zoom)
        assertEquals(31.2397, map.mapScreenMarkers.single().position.latitude, 1e-6)

        // Detaching and reattaching rebuilds the fragment's view, and the map taken before then no
        // longer has any markers.
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()
        assertTrue("the replaced map view is destroyed", map.mapScreenMarkers.isEmpty())
    }

    @Test
    fun locateWithoutPermissionOpensThePermissionPage() {
        val (_, home) = launchHome()
        assertEquals(View.VISIBLE, home.binding.ivNoPermission.visibility)
        home.binding.btnLocate.performClick()
        assertEquals(LocationPermissionActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun locateMovesTheCameraToTheNewFixWithOneMarker() {
        grantLocation()
        lastKnown(39.9, 116.4)
        val (_, home) = launchHome()
        // The fix changes after launch, so the camera must follow the new one and the old marker
        // must not remain.
        lastKnown(23.1291, 113.2644)
        home.binding.btnLocate.performClick()
        idle()
        val map = home.aMap!!
        assertEquals(23.1291, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(113.2644, map.cameraPosition.target.longitude, 1e-6)
        assertEquals(17f, map.cameraPosition.zoom)
        assertEquals(1, map.mapScreenMarkers.size)
        assertEquals(23.1291, map.mapScreenMarkers[0].position.latitude, 1e-6)
    }

    @Test
    fun zoomMapTypeFeedbackAndWrongDateButtons() {
        val pm = shadowOf(app.packageManager)
        // 240 days is over six months, so the wrong-date button is shown; 240L keeps the
        // millisecond product in Long.
        pm.getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 240L * 24 * 3600 * 1000
        val (_, home) = launchHome()
        val map = home.aMap!!
        val b = home.binding
        val zoom = map.cameraPosition.zoom
        b.btnZoomIn.performClick()
        assertEquals(zoom + 1, map.cameraPosition.zoom)
        b.btnZoomOut.performClick()
        assertEquals(zoom, map.cameraPosition.zoom)
        // Three taps yield 4, 3, 4, so the button toggles between two map types.
        val types = (1..3).map { b.changeType.performClick(); map.mapType }
        assertEquals(listOf(4, 3, 4), types)
        b.ivFeedback.performClick()
        assertEquals(OnlineCustomerServiceWebViewActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(View.VISIBLE, b.tvErrorTime.visibility)
        b.tvErrorTime.performClick()
        assertEquals(Settings.ACTION_DATE_SETTINGS, nextStarted()!!.action)
    }

    @Test
    fun permissionPageHandsItsAnswerToTheHomeMap() {
        val (_, home) = launchHome()
        home.binding.btnLocate.performClick()
        val intent = nextStarted()!!
        val refused = open(LocationPermissionActivity::class.java, intent)
        // Toast count before cancelling; the cancel tap must add at least one toast and finish the
        // page.
        val toasts = ShadowToast.shownToastCount()
        refused.binding.tvCancel.performClick()
        idle()
        assertTrue(refused.isFinishing)
        assertTrue(ShadowToast.shownToastCount() > toasts)

        val page = open(LocationPermissionActivity::class.java, intent)
        page.binding.tvAllow.performClick()
        val request = shadowOf(page).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
        grantLocation()
        lastKnown(22.5431, 114.0579)
        // The result is delivered directly with every permission granted; the page then finishes,
        // and the home map drops its no-permission icon and moves to the new fix.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertTrue(page.isFinishing)
        assertEquals(View.GONE, home.binding.ivNoPermission.visibility)
        assertEquals(22.5431, home.aMap!!.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun meTabOpens() {
        val (main, _) = launchHome()
        // Checking the button with id 3 shows the me fragment under its route tag.
        main.findViewById<RadioGroup>(R.id.main_tabs).check(3)
        val me = main.supportFragmentManager.findFragmentByTag("/rout/FakeMapMeFragment") as MeFragment
        assertTrue(me.isVisible)
        val title = me.requireView().findViewById<TextView>(R.id.tv_title)
        assertEquals(app.getString(R.string.zl_me), title.text.toString())
    }
}
