/*
 * Requests a reward through RewardServer and publishes the outcome on one of two Live holders: the
 * reward on success, or the server's message on failure. Callers observe through the getters.
 * buildParams supplies only the current time in milliseconds, under "timestamp".
 */
package unnamed

import com.blizzard.tool.base.live.Live
import com.renrilin.stepaward.module.main.bean.NewPeopleReward

class RewardRepository {

    private val rewardLive = Live<NewPeopleReward>()
    private val messageLive = Live<String>()

    fun getRewardLive(): Live<NewPeopleReward> = rewardLive

    fun getMessageLive(): Live<String> = messageLive

    fun buildParams(): Map<String, Any> = hashMapOf("timestamp" to System.currentTimeMillis())

    /**
     * Nothing in this method passes type or extra anywhere except to RewardServer.request.
     */
    fun requestReward(type: Int, params: Map<String, Any>, extra: Int) {
        RewardServer.request(type, params, extra, object : RewardServer.Callback {
            override fun onSuccess(reward: NewPeopleReward) {
                rewardLive.value = reward
            }

            override fun onFailure(message: String) {
                messageLive.value = message
            }
        })
    }
}
