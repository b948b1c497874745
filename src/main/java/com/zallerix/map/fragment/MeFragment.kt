/*
 * Inflates its layout in onCreateView without attaching it to the container, because the fragment
 * manager adds the returned root itself.
 */
package com.zallerix.map.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.drabetra.expun.databinding.FragmentMeBinding
import com.renrilin.stepaward.base.fragment.BaseFragment

/**
 * 我的
 */
@Route(path = "/rout/FakeMapMeFragment")
class MeFragment : BaseFragment() {
    /**
     * Reading binding before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
