package io.bravovia.adapters

import android.content.Context
import android.os.Build
import android.os.Bundle
import io.huq.sourcekit.HISourceKit
import io.bravovia.networks.NetworkAdapter

/**
 * Network adapter for Huq
 */
class HuqAdapter : NetworkAdapter("huq", "Huq") {

    // Huq cannot be initialized on Android 4.4.2
    private val canInitialize: Boolean
        get() {
            // An exact string match, so only release "4.4.2" is excluded; "4.4" and "4.4.4" still
            // pass.
            return Build.VERSION.RELEASE != "4.4.2"
        }

    companion object {
        private const val KEY_API = "apiKey"
    }

    override val requiresConsent: Boolean = true

    private val instance by lazy { HISourceKit() }
    private var apiKey: String? = null

    override fun onInitialize(context: Context, extras: Bundle) {
        // On 4.4.2 this throws IllegalArgumentException, so apiKey stays null and onStart would
        // throw too.
        require(canInitialize)
        this.apiKey = requireNotNull(extras.getString(KEY_API))
    }

    override fun onStart(context: Context) {
        // Throws if onInitialize never stored a key; the SDK gets the application context, not the
        // caller's.
        instance.recordWithAPIKey(
            requireNotNull(apiKey),
            context.applicationContext
        )
    }

    override fun onStop(context: Context) {
        instance.stopRecording()
    }
}
