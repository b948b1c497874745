/*
 * Routes Int values by string key to callbacks tied to a LifecycleOwner. observe adds a callback
 * to the key's list and hooks the owner's lifecycle so the callback is removed on ON_DESTROY. post
 * moves to the main thread if needed, then calls every callback for the key whose owner is not
 * destroyed.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

typealias EventDispatcher = MessageBus

/** Int messages by key to observers that live until their owner is destroyed; delivered on the main thread. */
object MessageBus {
    private class Observer(val owner: LifecycleOwner, val block: (Int) -> Unit)

    private val observers = HashMap<String, MutableList<Observer>>()

    fun observe(key: String, owner: LifecycleOwner, block: (Int) -> Unit) {
        /**
         * An owner that is already destroyed would never emit ON_DESTROY, so registering it would
         * keep the callback forever.
         */
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val observer = Observer(owner, block)
        observers.getOrPut(key) { ArrayList() }.add(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers[key]?.remove(observer)
        })
    }

    fun post(key: String, value: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts itself to the main thread, so both the lookup and every callback run there.
            MainHandler.post { post(key, value) }
            return
        }
        // Iterates over a copy, so a callback that observes, or whose entry is removed during
        // delivery, doesn't disturb the loop. A key with no observers does nothing.
        observers[key]?.toList()?.forEach {
            if (it.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) it.block(value)
        }
    }
}
