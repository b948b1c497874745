/*
 * Tests the route display page through ZxTest helpers: openRoute starts it with an optional poi
 * extra, cards lists the route cards, and checked reads which card shows its check mark. The tests
 * cover driving and walking to a poi, saving a route when navigation starts, replaying a saved
 * route and swapping its ends, card texts and selection, and a walk refused as too far.
 */
package com.zallerix.map

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AmapRouteActivity
import com.drabetra.expun.R
import com.google.map.bean.HistoryRoute
import com.google.map.bean.Position
import com.zallerix.map.activity.RestRouteShowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.HistoryRouteManager

@RunWith(RobolectricTestRunner::class)
class RouteShowTest : ZxTest() {
    private val palace = Poi("故宫博物院", LatLng(39.916345, 116.397155), "B0SB110002")

    /**
     * With no poi the page opens on its history tab.
     */
    private fun openRoute(poi: Poi?): RestRouteShowActivity = open(RestRouteShowActivity::class.java,
        Intent(app, RestRouteShowActivity::class.java).apply { if (poi != null) putExtra("poi", poi) })

    private fun cards(page: RestRouteShowActivity) =
        (0 until page.binding.selectRoute.childCount).map { page.binding.selectRoute.getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun checked(page: RestRouteShowActivity) =
        cards(page).map { it.findViewById<ImageView>(R.id.check).visibility == View.VISIBLE }

    @Test
    fun drivesThenWalksAndStartNavigationSavesTheRoute() {
        val page = openRoute(palace)
        val b = page.binding
        assertEquals("故宫博物院", b.endNameTv.text.toString())
        assertEquals(View.VISIBLE, b.routeInfoLayout.visibility)
        // The first card is selected on opening; its time is kept to show that walking replaces
        // it.
        assertEquals(listOf(true, false, false), checked(page))
        val drive = cards(page)[0].text(R.id.time)

        b.radioWalking.performClick()
        idle()
        assertEquals(View.VISIBLE, b.routeInfoLayout.visibility)
        assertTrue(cards(page)[0].text(R.id.time) != drive)

        b.gpsnavi.performClick()
        // Starting navigation saves one route, from the start label to the poi name, into
        // HistoryRouteManager, then opens the navigation page.
        val saved = HistoryRouteManager.getRoutes().single()
        assertEquals("我的位置" to "故宫博物院", saved.start!!.name to saved.end!!.name)
        assertEquals(AmapRouteActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun historyRouteReplaysThenSwapAndTheSamePlaceTwiceToasts() {
        // Seeded before opening so the history list holds this route.
        HistoryRouteManager.addRoute(HistoryRoute(Position("外滩", 31.24017, 121.49043), Position("豫园", 31.22722, 121.4921)))
        val page = openRoute(null)
        val b = page.binding
        assertTrue(b.radioHistorical.isChecked)
        // With no points set, swap only shows a toast.
        b.swap.performClick()
        assertEquals("请先设置起点和终点位置", ShadowToast.getTextOfLatestToast())

        clickItem(b.historyList, 0)
        assertTrue(b.radioDriving.isChecked)
        assertEquals("外滩" to "豫园", b.startNameTv.text.toString() to b.endNameTv.text.toString())
        assertEquals(3, cards(page).size)

        b.swap.performClick()
        idle()
        assertEquals("豫园" to "外滩", b.startNameTv.text.toString() to b.endNameTv.text.toString())
        assertEquals(View.VISIBLE, b.routeInfoLayout.visibility)

        b.endPointInput.performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        // A result with code 200 and a poi equal to the current start is refused with a toast, and
        // the end keeps its name.
        shadowOf(page).receiveResult(request.intent, 200, Intent().putExtra("poi", Poi("豫园", LatLng(31.22722, 121.4921), "")))
        assertEquals("起点和终点不能相同", ShadowToast.getTextOfLatestToast())
        assertEquals("外滩", b.endNameTv.text.toString())
    }

    @Test
    fun cardsShowWholeMinutesAndKilometresAndATapSelectsAnother() {
        val page = openRoute(Poi("颐和园", LatLng(39.99981, 116.27544), "B0SB110013"))
        val paths = AMapNavi.getInstance(app).naviPaths.values
        // Minutes and kilometres are whole numbers, truncated: 1799 s shows 29 minutes and 12345 m
        // shows 12 km. Both sides are sorted by time text, since the cards' order need not match
        // the map's.
        val expected = paths.map { "${it.allTime / 60} 分钟" to "${it.allLength / 1000} 公里" }.sortedBy { it.first }
        assertEquals(expected, cards(page).map { it.text(R.id.time) to it.text(R.id.longTv) }.sortedBy { it.first })
        assertEquals(paths.map { it.labels }.toSet(), cards(page).map { it.text(R.id.mark) }.toSet())

        cards(page)[2].performClick()
        assertEquals(listOf(false, false, true), checked(page))
    }

    @Test
    fun walkingTooFarToastsCode20() {
        val page = openRoute(Poi("广州塔", LatLng(23.1065, 113.3245), "B0SB440005"))
        page.binding.radioWalking.performClick()
        idle()
        assertEquals("路线距离太远，请选择其他出行方式", ShadowToast.getTextOfLatestToast())
        // After the refused walk no cards remain.
        assertEquals(0, cards(page).size)
    }
}
