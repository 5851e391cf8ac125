package io.bravovia.networks

import android.content.Context
import android.os.Bundle

/**
 * Base of the network adapters: the public calls run the adapter's hooks.
 */
abstract class NetworkAdapter(val id: String, val name: String) {

    abstract val requiresConsent: Boolean

    // Set only once onInitialize has returned, so a hook that throws leaves it false.
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun warmUp(context: Context) = onWarmUp(context)

    fun initialize(context: Context, extras: Bundle) {
        onInitialize(context, extras)
        initialized = true
    }

    fun start(context: Context) = onStart(context)

    fun stop(context: Context) = onStop(context)

    protected open fun onWarmUp(context: Context) { }

    protected abstract fun onInitialize(context: Context, extras: Bundle)

    protected abstract fun onStart(context: Context)

    protected abstract fun onStop(context: Context)
}
