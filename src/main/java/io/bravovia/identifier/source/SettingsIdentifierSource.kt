/*
 * Reads the advertising ID and limit-ad-tracking value straight from the secure system settings
 * rather than through an ads client.
 */
package io.bravovia.identifier.source

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import io.bravovia.identifier.Identifier
import io.bravovia.identifier.core.IdentifierSource

internal object SettingsIdentifierSource : IdentifierSource {
    override fun getIdentifier(context: Context): Identifier {
        val resolver = context.contentResolver
        val id = getAdvertisingId(resolver)
        val lat = getLimitAdTracking(resolver)
        // A missing ID or a missing flag (the -1 default) throws IllegalArgumentException;
        // otherwise only 0 means not limited, and 1 or any other value means limited.
        require(!id.isNullOrEmpty() && lat != -1)
        return Identifier(id, lat != 0)
    }

    private fun getAdvertisingId(resolver: ContentResolver): String? = Settings.Secure
        .getString(resolver, "advertising_id")

    private fun getLimitAdTracking(resolver: ContentResolver): Int = Settings.Secure
        .getInt(resolver, "limit_ad_tracking", -1)
}
