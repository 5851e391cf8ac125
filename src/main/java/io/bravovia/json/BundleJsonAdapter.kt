/*
 * Converts a Bundle to and from a flat JSON object of primitive values with Moshi, writing one
 * name/value pair per key and reading the same shape back into a new Bundle.
 */
package io.bravovia.json

import android.os.Bundle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * This is a simple and limited implementation of a JsonAdapter for the Bundle class. This
 * implementation does not handle deep objects and only stores simple values (e.g., primitives).
 */
internal class BundleJsonAdapter : JsonAdapter<Bundle>() {
    override fun toJson(writer: JsonWriter, value: Bundle?) {
        writer.beginObject()
        // A null bundle still produces an empty object, {}.
        value?.keySet()?.forEach { key ->
            writer.name(key)
            // Branch order matters: Float widens to double, Long stays whole, and any other Number
            // is truncated by toInt, so a BigDecimal 3.7 is written as 3; unsupported values
            // become JSON null.
            when (val item = value[key]) {
                is Boolean -> writer.value(item)
                is Double -> writer.value(item)
                is Float -> writer.value(item.toDouble())
                is Long -> writer.value(item)
                is Number -> writer.value(item.toInt())
                is String -> writer.value(item)
                is Char -> writer.value(item.toString())
                else -> writer.nullValue()
            }
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Bundle {
        val bundle = Bundle()

        reader.beginObject()
        while (reader.hasNext()) {
            val key = reader.nextName()
            // Values of kinds not listed, such as null, lists or nested objects, are read and
            // dropped, so their keys are absent from the Bundle.
            when (val item = reader.readJsonValue()) {
                is Boolean -> bundle.putBoolean(key, item)
                is Double -> bundle.putDouble(key, item)
                is Float -> bundle.putFloat(key, item)
                is Int -> bundle.putInt(key, item)
                is Long -> bundle.putLong(key, item)
                is String -> bundle.putString(key, item)
                else -> { }
            }
        }

        reader.endObject()

        return bundle
    }
}
