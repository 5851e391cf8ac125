package io.bravovia.api.models

import android.os.Bundle
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import io.bravovia.util.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonTest {
    private val networkAdapter = MoshiProvider.moshi.adapter(Network::class.java)
    private val responseAdapter = MoshiProvider.moshi.adapter<Response<List<Network>>>(
        Types.newParameterizedType(Response::class.java,
            Types.newParameterizedType(List::class.java, Network::class.java)))

    @Test
    fun networkRoundTrips() {
        val extras = Bundle().apply { putString("apiKey", "key"); putBoolean("debug", true) }
        val json = networkAdapter.toJson(Network(extras, "huq"))
        assertEquals("""{"extras":{"apiKey":"key","debug":true},"id":"huq"}""", json)
        val network = networkAdapter.fromJson(json)!!
        assertEquals("huq", network.id)
        assertEquals("key", network.extras.getString("apiKey"))
        assertTrue(network.extras.getBoolean("debug"))
    }

    @Test
    fun networkReadingRules() {
        assertTrue(networkAdapter.fromJson("""{"id":"huq"}""")!!.extras.isEmpty)
        assertThrows(JsonDataException::class.java) { networkAdapter.fromJson("""{"extras":{}}""") }
        assertThrows(JsonDataException::class.java) { networkAdapter.fromJson("""{"id":null}""") }
        val network = networkAdapter.fromJson("""{"name":"Huq","id":"huq","extras":{"interval":5}}""")!!
        assertEquals("huq", network.id)
        assertEquals(5.0, network.extras.get("interval"))
    }

    @Test
    fun responseRoundTrips() {
        val json = responseAdapter.toJson(Response(null, listOf(Network(Bundle(), "huq")), true))
        assertEquals("""{"result":[{"extras":{},"id":"huq"}],"success":true}""", json)
        val response = responseAdapter.fromJson(json)!!
        assertEquals("huq", response.result!!.single().id)
        assertTrue(response.success)
    }

    @Test
    fun responseReadingRules() {
        val response = responseAdapter.fromJson("""{"error":"bad key"}""")!!
        assertEquals("bad key", response.error)
        assertNull(response.result)
        assertFalse(response.success)
        assertThrows(JsonDataException::class.java) { responseAdapter.fromJson("""{"success":null}""") }
    }
}
