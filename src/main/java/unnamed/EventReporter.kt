/*
 * Both methods pass the bare event name to EventTracker.track, so they log identically.
 */
package unnamed

object EventReporter {

    fun reportSourceEvent(event: String) = EventTracker.track(event)

    fun reportDefaultEvent(event: String) = EventTracker.track(event)
}
