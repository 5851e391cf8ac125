/*
 * Supplies a random UUID, kept in the private "io.bravovia" shared preferences, as the identifier.
 */
package io.bravovia.identifier.source

import android.content.Context
import io.bravovia.identifier.Identifier
import io.bravovia.identifier.core.IdentifierSource
import io.bravovia.util.getOrPutString
import java.util.UUID

internal object PreferencesIdentifierSource : IdentifierSource {
    override fun getIdentifier(context: Context): Identifier {
        val prefs = context.getSharedPreferences("io.bravovia", Context.MODE_PRIVATE)
        // The lambda builds a random UUID string for getOrPutString to use under the "uuid" key.
        val id: String = prefs.getOrPutString("uuid") { UUID.randomUUID().toString() }
        // Limit-ad-tracking is always false for this source.
        return Identifier(id, false)
    }
}
