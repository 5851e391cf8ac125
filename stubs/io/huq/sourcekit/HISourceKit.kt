// Stand-in for the Huq SDK's HISourceKit, which no registry serves: it records nothing, and keeps the key,
// the context and whether it is recording.
package io.huq.sourcekit

import android.content.Context

class HISourceKit {
    fun recordWithAPIKey(apiKey: String, context: Context) {
        Companion.apiKey = apiKey
        Companion.context = context
        recording = true
    }

    fun stopRecording() {
        recording = false
    }

    companion object {
        var apiKey: String? = null
        var context: Context? = null
        var recording = false
    }
}
