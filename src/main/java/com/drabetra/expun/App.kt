package com.drabetra.expun

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        registerRouteTables()
        ARouter.init(this)
    }

    /**
     * ARouter finds its generated tables by scanning the apk's dex files; where it finds none (a host without dex
     * files) it reads their class names from its cache, which is written here for this app version.
     */
    private fun registerRouteTables() {
        val info = packageManager.getPackageInfo(packageName, 0)
        val tables = listOf(
            "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi",
            "ARouter\$\$Root\$\$variant_map171414", "ARouter\$\$Providers\$\$variant_map171414",
            "ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$amaplocation", "ARouter\$\$Providers\$\$amapmap3d",
            "ARouter\$\$Providers\$\$amapnav", "ARouter\$\$Providers\$\$map", "ARouter\$\$Providers\$\$toolWidgets",
            "ARouter\$\$Providers\$\$toollaunch"
        ).map { "com.alibaba.android.arouter.routes.$it" }.toSet()
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .apply()
    }
}
