/*
 * Plans and previews a route between a start and an end point on an AMap map, then hands the
 * chosen trip to the navigation SDK's built-in navigation page. The start comes from the current
 * location, a search result or a history entry, and the end comes from the launching intent, a
 * search result or a history entry. Each point is mirrored in a name view, a marker and a one-item
 * list that the calculate methods read. Picking a travel mode clears the old overlays and asks
 * AMapNavi for routes. onCalculateRouteSuccess draws up to three routes, builds one clickable card
 * for each, and selects the first. Starting navigation saves the pair to history and marks the
 * next calculation result to be ignored.
 */
package com.zallerix.map.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapException
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviTheme
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.drabetra.expun.R
import com.drabetra.expun.databinding.ActivityRestCalculateBinding
import com.blankj.utilcode.util.SizeUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.bean.HistoryRoute
import com.google.map.bean.Position
import com.noober.background.drawable.DrawableCreator
import com.zallerix.map.dialog.ClearDialog

import unnamed.EventTracker
import unnamed.HistoryRouteManager
import unnamed.LocationHolder
import unnamed.StatusBarHelper
import unnamed.dpToPx

/**
 * Acts as its own click, radio-group and AMapNavi listener, so route results arrive in this same
 * object that drew the previous overlays.
 */
class RestRouteShowActivity : AbstractActivity<ActivityRestCalculateBinding>(), View.OnClickListener,
    AMapNaviListener,
    RadioGroup.OnCheckedChangeListener {

    private var mapView: MapView? = null
    private var navi: AMapNavi? = null

    /**
     * Every assignment clears the list before adding, so startList and endList hold at most one
     * point each. Ride and walk calculations read index 0 of each list directly.
     */
    private val startList: MutableList<NaviLatLng> = ArrayList()
    /**
     * No code in this class adds to passList, so drive requests are sent without waypoints.
     */
    private val passList: MutableList<NaviLatLng> = ArrayList()
    private val endList: MutableList<NaviLatLng> = ArrayList()

    /**
     * None of these four flags changes after this point; they are read only by strategyConvert in
     * the three calculate methods.
     */
    private var isAvoidCongestion = true  //躲避拥堵
    private var isAvoidHightspeed = true  //避免收费
    private var isAvoidCost = true        //不走高速
    private var isPrioritiseHightspeed = false // 高速优先

    private var startPoint: NaviLatLng? = null
    private var endPoint: NaviLatLng? = null
    private var aMap: AMap? = null
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    /**
     * routeinit turns true once any route overlay has been drawn and false after a failed
     * calculation. selectRoute refuses to act while it is false.
     */
    private var routeinit = false
    private var routeShow = false

    /**
     * Holds the bundle from onCreate so that initView can forward it to mapView.onCreate.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Route ids from the latest successful calculation, in the order the SDK reported them.
     */
    private var routeIds: IntArray? = null

    override fun createBinding(inflater: LayoutInflater): ActivityRestCalculateBinding {
        return ActivityRestCalculateBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    /**
     * 初始化
     */
    override fun initData() {
        // Without a binding there are no views to fill, so the whole setup is skipped.
        val binding = viewBinding ?: return

        try {
            // Registers this activity for route results. A failure is only logged; the calculate
            // methods try to get the instance again.
            navi = AMapNavi.getInstance(this)
            navi?.addAMapNaviListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }

        // With a known location, the start defaults to the current position and is labelled
        // "我的位置". saveHistory stores that same label, and the history click handler looks for it.
        if (LocationHolder.getLocation() != null) {
            binding.startNameTv.text = "我的位置"
            binding.startNameTv.visibility = View.VISIBLE
            binding.startHint.visibility = View.GONE
            startPoint =
                NaviLatLng(
                    LocationHolder.getLocation()!!.latitude,
                    LocationHolder.getLocation()!!.longitude
                )

            startList.clear()
            startList.add(startPoint!!)
            startMarker!!.position = LatLng(
                LocationHolder.getLocation()!!.latitude,
                LocationHolder.getLocation()!!.longitude
            )
        } else {
            binding.startNameTv.visibility = View.GONE
            binding.startHint.visibility = View.VISIBLE
            startPoint = null
        }

        // The end point can come in through the launching intent as a Poi extra. Without one, the
        // end hint stays visible and the swap and mode handlers will not calculate.
        val poi = intent.getParcelableExtra<Poi?>("poi")
        if (poi != null) {
            endPoint = NaviLatLng(poi.coordinate.latitude, poi.coordinate.longitude)
            endMarker!!.position = LatLng(poi.coordinate.latitude, poi.coordinate.longitude)
            endList.clear()
            endList.add(endPoint!!)
            binding.endNameTv.text = poi.name
            binding.endNameTv.visibility = View.VISIBLE
            binding.endHint.visibility = View.GONE
        } else {
            endPoint = null
            binding.endNameTv.visibility = View.GONE
            binding.endHint.visibility = View.VISIBLE
        }

        // The radio-group listener is only attached further down, so these setChecked calls change
        // the selected tab without calling onCheckedChanged. The drive calculation here is the
        // only one started.
        if (startPoint != null && endPoint != null) {
            calculateDriveRoute()
            binding.radioDriving.setChecked(true)
            binding.historyLayout.visibility = View.GONE
        }
        // With no destination, the screen opens on the history tab and fills the list right away.
        if (endPoint == null) {
            binding.radioHistorical.setChecked(true)

            loadHistory()
        }

        binding.startPointInput.setOnClickListener(this)
        binding.endPointInput.setOnClickListener(this)
        binding.gpsnavi.setOnClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)

        binding.back.setOnClickListener {
            finish()
        }

        binding.swap.setOnClickListener {
            EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击方向调转按钮")

            EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击方向调转按钮")

            EventTracker.track("page_click", "page_name", "路线规划页")

            // A visible hint means that side has no point yet, and the swap below relies on both
            // points being non-null.
            if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                Toast.makeText(this, "请先设置起点和终点位置", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Names, points, markers and lists are all swapped together, so the labels shown, the
            // pins and the coordinates sent to the SDK stay paired.
            val startName = binding.startNameTv.text
            binding.startNameTv.text = binding.endNameTv.text
            binding.endNameTv.text = startName

            val oldStart = startPoint
            startPoint = endPoint
            endPoint = oldStart

            startMarker!!.position = LatLng(startPoint!!.latitude, startPoint!!.longitude)
            endMarker!!.position = LatLng(endPoint!!.latitude, endPoint!!.longitude)

            startList.clear()
            endList.clear()

            startList.add(startPoint!!)
            endList.add(endPoint!!)

            // Only the mode that is currently checked is recalculated. On the history tab the
            // points are swapped but no route is requested.
            if (binding.radioDriving.isChecked) {
                calculateDriveRoute()
            }

            if (binding.radioCycling.isChecked) {
                calculateRideRoute()
            }

            if (binding.radioWalking.isChecked) {
                calculateWalkRoute()
            }
            // The old route panel is hidden until onCalculateRouteSuccess shows it again for the
            // new direction.
            binding.routeInfoLayout.visibility = View.GONE
        }

        // 清除所有历史数据
        binding.clearHistory.onClick {
            EventTracker.track("page_click", "page_name", "路线规划页")
            // History is cleared only after the dialog is confirmed, and then the list is reloaded
            // so the empty view appears.
            ClearDialog(this).setOnConfirmListener {
                HistoryRouteManager.clear()
                loadHistory()
            }.show()
        }

        // 点击历史路线
        adapterHistory.setOnItemClickListener { adapter, _, position ->

            EventTracker.track("page_click", "page_name", "路线规划页")
            val routeItem = adapter.data[position] as HistoryRoute
            val startName = routeItem.start?.name
            // A saved start labelled "我的位置" is replaced by the current fix when one exists, so a
            // replayed route starts from where the user is now rather than where they were when it
            // was saved.
            if (startName.equals("我的位置") && LocationHolder.getLocation() != null) {
                startPoint = NaviLatLng(
                    LocationHolder.getLocation()!!.latitude,
                    LocationHolder.getLocation()!!.longitude
                )

                startList.clear()
                startList.add(startPoint!!)
                startMarker!!.position = LatLng(
                    LocationHolder.getLocation()!!.latitude,
                    LocationHolder.getLocation()!!.longitude
                )
            } else {
                // Any other saved start uses its stored coordinates. Null latitude or longitude
                // throws here.
                startPoint = NaviLatLng(
                    routeItem.start?.latitude!!,
                    routeItem.start?.longitude!!
                )

                startList.clear()
                startList.add(startPoint!!)
                startMarker!!.position = LatLng(
                    routeItem.start?.latitude!!,
                    routeItem.start?.longitude!!
                )
            }

            endPoint =
                NaviLatLng(routeItem.end?.latitude!!, routeItem.end?.longitude!!)

            endList.clear()
            endList.add(endPoint!!)
            endMarker!!.position = LatLng(routeItem.end?.latitude!!, routeItem.end?.longitude!!)
            binding.startNameTv.text = routeItem.start?.name
            binding.endNameTv.text = routeItem.end?.name
            binding.startNameTv.visibility = View.VISIBLE
            binding.endNameTv.visibility = View.VISIBLE
            binding.startHint.visibility = View.GONE
            binding.endHint.visibility = View.GONE

            // 计算驾车路线
            calculateDriveRoute()
            binding.radioDriving.setChecked(true)

            EventTracker.track("app_activity", "activity_name", "点击路线规划悬浮球", "activity_state", "首页-点击搜索框")

            binding.historyLayout.visibility = View.GONE
        }
    }

    /**
     * Shows only the start and end names of each stored route. Taps are handled by the listener
     * set in initData.
     */
    private val adapterHistory =
        object : BaseQuickAdapter<HistoryRoute, BaseViewHolder>(R.layout.q_item_history_route) {

            override fun convert(holder: BaseViewHolder, item: HistoryRoute) {

                holder.setText(R.id.startTv, item.start?.name.toString())
                holder.setText(R.id.endTv, item.end?.name.toString())
            }
        }

    /**
     * 加载历史路线
     */
    private fun loadHistory() {
        // Replaces the whole list with what HistoryRouteManager returns and toggles the empty view
        // to match.
        val data = HistoryRouteManager.getRoutes()
        adapterHistory.setList(data)
        if (data.isEmpty()) {
            viewBinding!!.emptyView.visible()
        } else {
            viewBinding!!.emptyView.gone()
        }
    }

    /**
     * Route cards in the order they were added. bindRouteClicks uses a card's position here as the
     * index passed to selectRoute.
     */
    private val displayList: MutableList<View> = ArrayList()
    /**
     * Raised on each multi-route selection, so the route selected last draws above those selected
     * earlier. The first selection gets z-index 1, the next 2, and so on.
     */
    private var currentZIndex = 1

    /**
     * 在地图上添加一条路线，并生成对应的路线卡片
     * @param routeId
     * @param naviPath
     */
    private fun addRouteOverlay(
        index: Int,
        routeId: Int,
        naviPath: AMapNaviPath
    ) {
        // Called once per route. Every call moves the camera to the same start-to-end bounds with
        // 100 px padding, so the result does not depend on how many routes are drawn.
        routeinit = true
        val boundsBuilder = LatLngBounds.builder()
        val startLatLng = LatLng(startPoint!!.latitude, startPoint!!.longitude)
        val endLatLng = LatLng(endPoint!!.latitude, endPoint!!.longitude)
        boundsBuilder.include(startLatLng)
        boundsBuilder.include(endLatLng)
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100))
        // Traffic colouring is turned off, so every route draws in a single style. selectRoute
        // tells them apart by transparency.
        val routeOverlay = RouteOverLay(aMap, naviPath, this)
        routeOverlay.setTrafficLine(false) //是否拥堵路况
        routeOverlay.addToMap()
        routeOverlays.put(routeId, routeOverlay)
        // allTime is in seconds and allLength in metres. Integer division truncates, so 754 s
        // shows as "12 分钟" and 2500 m shows as "2 公里".
        val time: Int = naviPath.allTime
        val distance: Int = naviPath.allLength
        val label = naviPath.labels
        // The card is inflated with the container as parent but not attached, then added
        // explicitly so it also lands in displayList.
        val routeCard = LayoutInflater.from(this).inflate(
            R.layout.item_route, viewBinding!!.selectRoute, false
        )
        routeCard.findViewById<TextView>(R.id.mark).text = "$label"
        routeCard.findViewById<TextView>(R.id.time).text = "${time / 60} 分钟"
        routeCard.findViewById<TextView>(R.id.longTv).text = "${distance / 1000} 公里"
        viewBinding!!.selectRoute.addView(routeCard)
        displayList.add(routeCard)
    }

    /**
     * Keyed by route id. SparseArray keeps its keys sorted, so keyAt(i) returns the i-th smallest
     * id.
     */
    private var routeOverlays = SparseArray<RouteOverLay>()

    private var routeSelected = false
    private var selectedRouteIndex = 0
    /**
     * Highlights one route and tells AMapNavi to use it. With three overlays, selectRoute(2) dims
     * all three, brings keyAt(2) back to full opacity on top, selects it, and leaves
     * selectedRouteIndex at 3. An index at or past the size wraps to 0.
     */
    private fun selectRoute(index: Int) {
        selectedRouteIndex = index
        // selectedRouteIndex is stored before this check, so it changes even when no route exists
        // yet.
        if (!routeinit) {
            Toast.makeText(this, "请先算路", Toast.LENGTH_SHORT).show()
            return
        }
        // A single route skips the transparency and z-index changes and is selected as it is.
        if (routeOverlays.size() == 1) {
            // 只有一条路线，直接选择
            routeSelected = true
            navi!!.selectRouteId(routeOverlays.keyAt(0))
            return
        }

        if (selectedRouteIndex >= routeOverlays.size()) {
            selectedRouteIndex = 0
        }
        val routeId = routeOverlays.keyAt(selectedRouteIndex)

        // 降低其他路线透明度
        for (i in 0 until routeOverlays.size()) {
            val id = routeOverlays.keyAt(i)
            val overlay = routeOverlays[id]
            overlay.setTransparency(0.4f)
        }

        // 设置选中路线样式
        val selectedOverlay: RouteOverLay? = routeOverlays[routeId]
        if (selectedOverlay != null) {
            selectedOverlay.setTransparency(1.0f)
            selectedOverlay.setZindex(currentZIndex++)
        }

        // 选择路线
        navi!!.selectRouteId(routeId)
        // After this, the index points past the route just chosen.
        selectedRouteIndex++
        routeSelected = true
    }

    /**
     * Must run after displayList is filled, since only cards present at this moment get a
     * listener.
     */
    private fun bindRouteClicks() {

        for (i in displayList.indices) {
            // i captures the card position at binding time. It stays valid only until
            // clearRouteOverlays rebuilds displayList.
            displayList[i].setOnClickListener { view ->
                selectRoute(i)
                // The panel is reset after selectRoute and before the clicked card is restyled.
                // This reset also clears the clicked card, so the restyling that follows must come
                // after it.
                clearRoutePanelSelection()

                EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击出行方案")

                view.background = DrawableCreator.Builder()
                    .setCornersRadius(SizeUtils.dp2px(12f).toFloat())
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(2f.dpToPx().toFloat())
                    .build()
                view.findViewById<TextView>(R.id.mark)
                    .setTextColor(Color.parseColor("#2C9475"))
                view.findViewById<TextView>(R.id.time)
                    .setTextColor(Color.parseColor("#2C9475"))
                view.findViewById<TextView>(R.id.longTv)
                    .setTextColor(Color.parseColor("#2C9475"))
                view.findViewById<ImageView>(R.id.check).visibility = View.VISIBLE
                view.findViewById<View>(R.id.bg).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts every card back to the unselected look: grey fill, dimmed text, and the check mark and
     * highlight hidden.
     */
    private fun clearRoutePanelSelection() {
        for (i in displayList.indices) {
            displayList[i].background = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(12f).toFloat())
                .setSolidColor(Color.parseColor("#F5F6F7"))
                .build()
            displayList[i].findViewById<TextView>(R.id.mark)
                .setTextColor(Color.parseColor("#99000000"))
            displayList[i].findViewById<TextView>(R.id.time)
                .setTextColor(Color.parseColor("#99000000"))
            displayList[i].findViewById<TextView>(R.id.longTv)
                .setTextColor(Color.parseColor("#99000000"))
            displayList[i].findViewById<ImageView>(R.id.check).visibility = View.GONE
            displayList[i].findViewById<View>(R.id.bg).visibility = View.GONE
        }
    }

    /**
     * Records the names currently shown and the current coordinates. The start label "我的位置" is
     * stored as it is, and the history click handler checks for it. Both points must be set or
     * this throws.
     */
    private fun saveHistory() {
        val binding = viewBinding!!
        val start = Position()
        start.name = binding.startNameTv.text.toString()
        start.latitude = getStartPoint()!!.latitude
        start.longitude = getStartPoint()!!.longitude

        val end = Position()
        end.name = binding.endNameTv.text.toString()
        end.latitude = getEndPoint()!!.latitude
        end.longitude = getEndPoint()!!.longitude

        val route = HistoryRoute()
        route.start = start
        route.end = end
        HistoryRouteManager.addRoute(route)
    }

    /**
     * Set when the navigation page is launched. The next successful calculation is then swallowed
     * instead of rebuilding the route panel.
     */
    private var pendingStartNavi = false

    /**
     * 起点坐标
     */
    private fun getStartPoint(): NaviLatLng? {
        return startPoint
    }

    /**
     * 出行方式
     */
    private fun onTravelModeChanged(checkedId: Int) {
        val binding = viewBinding!!

        binding.routeInfoLayout.visibility = View.GONE

        if (checkedId == R.id.radio_historical) {

            binding.historyLayout.visibility = View.VISIBLE

        } else if (checkedId == R.id.radio_driving) {

            binding.historyLayout.visibility = View.GONE

            EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击驾驶导航")

        } else if (checkedId == R.id.radio_cycling) {
            binding.historyLayout.visibility = View.GONE

            EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击骑行导航")
        } else if (checkedId == R.id.radio_walking) {

            binding.historyLayout.visibility = View.GONE

            EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击步行导航")
        }
    }

    private fun getEndPoint(): NaviLatLng? {
        return endPoint
    }

    /**
     * 计算驾车路线
     */
    private fun calculateDriveRoute() {
        // Old overlays and cards are removed before the request, so a failed calculation leaves an
        // empty map instead of stale routes.
        clearRouteOverlays()

        // Gets the navigation instance again if it is missing or destroyed. Removing the listener
        // before adding it keeps this activity registered only once.
        if (navi == null || AMapNavi.isDestroyed()) {
            navi = AMapNavi.getInstance(applicationContext)
            navi?.removeAMapNaviListener(this)
            navi?.addAMapNaviListener(this)
        }
        var strategy = 0

        try {
            // Turns the preference flags into the SDK's drive strategy code. If the conversion
            // throws, the default 0 is kept.
            strategy = navi!!.strategyConvert(
                isAvoidCongestion,
                isAvoidCost,
                isAvoidHightspeed,
                isPrioritiseHightspeed, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only a non-negative strategy code leads to a route request.
        if (strategy >= 0) {
            if (navi != null) {
                navi!!.calculateDriveRoute(
                    startList,
                    endList,
                    passList,
                    strategy
                )
            }
        }
    }

    /**
     * 计算骑行路线
     */
    private fun calculateRideRoute() {
        // Ride routing uses only the first start and end points. Callers check that both hints are
        // hidden first, so neither list is empty.
        clearRouteOverlays()
        if (navi == null || AMapNavi.isDestroyed()) {
            navi = AMapNavi.getInstance(applicationContext)
            navi?.removeAMapNaviListener(this)
            navi?.addAMapNaviListener(this)
        }
        // The strategy is computed here only to gate the request; calculateRideRoute does not take
        // it.
        val strategy = try {
            navi!!.strategyConvert(
                isAvoidCongestion,
                isAvoidCost,
                isAvoidHightspeed,
                isPrioritiseHightspeed,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (strategy >= 0) {
            if (navi != null) {
                navi!!.calculateRideRoute(startList[0], endList[0])
            }
        }
    }

    /**
     * 计算步行路线
     */
    private fun calculateWalkRoute() {
        // Same flow as the ride calculation, but for walking, again using only the first point of
        // each list.
        clearRouteOverlays()
        if (navi == null || AMapNavi.isDestroyed()) {
            navi = AMapNavi.getInstance(applicationContext)
            navi?.removeAMapNaviListener(this)
            navi?.addAMapNaviListener(this)
        }
        val strategy = try {
            navi!!.strategyConvert(
                isAvoidCongestion,
                isAvoidCost,
                isAvoidHightspeed,
                isPrioritiseHightspeed, true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (strategy >= 0) {
            if (navi != null) {
                navi!!.calculateWalkRoute(startList[0], endList[0])
            }
        }
    }

    /**
     * Map setup runs before any marker position is set. Both markers are created here with no
     * position and are moved later as points are chosen.
     */
    override fun initView() {
        StatusBarHelper.setStatusBar(this, false)
        mapView = viewBinding!!.mapView
        mapView!!.onCreate(savedInstanceState)
        aMap = viewBinding!!.mapView.map
        // Uses the navigation map style and turns off the zoom buttons and the my-location layer,
        // so only the two pins and the route overlays mark positions.
        aMap?.mapType = AMap.MAP_TYPE_NAVI
        startMarker = aMap!!.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.start
                    )
                )
            )
        )
        endMarker = aMap!!.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.end
                    )
                )
            )
        )

        // The camera opens centred on the held location, with no route bounds yet.
        val lat = LocationHolder.getLocation().latitude
        val lng = LocationHolder.getLocation().longitude
        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
        val uiSetting = aMap?.uiSettings
        uiSetting?.isZoomControlsEnabled = false

        aMap?.isMyLocationEnabled = false


        // The history RecyclerView gets its adapter here. loadHistory later only swaps the
        // adapter's data.
        viewBinding!!.historyList.layoutManager = LinearLayoutManager(this)
        viewBinding!!.historyList.adapter = adapterHistory

        EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "路线规划页展示")

        EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "定位获取成功")

        EventTracker.track("page_view", "page_name", "路线规划页")
    }

    /**
     * Handles the SearchActivity results started from onClick. Request 100 fills the start and 200
     * fills the end; any result without a Poi is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.getParcelableExtra<Poi>("poi") != null) {
            val binding = viewBinding!!
            val poi = data.getParcelableExtra<Poi>("poi")
            when (requestCode) {
                100 -> {
                    EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "输入并搜索起点")
                    poi!!
                    // Start and end are compared by name only, so two places with the same name
                    // are rejected even if their coordinates differ.
                    if (poi.name.equals(binding.endNameTv.text)) {
                        Toast.makeText(this, "起点和终点不能相同", Toast.LENGTH_SHORT).show()
                        return
                    }
                    startPoint = NaviLatLng(poi.coordinate.latitude, poi.coordinate.longitude)
                    startMarker!!.position = LatLng(poi.coordinate.latitude, poi.coordinate.longitude)
                    startList.clear()
                    startList.add(startPoint!!)
                    binding.startNameTv.text = poi.name
                    binding.startNameTv.visibility = View.VISIBLE
                    binding.startHint.visibility = View.GONE
                    // The name view was just made visible, so this effectively checks whether the
                    // end is already set before planning a driving route.
                    if (binding.startNameTv.visibility == View.VISIBLE && binding.endNameTv.visibility == View.VISIBLE) {
                        binding.radioDriving.setChecked(true)
                        calculateDriveRoute()
                    }
                }
                200 -> {
                    EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "输入并搜索目的地")
                    poi!!
                    if (poi.name.equals(binding.startNameTv.text)) {
                        Toast.makeText(this, "起点和终点不能相同", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // A missing coordinate falls back to 0.0 here, but the marker line below reads
                    // the coordinate directly.
                    endPoint = NaviLatLng(
                        poi.coordinate?.latitude ?: 0.0,
                        poi.coordinate?.longitude ?: 0.0
                    )
                    binding.endNameTv.text = poi.name
                    binding.endNameTv.visibility = View.VISIBLE
                    binding.endHint.visibility = View.GONE
                    endList.clear()
                    endList.add(endPoint!!)
                    endMarker!!.position = LatLng(poi.coordinate.latitude, poi.coordinate.longitude)
                    if (binding.startNameTv.visibility == View.VISIBLE && binding.endNameTv.visibility == View.VISIBLE) {
                        binding.radioDriving.setChecked(true)
                        calculateDriveRoute()
                    }
                }
            }
        }
    }


    /**
     * Drops every route reference, ends the map view's lifecycle and unregisters from AMapNavi
     * before destroying it.
     */
    override fun onDestroy() {
        super.onDestroy()
        startList.clear()
        endList.clear()
        passList.clear()
        routeOverlays.clear()
        mapView?.onDestroy()
        if (navi != null) {
            navi!!.removeAMapNaviListener(this)
            AMapNavi.destroy()
        }


    }

    /**
     * MapView has to receive the activity's pause, resume and save events to manage its own
     * rendering and state.
     */
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onClick(v: View) {
        val binding = viewBinding!!
        EventTracker.track("page_click", "page_name", "路线规划页")
        when (v.id) {
            // Opens the search screen with pointType 0 for the start. The result returns through
            // onActivityResult with request code 100.
            R.id.start_point_input -> {
                EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击我的位置输入框")
                val intent = Intent(this, SearchActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putInt("pointType", 0)
                    bundle.putInt("type", 1)
                    putExtras(bundle)
                }
                startActivityForResult(intent, 100)
            }
            // pointType 1 marks the search as a destination search; the result comes back with
            // request code 200.
            R.id.end_point_input -> {
                EventTracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击目的地输入框")
                val intent =
                    Intent(this, SearchActivity::class.java).apply {
                        val bundle = Bundle()
                        bundle.putInt("pointType", 1)
                        bundle.putInt("type", 1)
                        putExtras(bundle)
                    }
                startActivityForResult(intent, 200)
            }
            R.id.gpsnavi -> {

                EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "点击开始导航")

                EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "导航页展示")

                EventTracker.track("page_view", "page_name", "路线导航页")

                // The route pair is saved before launching, whichever mode is checked. On the
                // history tab it is saved but no navigation page opens.
                saveHistory()
                if (binding.radioDriving.isChecked) {
                    // The flag is raised before the page opens, so the next success callback
                    // arrives with it set.
                    pendingStartNavi = true
                    // The SDK page gets bare coordinates with empty names and no waypoint list,
                    // and plans its own route from them.
                    val fromData = Poi(
                        "", LatLng(startPoint!!.latitude, startPoint!!.longitude), ""
                    )
                    val toData = Poi(
                        "", LatLng(endPoint!!.latitude, endPoint!!.longitude), ""
                    )
                    val params = AmapNaviParams(
                        fromData, null, toData, AmapNaviType.DRIVER,
                        AmapPageType.NAVI
                    )
                    params.setUseInnerVoice(true)
                    params.setTheme(AmapNaviTheme.WHITE)
                    AmapNaviPage.getInstance()
                        .showRouteActivity(applicationContext, params, null)
                }

                if (binding.radioCycling.isChecked) {
                    pendingStartNavi = true
                    val fromData = Poi(
                        "", LatLng(startPoint!!.latitude, startPoint!!.longitude), ""
                    )
                    val toData = Poi(
                        "", LatLng(endPoint!!.latitude, endPoint!!.longitude), ""
                    )
                    val params = AmapNaviParams(
                        fromData, null, toData, AmapNaviType.RIDE,
                        AmapPageType.NAVI
                    )
                    params.setUseInnerVoice(true)
                    params.setTheme(AmapNaviTheme.WHITE)
                    AmapNaviPage.getInstance()
                        .showRouteActivity(applicationContext, params, null)
                }

                if (binding.radioWalking.isChecked) {
                    pendingStartNavi = true
                    val fromData = Poi(
                        "", LatLng(startPoint!!.latitude, startPoint!!.longitude), ""
                    )
                    val toData = Poi(
                        "", LatLng(endPoint!!.latitude, endPoint!!.longitude), ""
                    )
                    val params = AmapNaviParams(
                        fromData, null, toData, AmapNaviType.WALK,
                        AmapPageType.NAVI
                    )
                    params.setUseInnerVoice(true)
                    params.setTheme(AmapNaviTheme.WHITE)
                    AmapNaviPage.getInstance()
                        .showRouteActivity(applicationContext, params, null)
                }
            }
        }
    }

    /**
     * The callbacks from here down to onCheckedChanged have empty bodies, except
     * onCalculateRouteFailure(AMapCalcRouteResult).
     */
    override fun onLocationChange(location: AMapNaviLocation?) {
    }

    override fun onGetNavigationText(type: Int, text: String?) {
    }

    override fun onGetNavigationText(text: String?) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onArriveDestination() {
    }

    /**
     * Clears routeinit, so taps on leftover cards are refused. Error code 20 gets a
     * distance-specific message; any other code is shown in the retry message.
     */
    override fun onCalculateRouteFailure(errorInfo: AMapCalcRouteResult?) {
        routeinit = false
        if (errorInfo?.errorCode == 20) {
            Toast.makeText(this, "路线距离太远，请选择其他出行方式", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "路线计算失败，请重试 ${errorInfo?.errorCode}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCalculateRouteFailure(errorInfo: Int) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(wayID: Int) {
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
    }

    override fun onGpsSignalWeak(isWeak: Boolean) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {
    }

    override fun onStartNavi(type: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    /**
     * The IntArray overload does nothing; route results are handled by the AMapCalcRouteResult
     * overload below.
     */
    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
    }

    override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) {
    }

    override fun onPlayRing(type: Int) {
    }

    override fun onServiceAreaUpdate(infos: Array<AMapServiceAreaInfo>?) {
    }

    override fun notifyParallelRoad(type: Int) {
    }

    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(infos: Array<AMapNaviTrafficFacilityInfo>?) {
    }

    override fun showCross(cross: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(modelCross: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {
    }

    override fun showLaneInfo(
        laneInfos: Array<AMapLaneInfo>?,
        laneBackgroundInfo: ByteArray?,
        laneRecommendedInfo: ByteArray?
    ) {
    }

    override fun hideLaneInfo() {
    }

    override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) {
    }

    override fun updateAimlessModeStatistics(stat: AimLessModeStat?) {
    }

    override fun updateCameraInfo(infos: Array<AMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(
        startCamera: AMapNaviCameraInfo?,
        endCamera: AMapNaviCameraInfo?,
        status: Int
    ) {
    }


    /** 出行方式切换 */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Each route mode needs both points before it calculates. The history tab only reloads the
        // list.
        val binding = viewBinding!!
        EventTracker.track("page_click", "page_name", "路线规划页")

        EventTracker.track("app_activity", "activity_name", "点击路线规划悬浮球", "activity_state", "点击路线规划悬浮球")
        when (checkedId) {
            R.id.radio_historical -> {
                onTravelModeChanged(checkedId)
                loadHistory()
            }
            R.id.radio_driving -> {
                if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                    Toast.makeText(this, "请先设置起点或者终点位置", Toast.LENGTH_SHORT).show()
                    return
                }
                binding.historyLayout.visibility = View.GONE
                onTravelModeChanged(checkedId)
                calculateDriveRoute()
            }

            R.id.radio_cycling -> {
                if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                    Toast.makeText(this, "请先设置起点或者终点位置", Toast.LENGTH_SHORT).show()
                    return
                }
                binding.historyLayout.visibility = View.GONE
                onTravelModeChanged(checkedId)
                calculateRideRoute()
            }

            R.id.radio_walking -> {

                if (binding.startHint.visibility == View.VISIBLE || binding.endHint.visibility == View.VISIBLE) {
                    Toast.makeText(this, "请先设置起点或者终点位置", Toast.LENGTH_SHORT).show()
                    return
                }
                binding.historyLayout.visibility = View.GONE
                onTravelModeChanged(checkedId)
                calculateWalkRoute()
            }
        }

    }

    /**
     * Rebuilds the route panel from a fresh result unless a navigation launch is pending.
     */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        // 已跳转到导航页时，忽略本次算路结果
        if (pendingStartNavi) {
            pendingStartNavi = false
            return
        }

        // 清除旧路线
        clearRouteOverlays()

        EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "路线导航页展示")

        EventTracker.track("app_activity", "activity_name", "路线导航方案", "activity_state", "导航路线数据展示")

        routeIds = result?.routeid
        val naviPaths = navi!!.naviPaths
        // At most three routes are drawn, taken in the order of routeIds. Ids with no matching
        // path in naviPaths are skipped, so fewer cards than ids can result.
        for (i in 0 until routeIds!!.size) {
            if (i >= 3) break// 只显示3条
            val path = naviPaths[routeIds!![i]]
            if (path != null) {
                addRouteOverlay(i, routeIds!![i], path)
            }
        }

        clearRoutePanelSelection()
        // The first route is selected by default, and its card is styled here with the selected
        // colours but without the border a clicked card gets.
        selectRoute(0)
        if (displayList.isNotEmpty()) {
            displayList[0].background = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(12f).toFloat())
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .build()
            displayList[0].findViewById<TextView>(R.id.mark)
                .setTextColor(Color.parseColor("#2C9475"))
            displayList[0].findViewById<TextView>(R.id.time)
                .setTextColor(Color.parseColor("#2C9475"))
            displayList[0].findViewById<TextView>(R.id.longTv)
                .setTextColor(Color.parseColor("#2C9475"))
            displayList[0].findViewById<ImageView>(R.id.check).visibility = View.VISIBLE
            displayList[0].findViewById<View>(R.id.bg).visibility = View.VISIBLE
        }
        // The panel becomes visible only now, after cards exist. Click listeners are bound last,
        // so every new card gets one.
        viewBinding!!.routeInfoLayout.visibility = View.VISIBLE

        bindRouteClicks()
    }

    /**
     * Removes every drawn route from the map, then drops the overlay map, the card list and the
     * card views together, so indices in displayList and routeOverlays start from zero again.
     */
    private fun clearRouteOverlays() {
        //清除地图上的路线
        for (i in 0 until routeOverlays.size()) {
            val routeOverlay = routeOverlays.valueAt(i)
            routeOverlay.removeFromMap()
        }
        routeOverlays.clear()
        displayList.clear()
        viewBinding!!.selectRoute.removeAllViews()
    }

}
