/*
 * Handles the "loadWebViewAndWaitForBackRef" bridge event and returns false for any other event
 * name. The JSON data is parsed into a BackRefRequest and validated. It then suspends in
 * BackRefManager with the current activity until that call returns a URL, which is sent back in a
 * BackRefResponse. Invalid data is reported as its specific BridgeError before anything loads.
 * Cancellation completes normally with a null URL, and any other exception reports a generic
 * error.
 */
package kz.valrinix.aitupay.mapper.web.backref

import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CancellationException
import kz.valrinix.aitupay.mapper.web.backref.model.BackRefRequest
import kz.valrinix.aitupay.mapper.web.backref.model.BackRefResponse
import kz.valrinix.aitupay.mapper.web.backref.threeds.BackRefManager
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.core.model.BridgeError

internal class BackRefBridge : Bridge() {

    override val bridgeName: String = "BackRefBridge"

    override suspend fun onMessageReceived(request: Request): Boolean {
        return when (request.eventName) {
            "loadWebViewAndWaitForBackRef" -> {
                val requestData = gson.fromJson(
                    request.data, BackRefRequest::class.java
                )

                // A failed check reports that error and still returns true, because the event was
                // recognised and answered.
                validate(request = requestData)?.let {
                    error(request, it)
                    return true
                }

                try {
                    val url = BackRefManager.loadWebViewAndWaitForBackRef(
                        requireActivity(),
                        requestData
                    )
                    complete(request, BackRefResponse(url = url))
                } catch (ce: CancellationException) {
                    // A cancelled load is reported as a response without a URL
                    complete(request, BackRefResponse(url = null))
                } catch (exception: Exception) {
                    error(request)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Passes only if url or html is non-blank, backRef is non-empty, and any non-blank url parses
     * as a URL. For example, html="<p/>", url=null, backRef="x" passes, while url="abc" fails
     * because it has no protocol.
     */
    private fun validate(request: BackRefRequest): BridgeError<*>? {
        val url = request.url
        if (url.isNullOrBlank().not() || request.html.isNullOrBlank().not()) {
            if (request.backRef.isEmpty()) {
                return BridgeError.CoreFailure.WrongRequestData
            }
            try {
                if (url.isNullOrBlank().not()) {
                    URL(url)
                }
                return null
            } catch (e: MalformedURLException) {
                return BridgeError.CoreFailure.WrongRequestData
            }
        }
        // Reached when url and html are both null or blank.
        return BridgeError.CoreFailure.WrongRequestData
    }
}
