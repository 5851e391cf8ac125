package io.bravovia.api.models

import android.os.Bundle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent "extras" falls back to an empty Bundle; "id" has no default and must be present.
 */
@JsonClass(generateAdapter = true)
data class Network(
    @Json(name = "extras")
    val extras: Bundle = Bundle(),
    @Json(name = "id")
    val id: String
)
