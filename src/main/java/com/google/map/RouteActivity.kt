/*
 * Runs a route planning screen on the AMap map and navigation SDK. The user fills a start field
 * and an end field by typing (with debounced place suggestions), by picking a history entry or by
 * taking the current location. The page then calculates drive, walk or ride routes and draws them.
 * Text watchers, list clicks and the location listener all write into shared state: inputMode
 * picks which field and which coordinate (startLatLng or endLatLng) is filled, and searchEnabled
 * lets a setText made by the code skip the watcher once. updateTravelMode is the single gate to
 * calculation: it needs both points and a visible route panel, clears old overlays, then calls
 * calculateRoute, whose result arrives in onCalculateRouteSuccess or onCalculateRouteFailure.
 * Successful routes are kept in routeOverlays by route id, and selectRoute keeps the map
 * highlight, the SDK's selected route and the card list in step.
 */
package com.google.map

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrilin.stepaward.base.bean.MapLng
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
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
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.hide
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.onSingleClick
import com.blizzard.tool.base.ext.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.databinding.ActivityRouteBinding
import com.welvoza.amploc.AMapInputTipsHelper
import com.welvoza.amploc.room.bean.AMapTip
import java.util.regex.Pattern
import kotlin.jvm.JvmField
import unnamed.Analytics
import unnamed.LocationCache
import unnamed.LocationService
import unnamed.MainHandler
import unnamed.NaviSupport
import unnamed.SearchHistory
import unnamed.StringUtil
import unnamed.fmtDecimal
import unnamed.lightStatusText

/**
 * 路线规划页：支持驾车/步行/骑行三种出行方式的路线规划、地点搜索联想与搜索历史。
 */
@Route(path = "/map/RouteActivity")
class RouteActivity : AbstractActivity<ActivityRouteBinding>(), AMapNaviListener {
    /** 当前编辑的输入框：0=起点，1=终点 */
    private var inputMode = 0

    /** 为 false 时忽略下一次文本变化（程序自行设置文本时） */
    private var searchEnabled = true
    /**
     * Trimmed text of whichever field the user last typed in. The suggestion highlighter and both
     * focus listeners read it, so it is shared by the two fields rather than kept per field.
     */
    private var searchKeyword = ""
    /** 当前选中的出行方式：1=驾车 2=步行 3=骑行 */
    private var travelMode = 1
    /**
     * Single-element lists rebuilt by updateTravelMode before each calculation. Only the driving
     * calculation takes lists; walk and ride use startLatLng and endLatLng directly.
     */
    private val fromPoints = arrayListOf<NaviLatLng>()
    private val toPoints = arrayListOf<NaviLatLng>()

    /** 前页传入的起终点参数 */
    @JvmField
    @Autowired(name = "startLatlng")
    var startLatLng: NaviLatLng? = null
    /**
     * When supplied, initPage opens the route panel straight away. When null, the page starts with
     * the end field active.
     */
    @JvmField
    @Autowired(name = "endLatlng")
    var endLatLng: NaviLatLng? = null
    /**
     * Text shown in the end field when endLatLng is supplied; it is not used to look up a
     * location.
     */
    @JvmField
    @Autowired
    var destName: String? = ""

    /**
     * Created once in onCreate without a position. updateTravelMode moves them to the current
     * start and end before each calculation.
     */
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var aMap: AMap? = null
    /**
     * Obtained lazily in calculateRoute, and obtained again when the SDK reports it destroyed.
     */
    private var mapNavi: AMapNavi? = null
    /** 已加载到地图上的路线覆盖物，key=路线 id */
    private val routeOverlays = SparseArray<RouteOverLay>()
    /**
     * A position within routeOverlays (ascending route id order), not a route id. It also equals
     * the card position, because the card list is built in the same order.
     */
    private var selectedRouteIndex = 0
    /**
     * Only ever grows, so each newly selected overlay is raised above every overlay selected
     * before it.
     */
    private var zIndexCounter = 1

