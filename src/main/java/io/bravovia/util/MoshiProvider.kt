package io.bravovia.util

import android.os.Bundle
import com.squareup.moshi.Moshi
import io.bravovia.json.BundleJsonAdapter

/**
 * Finds the models' adapters through @JsonClass, and reads and writes Bundle through BundleJsonAdapter.
 */
internal object MoshiProvider {
    val moshi: Moshi = Moshi.Builder()
        .add(Bundle::class.java, BundleJsonAdapter())
        .build()
}
