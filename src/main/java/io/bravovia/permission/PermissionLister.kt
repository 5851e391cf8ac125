/*
 * Lists the app's requested permissions that are currently granted, pairing each permission name
 * with the flag at the same index in the package info.
 */
package io.bravovia.permission

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import io.bravovia.util.getPackageInfo

internal object PermissionLister {
    /**
     * Bit test example: flags 3 and REQUESTED_PERMISSION_GRANTED (2) give 2, non-zero, so kept;
     * flags 1 give 0, dropped.
     */
    fun getRequestedPermissions(context: Context): List<String> =
        filterPermissions(context) { _, flags -> (flags and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0 }

    private fun filterPermissions(
        context: Context,
        function: (permission: String, flags: Int) -> Boolean
    ): List<String> {
        // Any failure, including a null package info or null permission arrays, is caught and
        // turned into an empty list.
        return try {
            val packageInfo = requireNotNull(context.getPackageInfo(PackageManager.GET_PERMISSIONS))
            val packageFlags = packageInfo.requestedPermissionsFlags
            packageInfo.requestedPermissions
                .foldIndexed(arrayListOf<String>()) { index, requestedPermissions, permission ->
                    if (function(permission, packageFlags[index])) requestedPermissions += permission
                    requestedPermissions
                }
        } catch (e: Throwable) {
            null
        } ?: emptyList()
    }
}
