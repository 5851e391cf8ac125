/*
 * Wraps a Context to answer two location questions: whether coarse location is granted, and
 * whether fine location is granted and the GPS provider is enabled.
 */
package io.bravovia.permission

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.location.LocationManager
import io.bravovia.util.hasPermission

internal class LocationContext(context: Context) : ContextWrapper(context) {
    fun hasCoarseLocationPermission() = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * If the system service is missing or not a LocationManager, as? yields null and == true makes
     * the result false.
     */
    fun isGpsLocationAvailable() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
}
