/*
 * String constants for the auth type values, signature or token.
 */
package kz.fenvomex.mgov.features.notifications.data

object DocumentAuthType {
    const val SIGNATURE = "signature"
    const val TOKEN = "token"
}
