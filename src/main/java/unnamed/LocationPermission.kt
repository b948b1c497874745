/*
 * Reports whether location can be used. isGranted is true if either fine or coarse location is
 * granted. LocationServiceChecker reports whether the system location service exists and whether
 * the GPS or network provider is switched on.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

object LocationPermission {
    fun isGranted(): Boolean = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED }
}

object LocationServiceChecker {
    fun isAvailable(): Boolean = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) != null

    fun isEnabled(context: Context): Boolean {
        // A missing service, or one that is not a LocationManager, counts as disabled.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
