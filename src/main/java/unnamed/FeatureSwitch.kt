/*
 * Reads boolean switches through settingBool, which returns a value stored under the resource's
 * entry name and falls back to the bool resource. It also reads the CHANNEL value from the
 * manifest's meta-data.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import com.drabetra.expun.R

/**
 * Alternate names for the same objects; calls through them reach the same code.
 */
typealias AppSwitch = FeatureSwitch
typealias ChannelUtil = ChannelConfig

/** The app's feature switch (setting "feature_switch"). */
object FeatureSwitch {
    fun isOn(): Boolean = settingBool(R.bool.feature_switch)

    fun isEnabled(): Boolean = isOn()
}

object ChannelConfig {
    /** The manifest's meta-data CHANNEL, "" without it. */
    @Suppress("DEPRECATION")
    fun getChannel(context: Context): String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get("CHANNEL")?.toString() ?: ""

    /**
     * Compares case-sensitively against the app's own manifest value. An app without CHANNEL
     * meta-data matches no non-empty channel.
     */
    fun isChannel(channel: String): Boolean = getChannel(Utils.getApp()) == channel

    /** Setting "review_mode". */
    fun isReviewMode(): Boolean = settingBool(R.bool.review_mode)
}
