/*
 * Shows the home map screen with an AMap MapView and passes the fragment's lifecycle calls on to
 * that view. onViewCreated sets up the map: it centres on the cached location, then asks for a
 * fresh fix, which moves the camera and redraws the location marker. Permission state comes back
 * through the "PERMISSION_RESULT" message and updates an icon and the map. Behind a feature switch
 * and a channel check, the device clock is compared with the present date, and an error view opens
 * the date settings. The hasReturnedFromSettings flag is set by that click, read in onResume and
 * cleared in updateTimeVisibility.
 */
package com.zallerix.map.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.drabetra.expun.R
import com.drabetra.expun.databinding.FragmentHomeBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.hideView
import com.blizzard.tool.base.ext.setOnSingleClickListener
import com.blizzard.tool.base.ext.showView
import com.google.map.OnlineCustomerServiceWebViewActivity
import java.util.Calendar
import kotlin.math.abs
import unnamed.ChannelTask
import unnamed.ChannelUtil
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.LocationCache
import unnamed.LocationHelper
import unnamed.LocationPermission
import unnamed.MainHandler
import unnamed.MessageBus
import unnamed.TimeSource

/**
 * 主页-高德地图
 */
@Route(path = "/rout/FakeMapFragment")
class HomeFragment: BaseFragment() {
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws, so every method
     * that reads it must run after the view exists.
     */
    lateinit var binding: FragmentHomeBinding
    /** onCreate 时保存的状态，供 MapView.onCreate 使用 */
    var savedState: Bundle? = null
    /**
     * Taken from naviView in initMap; until then every call goes through ?. and does nothing.
     */
    var aMap: AMap? = null
    var mapView: MapView? = null
    /**
     * Holds the last fix that requestLocation accepted, the one with error code 0.
     */
    var amapLocation: AMapLocation? = null
    /**
     * Runs only when the switch is on and the channel is "68". With a known time, the map is set
     * up again only after a return from date settings, when hasReturnedFromSettings is set.
     */
    private fun updateTimeVisibility(){
        if (FeatureSwitch.isOn()) {
            val channel = ChannelUtil.getChannel(requireContext())
            if (channel == "68"){
                // A time of 0L is taken as not known yet, so the time is fetched asynchronously
                // and only the error view is toggled, with no setupMap call.
                if (TimeSource.getTime() == 0L){
                    TimeSource.fetchTime {
                        if (isOlderThanSixMonths(it)){
                            showView(binding.tvErrorTime)
                        }else{
                            hideView(binding.tvErrorTime)
                        }
                    }
                }else {
                    // The flag is read and cleared before the check, so a later resume will not
                    // redo this work unless the settings screen is opened again.
                    val returned = hasReturnedFromSettings
                    hasReturnedFromSettings = false
                    if (isOlderThanSixMonths(TimeSource.getTime())) {
                        showView(binding.tvErrorTime)
                    } else {
                        hideView(binding.tvErrorTime)
                        if (returned) setupMap()
                    }
                }
            }
        }
    }
    /**
     * Returns false after opening the permission screen, so callers stop; that screen's outcome
     * arrives through observePermissionResult.
     */
    private fun checkLocationPermission(): Boolean {
        return if (LocationPermission.isGranted()) {
            true
        } else {
            ARouter.getInstance().build("/map1/LocationPermissionActivity1").navigation()
            false
        }
    }
    private fun runChannelTask() {
        if (FeatureSwitch.isOn()) {
            val channel = ChannelUtil.getChannel(requireContext())
            if (channel == "62") {
                ChannelTask.run()
            }
        }
    }
    /**
     * Decodes the drawable into a new bitmap on each call.
     */
    private fun createMarkerOptions(@DrawableRes resId: Int, latLng: LatLng): MarkerOptions {
        return MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(resources, resId)
            ))
            .position(latLng)
    }
    private fun initMap() {
        // The MapView gets its onCreate with the saved state before its map is read and set up.
        binding.naviView.onCreate(savedState)
        mapView = binding.naviView
        aMap = binding.naviView.map

        setupMap()
        updatePermissionView()
        updateTimeVisibility()
    }
    private fun addLocationMarker() {
        // The marker uses LocationCache rather than a fix passed in, and is posted 50 ms later on
        // MainHandler, so it is added after any clear() that ran earlier in the same pass.
        if (LocationPermission.isGranted()) {
            LocationCache.let {
                val latLng = LatLng(it.getLocation().latitude, it.getLocation().longitude)
                MainHandler.postDelayed(
                    {
                        aMap?.addMarker(createMarkerOptions(R.drawable.location_icon, latLng))
                    },
                    50L
                )
            }
        }
    }
    private fun updatePermissionView() {
        if (LocationPermission.isGranted()) {
            hideView(binding.ivNoPermission)
        } else {
            showView(binding.ivNoPermission)
        }
    }
    private fun observePermissionResult() {
        // Value 1 means granted: the icon is refreshed and setupMap runs again. Any other value
        // shows a toast, and both branches show the same text.
        MessageBus.observe("PERMISSION_RESULT", this) {
            when (it) {
                1 -> {
                    updatePermissionView()
                    setupMap()
                }
                else -> {
                    if (ChannelUtil.getChannel(requireContext()) == "68" && FeatureSwitch.isOn()) {
                        ToastUtils.showShort("请前往系统设置-开启定位")
                    } else {
                        ToastUtils.showShort("请前往系统设置-开启定位")
                    }
                }
            }
        }
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    // 已跳转到系统时间设置，返回时需重新检查时间
    var hasReturnedFromSettings: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 保存生命周期状态
        savedState = savedInstanceState
    }

    /**
     * Left empty, so nothing is deferred to lazy loading.
     */
    override fun onLazyLoad() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A recreated view replaces the map view; the old one is destroyed first.
        mapView?.onDestroy()
        // attachToRoot is false because the fragment hands back the root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Location updates are stopped before the map view is destroyed.
        LocationHelper.stop()
        mapView?.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // 从系统设置返回时更新时间显示
        if (hasReturnedFromSettings) {
            updateTimeVisibility()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's state goes into outState, which comes back through savedState and initMap.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.track("page_view",
            "page_name", "首页"
        )
        // initMap runs before the click handlers and the observer, so aMap is already set when
        // they can fire.
        runChannelTask()
        initMap()
        initClick()
        observePermissionResult()

    }

    /**
     * Only the calendar year and month are compared, not days. For example, now = month 2 of year
     * Y and target = month 8 of Y-1 gives 12 - 6 = 6, which is not > 6, so false; target month 7
     * gives 7, so true. abs makes a clock seven months ahead count too.
     */
    private fun isOlderThanSixMonths(timestamp: Long): Boolean {
        val current = Calendar.getInstance()
        val target = Calendar.getInstance().apply { timeInMillis = timestamp }

        val yearDiff = current.get(Calendar.YEAR) - target.get(Calendar.YEAR)
        val monthDiff = current.get(Calendar.MONTH) - target.get(Calendar.MONTH)
        return abs(yearDiff * 12 + monthDiff) > 6
    }
    private fun initClick() {
        binding.btnLocate.setOnClickListener {
            EventTracker.track("page_click",
                "page_name", "首页"
            )
            // Without permission the click only opens the permission screen; with it, a fresh fix
            // is requested.
            if (!checkLocationPermission()) return@setOnClickListener
            requestLocation()
        }
        binding.btnZoomIn.setOnClickListener {
            EventTracker.track("page_click",
                "page_name", "首页"
            )
            aMap?.moveCamera(CameraUpdateFactory.zoomIn())
        }
        binding.btnZoomOut.setOnClickListener {
            EventTracker.track("page_click",
                "page_name", "首页"
            )
            aMap?.moveCamera(CameraUpdateFactory.zoomOut())
        }
        binding.routeBt.setOnClickListener{
            EventTracker.track(
                "page_click",
                "page_name", "首页"
            )
            EventTracker.track(
                "app_activity",
                "activity_name", "路线规划",
                "activity_state", "点击路线规划悬浮球"
            )
            if (!checkLocationPermission()) return@setOnClickListener
            ARouter.getInstance().build("/map1/SearchActivity1").navigation()
        }
        // The flag is set before the settings screen opens, so onResume rechecks the time when the
        // user comes back.
        setOnSingleClickListener(
            binding.tvErrorTime
        ) {
            hasReturnedFromSettings = true
            val intent = Intent(Settings.ACTION_DATE_SETTINGS)
            startActivity(intent)
        }
        setOnSingleClickListener(
            binding.ivFeedback
        ) {
            OnlineCustomerServiceWebViewActivity.start(requireContext())
        }
        binding.changeType.setOnClickListener {
            // 在卫星图(4)与夜间图(3)之间切换，其余类型切到卫星图
            when (aMap?.mapType) {
                4 -> aMap?.mapType = 3
                3 -> aMap?.mapType = 4
                else -> aMap?.mapType = 4
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setupMap() {
        aMap?.let { map ->
            val uiSettings = map.uiSettings
            // uiSettings may be null, so the default zoom buttons and scale bar are hidden only
            // when it is present.
            if (uiSettings != null) {
                uiSettings.setZoomControlsEnabled(false)        // 隐藏默认缩放按钮
                uiSettings.setScaleControlsEnabled(false)       // 隐藏比例尺
            }
        }
        // The built-in my-location layer is turned off; this class draws its own marker from
        // LocationCache instead.
        aMap?.setMyLocationEnabled(false)
        // It first centres at zoom 15 on the cached location; a successful requestLocation later
        // re-centres at zoom 17.
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(LocationCache.getLocation().latitude, LocationCache.getLocation().longitude)))
        addLocationMarker()

        requestLocation()

        // The approval number is read from the map, so it shows null when aMap is null.
        binding.tvInfo.setText("地图服务由高德地图提供\n审图号：${aMap?.mapContentApprovalNumber}\n" + "测绘资质：甲测资字11111093")
    }

    private fun requestLocation() {
        if (LocationPermission.isGranted()) {
            LocationHelper.requestLocation { aMapLocation ->
                if (aMapLocation != null && aMapLocation.errorCode == 0) {
                    amapLocation = aMapLocation
                    LocationCache.setLocation(aMapLocation)
                    val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                    aMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f)) // 地图缩放级别
                    // clear() removes every marker; addLocationMarker then draws one again from
                    // the cache that was just updated.
                    aMap?.clear()
                    addLocationMarker()
                    EventTracker.track("app_activity",
                        "activity_name", "搜索地点",
                        "activity_state", "定位获取成功"
                    )
                    EventTracker.track("app_activity",
                        "activity_name", "权限获取",
                        "activity_state", "定位获取成功"
                    )
                }
            }
        }
    }



    private fun clearViews() {
        // Runs in onDestroyView so the cached views do not outlive the view hierarchy they came
        // from.
        views.clear() // 清空缓存
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
    /**
     * An insertion-ordered map from Int keys to views, emptied by clearViews when the view is
     * destroyed.
     */
    var views: MutableMap<Int, View> = LinkedHashMap()
}
