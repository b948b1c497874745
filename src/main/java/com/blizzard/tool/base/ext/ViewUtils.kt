/*
 * Top-level forms of the ViewExt helpers that take the view as an argument; showView does the same
 * as show, and hideView the same as hide.
 */
package com.blizzard.tool.base.ext

import android.view.View

fun show(view: View) = view.visible()

fun hide(view: View) = view.gone()

fun showView(view: View) = view.visible()

fun hideView(view: View) = view.gone()

fun setOnSingleClickListener(view: View, block: (View) -> Unit) = view.onSingleClick(block)
