/*
 * Base for calls from native code into the page. Subclasses build JavaScript strings and pass them
 * to evaluateJavascript, which runs them on the main thread against the registered WebView.
 * Scripts sent before register or after unregister are dropped without notice.
 */
package kz.valrinix.aitupay.mapper.web.core.client

import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

abstract class Client : CoroutineScope, KoinComponent {

    private var webView: WebView? = null

    /**
     * SupervisorJob stops one failed launch from cancelling the whole scope. The Main dispatcher
     * is needed because WebView must be called on its UI thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Koin injects this lazily, so it is resolved on first use.
     */
    protected val gson: Gson by inject()

    fun register(webView: WebView) {
        this.webView = webView
    }

    fun unregister() {
        this.webView = null
    }

    protected fun evaluateJavascript(
        javaScript: String,
        resultCallback: ValueCallback<String>? = null
    ) {
        launch {
            Timber.d("evaluateJavascript($javaScript)")
            // webView is read when the coroutine runs, not when the call is made, so an unregister
            // in between drops the script.
            webView?.evaluateJavascript(javaScript, resultCallback)
        }
    }
}
