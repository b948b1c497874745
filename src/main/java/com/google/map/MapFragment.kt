/*
 * Shows a map tab centred on the stored location with a position marker, then runs a location
 * request that moves the camera to a new fix and replaces the marker. MapView lifecycle calls are
 * forwarded from the fragment's own callbacks. setupMap is guarded by mapInitialized and
 * userVisibleHint, and it runs again when the permission event reports a grant or when the date
 * check hides the date-settings button. A reward ball's click handler picks its action from the
 * label text and starts a 59-tick countdown. A date-settings button is shown only under AppSwitch
 * and channel "68", when install time is more than six months from the current month.
 */
package com.google.map

import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.base.utils.Timer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.visible
import com.blizzard.tool.base.live.observeLive
import com.google.map.databinding.FragmentMapBinding

import java.util.Calendar

import kotlinx.coroutines.Job

import unnamed.AppSwitch
import unnamed.ChannelConfig
import unnamed.ChannelUtil
import unnamed.EventDispatcher
import unnamed.InstallTimeStore
import unnamed.LocationHelper
import unnamed.LocationPermission
import unnamed.LocationServiceChecker
import unnamed.LocationStore
import unnamed.LogUtil
import unnamed.MainThread
import unnamed.RedPacketState
import unnamed.StatTracker

/**
 * ARouter registers the fragment under this path. onMyLocationChange has an empty body, so fixes
 * arrive through locationListener instead.
 */
