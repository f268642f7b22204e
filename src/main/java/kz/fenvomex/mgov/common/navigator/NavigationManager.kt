/*
 * Turns an incoming deep link into either a started auth screen or a Bundle of extras. Rules are
 * tried in order and the first match wins. Only the sign-in path starts AuthActivity and returns
 * null; every other branch stores the link, or values taken from it, under its own key.
 */
package kz.fenvomex.mgov.common.navigator

import android.content.Context
import android.net.Uri
import android.os.Bundle

import javax.inject.Singleton

import kz.fenvomex.mgov.core.extensions.extractServiceURL
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity

@Singleton
object NavigationManager {
    const val E_OTINISH = "https://egov.kz"
    const val SIGN_IN_DEEP_LINK = "/idp/sign-in"

    fun parseDeepLink(context: Context, deeplink: Uri): Bundle? =
        when {
            ((deeplink.path ?: "").startsWith(SIGN_IN_DEEP_LINK)) -> {
                AuthActivity.start(context)
                null
            }

            deeplink.toString() == E_OTINISH -> Bundle().apply { putString("eOtinish", "eOtinish") }
            deeplink.toString().contains("QRSign") || deeplink.toString().contains("qregov") || deeplink.toString().contains("mgovSign") ->
                Bundle().apply {
                    putString("qr_sign", deeplink.toString())
                }

            // Order matters: a link containing both key and serviceURL lands here, since this
            // check runs first.
            deeplink.toString().contains("key") -> Bundle().apply {
                putString("key", deeplink.toString())
            }

            deeplink.toString().contains("serviceURL") -> Bundle().apply {
                putString("MAIN_SERVICE_URL", deeplink.toString().extractServiceURL())
            }

            deeplink.toString().contains("egovmobile.page.link/notifications") -> Bundle().apply {
                putString("notifications", deeplink.toString())
            }

            else -> Bundle().apply {
                // An absent parameter is stored as the text "null"; isReact becomes true only for
                // a case-insensitive "true".
                putString("serviceId", deeplink.getQueryParameter("serviceId").toString())
                putString("service_code", deeplink.getQueryParameter("serviceCode").toString())
                putBoolean("isReact", deeplink.getQueryParameter("isReact").toBoolean())
            }
        }
}
