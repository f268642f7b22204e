/*
 * Exposes a subclass to the page's JavaScript as a global named by bridgeName, decodes each JSON
 * message into a Request and answers it by calling window.onSdkEvent. register must run first: it
 * stores the WebView and its activity and installs the interface. postMessage hands each message
 * to onMessageReceived on a coroutine. The Request extensions and the complete/error wrappers all
 * end in sendResponse. After unregister, responses are dropped because webView is null.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.ui.util.requireActivity
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.core.model.BridgeError
import kz.valrinix.aitupay.mapper.web.core.model.BridgeResult
import kz.valrinix.aitupay.mapper.web.core.model.BridgeSuccess
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class Bridge : CoroutineScope, KoinComponent {
    protected var webView: WebView? = null
    protected var activity: FragmentActivity? = null

    private val appCoroutineScope: AppCoroutineScope by inject()
    private val dispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
    /**
     * Coroutines live in the injected app scope, not the WebView, with the main immediate
     * dispatcher added last so it wins; this initializer reads the injected scope, so Koin must be
     * started before a Bridge is constructed.
     */
    override val coroutineContext: CoroutineContext = appCoroutineScope.coroutineContext + dispatcher

    protected val gson: Gson by inject()

    fun register(webView: WebView) {
        this.webView = webView
        this.activity = webView.requireActivity()

        // Removing first lets registering again on the same WebView replace an earlier object
        // under that name.
        webView.removeJavascriptInterface(bridgeName)
        webView.addJavascriptInterface(this, bridgeName)

        onRegistered()
    }

    fun unregister() {
        webView?.removeJavascriptInterface(bridgeName)
        webView = null
        activity = null
    }

    protected open fun onRegistered() {
    }

    fun requireActivity(): FragmentActivity {
        return activity ?: error("Not attached to activity")
    }

    @JavascriptInterface
    fun postMessage(body: String) {
        Timber.d("message received with body: $body")
        launch {
            val request = gson.fromJson(body, Request::class.java)
            try {
                // False means no handler knew the eventName, so the page gets MethodNotFound; any
                // thrown error instead gets BridgeError.Unknown.
                if (!onMessageReceived(request)) {
                    request.error(BridgeError.CoreFailure.MethodNotFound)
                }
            } catch (t: Throwable) {
                Timber.tag("BRIDGE_${javaClass.name}").e(t, "Received unhandled error on request $request")
                request.error()
            }
        }
    }

    private suspend fun sendResponse(requestId: String, result: BridgeResult) {
        // For requestId "42" this becomes window.onSdkEvent("42", JSON.stringify({...})), where
        // Gson quotes and escapes the id and the result object is turned back into a string for
        // the page.
        val js = "window.onSdkEvent(${gson.toJson(requestId)}, JSON.stringify(${gson.toJson(result)}))"
        Timber.d("evaluateJavascript($js)")
        // WebView methods must run on the main thread, and immediate skips a redispatch when
        // already there.
        withContext(dispatcher) {
            webView?.evaluateJavascript(js, null)
        }
    }

    /**
     * Converts request json data to [T] data class
     */
    protected inline fun <reified T : Any?> Request.convertData(): T {
        // Only the erased class of T reaches Gson, so generic arguments such as List element types
        // are not recovered.
        return gson.fromJson(data, T::class.java)
    }

    /**
     * Completes request with no data
     */
    protected suspend fun Request.complete() {
        sendResponse(requestId, BridgeSuccess<Any>())
    }

    /**
     * Completes request with given data
     */
    suspend fun <T : Any?> Request.complete(data: T) {
        sendResponse(requestId, BridgeSuccess(data = data))
    }

    /**
     * Completes request with given error data
     */
    protected suspend fun Request.error(error: BridgeError<*> = BridgeError.Unknown) {
        sendResponse(requestId, error)
    }

    /**
     * Call forms used by the bridges: complete(request), complete(request, response) and
     * error(request, error), each forwarding to the Request extension above.
     */
    @JvmName("completeRequest")
    protected suspend fun complete(request: Request) = request.complete()

    /**
     * Both overloads get JVM names because Request.complete() and complete(Request) would
     * otherwise compile to the same signature.
     */
    @JvmName("completeRequest")
    protected suspend fun <T : Any?> complete(request: Request, response: T) = request.complete(response)

    @JvmName("errorRequest")
    protected suspend fun error(request: Request, error: BridgeError<*> = BridgeError.Unknown) = request.error(error)

    /**
     * Unique name of Bridge
     */
    abstract val bridgeName: String

    /**
     * When [postMessage] is called, this function will be called with relevant request fields deserialized
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    abstract suspend fun onMessageReceived(request: Request): Boolean
}
