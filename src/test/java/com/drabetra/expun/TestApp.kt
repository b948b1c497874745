package com.drabetra.expun

import com.alibaba.android.arouter.launcher.ARouter

/** Robolectric's application for tests: ARouter is a static singleton that outlives each test's App, so it starts anew. */
class TestApp : App() {
    override fun onCreate() {
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        super.onCreate()
    }
}
