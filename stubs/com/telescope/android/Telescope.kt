// Stand-in for Predicio's Telescope SDK, which no registry serves: it tracks nothing, and keeps the key,
// the context and whether it is tracking.
package com.telescope.android

import android.content.Context

object Telescope {
    var apiKey: String? = null
    var context: Context? = null
    var tracking = false

    fun initialize(context: Context, apiKey: String) {
        this.context = context
        this.apiKey = apiKey
    }

    fun startTracking(context: Context) {
        tracking = true
    }

    fun stopTracking() {
        tracking = false
    }
}
