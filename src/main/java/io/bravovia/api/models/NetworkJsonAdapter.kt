package io.bravovia.api.models

import android.os.Bundle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class NetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Network>() {
    /**
     * Indices follow this order, so the when branches below depend on it: 0 is "extras", 1 is
     * "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extras", "id")

    private val bundleAdapter: JsonAdapter<Bundle> = moshi.adapter(Bundle::class.java, emptySet(),
        "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    @Volatile
    private var constructorRef: Constructor<Network>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Network").append(')')
    }

    override fun fromJson(reader: JsonReader): Network? {
        var extras: Bundle? = null
        var id: String? = null
        // Each set bit marks a parameter that still takes its default; -1 means every default
        // applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    extras = bundleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras",
                    "extras", reader)
                    // Clearing bit 0 (0xfffffffe is -2) keeps the parsed extras instead of a new
                    // empty Bundle.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null id throws here; an absent id throws after the object ends.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef = this.constructorRef
        // The defaults constructor is looked up reflectively once and cached; two threads racing
        // only repeat the lookup.
        return (localConstructorRef ?:
        Network::class.java.getDeclaredConstructor(Bundle::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
        {
            this.constructorRef = it
        }).newInstance(extras, id ?: throw Util.missingProperty("id", "id", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Network?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extras")
        bundleAdapter.toJson(writer, value.extras)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
