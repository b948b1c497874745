/*
 * A Dialog whose content is its own binding, inflated in the constructor. setOnConfirmListener
 * stores a single callback, replacing any earlier one. It returns the dialog so it can be chained
 * with show().
 */
package com.zallerix.map.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.drabetra.expun.databinding.QDialogClearBinding

/**
 * 清空历史记录的确认框：取消只关闭，确定先回调再关闭。
 */
class ClearDialog(context: Context) : Dialog(context) {
    private val binding = QDialogClearBinding.inflate(LayoutInflater.from(context))
    private var onConfirm: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // With no listener set, confirm only dismisses.
            onConfirm?.invoke()
            dismiss()
        }
    }

    fun setOnConfirmListener(listener: () -> Unit): ClearDialog {
        onConfirm = listener
        return this
    }
}
