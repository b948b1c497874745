/*
 * Exposes reward and message live data taken directly from a single repository instance. It also
 * offers a reward request and a route to a screen that carries title and source as string extras.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import com.renrilin.stepaward.module.main.bean.NewPeopleReward
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.live.Live
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import unnamed.RewardRepository
import unnamed.StringDecoder

class CashRedPackageViewModel : AbstractViewModel() {

    private val repository = RewardRepository()

    val rewardLive: Live<NewPeopleReward> = repository.getRewardLive()
    val messageLive: Live<String> = repository.getMessageLive()

    fun requestReward() {
        // The three arguments go to the repository unchanged; what they mean is decided there.
        repository.requestReward(1, repository.buildParams(), 0)
    }

    /**
     * Parameters arrive as source then title, but the builder attaches title first, so callers
     * must pass them in this signature's order.
     */
    fun navigateTo(source: String, title: String) {
        ARouter
            .getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), title)
            .withString(StringDecoder.decode(""), source)
            .navigation()
    }
}
