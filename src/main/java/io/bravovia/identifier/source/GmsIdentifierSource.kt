/*
 * Reads the Google Play services advertising ID together with its limit-ad-tracking flag.
 */
package io.bravovia.identifier.source

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.bravovia.identifier.Identifier
import io.bravovia.identifier.core.IdentifierSource

internal object GmsIdentifierSource : IdentifierSource {
    override fun getIdentifier(context: Context): Identifier {
        // A null info object, or a null or empty ID, throws IllegalArgumentException instead of
        // returning an Identifier.
        val info = requireNotNull(AdvertisingIdClient.getAdvertisingIdInfo(context))
        require(!info.id.isNullOrEmpty())
        return Identifier(info.id, info.isLimitAdTrackingEnabled)
    }
}
