/*
 * Hosts a WebView for a 3DS page and reports when it reaches a back-ref URL. The page is given
 * HTML, loaded as Base64 data, or, when the HTML is blank, a URL. Every resource URL the page
 * loads is checked, and any that begins with backRef is passed to successCallback. errorCallback
 * fires when there is nothing to load or a camera request arrives without the CAMERA permission.
 * All inputs arrive through create and live in plain fields, not fragment arguments. All
 * WebStorage data is deleted before each load.
 */
package kz.valrinix.aitupay.mapper.web.backref.threeds

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import kotlin.text.Charsets
import kz.valrinix.aitupay.common.uikit.permissions.PermissionsUtil
import kz.valrinix.aitupay.mapper.web.backref.R
import timber.log.Timber

/**
 * Shows the 3DS page in a WebView and reports the first loaded URL that starts with the back-ref.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class BackRefWebViewFragment : Fragment() {

    private var html: String? = null
    private var url: String? = null
    private var backRef = ""
    private var successCallback: ((payResult: String) -> Unit)? = null
    private var errorCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_back_ref, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearCookies()
        with(view.findViewById<WebView>(R.id.webView)) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = object : WebViewClient() {
                // Fires for every sub-resource as well as for pages, so the same prefix can match
                // more than once. For example, backRef "abc" matches both "abc?x=1" and "abc/img".
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    if (url == null) return

                    if (url.startsWith(backRef)) {
                        successCallback?.invoke(url)
                    }
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // WebResourceError's getters need API 23, hence the version check. Errors are
                    // only logged and never reach errorCallback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Timber.d("onReceivedError: ${error?.errorCode} - ${error?.description}")
                    }
                }

                // Defers to the default WebViewClient handling, which cancels a load that has a
                // certificate error.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            webChromeClient = object : WebChromeClient() {
                // A video-capture request is granted in full only if the app already holds CAMERA.
                // Without it, the whole flow is aborted through errorCallback. Requests for other
                // resources get the default handling.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request != null && request.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
                        val isGranted = PermissionsUtil.isGranted(requireContext(), Manifest.permission.CAMERA)
                        if (isGranted) {
                            request.grant(request.resources)
                        } else {
                            errorCallback?.invoke()
                        }
                    } else {
                        super.onPermissionRequest(request)
                    }
                }
            }

            val html = this@BackRefWebViewFragment.html
            val url = this@BackRefWebViewFragment.url
            if (!html.isNullOrBlank()) {
                // The Base64 encoding keeps characters such as '#' and '%' from being read as URL
                // syntax by loadData. NO_WRAP keeps line breaks out of the encoded data.
                loadData(Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "text/html", "base64")
            } else if (!url.isNullOrBlank()) {
                loadUrl(url)
            } else {
                // This case is reached when both html and url are null or blank.
                errorCallback?.invoke()
            }
        }
    }

    companion object {
        fun create(
            html: String?,
            url: String?,
            backRef: String,
            successCallback: (payResult: String) -> Unit,
            errorCallback: () -> Unit,
        ): BackRefWebViewFragment {
            // The values and callbacks are held only in this instance's fields, so a fragment
            // rebuilt by the system has null html and url and an empty backRef.
            return BackRefWebViewFragment().apply {
                this.html = html
                this.url = url
                this.backRef = backRef
                this.successCallback = successCallback
                this.errorCallback = errorCallback
            }
        }
    }

    private fun clearCookies() {
        WebStorage.getInstance().deleteAllData()
    }
}
