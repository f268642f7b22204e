/*
 * Supplies the device's Google Play services advertising ID as the user unique ID and exposes a
 * fixed ad value.
 */
package kz.valrinix.aitupay.mapper.auth.data.gateway

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kz.valrinix.aitupay.mapper.auth.data.UserUniqueIdSource
import java.util.UUID

internal class UserUniqueIdSourceImpl(

    private val context: Context
): UserUniqueIdSource {

    override val ad: String = "GMS"

    override fun getUserUniqueId(): String {
        val id = try {
            // This call blocks and must not run on the main thread, so callers switch threads
            // first.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Only a missing Play services install becomes IllegalStateException; other failures
            // from the call propagate.
            throw IllegalStateException("Unable to retrieve unique ID")
        }
        // The derived UUID is computed but unused; the raw advertising ID is returned
        UUID.nameUUIDFromBytes((context.packageName + id).toByteArray()).toString()
        // A null ID throws NullPointerException here.
        return id!!
    }
}
