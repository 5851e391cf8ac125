package io.bravovia.util

import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import io.bravovia.api.models.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun objectsAreKeptAsJson() {
        prefs.edit { putObject("network", Network(Bundle().apply { putString("apiKey", "key") }, "huq"), Network::class) }
        val network = prefs.getObject("network", Network::class)!!
        assertEquals("huq", network.id)
        assertEquals("key", network.extras.getString("apiKey"))
    }

    @Test
    fun preferencesReadingRules() {
        assertNull(prefs.getObject("absent", Network::class))
        prefs.edit { putString("broken", "{not json") }
        assertNull(prefs.getObject("broken", Network::class))
        var calls = 0
        repeat(2) { assertEquals("first", prefs.getOrPutString("uuid") { calls++; "first" }) }
        assertEquals(1, calls)
    }

    @Test
    fun requiredValues() {
        assertEquals("value", "value".requireNotEmpty())
        assertThrows(IllegalArgumentException::class.java) { null.requireNotEmpty() }
        assertThrows(IllegalArgumentException::class.java) { "".requireNotEmpty() }
        requireAllNotEmpty("a", "b")
        assertThrows(IllegalArgumentException::class.java) { requireAllNotEmpty("a", "") }
    }

    @Test
    fun workManagerIsTheAppsOwn() {
        WorkManager.initialize(app, Configuration.Builder().build())
        assertSame(WorkManager.getInstance(app), getWorkManager(app))
    }
}
