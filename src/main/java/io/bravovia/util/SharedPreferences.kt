package io.bravovia.util

import android.content.SharedPreferences
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal fun <T> SharedPreferences.Editor.putObject(key: String, value: T?, type: Type): SharedPreferences.Editor {
    // Any serialization failure stores null, and putString with null removes the key rather than
    // keeping an older value.
    val json = try {
        MoshiProvider.moshi.adapter<T>(type).toJson(value)
    } catch (e: Throwable) {
        null
    }
    return putString(key, json)
}

internal fun <T : Any> SharedPreferences.Editor.putObject(
    key: String,
    value: T?,
    clazz: KClass<T>
): SharedPreferences.Editor = putObject(key, value, clazz.javaObjectType)

internal fun <T> SharedPreferences.getObject(key: String, type: Type): T? {
    return try {
        // A missing key and JSON that fails to parse both return null.
        getString(key, null)?.let { MoshiProvider.moshi.adapter<T>(type).fromJson(it) }
    } catch (e: Throwable) {
        null
    }
}

internal fun <T : Any> SharedPreferences.getObject(key: String, clazz: KClass<T>): T? =
    getObject<T>(key, clazz.javaObjectType)

internal fun SharedPreferences.getOrPutString(
    key: String,
    fallback: () -> String
): String {
    var res = getString(key, null)
    if (res == null) {
        res = fallback()
        // The fallback runs only while the key is absent. After that, the stored value is
        // returned.
        edit { putString(key, res) }
    }
    return res
}

/**
 * Changes are written with apply(), which is asynchronous, not with commit().
 */
internal fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        block()
        apply()
    }
}
