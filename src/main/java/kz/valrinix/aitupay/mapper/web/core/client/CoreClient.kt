/*
 * Tells the page's window.CoreClient about lifecycle changes, opened deep links, push tokens and
 * clicked pushes. Gson wraps URL and token values as JSON objects.
 */
package kz.valrinix.aitupay.mapper.web.core.client

import android.net.Uri

class CoreClient : Client() {

    fun onForeground() {
        evaluateJavascript("window.CoreClient.onForeground()")
    }

    fun onBackground() {
        evaluateJavascript("window.CoreClient.onBackground()")
    }

    fun sendDeepLink(uri: Uri) {
        val data = gson.toJson(UrlData(uri.toString()))
        evaluateJavascript("window.CoreClient.onDeepLinkOpened($data)")
    }

    fun sendPushToken(token: String) {
        val data = gson.toJson(TokenData(token))
        evaluateJavascript("window.CoreClient.onPushTokenReceived($data)")
    }

    fun sendPushNotificationData(type: PushType, pushContentJson: String) {
        // pushContentJson is inserted without escaping, so it must already be a valid JavaScript
        // expression.
        evaluateJavascript("window.CoreClient.onPushClicked($type, $pushContentJson)")
    }
}
