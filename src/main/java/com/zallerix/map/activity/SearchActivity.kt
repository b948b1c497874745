/*
 * Place search screen that looks up AMap input tips and sends the chosen place on to route
 * planning. Each edit normalises the text into the shared keyword field and schedules a debounced
 * update of the search and clear buttons. Tapping the search button queries tips near the stored
 * location's adCode, then filters and lists them with the keyword highlighted. Picking a tip or a
 * history row builds a Poi. Depending on the extras read in initData, that Poi either opens
 * RestRouteShowActivity or goes back to the caller as the activity result.
 */
package com.zallerix.map.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.drabetra.expun.R
import com.drabetra.expun.databinding.ActivitySearchBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.click
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.map.BaseLoadingActivity
import com.google.map.bean.Position
import com.welvoza.amploc.AMapInputTipsHelper
import com.welvoza.amploc.room.bean.AMapTip
import com.zallerix.map.dialog.ClearDialog
import java.util.ArrayList
import java.util.regex.Pattern
import unnamed.KeywordUtils
import unnamed.LocationStore
import unnamed.MainHandler
import unnamed.SearchHistory
import unnamed.StatusBarUtils
import unnamed.Tracker

@Route(path = "/map1/SearchActivity1")
class SearchActivity : BaseLoadingActivity<ActivitySearchBinding>() {

    /**
     * Read from the launch extras with a default of -1. Value 0 maps to result code 100 and 1 maps
     * to 200; any other value leaves the result code at 0.
     */
    private var pointType = 0
    private var type = 0 //0为新建，1为添加点
    /**
     * Shared by the highlighter, the search button and the debounced runnable. Rows are
     * highlighted with the keyword current at bind time, which can differ from the text that was
     * searched.
     */
    private var keyword: String = ""

    private val historyAdapter = HistoryAdapter(R.layout.q_item_history)

