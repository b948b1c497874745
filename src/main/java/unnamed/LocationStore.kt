/*
 * Saves the last location in the app preferences as a JSON string with latitude, longitude and
 * adCode, and rebuilds an AMapLocation from it on read. Until something is saved, each field comes
 * from its settingString default instead.
 */
package unnamed

import com.amap.api.location.AMapLocation
import com.drabetra.expun.R
import org.json.JSONObject

typealias LocationCache = LocationStore
typealias LocationHolder = LocationStore

/** The last known location, kept in the app's preferences; the settings' default before any fix. */
object LocationStore {
    private const val KEY = "last_location"

    fun getLocation(): AMapLocation {
        val json = appPrefs().getString(KEY, null)?.let { JSONObject(it) }
        return AMapLocation("store").apply {
            latitude = json?.getDouble("latitude") ?: settingString(R.string.default_latitude).toDouble()
            longitude = json?.getDouble("longitude") ?: settingString(R.string.default_longitude).toDouble()
            // Once a location is stored, a missing adCode stays null and does not fall back to the
            // default. Saving a null adCode drops the key, because JSONObject.put with null
            // removes it.
            adCode = if (json != null) json.optString("adCode", null) else settingString(R.string.default_ad_code)
        }
    }

    fun currentLocation(): AMapLocation = getLocation()

    fun setLocation(location: AMapLocation) {
        val json = JSONObject().put("latitude", location.latitude).put("longitude", location.longitude)
            .put("adCode", location.adCode)
        appPrefs().edit().putString(KEY, json.toString()).apply()
    }

    fun saveLocation(location: AMapLocation) = setLocation(location)
}
