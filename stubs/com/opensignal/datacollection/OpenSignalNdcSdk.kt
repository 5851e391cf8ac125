// Stand-in for the OpenSignal SDK, which no registry serves: it collects nothing, and keeps the context
// that warm-up gives it, the key it was initialised with and whether it is collecting.
package com.opensignal.datacollection

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.opensignal.datacollection.exceptions.OpenSignalSdkParam

object OpenSignalNdcSdk {
    var a: Context? = null
    var clientKey: String? = null
    var collecting = false

    // The SDK runs its own work in the app's process named "<package>:opensignal".
    fun isInOpenSignalProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val process = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
        return process?.processName == context.packageName + ":opensignal"
    }

    fun initialiseSdk(context: Context, param: OpenSignalSdkParam, option: Boolean) {
        clientKey = param.clientKey
    }

    fun startDataCollection(context: Context) {
        collecting = true
    }

    fun stopDataCollection(context: Context) {
        collecting = false
    }
}
