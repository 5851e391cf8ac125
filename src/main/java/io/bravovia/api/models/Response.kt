package io.bravovia.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API's response envelope; every field has a default, so absent names keep it.
 */
@JsonClass(generateAdapter = true)
data class Response<T>(
    @Json(name = "error")
    val error: Any? = null,
    @Json(name = "result")
    val result: T? = null,
    @Json(name = "success")
    val success: Boolean = false
)
