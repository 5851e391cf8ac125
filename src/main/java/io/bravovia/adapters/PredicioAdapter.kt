package io.bravovia.adapters

import android.content.Context
import android.os.Bundle
import com.telescope.android.Telescope
import io.bravovia.networks.NetworkAdapter

/**
 * Network adapter for Predicio
 */
class PredicioAdapter : NetworkAdapter("predicio", "Predicio") {

    companion object {
        private const val API_KEY = "apiKey"
    }

    override val requiresConsent: Boolean = true

    override fun onInitialize(context: Context, extras: Bundle) {
        // A missing "apiKey" extra throws before Telescope is initialized.
        Telescope.initialize(context, requireNotNull(extras.getString(API_KEY)))
    }

    override fun onStart(context: Context) {
        Telescope.startTracking(context)
    }

    override fun onStop(context: Context) {
        // Unlike starting, stopping takes no context.
        Telescope.stopTracking()
    }
}
