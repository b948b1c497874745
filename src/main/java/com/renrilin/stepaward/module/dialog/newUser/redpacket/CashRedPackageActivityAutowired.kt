/*
 * Copies two string extras from an activity's intent into its title and source fields. A missing
 * extra leaves a field at its current value, which is empty by default.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CashRedPackageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the object is not a CashRedPackageActivity.
        val substitute = `object` as CashRedPackageActivity
        substitute.title = substitute.intent.getStringExtra(StringDecoder.decode(""))
            ?: substitute.title
        substitute.source = substitute.intent.getStringExtra(StringDecoder.decode(""))
            ?: substitute.source
    }
}
