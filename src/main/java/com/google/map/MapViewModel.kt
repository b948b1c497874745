/*
 * Posts the red packet dialog event at most once per ViewModel. Whichever comes first of a
 * camera-change finish, a search tap or becoming visible posts it, unless
 * RedPacketState.isClaimedToday() returns true.
 */
package com.google.map

import com.blizzard.tool.base.live.Live
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import unnamed.RedPacketState

/**
 * 导航 tab 的 ViewModel：页面第一次被使用（可见、移动地图、点击搜索）时，
 * 若今日红包还未领取，发出一次导航红包弹窗事件。
 */
class MapViewModel : AbstractViewModel() {
    private val redPacketDialog = Live<Boolean>()
    private var dialogRequested = false

    fun redPacketDialogEvent(): Live<Boolean> = redPacketDialog

    fun onCameraChangeFinish() = onTabUsed()

    fun onSearchClick() = onTabUsed()

    fun onVisible() = onTabUsed()

    private fun onTabUsed() {
        if (!dialogRequested && !RedPacketState.isClaimedToday()) {
            dialogRequested = true
            // Set through value, so these callbacks must run on the main thread.
            redPacketDialog.value = true
        }
    }
}
