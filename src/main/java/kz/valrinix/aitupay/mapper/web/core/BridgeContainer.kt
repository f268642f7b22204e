/*
 * Passes WebView registration and unregistration to every injected bridge in list order; clearing
 * app data asks only the stateful bridges to clean up.
 */
package kz.valrinix.aitupay.mapper.web.core

import android.webkit.WebView
import kz.valrinix.aitupay.mapper.common.core.AppDataCleaner
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.StatefulBridge

class BridgeContainer(
    private val bridges: List<Bridge>
) : AppDataCleaner {

    /**
     * Filtered once at construction, so clear() reaches only bridges implementing StatefulBridge.
     */
    private val statefulBridges: List<StatefulBridge> = bridges.filterIsInstance<StatefulBridge>()

    fun register(webView: WebView) {
        bridges.forEach { it.register(webView) }
    }

    fun unregister() {
        bridges.forEach { it.unregister() }
    }

    override suspend fun clear() {
        statefulBridges.forEach { it.cleanUp() }
    }
}
