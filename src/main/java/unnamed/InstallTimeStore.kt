package unnamed

import com.blankj.utilcode.util.Utils

/** The home page's install time: its own first fetch, kept beside [InstallTimeStore]'s. */
object TimeSource : StoredInstallTime("time_source_install_time")

/** The app's first install time; 0 until fetched. */
object InstallTimeStore : StoredInstallTime("install_time")

/** One stored copy of the install time under [key]; each page's check fetches its own. */
open class StoredInstallTime(private val key: String) {
    fun getInstallTime(): Long = appPrefs().getLong(key, 0L)

    fun getTime(): Long = getInstallTime()

    /** Reads the time from the package manager, keeps it and hands it to [callback] on the main thread. */
    fun fetchInstallTime(callback: (Long) -> Unit) {
        val app = Utils.getApp()
        val time = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        appPrefs().edit().putLong(key, time).apply()
        MainHandler.post { callback(time) }
    }

    fun fetchTime(callback: (Long) -> Unit) = fetchInstallTime(callback)
}
