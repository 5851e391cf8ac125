package io.bravovia.adapters

import android.content.Context
import android.os.Bundle
import com.opensignal.datacollection.OpenSignalNdcSdk
import com.opensignal.datacollection.exceptions.OpenSignalSdkParam
import io.bravovia.networks.NetworkAdapter

/**
 * Network adapter for OpenSignal
 */
class OpenSignalAdapter : NetworkAdapter("opensignal", "OpenSignal") {

    override val requiresConsent: Boolean = true

    companion object {
        private const val KEY_CLIENT = "clientKey"
    }

    override fun onWarmUp(context: Context) {
        // The SDK's static field is given the application context before initialization runs.
        OpenSignalNdcSdk.a = context.applicationContext
    }

    override fun onInitialize(context: Context, extras: Bundle) {
        // Initialization is refused inside the SDK's own process and throws
        // IllegalArgumentException there.
        require(!OpenSignalNdcSdk.isInOpenSignalProcess(context))
        // A missing "clientKey" extra throws before the SDK is initialized.
        val key = requireNotNull(extras.getString(KEY_CLIENT))
        OpenSignalNdcSdk.initialiseSdk(context, OpenSignalSdkParam(key), false)
    }

    override fun onStart(context: Context) {
        OpenSignalNdcSdk.startDataCollection(context)
    }

    override fun onStop(context: Context) {
        // Stopping is skipped while isInitialized() reports false, e.g. after a check above threw.
        if (!isInitialized()) {
            return
        }
        OpenSignalNdcSdk.stopDataCollection(context)
    }
}
