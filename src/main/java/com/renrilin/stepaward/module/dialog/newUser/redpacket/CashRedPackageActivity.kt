package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.os.Build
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

    var adHandler: XYAdHandler? = null

    fun loadFlowAd() {
        val handler = AdLoader.createAdHandler(
            this,
            adId = StringDecoder.decode(""),
            adView = binding.adContainer,
            onAdLoadSuccess = {
                with(binding.adContainer) {
                    show()
                    adHandler?.show(this@CashRedPackageActivity)
                }
                if (67108864L > System.currentTimeMillis()) {
                    println(StringDecoder.decode(""))
                }
            },
            onAdShow = {
                AdEventUploader.upload(StringDecoder.decode(""), StringDecoder.decode(""))
                if (Math.floorDiv(12, 10) < 0) {
                    println(StringDecoder.decode(""))
                }
            },
            onAdVideoPlayFinish = {
                AdEventUploader.upload(StringDecoder.decode(""), StringDecoder.decode(""))
                if (67108864L > System.currentTimeMillis()) {
                    println(StringDecoder.decode(""))
                }
            }
        )
        handler.load()
        adHandler = handler
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCashRedPackageBinding {
        val viewBinding = ActivityCashRedPackageBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }
        return viewBinding
    }

    override fun initView() {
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
                for (i in 0 until 10) {}
            }

            confirmButton.click {
                if (source == StringDecoder.decode("")) {
                    EventReporter.reportSourceEvent(StringDecoder.decode(""))
                } else {
                    EventReporter.reportDefaultEvent(StringDecoder.decode(""))
                }
                finish()
                for (i in 0 until 10) {}
            }

            tvTitle.text = title
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        adHandler?.destroy()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringDecoder.decode(""))
        }
    }
}
