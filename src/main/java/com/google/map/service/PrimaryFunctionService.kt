/*
 * Registered with ARouter as a provider under a path. Its init ignores the context it receives, so
 * fetching it creates no state.
 */
package com.google.map.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 主功能服务（ARouter provider，路由 /series/function）。
 */
@Route(path = "/series/function")
class PrimaryFunctionService : IProvider {
    override fun init(context: Context?) {
    }
}
