package io.bravovia.adapters

import android.app.ActivityManager
import android.os.Bundle
import android.os.Process
import com.opensignal.datacollection.OpenSignalNdcSdk
import com.telescope.android.Telescope
import io.bravovia.networks.NetworkAdapter
import io.huq.sourcekit.HISourceKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun bundleOf(extra: Pair<String, String>) = Bundle().apply { putString(extra.first, extra.second) }

    private fun assertRefused(adapter: NetworkAdapter, extras: Bundle) {
        assertTrue(runCatching { adapter.initialize(app, extras) }.isFailure)
        assertFalse(adapter.isInitialized())
    }

    @Test
    fun huqRecordsWithItsKeyUntilStopped() {
        val adapter = HuqAdapter()
        adapter.initialize(app, bundleOf("apiKey" to "huq-key"))
        adapter.start(app)
        assertEquals("huq-key", HISourceKit.apiKey)
        assertSame(app, HISourceKit.context)
        assertTrue(HISourceKit.recording)
        adapter.stop(app)
        assertFalse(HISourceKit.recording)
    }

    @Test
    fun openSignalCollectsUntilStopped() {
        val adapter = OpenSignalAdapter()
        adapter.warmUp(app)
        assertSame(app, OpenSignalNdcSdk.a)
        adapter.initialize(app, bundleOf("clientKey" to "os-key"))
        assertEquals("os-key", OpenSignalNdcSdk.clientKey)
        adapter.start(app)
        assertTrue(OpenSignalNdcSdk.collecting)
        adapter.stop(app)
        assertFalse(OpenSignalNdcSdk.collecting)
    }

    @Test
    fun predicioTracksUntilStopped() {
        val adapter = PredicioAdapter()
        adapter.initialize(app, bundleOf("apiKey" to "predicio-key"))
        assertEquals("predicio-key", Telescope.apiKey)
        adapter.start(app)
        assertTrue(Telescope.tracking)
        adapter.stop(app)
        assertFalse(Telescope.tracking)
    }

    @Test
    fun missingKeysAndRefusedHostsLeaveAdaptersUninitialized() {
        listOf(HuqAdapter(), OpenSignalAdapter(), PredicioAdapter()).forEach { assertRefused(it, Bundle()) }

        ShadowBuild.setVersionRelease("4.4.2")
        assertRefused(HuqAdapter(), bundleOf("apiKey" to "huq-key"))

        val process = ActivityManager.RunningAppProcessInfo(app.packageName + ":opensignal", Process.myPid(), null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        val openSignal = OpenSignalAdapter()
        assertRefused(openSignal, bundleOf("clientKey" to "os-key"))
        OpenSignalNdcSdk.collecting = true
        openSignal.stop(app)
        assertTrue(OpenSignalNdcSdk.collecting)
    }
}
