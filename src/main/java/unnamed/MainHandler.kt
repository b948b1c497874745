/*
 * Posts, delays and removes Runnables on one main-looper Handler shared across the app.
 */
package unnamed

import android.os.Handler
import android.os.Looper

typealias MainThread = MainHandler

object MainHandler {
    /**
     * The getter replaces the handler whenever its looper is not the main looper, so every post is
     * guaranteed to go to the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())
        get() {
            if (field.looper != Looper.getMainLooper()) field = Handler(Looper.getMainLooper())
            return field
        }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun runDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)

    fun removeCallbacks(runnable: Runnable) {
        // Removes only pending posts of this same Runnable instance.
        handler.removeCallbacks(runnable)
    }

    fun remove(runnable: Runnable) = removeCallbacks(runnable)
}
