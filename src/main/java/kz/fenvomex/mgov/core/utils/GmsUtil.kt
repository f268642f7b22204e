package kz.fenvomex.mgov.core.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether Google Play services can be used on this device.
 */
object GmsUtil {

    @JvmStatic
    fun isGmsAvailable(context: Context?): Boolean {
        context ?: return false
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
