/*
 * Adds a modal progress dialog to AbstractActivity pages. showLoading builds the dialog on its
 * first call and reuses it after that; hideLoading dismisses it but keeps it for the next
 * showLoading.
 */
package com.google.map

import android.app.Dialog
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.activity.AbstractActivity

/**
 * 带加载框的页面基类：showLoading 显示一个不可取消的进度框，hideLoading 关闭它。
 */
abstract class BaseLoadingActivity<VB : ViewBinding> : AbstractActivity<VB>() {
    private var loadingDialog: Dialog? = null

    fun showLoading() {
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
