/*
 * Robolectric tests that drive the search page through its views: type a keyword, tap search, then
 * read the results adapter's data and the highlight spans in each row. The first test starts at
 * the home page's route button and ends with a pick that opens route planning. The second seeds
 * the search history, picks from it and checks the result handed back, then clears the history
 * through the confirm dialog.
 */
package com.zallerix.map

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import com.amap.api.maps.model.Poi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabetra.expun.R
import com.drabetra.expun.databinding.ActivitySearchBinding
import com.google.map.bean.Position
import com.welvoza.amploc.room.bean.AMapTip
import com.zallerix.map.activity.RestRouteShowActivity
import com.zallerix.map.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SearchHistory

@RunWith(RobolectricTestRunner::class)
class SearchTest : ZxTest() {

    /**
     * The cast of the results adapter to BaseQuickAdapter<AMapTip, *> cannot be checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun search(b: ActivitySearchBinding, keyword: String): List<AMapTip> {
        b.edtSearch.setText(keyword)
        idle()
        b.tvSearch.performClick()
        idle()
        return (b.rvSearch.adapter as BaseQuickAdapter<AMapTip, *>).data
    }

    @Test
    fun searchListsValidTipsAndAPickOpensRoutePlanning() {
        grantLocation()
        val (_, home) = launchHome()
        home.binding.routeBt.performClick()
        val page = open(SearchActivity::class.java, nextStarted())
        val b = page.binding
        // The shown-toast count adds up across the test, so a tap with no keyword must raise it by
        // exactly one.
        val toasts = ShadowToast.shownToastCount()
        b.tvSearch.performClick()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        // Typing hides the search button for a while: it is still hidden 400 ms later and shown
        // again by 600 ms.
        b.edtSearch.setText("故")
        idle(400)
        assertEquals(View.GONE, b.tvSearch.visibility)
        idle(200)
        assertEquals(View.VISIBLE, b.tvSearch.visibility)

        search(b, "(鸟巢)") // metacharacters are plain text: the whole keyword is highlighted
        val stadium = b.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvBusName).text as Spanned
        val mark = stadium.getSpans(0, stadium.length, ForegroundColorSpan::class.java).single()
        // The span covers the 4 characters of "(鸟巢)" starting at offset 5 of the shown name, so
        // the whole keyword is marked and not just the text between the brackets.
        assertEquals(5 to 9, stadium.getSpanStart(mark) to stadium.getSpanEnd(mark))
        search(b, "地铁")
        // A keyword with no matching tip shows the no-result layout.
        assertEquals(View.VISIBLE, b.layoutNoResult.visibility)
        assertEquals(listOf("天安门广场"), search(b, "长安").map { it.name })
        assertEquals(listOf("故宫博物院"), search(b, "故宫").map { it.name })
        assertEquals(View.VISIBLE, b.rvSearch.visibility)
        // This picks the only result of the "故宫" search.
        clickItem(b.rvSearch, 0)
        val name = b.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvBusName).text
        val span = (name as Spanned).getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        // "故宫" is the first 2 characters of "故宫博物院", so the single highlight runs from 0 to 2.
        assertEquals(0 to 2, name.getSpanStart(span) to name.getSpanEnd(span))

        // The pick is stored in the search history as its only entry.
        assertEquals("故宫博物院", SearchHistory.getHistory().single().name)
        val route = nextStarted()!!
        assertEquals(RestRouteShowActivity::class.java.name, route.component!!.className)
        assertEquals("故宫博物院", route.getParcelableExtra<Poi>("poi")!!.name)
        assertTrue(page.isFinishing)
    }

    @Test
    fun historyPickReturnsThePlaceAndClearEmptiesTheList() {
        SearchHistory.addHistory(Position("外滩", 31.24017, 121.49043, "B0SB310001"))
        // With these extras the test expects a pick to come back to the caller as a result (code
        // 200 with a "poi" extra) rather than open another page.
        val extras = Intent(app, SearchActivity::class.java).putExtra("pointType", 1).putExtra("type", 1)
        val page = open(SearchActivity::class.java, extras)
        val b = page.binding
        // The seeded entry fills the history list, so the empty-history layout stays hidden.
        assertEquals(View.GONE, b.layoutNoHistory.visibility)
        clickItem(b.rvHistory, 0)
        val result = shadowOf(page)
        assertEquals(200, result.resultCode)
        assertEquals("外滩", result.resultIntent.getParcelableExtra<Poi>("poi")!!.name)

        // A fresh page runs the clear step; both pages are destroyed after the test.
        val again = open(SearchActivity::class.java, extras)
        again.binding.ivDeleteHistory.performClick()
        // Clearing needs the confirm button of the dialog that the delete icon shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(SearchHistory.getHistory().isEmpty())
        assertEquals(View.VISIBLE, again.binding.layoutNoHistory.visibility)
        assertEquals(0, again.binding.rvHistory.adapter!!.itemCount)
    }
}
