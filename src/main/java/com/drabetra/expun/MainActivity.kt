package com.drabetra.expun

import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.renrilin.stepaward.business.flow.FlowOneWindow

/**
 * Launcher: the route-table fragments as tabs, each taken from ARouter by its path; the first is shown at start.
 */
class MainActivity : AppCompatActivity() {
    private val tabs = listOf(
        "/rout/FakeMapFragment" to R.string.tab_home,
        "/router/MapFragment" to R.string.tab_map,
        "/rout/FakeMapMeFragment" to R.string.tab_me
    )
    private val flowWindow = FlowOneWindow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val group = findViewById<RadioGroup>(R.id.main_tabs)
        tabs.forEachIndexed { index, (_, title) ->
            val button = RadioButton(this).apply { id = index + 1; setText(title) }
            group.addView(button, RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        group.setOnCheckedChangeListener { _, checkedId -> showTab(tabs[checkedId - 1].first) }
        group.check(1)
        // the floating number window, where the app may draw over other apps
        if (Settings.canDrawOverlays(this)) flowWindow.show(applicationContext, overlayManager())
    }

    override fun onDestroy() {
        flowWindow.hide(overlayManager())
        super.onDestroy()
    }

    private fun overlayManager() = applicationContext.getSystemService(WindowManager::class.java)

    private fun showTab(path: String) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.forEach { transaction.hide(it) }
        val shown = manager.findFragmentByTag(path)
            ?: (ARouter.getInstance().build(path).navigation() as Fragment).also {
                transaction.add(R.id.main_container, it, path)
            }
        transaction.show(shown).commitNow()
        // the tabs' fragments learn that they are in view the way a pager tells them
        manager.fragments.forEach { it.userVisibleHint = it === shown }
    }
}
