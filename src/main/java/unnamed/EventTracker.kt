package unnamed

import android.util.Log

typealias Tracker = EventTracker
typealias StatTracker = EventTracker
typealias Analytics = EventTracker

/** Analytics events (no analytics service here): each goes to the Android log. */
object EventTracker {
    fun track(vararg values: String) {
        Log.i("EventTracker", values.joinToString(" "))
    }

    fun trackEvent(vararg values: String) = track(*values)

    fun log(vararg values: String) = track(*values)
}

object LogUtil {
    fun log(msg: String, tag: String) {
        Log.d(tag, msg)
    }
}

/** The launch report of channel 62. */
object ChannelTask {
    fun run() = EventTracker.track("app_activity", "activity_name", "渠道启动", "channel", "62")
}
