/*
 * Exercises route planning: open starts the page through its ARouter path so extras reach it as a
 * real launch would, tests tap the page's binding and advance the main looper, and closePage tears
 * the page down after each test. The tests follow a destination search, pick and confirm, the
 * drive and walk modes, the texts built from route lengths and times, and the refusals for a
 * missing or identical start and destination.
 */
package com.google.map

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AmapRouteActivity
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvoza.amploc.room.bean.AMapTip
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.SearchHistory

@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Kept so closePage can tear down the page a test opened; it stays null when a test fails
     * before opening one.
     */
    private var controller: ActivityController<RouteActivity>? = null

    /** Opens the page through its route, as the map tab does, with the given params. */
    private fun open(params: Postcard.() -> Unit = {}): RouteActivity {
        // navigation() without a context starts the page on the application, so the started intent
        // carries the params as extras and is then handed to Robolectric to build the page.
        ARouter.getInstance().build("/map/RouteActivity").apply(params).navigation()
        controller = Robolectric.buildActivity(RouteActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return controller!!.get()
    }

    /** The shared AMapNavi outlives a test: the page leaves it as it does when closed. */
    @After
    fun closePage() {
        controller?.pause()?.stop()?.destroy()
    }

    /** ToastUtils shows its text in a custom view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The list's item view at [position], after a layout pass. */
    private fun RecyclerView.item(position: Int): View {
        // Without a measure and layout pass no view holders are bound and the !! below throws; the
        // 2000-pixel-high viewport binds only the items that fit in it.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.itemText(position: Int, id: Int) = item(position).findViewById<TextView>(id).text.toString()

    @Test
    fun searchPickConfirmChooseWalkAndNavigate() {
        val page = open()
        val b = page.binding
        b.edtEnd.setText("大学")
        b.tvAction.performClick()
        idle()
        assertEquals(View.VISIBLE, b.layoutSearchResult.visibility)
        @Suppress("UNCHECKED_CAST")
        val tips = (b.rvSearch.adapter as BaseQuickAdapter<AMapTip, *>).data
        assertEquals(listOf("北京大学", "清华大学", "复旦大学邯郸校区"), tips.map { it.name })

        // Picking a tip fills the destination, stores it as the only search-history entry and
        // switches the action button to its confirm text.
        b.rvSearch.item(0).performClick()
        assertEquals("北京大学", b.edtEnd.text.toString())
        assertEquals("北京大学", SearchHistory.getAll().single().name)
        assertEquals(1, b.rvHistory.adapter!!.itemCount)
        assertEquals("确定", b.tvAction.text.toString())

        idle(600)
        b.tvAction.performClick()
        idle()
        assertEquals(View.VISIBLE, b.layoutRoutePanel.visibility)
        // Confirming plans three routes; tapping the second card then selects it alone.
        assertEquals(3, b.rvRoute.adapter!!.itemCount)
        b.rvRoute.item(1).performClick()
        assertEquals("距离短", b.rvRoute.itemText(1, R.id.tv_desc))
        assertEquals(listOf(false, true), (0..1).map { b.rvRoute.item(it).findViewById<View>(R.id.rl_content).isSelected })

        b.tvWalk.performClick()
        idle()
        assertTrue(b.tvWalk.isSelected)
        assertEquals(View.GONE, b.rvRoute.visibility)
        // Walking hides the card list and shows one summary of hours, optional minutes and
        // kilometres with one decimal.
        assertTrue(b.tvRouteInfo.text.toString(), Regex("\\d+小时(\\d+分)? \\d+\\.\\d 公里").matches(b.tvRouteInfo.text))

        b.tvStartNavi.performClick()
        val navi = shadowOf(app).nextStartedActivity
        assertEquals(AmapRouteActivity::class.java.name, navi.component!!.className)
        val start = navi.getParcelableExtra<Poi>("start")!!.coordinate
        val end = navi.getParcelableExtra<Poi>("end")!!.coordinate
        // No location fix is set, so the start is 39.908692, 116.397477, the point
        // missingOrSamePointsAreRefused later uses as its fix; the end is the picked tip's point.
        assertEquals(listOf(39.908692, 116.397477, 39.99239, 116.30587), listOf(start.latitude, start.longitude, end.latitude, end.longitude))
    }

    @Test
    fun destinationByRouteIsPlannedAtOnceAndTooFarToWalkFallsBackToDriving() {
        // Destination extras skip the search: the page plans at once, hides the action button and
        // lists three driving routes.
        val page = open { withParcelable("endLatlng", NaviLatLng(31.2304, 121.4737)).withString("destName", "上海") }
        val b = page.binding
        idle()
        assertEquals("上海", b.edtEnd.text.toString())
        assertEquals(View.GONE, b.tvAction.visibility)
        assertEquals(3, b.rvRoute.adapter!!.itemCount)

        b.tvWalk.performClick()
        idle()
        // The walk to Shanghai is refused with a toast, and the page falls back to driving with
        // its card list shown.
        assertEquals("路线距离太远，请选择其他出行方式", toast())
        assertTrue(b.tvDrive.isSelected)
        assertEquals(View.VISIBLE, b.rvRoute.visibility)
    }

    @Test
    fun timeAndDistanceTexts() {
        val page = open { withParcelable("endLatlng", NaviLatLng(39.99239, 116.30587)).withString("destName", "北京大学") }
        idle()
        val navi = AMapNavi.getInstance(page)
        // Replaces the shared navigator's paths with ids 50, 51 and so on, feeds them to
        // onCalculateRouteSuccess directly and returns the summary text.
        fun answer(vararg metresAndSeconds: Pair<Int, Int>): String {
            navi.naviPaths.clear()
            val ids = IntArray(metresAndSeconds.size) { 50 + it }
            metresAndSeconds.forEachIndexed { i, (m, s) ->
                navi.naviPaths[ids[i]] = AMapNaviPath(m, s, "推荐")
            }
            page.onCalculateRouteSuccess(AMapCalcRouteResult(0, ids))
            return page.binding.tvRouteInfo.text.toString()
        }
        // Worked cases: 7200 s is exactly two hours and shows no minutes, 800 m stays in metres,
        // 12345 m becomes 12.3 km, 5400 s is 1 h 30 min, and 3600 s still shows as 60 minutes, so
        // the hour form starts only above one hour.
        assertEquals("2小时 800 米", answer(800 to 7200))
        assertEquals("1小时30分 12.3 公里", answer(12345 to 5400))
        assertEquals("60分钟 999 米", answer(999 to 3600))

        answer(1000 to 7200, 800 to 3599)
        val cards = page.binding.rvRoute
        // Cards format differently from the summary: 7200 s gives 2 h 0 min with the zero kept,
        // 1000 m gives 1.0 km, and 3599 s is cut down to 59 minutes.
        assertEquals(listOf("2小时0分", "1.0 公里", "59分钟", "800 米"), listOf(
            cards.itemText(0, R.id.tv_time), cards.itemText(0, R.id.tv_km), cards.itemText(1, R.id.tv_time), cards.itemText(1, R.id.tv_km)
        ))
    }

    @Test
    fun missingOrSamePointsAreRefused() {
        val page = open()
        val b = page.binding
        b.tvAction.performClick() // "搜索地点" with no destination typed
        idle(600)
        assertEquals("请选择目的地", toast())
        assertEquals(View.GONE, b.layoutSearchResult.visibility)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        b.ivLocation.performClick() // no fix: the destination becomes "我的位置" without a point
        idle(600)
        assertEquals("我的位置", b.edtEnd.text.toString())
        // A destination text with no point behind it is refused with a second toast, different
        // from the one for no destination.
        b.tvAction.performClick()
        assertEquals("目的地不能为空", toast())

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.908692; longitude = 116.397477; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        b.ivLocation.performClick() // a fix where the start is
        idle(600)
        // With the fix at the default start point, start and destination are equal, so planning is
        // refused and the route panel stays hidden.
        b.tvAction.performClick()
        assertEquals("起点和目的地不能相同", toast())
        assertEquals(View.GONE, b.layoutRoutePanel.visibility)
    }
}
