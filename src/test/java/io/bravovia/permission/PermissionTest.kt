package io.bravovia.permission

import android.Manifest
import android.location.LocationManager
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onlyGrantedPermissionsAreListed() {
        assertEquals(emptyList<String>(), PermissionLister.getRequestedPermissions(app))
        app.packageManager.grantRuntimePermission(app.packageName, Manifest.permission.ACCESS_FINE_LOCATION,
            Process.myUserHandle())
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), PermissionLister.getRequestedPermissions(app))
    }

    @Test
    fun locationChecks() {
        val location = LocationContext(app)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertFalse(location.hasCoarseLocationPermission())
        assertFalse(location.isGpsLocationAvailable())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(location.hasCoarseLocationPermission())
        assertTrue(location.isGpsLocationAvailable())
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertFalse(location.isGpsLocationAvailable())
    }
}
