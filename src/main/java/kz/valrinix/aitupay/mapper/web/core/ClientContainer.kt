/*
 * Registers every injected client on a WebView and later unregisters them all, in list order.
 */
package kz.valrinix.aitupay.mapper.web.core

import android.webkit.WebView
import kz.valrinix.aitupay.mapper.web.core.client.Client

class ClientContainer(
    private val clients: List<Client>
) {

    fun register(webView: WebView) {
        clients.forEach { it.register(webView) }
    }

    fun unregister() {
        clients.forEach { it.unregister() }
    }
}
