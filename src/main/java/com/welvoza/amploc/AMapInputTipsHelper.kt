/*
 * Runs AMap's input-tip search asynchronously for a keyword within an area code. The tips arrive
 * in a listener, which maps them to AMapTip values for the caller's callback.
 */
package com.welvoza.amploc

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.blankj.utilcode.util.Utils
import com.welvoza.amploc.room.bean.AMapTip

object AMapInputTipsHelper {
    /**
     * AMap's success result code; any other code, or null tips, yields an empty list.
     */
    private const val SUCCESS = 1000

    /** Input tips for [keyword] in the area [adCode] ("" = anywhere); a failed search gives an empty list. */
    fun searchInputTips(keyword: String, adCode: String, callback: (List<AMapTip>) -> Unit) {
        val inputtips = Inputtips(Utils.getApp(), InputtipsQuery(keyword, adCode))
        inputtips.setInputtipsListener { tips, rCode ->
            callback(if (rCode != SUCCESS || tips == null) emptyList() else tips.map {
                // A null name or POI id becomes an empty string, and a tip with no point gets 0.0
                // for both coordinates. The address stays null when absent.
                AMapTip(
                    it.name ?: "", it.address, it.poiID ?: "",
                    it.point?.latitude ?: 0.0, it.point?.longitude ?: 0.0
                )
            })
        }
        inputtips.requestInputtipsAsyn()
    }
}
