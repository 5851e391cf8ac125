// Stand-in for Huawei Mobile Services' AdvertisingIdClient, which fronts the device's ad-id service; that
// service is not rebuilt: the answer is what the device (a test) set in `device`, null where it has none.
package com.huawei.hms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    var device: Info? = null

    fun getAdvertisingIdInfo(context: Context): Info? = device
}