    /**
     * Lists the filtered tips, with the name in tvBusName and the address in tvBusInfo.
     */
    private val searchAdapter = object : BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search) {
        override fun convert(holder: BaseViewHolder, data: AMapTip) {
            // The address is written first and then hidden when null or empty, so a null address
            // never shows as text.
            holder.setText(R.id.tvBusInfo, data.address.toString())
            holder.setGone(R.id.tvBusInfo, data.address.isNullOrEmpty())
            val name = data.name
            // The keyword is matched as literal text. Each match start gets a span of
            // keyword.length characters, e.g. keyword "站" in "北站南站" colours offsets 1 and 3.
            val pattern = Pattern.compile(keyword, Pattern.LITERAL)
            val matcher = pattern.matcher(name)
            val list = ArrayList<Int>()
            while (matcher.find()) {
                list.add(matcher.start())
            }

            val spannable = SpannableString(name)
            list.forEach {
                // Each match gets its own span, so overlapping or repeated matches are each
                // coloured.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#2C9475")), it, it + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            holder.setText(R.id.tvBusName, spannable)
        }
    }

    // Posted 500 ms after the last edit to update the search and clear buttons
    private val searchRunnable = Runnable {
        updateClearVisibility()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    /**
     * History and click handlers are set up before the extras are read. The launching intent must
     * carry extras, or the non-null assertion throws.
     */
    override fun initData() {
        loadHistory()
        initClick()
        val bundle = intent.extras
        pointType = bundle!!.getInt("pointType", -1)
        type = bundle.getInt("type", 0)
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, false)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter

        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only afterTextChanged does work; the other two callbacks are required by
            // TextWatcher.
            override fun afterTextChanged(s: Editable?) {
                keyword = KeywordUtils.normalize(s.toString())
                // Removing before posting makes this a debounce. Typing "a", "b", "c" within 500
                // ms runs the runnable once, 500 ms after "c". Typing never starts a search; only
                // the search button does.
                MainHandler.remove(searchRunnable)
                MainHandler.postDelayed(searchRunnable, 500)
                Tracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "输入并搜索内容")
            }
        })
        Tracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "地点搜索页展示")
        Tracker.track("app_activity","activity_name","搜索地点","activity_state","点击输入框")
        Tracker.track("page_view", "page_name", "搜索页")
    }

    /**
     * Cancels a pending runnable so it cannot reach the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainHandler.remove(searchRunnable)
    }

    /**
     * Replaces the adapter contents and shows the no-history placeholder when the stored list is
     * empty.
     */
    private fun loadHistory() {
        val list: MutableList<Position> = SearchHistory.getHistory()
        historyAdapter.setList(list)
        if (list.isNullOrEmpty()) {
            binding.layoutNoHistory.visible()
        } else {
            binding.layoutNoHistory.gone()
        }
    }


    private fun initClick() {
        binding.ivBack.click {
            finish()
        }
        binding.ivDeleteHistory.click {
            Tracker.track("page_click", "page_name", "搜索页")
            ClearDialog(this).setOnConfirmListener {
                // Clearing is followed by a reload so the list empties and the placeholder
                // appears.
                SearchHistory.clearHistory()
                loadHistory()
                Tracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "清空历史记录")
            }.show()
        }
        historyAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            Tracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "点击历史记录")
            Tracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击历史记录")
            Tracker.track("page_click", "page_name", "搜索页")
            val place = adapter.data[position] as Position
            // Same mapping as in the tip handler: pointType 0 gives 100, 1 gives 200, and the
            // default -1 gives 0.
            var resultCode = 0
            if (pointType == 0) {
                resultCode = 100
            }
            if (pointType == 1) {
                resultCode = 200
            }
            val latLng = LatLng(place.latitude, place.longitude)
            val poi = Poi(place.name, latLng, place.poiId)
            // Type 0 opens the route screen with the Poi and closes this one. Type 1 hands the Poi
            // back through setResult. Other type values only record the tracking events. History
            // rows are not re-added to the history.
            if (type == 0) {
                val intent = Intent(this, RestRouteShowActivity::class.java)
                intent.putExtra("poi", poi)
                startActivity(intent)
                finish()
            }

            if (type == 1) {
                val intent = Intent(this, RestRouteShowActivity::class.java)
                intent.putExtra("poi", poi)
                setResult(resultCode, intent)
                finish()
            }
        }

        searchAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            Tracker.track("app_activity", "activity_name", "搜索地点", "activity_state", "点击相关地点")
            Tracker.track("app_activity", "activity_name", "路线规划", "activity_state", "点击相关地点")
            Tracker.track("page_click", "page_name", "搜索页")
            val tip = adapter.data[position] as AMapTip
            loadHistory()
            var resultCode = 0
            if (pointType == 0) {
                resultCode = 100
            }
            if (pointType == 1) {
                resultCode = 200
            }
            // A tip with a zero coordinate or empty poiId ends the handler. Nothing is then saved
            // or opened, and the screen stays open.
            if (tip.latitude == 0.0 ||
                tip.longitude == 0.0 ||
                tip.poiId.isEmpty()
            ) {
                return@setOnItemClickListener
            }
            val latLng = LatLng(
                tip.latitude, tip.longitude
            )
            val poi = Poi(tip.name, latLng, tip.poiId)

            // The chosen tip is copied into a Position and saved, so it appears in the history
            // list on a later load.
            val place = Position().apply {
                name = tip.name
                latitude = tip.latitude
                longitude = tip.longitude
                poiId = tip.poiId
            }
            SearchHistory.addHistory(place)

            if (type == 0) {
                val intent = Intent(this, RestRouteShowActivity::class.java)
                intent.putExtra("poi", poi)
                startActivity(intent)
                finish()
            }

            if (type == 1) {
                val intent = Intent(this, RestRouteShowActivity::class.java)
                intent.putExtra("poi", poi)
                setResult(resultCode, intent)
                finish()
            }
        }
        binding.tvSearch.click {
            // The keyword is the normalised text, so input that normalises to an empty string also
            // gets the toast.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showLong("请输入地点")
            } else {
                doSearch(keyword)
                KeyboardUtils.hideSoftInput(binding.edtSearch)
            }
        }
        binding.ivClear.click {
            // Setting the text to "" fires afterTextChanged again. That reposts the runnable,
            // which then hides the results and both buttons.
            keyword = ""
            binding.edtSearch.setText("")
        }
    }


    private fun doSearch(keyword: String) {
        showLoading()
        // A null adCode is sent as an empty string. The callback clears the loading state whatever
        // the result is.
        AMapInputTipsHelper.searchInputTips(
            keyword,
            LocationStore.getLocation().adCode ?: ""
        ) { list: List<AMapTip> ->
            hideLoading()
            // If the field was emptied while the request was running, the result panel is hidden
            // and the returned list is ignored.
            if (binding.edtSearch.text?.isEmpty() == true) {
                binding.layoutSearchResult.gone()
            } else {
                binding.layoutSearchResult.visible()
                val searchList = list.filter {
                    // Only tips with a poiId and strictly positive coordinates are kept. For
                    // example, a tip at latitude -33.9 is dropped.
                    it.poiId.isNotEmpty() && it.latitude > 0 && it.longitude > 0
                }
                // On an empty result the adapter keeps its previous rows, but the list is hidden
                // behind the no-result view.
                if (searchList.isEmpty()) {
                    binding.layoutNoResult.visible()
                    binding.rvSearch.gone()
                } else {
                    binding.layoutNoResult.gone()
                    binding.rvSearch.visible()
                    searchAdapter.setList(searchList.toMutableList())
                }
            }

        }
    }


    /**
     * An empty keyword hides the result panel as well as both buttons. A non-empty keyword only
     * shows the buttons; results appear only after a search.
     */
    private fun updateClearVisibility() {
        if (keyword.isEmpty()) {
            binding.layoutSearchResult.gone()
            binding.tvSearch.gone()
            binding.ivClear.gone()
        } else {
            binding.tvSearch.visible()
            binding.ivClear.visible()
        }
    }
}
