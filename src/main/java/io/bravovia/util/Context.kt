package io.bravovia.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process

internal fun Context.hasPermission(permission: String): Boolean =
    checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED

internal fun Context.getPackageInfo(flags: Int): PackageInfo? = packageManager.getPackageInfo(packageName, flags)
