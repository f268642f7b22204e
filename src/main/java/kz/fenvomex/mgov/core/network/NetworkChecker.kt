/*
 * Reports whether the device's active network is connected by asking ConnectivityManager on each
 * call. The property and the function give the same answer, and a missing service counts as not
 * connected.
 */
package kz.fenvomex.mgov.core.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network.
 */
class NetworkChecker(private val context: Context) {

    val isConnected: Boolean
        @JvmName("isConnectedNow") get() = isConnected()

    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