    override fun inflateBinding(inflater: LayoutInflater): ActivityRouteBinding {
        return ActivityRouteBinding.inflate(inflater)
    }

    private val historyAdapter = object : BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search_history) {
        override fun convert(holder: BaseViewHolder, item: AMapTip) {
            holder.setText(R.id.tvBusName, item.name)
            holder.setText(R.id.tvBusInfo, item.address)
            // The address line is removed from the layout when it is null or empty, so the name
            // stands alone.
            holder.setGone(R.id.tvBusInfo, item.address.isNullOrEmpty())
        }
    }

    private val searchAdapter = object : BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search) {
        override fun convert(holder: BaseViewHolder, item: AMapTip) {
            holder.setText(R.id.tvBusInfo, item.address)
            holder.setGone(R.id.tvBusInfo, item.address.isNullOrEmpty())
            val name = item.name
            // 关键字按字面匹配，高亮名称中所有出现的位置
            val pattern = Pattern.compile(Pattern.quote(searchKeyword))
            // searchKeyword is read when each row is bound, not when the data was set, so later
            // typing changes the highlight of rows bound afterwards. Example: keyword 路 in 中山路路口
            // matches at 2 and 3, and each match is coloured for one character.
            val matcher = pattern.matcher(name)
            val positions = arrayListOf<Int>()
            while (matcher.find()) {
                positions.add(matcher.start())
            }
            val styled = SpannableString(name)
            positions.forEach { pos ->
                styled.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff21CA94")),
                    pos, pos + searchKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.setText(R.id.tvBusName, styled)
        }
    }

    private val routeAdapter = object : BaseQuickAdapter<RouteOverLay, BaseViewHolder>(R.layout.q_item_route) {
        override fun convert(holder: BaseViewHolder, item: RouteOverLay) {
            val path = item.aMapNaviPath
            val durationSec = path.allTime
            // Durations above one hour show hours and leftover minutes, so 3725 s gives 1小时2分
            // (3725/3600 = 1, 125/60 = 2). Exactly 3600 s is not above the limit and shows 60分钟.
            // Integer division drops seconds, so 59 s shows 0分钟.
            val timeText = if (durationSec > 3600) {
                "${durationSec / 3600}小时${durationSec % 3600 / 60}分"
            } else {
                "${durationSec / 60}分钟"
            }
            val distanceM = path.allLength
            // Below 1000 m the raw metre count is shown. Otherwise the metres are divided by 1000
            // and passed to fmtDecimal with 1 as its second argument, e.g. 12345 m becomes 12.345
            // before formatting.
            val distText = if (distanceM < 1000) {
                "$distanceM 米"
            } else {
                fmtDecimal(distanceM * 1.0 / 1000, 1) + " 公里"
            }
            holder.setText(R.id.tv_desc, path.labels)
            holder.setText(R.id.tv_time, timeText)
            holder.setText(R.id.tv_km, distText)
            val contentView = holder.getView<RelativeLayout>(R.id.rl_content)
            // Selection is found by comparing the adapter position with selectedRouteIndex, so the
            // notifyDataSetChanged after selectRoute is what moves the tag and the selected state.
            if (holder.adapterPosition == selectedRouteIndex) {
                holder.setVisible(R.id.iv_tag, true)
                contentView.isSelected = true
            } else {
                holder.setVisible(R.id.iv_tag, false)
                contentView.isSelected = false
            }
        }
    }

    /**
     * Posted from onResume to recalculate in the current mode. updateTravelMode ignores it unless
     * the route panel is visible and both points are set.
     */
    private val resumeRunnable = Runnable { updateTravelMode(travelMode) }

    /**
     * Runs 500 ms after the last edit and acts only when the trimmed keyword is empty, hiding the
     * result area.
     */
    private val searchRunnable = Runnable {
        if (searchKeyword.isEmpty()) {
            hide(binding.layoutSearchResult)
        }
    }

    override fun initPage() {
        Analytics.log("导航线路页面展示")
        lightStatusText(false)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter

        // The start point is always reset to the cached current location, labelled 我的位置, whatever
        // start was passed in.
        val currentLocation = LocationCache.currentLocation()
        binding.edtStart.setText("我的位置")
        startLatLng = NaviLatLng(currentLocation.latitude, currentLocation.longitude)

        // With a destination supplied the page skips input and goes straight to the route panel.
        // The label 确定 makes tvAction validate and plan instead of searching.
        if (endLatLng != null) {
            binding.edtEnd.setText(destName)
            binding.tvAction.text = "确定"
            showRoutePanel()
        } else {
            // Otherwise the end field gets focus and inputMode 1, so the first text typed fills
            // the destination.
            binding.edtEnd.requestFocus()
            inputMode = 1
        }
    }

    /**
     * 绑定各按钮与列表的点击事件。
     */
    private fun initClickListeners() {
        binding.ivBack.onClick { finish() }
        // Registers a listener that fills whichever field inputMode selects and unregisters itself
        // after the first non-null fix.
        binding.ivLocation.onClick { LocationService.register(listener = locationListener) }
        binding.ivSwap.onClick {
            val originText = binding.edtStart.text.toString()
            val originLatLng = startLatLng
            // Each setText fires afterTextChanged once, and the watcher resets searchEnabled to
            // true on that call. The flag is therefore set again before the second setText;
            // without it, the end field edit would start a search and hide the route panel.
            searchEnabled = false
            binding.edtStart.setText(binding.edtEnd.text.toString())
            startLatLng = endLatLng
            searchEnabled = false
            binding.edtEnd.setText(originText)
            endLatLng = originLatLng
            // Toggles the active field and recalculates, which only happens while the route panel
            // is visible.
            inputMode = if (inputMode == 0) 1 else 0
            updateTravelMode(travelMode)
        }
        binding.tvAction.onSingleClick {
            // The label decides the branch: 搜索地点 runs a suggestion search for the active field,
            // and any other label validates both points and opens the route panel.
            if (binding.tvAction.text == "搜索地点") {
                if (binding.edtStart.text.isNullOrEmpty() && inputMode == 0) {
                    ToastUtils.showLong("请选择起点")
                } else if (binding.edtEnd.text.isNullOrEmpty() && inputMode == 1) {
                    ToastUtils.showLong("请选择目的地")
                } else {
                    searchTips(searchKeyword)
                }
            } else if (binding.edtStart.text.isNullOrEmpty() || startLatLng == null || startLatLng?.latitude == 0.0) {
                ToastUtils.showLong("起点不能为空")
            } else if (binding.edtEnd.text.isNullOrEmpty() || endLatLng == null || endLatLng?.latitude == 0.0) {
                ToastUtils.showLong("目的地不能为空")
            } else if (startLatLng?.latitude == endLatLng?.latitude && startLatLng?.longitude == endLatLng?.longitude) {
                ToastUtils.showLong("起点和目的地不能相同")
            } else {
                showRoutePanel()
            }
        }
        binding.tvDrive.onClick { updateTravelMode(1) }
        binding.tvWalk.onClick { updateTravelMode(2) }
        binding.tvRide.onClick { updateTravelMode(3) }
        binding.tvStartNavi.onClick {
            Analytics.log("点击开始导航")
            // Both branches dereference startLatLng and endLatLng with !!, so this button requires
            // both points to be set.
            if (NaviSupport.isNativeNaviAvailable()) {
                // Poi names and ids are empty and only the coordinates are passed; the middle
                // argument of AmapNaviParams is null, so no waypoints are given.
                val startPoi = Poi("", LatLng(startLatLng!!.latitude, startLatLng!!.longitude), "")
                val endPoi = Poi("", LatLng(endLatLng!!.latitude, endLatLng!!.longitude), "")
                // Any mode other than 2 or 3 falls back to driving.
                val naviType = when (travelMode) {
                    2 -> AmapNaviType.WALK
                    3 -> AmapNaviType.RIDE
                    else -> AmapNaviType.DRIVER
                }
                val naviParams = AmapNaviParams(startPoi, null, endPoi, naviType, AmapPageType.NAVI)
                naviParams.setUseInnerVoice(true)
                naviParams.setTheme(AmapNaviTheme.WHITE)
                AmapNaviPage.getInstance().showRouteActivity(applicationContext, naviParams, null)
            } else {
                // Without native navigation, the coordinates and travelMode (1, 2 or 3) are packed
                // into MapLng and handed to the loading page through ARouter.
                val navParam = MapLng()
                navParam.setStartLatitude(startLatLng!!.latitude)
                navParam.setStartLongitude(startLatLng!!.longitude)
                navParam.setEndLatitude(endLatLng!!.latitude)
                navParam.setEndLongitude(endLatLng!!.longitude)
                navParam.setNaviType(travelMode)
                ARouter.getInstance().build("/loading/AdLoadingActivity")
                    .withString("style", "5")
                    .withString("redPacketValue", "")
                    .withSerializable("mapLng", navParam)
                    .navigation()
            }
            // Overlays are removed after navigation is launched in either branch. If the panel is
            // still shown, resumeRunnable redraws them after onResume.
            removeAllRoutes()
        }
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val tip = adapter.data[position] as AMapTip
            // Suppresses the search that the following setText would otherwise start; the watcher
            // re-enables searching on that change.
            searchEnabled = false
            if (inputMode == 0) {
                startLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtStart.setText(tip.name)
            } else {
                endLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtEnd.setText(tip.name)
            }
            KeyboardUtils.hideSoftInput(this)
            // Set after setText because afterTextChanged always rewrites the label to 搜索地点, even
            // when the search is suppressed.
            binding.tvAction.text = "确定"
        }
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val tip = adapter.data[position] as AMapTip
            searchEnabled = false
            if (inputMode == 0) {
                startLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtStart.setText(tip.name)
            } else {
                endLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtEnd.setText(tip.name)
            }
            // Only suggestion picks are saved to history, and the history list is reloaded so the
            // pick appears at once.
            SearchHistory.save(tip)
            refreshHistory()
            KeyboardUtils.hideSoftInput(this)
            binding.tvAction.text = "确定"
        }
        routeAdapter.setOnItemClickListener { _, _, position ->
            selectRoute(position)
            // selectRoute updates the map and selectedRouteIndex; this rebind moves the card
            // highlight to match.
            routeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Always resets the mode to driving. Now that the panel is visible, this also starts a
     * calculation.
     */
    private fun showRoutePanel() {
        hide(binding.tvAction)
        show(binding.layoutRouteHeader)
        show(binding.layoutRoutePanel)
        updateTravelMode(1)
    }

    private fun unregisterLocationListener() {
        LocationService.unregister(locationListener)
    }

    private fun removeAllRoutes() {
        // Each overlay must be removed from the map before the SparseArray is cleared, since
        // clearing alone leaves them drawn.
        for (index in 0 until routeOverlays.size()) {
            routeOverlays.valueAt(index).removeFromMap()
        }
        routeOverlays.clear()
    }

    /**
     * 切换选中路线时，将当前路线透明度调为 1，其余调为 0.4，区分视觉层级。
     * zIndexCounter 递增确保最新选中的路线始终在最顶层，避免半透明路线互相遮挡。
     */
    private fun selectRoute(routeIndex: Int) {
        // With no routes loaded, selecting falls back to a fresh calculation in the current mode.
        if (routeOverlays.size() == 0) {
            updateTravelMode(travelMode)
            return
        }
        // Out-of-range positions fall back to the first route; with 3 routes, index 5 selects
        // index 0. Negative indexes are not checked.
        selectedRouteIndex = if (routeIndex >= routeOverlays.size()) {
            0
        } else {
            routeIndex
        }
        val selectedRouteId = routeOverlays.keyAt(selectedRouteIndex)
        // The SDK is told the chosen route id, so its selected route matches the highlighted one.
        mapNavi?.selectRouteId(selectedRouteId)
        // All overlays are first dimmed to 0.4; then the chosen one is restored to 1 and given the
        // next z-index.
        for (i in 0 until routeOverlays.size()) {
            val key = routeOverlays.keyAt(i)
            routeOverlays[key].setTransparency(0.4f)
        }
        routeOverlays[selectedRouteId]?.let {
            it.setTransparency(1f)
            it.setZindex(zIndexCounter++)
        }
    }

    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            searchEnabled = false
            if (inputMode == 0) {
                binding.edtStart.setText("我的位置")
                startLatLng = NaviLatLng(location.latitude, location.longitude)
            } else {
                binding.edtEnd.setText("我的位置")
                endLatLng = NaviLatLng(location.latitude, location.longitude)
            }
            binding.tvAction.text = "确定"
            // Unregistering here makes each tap on ivLocation a single fix. A null location leaves
            // the listener registered.
            unregisterLocationListener()
        }
    }

    private fun refreshHistory() {
        val historyList = SearchHistory.getAll()
        historyAdapter.setNewData(historyList)
        // An empty history shows the empty-state view.
        if (historyList.isEmpty()) {
            show(binding.layoutHistoryEmpty)
        } else {
            hide(binding.layoutHistoryEmpty)
        }
    }

    /** 一级联想：keyword→高德 tips→过滤无效项→显示联想或空状态 */
    private fun searchTips(keyword: String) {
        // The area code of the cached location narrows the suggestions; a null code is sent as an
        // empty string.
        val adCode = LocationCache.currentLocation().adCode
        AMapInputTipsHelper.searchInputTips(keyword, adCode ?: "") { tips ->
            val textLength = if (inputMode == 0) {
                binding.edtStart.text?.length ?: 0
            } else {
                binding.edtEnd.text?.length ?: 0
            }
            if (textLength == 0) {
                hide(binding.layoutSearchResult)
            } else {
                show(binding.layoutSearchResult)
                val validTips = arrayListOf<AMapTip>()
                for (tip in tips) {
                    // Tips without a poiId or with a non-positive latitude or longitude are
                    // dropped; a tip at (0.0, 116.4) is excluded, so only points with positive
                    // coordinates reach the list.
                    if (tip.poiId.isNotEmpty() && tip.latitude > 0.0 && tip.longitude > 0.0) {
                        validTips.add(tip)
                    }
                }
                if (validTips.isEmpty()) {
                    show(binding.layoutSearchEmpty)
                    hide(binding.rvSearch)
                } else {
                    hide(binding.layoutSearchEmpty)
                    show(binding.rvSearch)
                    searchAdapter.setNewData(validTips.toMutableList())
                }
            }
        }
    }

    /** 路线规划失败，若错误码 20 则提示切换方式 */
    override fun onCalculateRouteFailure(errorCode: AMapCalcRouteResult?) {
        // A failed calculation clears the drawn flag.
        routeDrawn = false
        // Error code 20 gets a distance hint and a switch back to driving, which starts a new
        // calculation. Other codes show their number, or null when no result object came back.
        if (errorCode != null && errorCode.errorCode == 20) {
            ToastUtils.showLong("路线距离太远，请选择其他出行方式")
            updateTravelMode(1)
        } else {
            ToastUtils.showLong("路线计算失败，请重试(${errorCode?.errorCode})")
        }
    }

    /**
     * 路线规划成功：绘制全部路线，按路线数量切换结果区的展示：
     * - 0 条路线 → 隐藏结果区
     * - 1 条路线 → 展示单路线信息（耗时与距离）
     * - 多条路线 → 展示路线卡片网格，默认选中第 0 条
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
        // 清空上一轮的路线覆盖物
        routeOverlays.clear()
        // Any exception in this block, including one from the !! operators on a null result or a
        // null mapNavi, is caught and shown as a toast.
        try {
            val routeIds = aMapCalcRouteResult!!.routeid
            val naviPaths = mapNavi!!.naviPaths
            // Only route ids that the SDK reports and that also have a path in naviPaths are
            // drawn; ids with no path are skipped.
            for (routeId in routeIds) {
                val naviPath = naviPaths[routeId] ?: continue
                addRouteOverlay(routeId, naviPath)
            }
            if (routeOverlays.size() == 0) {
                hide(binding.layoutRouteResult)
            } else if (routeOverlays.size() == 1) {
                show(binding.layoutRouteResult)
                // 单路线：展示信息条，隐藏路线卡片列表
                show(binding.layoutSingleRoute)
                hide(binding.rvRoute)
                val naviPath = routeOverlays.valueAt(0).aMapNaviPath
                if (naviPath != null) {
                    val durationSec = naviPath.allTime
                    // Unlike the card adapter, zero leftover minutes are omitted: 7200 s shows
                    // 2小时, while 7260 s shows 2小时1分.
                    val timeText = if (durationSec > 3600) {
                        "${durationSec / 3600}小时" + if (durationSec % 3600 / 60 == 0) { "" } else { "${durationSec % 3600 / 60}分" }
                    } else {
                        "${durationSec / 60}分钟"
                    }
                    val distanceMeter = naviPath.allLength
                    val distText = if (distanceMeter < 1000) {
                        "$distanceMeter 米"
                    } else {
                        fmtDecimal(distanceMeter * 1.0 / 1000, 1) + " 公里"
                    }
                    binding.tvRouteInfo.text = "$timeText $distText"
                }
                // Selecting the only route still sets the SDK's selected route and raises its
                // z-index.
                selectRoute(0)
            } else {
                show(binding.layoutRouteResult)
                // 多路线：隐藏单路线信息条，展示路线卡片列表供用户切换
                hide(binding.layoutSingleRoute)
                show(binding.rvRoute)
                // The span count equals the route count, so all cards sit in one row.
                binding.rvRoute.layoutManager = GridLayoutManager(this, routeOverlays.size())
                binding.rvRoute.adapter = routeAdapter
                val overlayList = arrayListOf<RouteOverLay>()
                for (i in 0 until routeOverlays.size()) {
                    overlayList.add(routeOverlays.valueAt(i))
                }
                // selectRoute runs before setNewData, so the first bind already sees index 0 as
                // selected.
                selectRoute(0)
                routeAdapter.setNewData(overlayList)
            }
        } catch (e: Exception) {
            ToastUtils.showLong("异常" + e.message)
        }
    }

    /**
     * 绘制路线到地图，并缩放视角使起终点完整可见。
     */
    private fun addRouteOverlay(routeId: Int, naviPath: AMapNaviPath) {
        routeDrawn = true
        aMap?.moveCamera(CameraUpdateFactory.changeTilt(0f))
        val overlay = RouteOverLay(aMap, naviPath, this)
        overlay.setTrafficLine(false)
        overlay.addToMap()
        // Keyed by route id, so SparseArray order (ascending id) decides both the card order and
        // the selection index.
        routeOverlays.put(routeId, overlay)

        // The camera fits the start and end points with 100 px padding, not the whole path. It is
        // moved once per route, always to the same bounds.
        val builder = LatLngBounds.builder()
        val startPoint = LatLng(startLatLng!!.latitude, startLatLng!!.longitude)
        val endPoint = LatLng(endLatLng!!.latitude, endLatLng!!.longitude)
        builder.include(startPoint).include(endPoint)
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    /**
     * 按当前出行方式发起路线规划；获取策略失败时使用策略 0。
     */
    private fun calculateRoute() {
        // The strategy is computed for every mode but used only by the driving calculation. A
        // negative value skips calculation for all modes.
        var strategy: Int
        try {
            if (mapNavi == null || AMapNavi.isDestroyed()) {
                mapNavi = AMapNavi.getInstance(applicationContext)
                // Removing before adding keeps this activity registered only once on the instance.
                mapNavi?.removeAMapNaviListener(this)
                mapNavi?.addAMapNaviListener(this)
            }
            strategy = mapNavi?.strategyConvert(false, false, false, false, true)!!
        } catch (e: Exception) {
            e.printStackTrace()
            // If getting the instance or the strategy throws, strategy 0 is used. mapNavi may then
            // still be null, and the safe calls below do nothing.
            strategy = 0
        }
        if (strategy >= 0) {
            when (travelMode) {
                1 -> mapNavi?.calculateDriveRoute(fromPoints, toPoints, null, strategy)
                2 -> mapNavi?.calculateWalkRoute(startLatLng, endLatLng)
                3 -> mapNavi?.calculateRideRoute(startLatLng, endLatLng)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Delayed by 1000 ms; onDestroy removes the callback so it cannot run after the map view
        // is destroyed.
        MainHandler.runDelayed(resumeRunnable, 1000)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /** 仅当路线弹层展示时才重新计算路线，避免输入文字时触发 */
    private fun updateTravelMode(mode: Int) {
        // Both points must be set and the route panel visible. Otherwise nothing changes, not even
        // travelMode or the tab selection.
        if (startLatLng != null) {
            if (endLatLng != null && binding.layoutRoutePanel.visibility != View.GONE) {
                binding.tvDrive.setSelected(false)
                binding.tvWalk.setSelected(false)
                binding.tvRide.setSelected(false)
                travelMode = mode
                when (mode) {
                    1 -> binding.tvDrive.setSelected(true)
                    2 -> binding.tvWalk.setSelected(true)
                    3 -> binding.tvRide.setSelected(true)
                }
                startMarker?.setPosition(LatLng(startLatLng?.latitude ?: 0.0, startLatLng?.longitude ?: 0.0))
                endMarker?.setPosition(LatLng(endLatLng?.latitude ?: 0.0, endLatLng?.longitude ?: 0.0))
                fromPoints.clear()
                // Each point is copied into a single-element list for the driving call.
                fromPoints.add(startLatLng!!)
                toPoints.clear()
                toPoints.add(endLatLng!!)
                // Old overlays are removed before calculating, so routes from the previous mode do
                // not stay on the map.
                removeAllRoutes()
                calculateRoute()
            }
        }
    }

    override fun initViews() {
        // History is loaded before any listeners are attached.
        refreshHistory()
        initClickListeners()
        initTextWatchers()
    }

    /**
     * 起/终点输入框联动：
     * - 用户输入时切换 inputMode，收起路线弹层，延迟 500ms 检查搜索关键字
     * - 获得焦点时，输入框与关键字均非空才展示搜索结果
     */
    private fun initTextWatchers() {
        binding.edtStart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button label is reset on every change, including changes made by the code;
                // callers that set text assign 确定 again afterwards.
                binding.tvAction.text = "搜索地点"
                // A false flag swallows exactly one change and re-arms searching.
                if (!searchEnabled) {
                    searchEnabled = true
                } else {
                    inputMode = 0
                    show(binding.tvAction)
                    hide(binding.layoutRouteHeader)
                    // Typing hides the route panel, which also stops updateTravelMode from
                    // recalculating until showRoutePanel runs again.
                    hide(binding.layoutRoutePanel)
                    searchKeyword = StringUtil.trim(s.toString())
                    // Removing and then reposting debounces the edits: only the last change within
                    // 500 ms runs searchRunnable.
                    MainHandler.removeCallbacks(searchRunnable)
                    MainHandler.postDelayed(searchRunnable, 500)
                }
            }
        })
        binding.edtEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvAction.text = "搜索地点"
                if (!searchEnabled) {
                    searchEnabled = true
                } else {
                    // Same handling as the start field, but it marks the end field active.
                    inputMode = 1
                    show(binding.tvAction)
                    hide(binding.layoutRouteHeader)
                    hide(binding.layoutRoutePanel)
                    searchKeyword = StringUtil.trim(s.toString())
                    MainHandler.removeCallbacks(searchRunnable)
                    MainHandler.postDelayed(searchRunnable, 500)
                }
            }
        })
        // 焦点监听
        binding.edtStart.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputMode = 0
                // Results show on focus only when this field has text and the shared keyword is
                // non-empty; null text counts as empty.
                if (binding.edtStart.text?.isEmpty() != false || searchKeyword.isEmpty()) {
                    hide(binding.layoutSearchResult)
                } else {
                    show(binding.layoutSearchResult)
                }
            }
        }
        binding.edtEnd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputMode = 1
                // Same rule for the end field; the keyword may have come from typing in the start
                // field.
                if (binding.edtEnd.text?.isEmpty() != false || searchKeyword.isEmpty()) {
                    hide(binding.layoutSearchResult)
                } else {
                    show(binding.layoutSearchResult)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // The navigation listener, the pending search and recalculation and location updates are
        // released here.
        mapNavi?.removeAMapNaviListener(this)
        MainHandler.removeCallbacks(searchRunnable)
        MainHandler.removeCallbacks(resumeRunnable)
        LocationService.unregister(locationListener)
    }

    /**
     * Set when an overlay is drawn and cleared when a calculation fails.
     */
    private var routeDrawn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate before its map is read and markers are added.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        startMarker = aMap?.addMarker(createMarkerOptions(R.drawable.start))
        endMarker = aMap?.addMarker(createMarkerOptions(R.drawable.end))
    }

    /**
     * Decodes the drawable into a bitmap for the marker icon; no position is set here.
     */
    private fun createMarkerOptions(@DrawableRes markerRes: Int): MarkerOptions {
        return MarkerOptions().icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources,
                    markerRes
                )
            )
        )
    }

    /**
     * The remaining listener callbacks have empty bodies. This page reacts to route results only
     * through the AMapCalcRouteResult overloads above.
     */
    override fun OnUpdateTrafficFacility(trafficFacilities: Array<AMapNaviTrafficFacilityInfo?>?) {

    }

    override fun OnUpdateTrafficFacility(trafficFacility: AMapNaviTrafficFacilityInfo?) {

    }

    override fun hideCross() {

    }

    override fun hideLaneInfo() {

    }

    override fun hideModeCross() {

    }

    override fun notifyParallelRoad(parallelRoadType: Int) {

    }

    override fun onArriveDestination() {

    }

    override fun onArrivedWayPoint(wayPointIndex: Int) {

    }

    /**
     * The integer-code overload does nothing; failures are handled by the AMapCalcRouteResult
     * overload.
     */
    override fun onCalculateRouteFailure(errorInfo: Int) {

    }

    /**
     * The route id array overload is empty as well; drawing happens in the AMapCalcRouteResult
     * overload.
     */
    override fun onCalculateRouteSuccess(ints: IntArray?) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onGetNavigationText(type: Int, text: String?) {

    }

    override fun onGetNavigationText(text: String?) {

    }

    override fun onGpsOpenStatus(enabled: Boolean) {

    }

    override fun onGpsSignalWeak(isWeak: Boolean) {

    }

    override fun onInitNaviFailure() {

    }

    override fun onInitNaviSuccess() {}

    override fun onLocationChange(location: AMapNaviLocation?) {

    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {

    }

    override fun updateCameraInfo(aMapCameraInfos: Array<AMapNaviCameraInfo?>?) {

    }

    override fun updateIntervalCameraInfo(pre: AMapNaviCameraInfo?, next: AMapNaviCameraInfo?, distanceToNext: Int) {

    }

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {

    }

    override fun onPlayRing(type: Int) {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onServiceAreaUpdate(serviceAreaInfos: Array<AMapServiceAreaInfo?>?) {

    }

    override fun onStartNavi(type: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun showCross(aMapNaviCross: AMapNaviCross?) {

    }

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {

    }

    override fun showLaneInfo(
        laneArrows: Array<AMapLaneInfo?>?,
        laneBackgroundInfo: ByteArray?,
        laneRecommendedInfo: ByteArray?
    ) {

    }

    override fun showModeCross(aMapModelCross: AMapModelCross?) {

    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {

    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {

    }


}
