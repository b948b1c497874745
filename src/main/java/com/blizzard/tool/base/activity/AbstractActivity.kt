package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base page: injects the route params, sets the view binding as content, then runs the hooks
 * initView, initPage, initViews and initData in that order.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    val viewBinding: VB?
        get() = if (::binding.isInitialized) binding else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initPage()
        initViews()
        initData()
    }

    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw UnsupportedOperationException("${javaClass.name} overrides neither createBinding nor inflateBinding")

    open fun initView() {}

    open fun initPage() {}

    open fun initViews() {}

    open fun initData() {}
}
