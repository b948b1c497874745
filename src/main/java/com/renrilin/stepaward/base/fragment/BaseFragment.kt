package com.renrilin.stepaward.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base tab page: initData runs once the view exists, onLazyLoad on the first resume.
 * Pages that inflate their own binding call initBinding to mark the view ready.
 */
open class BaseFragment : Fragment() {

    var isViewInitialized = false
        private set

    private var lazyLoaded = false

    fun initBinding() {
        isViewInitialized = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    open fun initData() {}

    open fun onLazyLoad() {}

    open fun isSwipeEnabled(): Boolean = true

    open fun shouldShowTitleBar(): Boolean = true
}
