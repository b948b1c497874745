/*
 * Checks that both WeChat callback activities finish as soon as they are set up, and that ARouter
 * resolves each listed provider path to an instance of the expected class.
 */
package com.renrilin.stepaward

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.drabetra.expun.wxapi.WXEntryActivity
import com.drabetra.expun.wxapi.WXPayEntryActivity
import com.google.map.service.PrimaryFunctionService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AmapLocationService
import unnamed.AmapMap3dService
import unnamed.AmapNavService
import unnamed.SeriesWidgetService
import unnamed.ToolLaunchService
import unnamed.WidgetModuleService

@RunWith(RobolectricTestRunner::class)
class WxAndProvidersTest {

    @Test
    fun wechatCallbackPagesOpenAndFinish() {
        // setup runs create, start and resume, and isFinishing is already true afterwards.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().isFinishing)
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun routerCreatesEveryProvider() {
        // Each of the seven paths is resolved separately; one of them is served by a class from
        // another package.
        mapOf(
            "/amap1/IModuleAmapLocationService" to AmapLocationService::class.java,
            "/amap2/IModuleAmapMap3dService" to AmapMap3dService::class.java,
            "/amap4/IModuleAmapNavService" to AmapNavService::class.java,
            "/series/function" to PrimaryFunctionService::class.java,
            "/series/widget" to SeriesWidgetService::class.java,
            "/toollaunch/provider/ToolLaunchService" to ToolLaunchService::class.java,
            "/widget/IModuleWidgetService" to WidgetModuleService::class.java
        ).forEach { (path, type) ->
            val provider = ARouter.getInstance().build(path).navigation()
            // The path is the failure message, so a broken route names itself; the instance must
            // also implement IProvider.
            assertTrue(path, type.isInstance(provider) && provider is IProvider)
        }
    }
}
