package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** The app's own stored data (last location, histories, install time, red packet claim). */
internal fun appPrefs(): SharedPreferences =
    Utils.getApp().getSharedPreferences("app_data", Context.MODE_PRIVATE)

/** A setting: SharedPreferences "settings" under the resource's name, else the default in settings.xml. */
internal fun settingBool(id: Int): Boolean {
    val app = Utils.getApp()
    return app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getBoolean(app.resources.getResourceEntryName(id), app.resources.getBoolean(id))
}

internal fun settingString(id: Int): String {
    val app = Utils.getApp()
    return app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getString(app.resources.getResourceEntryName(id), null) ?: app.getString(id)
}
