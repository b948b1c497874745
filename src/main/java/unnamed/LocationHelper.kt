/*
 * Keeps one AMapLocationClient per listener in a map. startLocation creates and registers a client
 * on first use and restarts that same client later. stopLocation removes the client, stops it,
 * unregisters the listener and destroys it. requestLocation wraps a callback in a one-shot
 * listener, and stop tears down every client.
 */
package unnamed

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils

typealias LocationService = LocationHelper

/** Location requests over AMapLocationClient: one client per listener. */
object LocationHelper {
    /**
     * Keyed by listener equality, so starting the same listener twice reuses a single client.
     */
    private val clients = HashMap<AMapLocationListener, AMapLocationClient>()

    fun startLocation(listener: AMapLocationListener) {
        clients.getOrPut(listener) {
            AMapLocationClient(Utils.getApp()).apply { setLocationListener(listener) }
        }.startLocation()
    }

    fun stopLocation(listener: AMapLocationListener?) {
        // A null listener, or one with no client, does nothing.
        clients.remove(listener ?: return)?.run {
            stopLocation()
            unRegisterLocationListener(listener)
            onDestroy()
        }
    }

    fun register(listener: AMapLocationListener) = startLocation(listener)

    fun unregister(listener: AMapLocationListener?) = stopLocation(listener)

    /** One fix: the callback gets the first result, then the request stops. */
    fun requestLocation(callback: (AMapLocation?) -> Unit) {
        startLocation(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                // Stopping before the callback means a callback that requests again gets a fresh
                // client.
                stopLocation(this)
                callback(location)
            }
        })
    }

    fun stop() {
        // The keys are copied first because stopLocation removes entries from the map during the
        // loop.
        clients.keys.toList().forEach { stopLocation(it) }
    }
}
