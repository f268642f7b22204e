/*
 * Shows the Enbek web portal in a WebView and signs the user in by sending the auth code and SSO
 * value from the fragment arguments in both the redirect URL and cookies. onViewCreated binds the
 * views and then calls setWebView. When offline, setWebView shows the placeholder; otherwise it
 * configures and loads the WebView, and the placeholder's refresh button runs it again. The inner
 * WebViewClient keeps a per-page failure flag so onPageFinished reveals the WebView only when no
 * SSL or main-frame HTTP error was seen. The JavaScript bridge lets the page trigger back
 * navigation and show or hide the toolbar.
 */
package kz.fenvomex.mgov.features.enbek

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker

class EnbekServicesFragment : BaseFragment() {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var errorView: UsualPlaceHolder
    private lateinit var enbekWebView: WebView
    private lateinit var progressBar: ProgressBar

    companion object {
        /**
         * The bundle becomes the arguments that setWebView reads under "auth_code" and "sso"; with
         * null data both are null and are interpolated into the URL and cookies as the text
         * "null".
         */
        fun newInstance(data: Bundle? = null): EnbekServicesFragment =
            EnbekServicesFragment().apply { arguments = data }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.enbek_services_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setWebView()
    }

    override fun onResume() {
        super.onResume()

        addJavaScriptInterface()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.title = "Enbek"

        // Back first walks the WebView history; only when there is none does it finish the host
        // activity and play the close animation.
        mGovToolbar.setNavigationOnClickListener {
            val activity = activity as BaseActivity

            when (enbekWebView.canGoBack()) {
                true -> enbekWebView.goBack()
                else -> {
                    activity.finish()
                    closeWithAnimation(activity)
                }
            }
        }
        errorView = view.findViewById(R.id.errorView)
        // Refresh reruns the whole setup, including the connectivity check, cache clearing and
        // cookie writes.
        errorView.setRefreshClick { setWebView() }
        enbekWebView = view.findViewById(R.id.enbekServicesWebView)
        progressBar = view.findViewById(R.id.horizontalProgressEn)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        // When offline the WebView is not configured or loaded; only the placeholder is shown.
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        } else {
            enbekWebView.settings.javaScriptEnabled = true
            enbekWebView.settings.domStorageEnabled = true
            WebView.setWebContentsDebuggingEnabled(false)

            // Passing true also clears disk-cached files, so the redirect page is fetched fresh on
            // each setup.
            enbekWebView.clearCache(true)
            val authCode: String? = arguments?.getString("auth_code")
            val sso: String? = arguments?.getString("sso")
            // Only Kazakh and Russian pages exist; any other language falls back to Russian
            val url: String? = when (Locale.getDefault().language) {
                "kk", "ru" -> "https://www.enbek.kz/${Locale.getDefault().language}/mgov/redirect?authcode=$authCode"
                else -> "https://www.enbek.kz/ru/mgov/redirect?authcode=$authCode"
            }

            // A new client instance is created on each setup, so its failure flag starts out
            // false.
            enbekWebView.webViewClient = EnbekServiceWebClient()
            enbekWebView.webChromeClient = WebChromeClient()

            CookieManager.getInstance().setAcceptCookie(true)
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // The cookies are set for the same URL that is loaded, and flush persists them before
            // loadUrl. The lang cookie carries the raw device language even when the path falls
            // back: "en" yields /ru/ in the URL but lang=en in the cookie.
            cookieManager.setCookie(url, "authorizationCode=$authCode; path=/")
            cookieManager.setCookie(url, "lang=${Locale.getDefault().language}; path=/")
            cookieManager.setCookie(url, "SSO=$sso; path=/")
            cookieManager.flush()

            enbekWebView.loadUrl(url!!)
        }
    }

    // Bridge exposed to the page's JavaScript as "mobapp"
    private fun addJavaScriptInterface() {
        // Bridge methods are called on a WebView background thread, so each one posts its work to
        // the UI thread before touching the activity or views.
        enbekWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                requireActivity().runOnUiThread {
                    // Uses the activity's back handling, not the WebView history walk that the
                    // toolbar uses.
                    requireActivity().onBackPressed()
                }
            }

            @JavascriptInterface
            fun showActionBar() {
                requireActivity().runOnUiThread {
                    mGovToolbar.visibility = View.VISIBLE
                }
            }

            @JavascriptInterface
            fun hideActionBar() {
                requireActivity().runOnUiThread {
                    mGovToolbar.visibility = View.GONE
                }
            }
        }, "mobapp")
    }

    /**
     * Only this path hides the progress bar; showError leaves it as it is.
     */
    private fun showSuccess() {
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        enbekWebView.visibility = View.VISIBLE
    }

    private fun showError() {
        errorView.visibility = View.VISIBLE
        enbekWebView.visibility = View.GONE
    }

    inner class EnbekServiceWebClient : WebViewClient() {

        private var pageFailed = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resetting at each page start stops a failure on the previous page from keeping the
            // next successful page hidden.
            pageFailed = false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Every navigation is reloaded in this same WebView; returning true tells the WebView
            // the app has handled it.
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // General load errors swap in the placeholder only when the device is offline;
            // otherwise the page can still finish and be shown.
            if (!NetworkChecker(requireContext()).isConnected()) {
                showError()
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            logger("ssl error", "WebView SSL error, certificate: ${error?.certificate}, url=${error?.url}")
            // Cancelling aborts the load, and the flag keeps the following onPageFinished from
            // showing the WebView.
            handler?.cancel()
            pageFailed = true
            showError()
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // This also fires for failed subresources; only a main-frame failure hides the page.
            if (request?.isForMainFrame == true) {
                pageFailed = true
                showError()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!pageFailed) {
                showSuccess()
            }
        }
    }
}
