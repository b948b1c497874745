/*
 * Builds an XYAdHandler for an activity, an ad id and an optional container view. It adapts three
 * XYAdListener callbacks into lambdas.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.xiang.yun.major.adcore.core.XYAdListener

object AdLoader {

    fun createAdHandler(
        activity: Activity,
        adId: String,
        adView: ViewGroup?,
        onAdLoadSuccess: () -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdVideoPlayFinish: () -> Unit = {}
    ): XYAdHandler = XYAdHandler(activity, adId, adView, object : XYAdListener {
        // Each lambda defaults to a no-op, so callers pass only the events they care about.
        override fun onAdLoaded() = onAdLoadSuccess()
        override fun onAdShowed() = onAdShow()
        override fun onVideoFinish() = onAdVideoPlayFinish()
    })
}
