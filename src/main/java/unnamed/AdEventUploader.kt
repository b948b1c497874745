/*
 * Forwards an ad event name and its value as one EventTracker.track call.
 */
package unnamed

object AdEventUploader {

    fun upload(event: String, value: String) = EventTracker.track(event, value)
}
