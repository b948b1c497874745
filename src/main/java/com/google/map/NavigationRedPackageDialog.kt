/*
 * A dialog fragment that shows the q_dialog_navigation_red_package layout and closes when
 * btn_close is tapped.
 */
package com.google.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 导航红包弹窗：提示导航红包，点击关闭。
 */
class NavigationRedPackageDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.q_dialog_navigation_red_package, container, false)
        // If the layout has no btn_close, this line throws while the view is being created.
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        return view
    }
}
