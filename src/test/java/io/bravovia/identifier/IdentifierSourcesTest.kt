package io.bravovia.identifier

import android.provider.Settings
import io.bravovia.identifier.source.GmsIdentifierSource
import io.bravovia.identifier.source.HuaweiIdentifierSource
import io.bravovia.identifier.source.PreferencesIdentifierSource
import io.bravovia.identifier.source.SettingsIdentifierSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.identifier.AdvertisingIdClient as GmsClient
import com.huawei.hms.ads.identifier.AdvertisingIdClient as HuaweiClient

@RunWith(RobolectricTestRunner::class)
class IdentifierSourcesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingsIdentifier() {
        assertThrows(IllegalArgumentException::class.java) { SettingsIdentifierSource.getIdentifier(app) }
        Settings.Secure.putString(app.contentResolver, "advertising_id", "settings-id")
        assertThrows(IllegalArgumentException::class.java) { SettingsIdentifierSource.getIdentifier(app) }
        Settings.Secure.putInt(app.contentResolver, "limit_ad_tracking", 1)
        assertEquals(Identifier("settings-id", true), SettingsIdentifierSource.getIdentifier(app))
    }

    @Test
    fun gmsIdentifier() {
        GmsClient.device = GmsClient.Info("", false)
        assertThrows(IllegalArgumentException::class.java) { GmsIdentifierSource.getIdentifier(app) }
        GmsClient.device = GmsClient.Info("gms-id", true)
        assertEquals(Identifier("gms-id", true), GmsIdentifierSource.getIdentifier(app))
    }

    @Test
    fun huaweiIdentifier() {
        HuaweiClient.device = HuaweiClient.Info("", false)
        assertThrows(IllegalArgumentException::class.java) { HuaweiIdentifierSource.getIdentifier(app) }
        HuaweiClient.device = HuaweiClient.Info("huawei-id", false)
        assertEquals(Identifier("huawei-id", false), HuaweiIdentifierSource.getIdentifier(app))
    }

    @Test
    fun preferencesIdentifierStaysTheSame() {
        val first = PreferencesIdentifierSource.getIdentifier(app)
        assertEquals(first, PreferencesIdentifierSource.getIdentifier(app))
    }
}
