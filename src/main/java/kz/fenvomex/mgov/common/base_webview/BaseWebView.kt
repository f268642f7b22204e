/*
 * Shows a web page inside a fragment, taking the address from the "url" argument and loading it
 * once the view exists. BaseWebClient keeps navigation inside the same WebView, except hosts
 * containing "eotinish", which go to a separate container screen. The client and the fragment
 * share the loadFailed flag to choose between the page and the error placeholder. An offline load
 * error sets that flag, and the placeholder's refresh runs setData, which checks connectivity,
 * reapplies settings, clears the cache, enables cookies and reloads. Downloads are handed to
 * another app through a view intent.
 */
package kz.fenvomex.mgov.common.base_webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isVisible
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker

class BaseWebView : BaseFragment() {

    private lateinit var baseWebView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorView: UsualPlaceHolder
    private lateinit var mGovToolbar: MGovToolbar

    /**
     * Filled from the "url" argument by both setArguments and onCreate; loads use an empty address
     * when it is null.
     */
    private var url: String? = null
    /**
     * Set by an offline load error and cleared only in setData, so until a retry onPageFinished
     * leaves the error view in place.
     */
    private var loadFailed = false

    companion object {
        /**
         * Assigning arguments here goes through the setArguments override below, so url is already
         * known before onCreate.
         */
        fun newInstance(data: Bundle? = null): BaseWebView {
            return BaseWebView().apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        baseWebView.settings.javaScriptEnabled = true
        baseWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        baseWebView.settings.domStorageEnabled = true
        baseWebView.settings.allowContentAccess = true
        baseWebView.settings.allowUniversalAccessFromFileURLs = false
        baseWebView.settings.allowFileAccessFromFileURLs = false
        baseWebView.settings.databaseEnabled = true
        baseWebView.settings.useWideViewPort = true
        baseWebView.settings.loadWithOverviewMode = true
        // Each download request is opened with an ACTION_VIEW intent; when no app can handle it
        // the failure is only logged and the page stays as it is.
        baseWebView.setDownloadListener { url, _, _, _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                logger("download", "No app to open $url")
            }
        }
        // This first load skips the connectivity check done in setData; an offline failure is
        // caught later by onReceivedError.
        baseWebView.webViewClient = BaseWebClient()
        logger("load_url", url.toString())
        baseWebView.loadUrl(url.orEmpty())
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle leaves url as an empty string rather than null.
        url = args?.getString("url").orEmpty()
    }

    inner class BaseWebClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // The error view is shown only when the device reports no connection; errors while
            // online are ignored, and onPageFinished then shows the page.
            if (!NetworkChecker(requireContext()).isConnected()) {
                loadFailed = true
                showError()
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            val cert = error?.certificate
            val url = error?.url

            logger("ssl error", "WebView SSL error, certificate: $cert, url=$url")

            // Cancelling the handler stops the load for any certificate problem; the error is only
            // logged, with nothing shown on screen.
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null host becomes the text "null" through toString, so it takes the in-view
            // branch; a host such as "eotinish.kz" opens the separate screen instead.
            val host = request?.url?.host
            return if (host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
                // Both branches return true, so WebView never navigates on its own: matching hosts
                // open a new screen and every other address is loaded explicitly into this view.
                true
            } else {
                logger("url_data", request?.url.toString())
                view?.loadUrl(request?.url.toString())
                true
            }
        }

        /**
         * Called for every finished page, so the progress bar and error view are hidden after each
         * navigation that did not show the offline error.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!loadFailed) {
                showSuccess()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
        }
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.apply {
            setTitle(getText(R.string.title_reference))
            setNavigationOnClickListener {
                // The navigation button closes the screen only when the host is
                // WebViewContainerActivity; in any other activity it does nothing.
                if (activity is WebViewContainerActivity) {
                    requireActivity().finish()
                    requireActivity().closeWithAnimation()
                }
            }
        }
        errorView = view.findViewById(R.id.errorView)
        // A retry runs the whole setData path rather than a plain reload.
        errorView.setRefreshClick {
            setData()
        }
        baseWebView = view.findViewById(R.id.baseWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        // An offline retry only shows the placeholder again, leaving loadFailed set and the page
        // untouched.
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        } else {
            baseWebView.settings.javaScriptEnabled = true
            baseWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            baseWebView.settings.domStorageEnabled = true
            baseWebView.settings.allowContentAccess = true
            baseWebView.settings.allowUniversalAccessFromFileURLs = false
            baseWebView.settings.allowFileAccessFromFileURLs = false
            baseWebView.settings.databaseEnabled = true
            baseWebView.settings.allowContentAccess = true
            baseWebView.settings.allowFileAccess = true

            baseWebView.settings.useWideViewPort = true
            baseWebView.settings.loadWithOverviewMode = true
            WebView.setWebContentsDebuggingEnabled(false)
            // Passing true also drops the disk cache, so the retried page is fetched anew.
            baseWebView.clearCache(true)
            // A fresh client replaces the one from onViewCreated but shares the same loadFailed
            // flag; a WebChromeClient is also attached, which the first load does not set.
            baseWebView.webViewClient = BaseWebClient()
            baseWebView.webChromeClient = WebChromeClient()

            // The language is only logged and is not added to the request.
            val currentLanguage = Locale.getDefault().language
            logger("current_lng", currentLanguage)

            val cookieManager = CookieManager.getInstance()
            cookieManager.apply {
                setAcceptCookie(true)
                // Third-party cookies are accepted for this WebView, and flush writes the cookie
                // store to storage before the load starts.
                setAcceptThirdPartyCookies(baseWebView, true)
                flush()
            }
            // Clearing the flag before loading lets onPageFinished show the page again, unless a
            // new offline error sets it.
            loadFailed = false
            baseWebView.loadUrl(url.orEmpty())
        }
    }

    private fun showSuccess() {
        progressBar.isVisible = false
        errorView.isVisible = false
        baseWebView.isVisible = true
    }

    private fun showError() {
        errorView.isVisible = true
        baseWebView.isVisible = false
    }
}
