package unnamed

import com.blankj.utilcode.util.Utils

typealias TimeSource = InstallTimeStore

/** The app's first install time; 0 until fetched. */
object InstallTimeStore {
    private const val KEY = "install_time"

    fun getInstallTime(): Long = appPrefs().getLong(KEY, 0L)

    fun getTime(): Long = getInstallTime()

    /** Reads the time from the package manager, keeps it and hands it to [callback] on the main thread. */
    fun fetchInstallTime(callback: (Long) -> Unit) {
        val app = Utils.getApp()
        val time = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        appPrefs().edit().putLong(KEY, time).apply()
        MainHandler.post { callback(time) }
    }

    fun fetchTime(callback: (Long) -> Unit) = fetchInstallTime(callback)
}
