/*
 * Opens a site inside a WebView, signing in with an auth code and an SSO value taken from the
 * fragment arguments. `onViewCreated` binds the views, `setWebView` builds a redirect address
 * chosen by device language, sets cookies on it and loads it, and `setData` maps view-model states
 * onto progress and error views. An error placeholder replaces the WebView when the device is
 * offline, on any SSL error, on a main-frame HTTP error, or on a load error while offline. Its
 * refresh button reruns `setWebView`. `onResume` exposes a JavaScript object named "mobapp" that
 * lets the page trigger back navigation and show or hide the toolbar.
 */
package kz.fenvomex.mgov.features.enbek

import android.content.Context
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
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker

class EnbekFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and created on first access, after injection has set
     * `viewModelFactory`.
     */
    private val viewModel: EnbekViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EnbekViewModel::class.java)
    }

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var errorView: UsualPlaceHolder
    private lateinit var eHealthWebView: WebView
    private lateinit var progressBar: ProgressBar

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ehealth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound first, since both following calls use the lateinit fields.
        bindViews(view)
        setWebView()
        setData()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, always under the same name "mobapp", after the views are
        // bound.
        addJavaScriptInterface()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.title = "Enbek"
        mGovToolbar.setNavigationOnClickListener {
            // The host activity must be a BaseActivity; otherwise the cast throws when the icon is
            // tapped.
            val activity = this.activity as BaseActivity
            if (eHealthWebView.canGoBack()) {
                eHealthWebView.goBack()
            } else {
                activity.finish()
                activity.closeWithAnimation()
            }
        }
        errorView = view.findViewById(R.id.errorView)
        // Retry reruns the whole setup: it checks connectivity again, rebuilds the address and
        // cookies, and reloads.
        errorView.setRefreshClick {
            setWebView()
        }
        eHealthWebView = view.findViewById(R.id.eHealthWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; states other
        // than these three are ignored.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is EnbekViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is EnbekViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is EnbekViewModel.State.Error -> {
                    showError()
                }
                else -> {}
            }
        }
    }

    private fun setWebView() {
        // When offline, only the placeholder is shown; nothing is configured or loaded.
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        } else {
            eHealthWebView.settings.javaScriptEnabled = true
            eHealthWebView.settings.domStorageEnabled = true
            eHealthWebView.settings.allowContentAccess = true
            eHealthWebView.settings.allowFileAccess = true
            WebView.setWebContentsDebuggingEnabled(false)
            eHealthWebView.clearCache(true)
            // If arguments are null or a key is absent, the value is null, and the string
            // templates below insert the text "null".
            val authCode = arguments?.getString("auth_code")
            val sso = arguments?.getString("sso")
            // Only "kk" and "ru" go straight into the path; any other language, for example "en",
            // falls back to the "ru" path, while the lang cookie still carries "en".
            val eHealthUrl = if (Locale.getDefault().language == "kk" || Locale.getDefault().language == "ru") {
                "https://www.enbek.kz/${Locale.getDefault().language}/mgov/redirect?authcode=$authCode"
            } else {
                "https://www.enbek.kz/" + "ru" + "/mgov/redirect?authcode=$authCode"
            }
            eHealthWebView.webViewClient = EnbekWebClient()
            eHealthWebView.webChromeClient = WebChromeClient()
            CookieManager.getInstance().setAcceptCookie(true)

            // The auth code, language and SSO value go out as cookies for the redirect address,
            // flushed before `loadUrl` so the first request can carry them.
            CookieManager.getInstance().also {
                it.setAcceptCookie(true)
                it.setCookie(eHealthUrl, "authorizationCode=$authCode; path=/")
                it.setCookie(eHealthUrl, "lang=${Locale.getDefault().language}; path=/")
                it.setCookie(eHealthUrl, "SSO=$sso; path=/")
                it.flush()
            }
            eHealthWebView.loadUrl(eHealthUrl)
        }
    }

    private fun addJavaScriptInterface() {
        // JavaScript calls these methods off the main thread, so each one posts its work with
        // `runOnUiThread`; `requireActivity` throws if the fragment is detached by then.
        eHealthWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                requireActivity().runOnUiThread {
                    // Hands the page's back request to the host activity's own back handling.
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

    private fun showSuccess() {
        // Hides both the progress bar and the placeholder and reveals the page.
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        eHealthWebView.visibility = View.VISIBLE
    }

    private fun showError() {
        // Leaves the progress bar's visibility unchanged.
        errorView.visibility = View.VISIBLE
        eHealthWebView.visibility = View.GONE
    }

    inner class EnbekWebClient : WebViewClient() {
        /**
         * Keeps every navigation inside this WebView by loading it here and reporting it handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Load errors, including those for subresources, show the placeholder only when the
            // device is offline; failures while online are ignored here.
            if (!NetworkChecker(requireContext()).isConnected()) {
                showError()
            }
        }

        /**
         * Logs the certificate and URL, then cancels the load, so a page with an SSL error is
         * never shown.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val cert = error?.certificate
            val url = error?.url
            // `let` without `?.` still runs when the certificate is null, and the log line then
            // shows "null".
            cert.let {
                logger("ssl error", "WebView SSL error, certificate: $it, url=$url")
            }
            handler?.cancel()
            showError()
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // HTTP errors for images, scripts or frames are ignored; only the top-level document
            // triggers the placeholder.
            if (request?.isForMainFrame == true) {
                showError()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs for every finished page and hides the placeholder.
            showSuccess()
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments as given; `setWebView` reads its "auth_code" and "sso"
         * keys.
         */
        fun newInstance(data: Bundle? = null): EnbekFragment {
            val fragment = EnbekFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
