/*
 * Keeps two newest-first lists in the app's preferences, each stored as one JSON array string
 * under its own key. Every write reads the whole array back, puts the new object at index 0 and
 * rewrites the string, and no entry is ever deduplicated or dropped, so picking the same place
 * twice stores it twice. Both search-history writers share one key, so getHistory and getAll read
 * the same entries.
 */
package unnamed

import com.google.map.bean.HistoryRoute
import com.google.map.bean.Position
import com.welvoza.amploc.room.bean.AMapTip
import org.json.JSONArray
import org.json.JSONObject

private fun readList(key: String): List<JSONObject> {
    // A missing key reads as "[]", giving an empty list; a stored string that is not a JSON array
    // of objects throws here.
    val array = JSONArray(appPrefs().getString(key, null) ?: "[]")
    return (0 until array.length()).map { array.getJSONObject(it) }
}

/** Stores [item] first, before the earlier ones. */
private fun addFirst(key: String, item: JSONObject) {
    val array = JSONArray().put(item)
    readList(key).forEach { array.put(it) }
    appPrefs().edit().putString(key, array.toString()).apply()
}

/**
 * org.json's put removes the key for a null value, so a null name or poiId is left out and comes
 * back as null in toPosition.
 */
private fun Position.toJson() = JSONObject().put("name", name).put("poiId", poiId)
    .put("latitude", latitude).put("longitude", longitude)

private fun JSONObject.toPosition() = Position(
    optString("name", null), optDouble("latitude", 0.0), optDouble("longitude", 0.0), optString("poiId", null)
)

/** The places picked in the search pages, newest first. */
object SearchHistory {
    private const val KEY = "search_history"

    fun getHistory(): MutableList<Position> = readList(KEY).map { it.toPosition() }.toMutableList()

    fun addHistory(position: Position) = addFirst(KEY, position.toJson())

    fun clearHistory() {
        appPrefs().edit().remove(KEY).apply()
    }

    // Entries saved through addHistory carry no address, so it reads as null; a missing name or
    // poiId becomes an empty string here, unlike getHistory where it is null.
    fun getAll(): MutableList<AMapTip> = readList(KEY).map {
        AMapTip(
            it.optString("name"), it.optString("address", null), it.optString("poiId"),
            it.optDouble("latitude", 0.0), it.optDouble("longitude", 0.0)
        )
    }.toMutableList()

    fun save(tip: AMapTip) = addFirst(
        KEY, JSONObject().put("name", tip.name).put("address", tip.address).put("poiId", tip.poiId)
            .put("latitude", tip.latitude).put("longitude", tip.longitude)
    )
}

/** The routes navigated from route planning, newest first. */
object HistoryRouteManager {
    private const val KEY = "history_route"

    fun getRoutes(): MutableList<HistoryRoute> = readList(KEY).map {
        HistoryRoute(it.optJSONObject("start")?.toPosition(), it.optJSONObject("end")?.toPosition())
    }.toMutableList()

    fun addRoute(route: HistoryRoute) =
        addFirst(KEY, JSONObject().put("start", route.start?.toJson()).put("end", route.end?.toJson()))

    fun clear() {
        appPrefs().edit().remove(KEY).apply()
    }
}
