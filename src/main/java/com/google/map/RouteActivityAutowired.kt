/*
 * Fills RouteActivity's fields from its launch intent when ARouter injects it. startLatLng and
 * endLatLng come from parcelable extras. destName comes from a string extra and keeps its current
 * value when that extra is absent.
 */
package com.google.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RouteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as RouteActivity
        // The keys are "startLatlng" and "endLatlng"; if an extra is missing, the field is left
        // null.
        substitute.startLatLng = substitute.intent.getParcelableExtra("startLatlng")
        substitute.endLatLng = substitute.intent.getParcelableExtra("endLatlng")
        substitute.destName = substitute.intent.getStringExtra("destName")
            ?: substitute.destName
    }
}