@Route(path = "/router/MapFragment")
class MapFragment : BaseFragment(), AMap.OnMyLocationChangeListener {
    /**
     * Set by the date-settings click, so onResume reruns checkRedPacketTime only after that screen
     * was opened; only the known-install-time branch clears it.
     */
    private var hasReturnedFromSettings = false
    private val viewModel by viewModels<MapViewModel>()
    private lateinit var binding: FragmentMapBinding // 初始化绑定对象
    private var aMap: AMap? = null
    private var mapView: MapView?= null
    /**
     * Kept from onCreate so initView can hand it to binding.mapView.onCreate.
     */
    var savedInstanceState:Bundle? =null
    /**
     * Assigned on each successful fix and cleared in onDestroy.
     */
    private var lastLocation: AMapLocation? = null
    /**
     * Guard read by setupMap; a permission grant resets it to false so setup runs again.
     */
    private var mapInitialized = false // 地图初始化标记

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated view replaces the map view; the old one is destroyed first.
        mapView?.onDestroy()
        binding = FragmentMapBinding.inflate(layoutInflater)
        initBinding()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止定位服务
        LocationHelper.stopLocation(locationListener)
        // The MapView receives onCreate, onResume, onPause, onSaveInstanceState and onDestroy from
        // the matching fragment callbacks.
        mapView?.onDestroy()
        lastLocation = null
    }
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        StatTracker.track("导航tab展示")
        mapView?.onResume()
        if (hasReturnedFromSettings) {
            checkRedPacketTime()
        }
    }
    /**
     * Acts only when AppSwitch is enabled and the channel is "68"; otherwise the button keeps its
     * layout visibility. An install time of 0L means none is stored yet, so it is fetched and the
     * callback toggles the button; that path leaves hasReturnedFromSettings unchanged.
     */
    fun checkRedPacketTime() {
        if (
        AppSwitch.isEnabled() && ChannelUtil.getChannel(
                requireContext()
            ) == "68" ) {
            if (InstallTimeStore.getInstallTime() == 0L) {
                InstallTimeStore.fetchInstallTime {
                    if (isOverSixMonths(it)) {
                        //按钮显示
                        binding.dateSettingButton.visible()
                    } else {
                        //按钮销毁
                        binding.dateSettingButton.gone()
                    }
                }
            } else {//启动时或从设置返回
                hasReturnedFromSettings = false
                // Month indices 2 (install) and 9 (now) in the same year give 7, over six, so the
                // button shows; install month 3 gives 6 and hides it.
                if (isOverSixMonths(InstallTimeStore.getInstallTime())) {
                    //按钮显示
                    binding.dateSettingButton.visible()
                } else {
                    //按钮销毁
                    binding.dateSettingButton.gone()
                    // With the button hidden, setupMap is run here. When AppSwitch is enabled, it
                    // only proceeds if location services are on and the map has not yet been set
                    // up, so at start it adds nothing.
                    setupMap()
                }
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * initView must run first: it assigns aMap, on which initClick registers the camera listener.
     */
    override fun initData() {
        initView()
        initClick()
        initPermissionCallback()
        if(!ChannelConfig.isReviewMode()){
            binding.rewardLayout.visible()
        }else{
            binding.rewardLayout.gone()
        }
    }
    private fun initView() {
        // The MapView needs onCreate before getMap and before its later lifecycle calls.
        binding.mapView.onCreate(savedInstanceState)
        mapView = binding.mapView
        aMap = binding.mapView.getMap()
        // Label starts from today's claim state.
        updateRedPacketButton()
        setupMap() // 初始化地图设置
        // 初始化地图界面
        updateMapVisibility()
        checkRedPacketTime()
        // The dialog is shown for each event the view model emits, except in review mode.
        viewModel.redPacketDialogEvent().observeLive {
            if(!ChannelConfig.isReviewMode()){
                // 显示导航红包弹窗
                NavigationRedPackageDialog().show(requireFragmentManager(), "NavigationRedPackageDialog")
            }
        }
    }
    private fun initClick() {
        // 添加地图缩放监听器
        aMap?.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
                // 地图相机移动时的回调，不需要处理
            }

            // Runs after each finished camera move, including those from the zoom buttons and
            // location fixes.
            override fun onCameraChangeFinish(position: CameraPosition?) {
                LogUtil.log("缩放 onCameraChangeFinish", "Log_step_地图导航")
                viewModel.onCameraChangeFinish()
            }
        })
        binding.locateButton.onClick {
            // When permission is missing, checkLocationPermission opens the permission screen and
            // returns false, so a tap either locates or asks.
            if (checkLocationPermission()) {
                startLocationListener() // 定位到我的位置
            }
        }
        binding.zoomInButton.onClick {
            aMap?.moveCamera(CameraUpdateFactory.zoomIn())
        }
        binding.zoomOutButton.onClick {
            aMap?.moveCamera(CameraUpdateFactory.zoomOut())
        }
        // 点击搜索框
        binding.searchBar.onClick {
            StatTracker.track("点击搜索框")
            viewModel.onSearchClick()
            if (checkLocationPermission()) {
                // 进入搜索地点页
                ARouter.getInstance().build("/map/SearchActivity")
                    .navigation()
            }
        }
        // 点击导航按钮
        binding.navigationButton.onClick {
            StatTracker.track("点击导航按钮")
            if (checkLocationPermission()) {
                // 进入导航页
                ARouter.getInstance().build("/map/RouteActivity")
                    .navigation()
            }

        }
        // 点击打开系统日期设置
        binding.dateSettingButton.onClick {
            // Set before leaving so onResume re-evaluates the install time on return.
            hasReturnedFromSettings = true
            val intent = Intent(Settings.ACTION_DATE_SETTINGS)
            startActivity(intent)
        }
        // 点击导航红包
        binding.redPacketBall.onClick {
            StatTracker.trackEvent("点击红包悬浮球")
            // The action is chosen by label text: "点击领取" comes from updateRedPacketButton or the
            // timer's finish, and "明日再来" from a claim today. Countdown text falls to the last
            // branch.
            if (binding.redPacketText.text == "点击领取") {
                //跳转到广告加载页
                ARouter.getInstance().build("/loading/AdLoadingActivity")
                    .withString("style","4")
                    .withString("redPacketValue","")
                    .navigation()
                // The countdown starts right after navigation, so the ball shows it on return.
                startRedPackageTimer()
            }else if(binding.redPacketText.text == "明日再来"){
                ToastUtils.showShort("奖励已领完请明日再来")
            }else{
                ToastUtils.showShort("请稍后再试")
            }
        }

    }
    private fun initPermissionCallback() {
        // 监听权限结果
        EventDispatcher.observe("PERMISSION_RESULT",this) {
            handlePermissionResult(it)
        }
    }

    /**
     * Any value other than 1 only shows a toast asking the user to enable location in system
     * settings.
     */
    private fun handlePermissionResult(result: Int) {
        when(result){
            // 1 means permission granted: hide the no-permission layout and set the map up again,
            // now with location.
            1->{
                updateMapVisibility()
                mapInitialized = false
                setupMap()
            }
            else->{
                if (ChannelConfig.isChannel("68") && ChannelConfig.isReviewMode()) {
                    ToastUtils.showShort("请前往系统设置-开启定位")
                } else {
                    ToastUtils.showShort("请前往系统设置-开启定位")
                }
            }
        }

    }

    /**
     * Replaced by each startLocationListener call; onLocationReceived and onDestroy stop location
     * with whichever listener is current.
     */
    private var locationListener: AMapLocationListener? = null

    /**
     * 添加位置标记
     */
    private fun addLocationMarker(latLng: LatLng) {
        aMap?.addMarker(
            createMarkerOptions(
                R.drawable.location_icon,
                latLng,
            )
        )
    }

    var redPacketTimer: Job? = null
    private fun startRedPackageTimer() {
        // The label shows 59 minus the tick value, so tick 10 reads "00:49后领取". If today's reward
        // gets claimed mid-countdown, the held job is cancelled and the label switches to "明日再来".
        redPacketTimer = Timer.countDown(
            59,
            lifecycleScope,
            onTick = {
                if(!RedPacketState.isClaimedToday()){
                    binding.redPacketText.text = "00:${59 - it}后领取"
                    LogUtil.log("导航定时红包倒计时 ${it}", "Log_step_地图导航")
                }else{
                    getTimerJob()?.cancel()
                    binding.redPacketText.text = "明日再来"
                }
            }, onFinish = {
                binding.redPacketText.text = "点击领取"
            },
        )

    }
    fun getTimerJob(): Job?{
        return redPacketTimer
    }
    /**
     * Also called from setUserVisibleHint, so the label is refreshed when the tab becomes visible.
     */
    fun updateRedPacketButton() {
        binding.redPacketText.text = if (RedPacketState.isClaimedToday()) "明日再来" else "点击领取"
    }
    // 判断是否超过6个月
    private fun isOverSixMonths(firstInstallationTime: Long): Boolean {
        // Only year and month are compared, with days ignored. abs makes an install time after the
        // current month count the same way.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        calendar.setTimeInMillis(firstInstallationTime)
        val installationYear = calendar.get(Calendar.YEAR)
        val installationMonth = calendar.get(Calendar.MONTH)
        val monthDifference = (installationYear - currentYear) * 12 + (installationMonth - currentMonth)
        return Math.abs(monthDifference) > 6
    }
    private fun startLocationListener() {
        // Does nothing without permission, so no listener is created.
        if (LocationPermission.isGranted()) {
            locationListener = object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    onLocationReceived(location)
                }
            }
            locationListener?.let {
                LocationHelper.startLocation(listener = it)
            }
        }
    }
    private fun onLocationReceived(location: AMapLocation?) {
        // Only a non-null fix with errorCode 0 is used. Failed fixes leave the request running,
        // because stopLocation is reached only here.
        if (location != null && location.errorCode == 0) {
            lastLocation = location
            LocationStore.saveLocation(location)
            val latitude = location.latitude
            val longitude = location.longitude
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
            // clear removes every overlay, including earlier markers, so only the re-added marker
            // remains.
            aMap?.clear()
            addMarkerDelayed()
            // 定位成功后停止定位
            LocationHelper.stopLocation(locationListener)
        }
    }
    private fun addMarkerDelayed() {
        // The marker position is read back from LocationStore, which onLocationReceived has just
        // updated. It is posted with a 50 ms delay on MainThread and skipped without permission or
        // in review mode.
        if (LocationPermission.isGranted() && !ChannelConfig.isReviewMode()) {
            val lng = LatLng(LocationStore.getLocation().latitude, LocationStore.getLocation().longitude)
            MainThread.postDelayed({
                addLocationMarker(lng)
            }, 50L)
        }
    }
    /**
     * 设置 Marker (标记) 的图标和位置。
     * @return 以自定义的图标显示当前位置。
     */
    private fun createMarkerOptions(
        @DrawableRes drawableRes: Int,
        latLng: LatLng
    ): MarkerOptions {
        // The drawable is decoded into a new bitmap on every call.
        return MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, drawableRes)))
            .position(latLng)
    }
    override fun onMyLocationChange(location: Location?) {

    }
    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    /**
     * 检查定位权限
     */
    private fun checkLocationPermission(): Boolean {
        if (LocationPermission.isGranted()) {
            return true
        } else {
            ARouter.getInstance()
                .build("/map/LocationPermissionActivity")
                .navigation()
            return false
        }
    }
    /**
     * 检查定位功能是否开启
     */
    private fun isLocationEnabled(): Boolean {
        // Both the availability check and the enabled check must pass.
        return LocationServiceChecker.isAvailable() && LocationServiceChecker.isEnabled(requireContext())
    }
    private fun updateMapVisibility() {
        if (LocationPermission.isGranted()) {
            binding.noPermissionLayout.gone()
        } else {
            binding.noPermissionLayout.visible()
        }
    }
    /**
     * Three early returns: location services off while AppSwitch is enabled, setup already done
     * while AppSwitch is enabled, or userVisibleHint false. With AppSwitch disabled, only the
     * visibility check applies, so every visible call repeats the whole setup.
     */
    private fun setupMap() {
        // 检查定位服务是否开启
        if (!isLocationEnabled() && AppSwitch.isEnabled()) {
            return
        }
        // 检查地图是否已经初始化
        if (mapInitialized && AppSwitch.isEnabled()) {
            return // 如果地图已经初始化，直接返回
        }
        // 只有当Fragment可见时才初始化地图
        if (!userVisibleHint) {
            return
        }
        // 标记地图已初始化
        mapInitialized = true
        // 设置地图的 UI 控件
        aMap?.uiSettings?.apply {
            isZoomControlsEnabled = false // 隐藏缩放控件
            isScaleControlsEnabled = false // 隐藏比例尺控件
        }
        // 关闭定位圈圈
        aMap?.isMyLocationEnabled = false
        // 设置缩放级别
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        // 定位当前地址
        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(LocationStore.getLocation().latitude, LocationStore.getLocation().longitude)))
        addMarkerDelayed() // 延迟添加标记
        //启动定位
        startLocationListener()
        // 使用 mapContentApprovalNumber 方法设置审图号
        binding.mapInfoText.text =
            "地图服务由高德地图提供\n审图号：${aMap?.mapContentApprovalNumber}\n测绘资质：甲测资字11111093"
    }
    /**
     * Acts only once the view is initialized and the tab becomes visible. launchWhenResumed defers
     * the view model call and the label refresh until the fragment is resumed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isViewInitialized && isVisibleToUser) {
            lifecycleScope.launchWhenResumed {
                viewModel.onVisible()
                updateRedPacketButton()
            }
        }
    }
}
