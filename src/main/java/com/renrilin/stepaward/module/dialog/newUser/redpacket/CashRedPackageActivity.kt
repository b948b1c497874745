/*
 * A screen that shows a title, plays an animation and loads a feed ad into a container, reporting
 * events that depend on where it was opened from. The title and source fields start empty and are
 * filled from intent extras by the matching injector class. initView reports an entry event,
 * starts the ad load and wires close and confirm to report and finish. The ad handler is kept so
 * that onDestroy can release it.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.view.LayoutInflater
import com.renrilin.stepaward.databinding.ActivityCashRedPackageBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.click
import com.blizzard.tool.base.ext.show
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.JvmField
import unnamed.AdEventUploader
import unnamed.AdLoader
import unnamed.EventReporter
import unnamed.StringDecoder

@Route(path = "/result/CashRedPackageActivity")
class CashRedPackageActivity : AbstractActivity<ActivityCashRedPackageBinding>() {

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var source: String = ""

    /**
     * Null until loadFlowAd assigns it after calling load.
     */
    var adHandler: XYAdHandler? = null

    fun loadFlowAd() {
        val handler = AdLoader.createAdHandler(
            this,
            adId = StringDecoder.decode(""),
            adView = binding.adContainer,
            onAdLoadSuccess = {
                with(binding.adContainer) {
                    // The container is revealed only once an ad has loaded successfully.
                    show()
                    adHandler?.show(this@CashRedPackageActivity)
                }
            },
            onAdShow = {
                AdEventUploader.upload(StringDecoder.decode(""), StringDecoder.decode(""))
            },
            onAdVideoPlayFinish = {
                AdEventUploader.upload(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        )
        handler.load()
        adHandler = handler
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCashRedPackageBinding {
        return ActivityCashRedPackageBinding.inflate(inflater)
    }

    override fun initView() {
        // Each report picks between the source reporter and the default reporter, depending on
        // whether source equals one fixed value; the close and confirm buttons repeat this check
        // before finishing.
        if (source == StringDecoder.decode("")) {
            EventReporter.reportSourceEvent(StringDecoder.decode(""))
        } else {
            EventReporter.reportDefaultEvent(StringDecoder.decode(""))
        }

        loadFlowAd()
        with(binding) {
            animView.playAnimation()
            closeButton.click {
                if (source == StringDecoder.decode("")) {
                    EventReporter.reportSourceEvent(StringDecoder.decode(""))
                } else {
                    EventReporter.reportDefaultEvent(StringDecoder.decode(""))
                }
                finish()
            }

            confirmButton.click {
                if (source == StringDecoder.decode("")) {
                    EventReporter.reportSourceEvent(StringDecoder.decode(""))
                } else {
                    EventReporter.reportDefaultEvent(StringDecoder.decode(""))
                }
                finish()
            }

            tvTitle.text = title
        }
    }

    /**
     * No data is loaded here; everything is started from initView.
     */
    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad once the activity is destroyed; if no load ever ran, adHandler is null
        // and nothing happens.
        adHandler?.destroy()
    }
}
