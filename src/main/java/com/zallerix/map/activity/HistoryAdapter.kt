/*
 * Binds each saved Position in the search history list by writing its name into the row's tv_text
 * view, and nothing else.
 */
package com.zallerix.map.activity

import com.drabetra.expun.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.bean.Position

class HistoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<Position, BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: Position) {
        holder.setText(R.id.tv_text,item.name)
    }
}
