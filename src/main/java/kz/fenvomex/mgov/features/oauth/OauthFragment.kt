/*
 * Runs an OAuth authorization page in a WebView and keeps cookies for the identity host in place
 * while it loads. The overridden setArguments supplies the client id and redirect address, and
 * onViewCreated takes the SSO value from PostKzViewModel. bindViews then builds the authorize URL,
 * writes the cookies and loads the page. Each navigation to the identity host is intercepted, so
 * the cookies are written again before the WebView loads that address itself. Load failures and
 * connectivity decide which placeholder replaces the page, and the page can call back into the app
 * through a JavaScript bridge registered on every resume.
 */
package kz.fenvomex.mgov.features.oauth

import kz.fenvomex.mgov.core.AppSettings
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.features.post.PostKzViewModel

/**
 * setArguments must run before onViewCreated, because setWebView reads the client_id, redirect_url
 * and idp_url values it fills.
 */
class OauthFragment : BaseFragment(), Injectable {
    private lateinit var oauthWebView: WebView
    private var mainUrl: String = ""
    private var sso: String = ""
    private var client_id: String = ""
    private var redirect_url: String = ""
    private var idp_url: String = ""
    /**
     * Holds the last authorize URL built by setWebView; shouldOverrideUrlLoading declares its own
     * local with the same name.
     */
    private var newUrl: String = ""
    private lateinit var progressBar: ProgressBar
    private lateinit var errorView: UsualPlaceHolder

    /**
     * Created on first use in onViewCreated, so viewModelFactory must already be injected by then.
     */
    private val viewModel: PostKzViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PostKzViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_oauth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken once here and reused by setCookies on every retry; a null sso becomes the literal
        // text null.
        sso = viewModel.sso.toString()
        bindViews(view)
    }

    override fun onResume() {
        super.onResume()
        addJavaScriptInterface()
    }

    private fun bindViews(view: View) {
        oauthWebView = view.findViewById(R.id.oauthWebView)

        errorView = view.findViewById(R.id.errorView)
        // The placeholder's refresh runs the whole check, build and load sequence again.
        errorView.setRefreshClick {
            setWebView()
        }
        progressBar = view.findViewById(R.id.horizontalProgressCalc)
        // Loaded only after all views are bound, since the error path uses errorView
        setWebView()
    }

    private fun setWebView() {
        // When offline, the URL is not built and nothing is loaded; only the error placeholder
        // shows.
        if (!NetworkChecker(requireContext()).isConnected) {
            showError()
        } else {
            newUrl =
                if (client_id == "kenes") idp_url + "/idp/oauth/authorize?response_type=code&client_id=kenes&redirect_uri=https://kenes.vlx.kz&state=xyz&scope=user:basic:read user:phone:read&lang=${Locale.getDefault().language}&state=lang:${Locale.getDefault().language}"
                else idp_url + "/idp/oauth/authorize?response_type=code&client_id=" + client_id + "&redirect_uri=" + redirect_url + "&lang=" + Locale.getDefault().language + "&state=lang:" + Locale.getDefault().language
            with(oauthWebView) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                // The cache is cleared with its disk files included, so each retry fetches the
                // page anew.
                clearCache(true)
                // A fresh client for each load starts with loadFailed false, so a retry after an
                // error can show the page again.
                webViewClient = OauthWebClient()
                webChromeClient = OauthChromeClient()
                setCookies(newUrl)
                loadUrl(newUrl)
            }
        }
    }

    inner class OauthWebClient : WebViewClient() {
        /**
         * Set by main-frame or SSL errors; once true, onPageFinished no longer switches to the
         * page view.
         */
        private var loadFailed = false

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
                if (!loadFailed) showSuccess()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Failures of images, scripts or frames inside the page are ignored; only the
            // top-level document counts.
            if (request?.isForMainFrame != true) return
            loadFailed = true
            if (!NetworkChecker(requireContext()).isConnected) showNoConnectionError()
            else showError()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            logger("url_data", request?.url.toString())
            val newUrl: String = (request?.url ?: null).toString()
            // Read fresh from the view model here, unlike setCookies, which uses the value
            // captured in onViewCreated.
            val sso: String? = viewModel.sso

            val host: String? = request?.url?.host
            // Matches case-insensitively, either exactly or as a subdomain: a.idp.egov.kz matches,
            // but xidp.egov.kz does not, because the suffix check needs the leading dot.
            return if (host != null && (host.equals("idp.egov.kz", true) || host.endsWith(".idp.egov.kz", true))) {
                CookieManager.getInstance().setAcceptCookie(true)
                with(CookieManager.getInstance()) {
                    setAcceptCookie(true)
                    setCookie(newUrl.toString(), "SSO=$sso")
                    setCookie(newUrl, "lang=" + Locale.getDefault().language + "; path=/")
                    setCookie(newUrl, "device=android; path=/")
                    setCookie(newUrl, "platformType=Android; path=/")
                    setCookie(newUrl, "appVersion=1060091; path=/")
                    setCookie(newUrl, "X-Egov-Frame-Type=MOBILE; path=/")
                    flush()
                }
                // Returning true stops the WebView's own navigation, so the address is loaded only
                // through this call, after the cookies are written.
                view?.loadUrl(newUrl)
                true
            } else {
                false
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val certificate = error?.certificate
            val url = error?.url
            logger("ssl error", "WebView SSL error, certificate: $certificate, url=$url")

            // Cancelling aborts the load rather than proceeding past the certificate problem.
            handler?.cancel()
            loadFailed = true

            if (!NetworkChecker(requireContext()).isConnected) showNoConnectionError()
            else showError()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // HTTP error statuses leave loadFailed unset and change the view only when the device
            // is offline.
            if (!NetworkChecker(requireContext()).isConnected) showNoConnectionError()
        }
    }

    inner class OauthChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Returning true keeps the WebView from showing its own alert; without a context, no
            // dialog appears and result stays unconfirmed.
            context?.let {
                AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                        result?.confirm()
                        dialogInterface?.dismiss()
                    }.create().show()
            }
            return true
        }
    }

    private fun showSuccess() {
        // Only this path hides the progress bar; the error views leave it as it is.
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        oauthWebView.visibility = View.VISIBLE
    }

    private fun showNoConnectionError() {
        errorView.setErrorViewData(
            getString(R.string.can_not_connect),
            getString(R.string.check_internet_connection)
        )
        errorView.visibility = View.VISIBLE
        oauthWebView.visibility = View.GONE
    }

    /**
     * Unlike showNoConnectionError, this uses setWithoutAction with fixed title and description
     * text rather than string resources.
     */
    private fun showError() {
        errorView.setWithoutAction(
            title = "Данный сервис не доступен",
            description = "Попробуйте повторить позднее"
        )
        errorView.visibility = View.VISIBLE
        oauthWebView.visibility = View.GONE
    }

    /**
     * Fields are filled here, so they are set as soon as newInstance assigns arguments. A missing
     * key yields an empty string, and idp_url is the identity host.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        mainUrl = arguments?.getString("url") ?: ""
        client_id = arguments?.getString("client_id") ?: ""
        redirect_url = arguments?.getString("url") ?: ""
        // Filled whatever args holds, so it is set even when newInstance passes null.
        idp_url = AppSettings.url("https://idp.egov.kz")
    }

    private fun setCookies(newUrl: String) {
        with(CookieManager.getInstance()) {
            setAcceptCookie(true)
            // Written for the .egov.kz domain as well as for the authorize URL itself.
            setCookie(".egov.kz", "SSO=$sso; path=/")
            setCookie(newUrl, "SSO=$sso; path=/")
            setCookie(newUrl, "SSO=$sso; path=/;")
            setCookie(newUrl, "device=android; path=/")
            // Lowercased with the root locale, for example en; shouldOverrideUrlLoading writes the
            // language without lowercasing.
            setCookie(newUrl, "lang=" + Locale.getDefault().language.lowercase(Locale.ROOT) + "; path=/")
            setCookie(newUrl, "X-Egov-Frame-Type=MOBILE; path=/")
            setCookie(newUrl, "platformType=Android; path=/")
            setCookie(newUrl, "appVersion=1060091; path=/")
            // Third-party cookies are allowed for this WebView only.
            setAcceptThirdPartyCookies(oauthWebView, true)
            // Writes the cookie store to persistent storage before setWebView calls loadUrl.
            flush()
        }
    }

    /**
     * Runs on each onResume and registers a new object under the name mobapp, which pages call as
     * mobapp.onBackNavigation().
     */
    private fun addJavaScriptInterface() {
        val jsInterface = object {
            // Bridge methods are called on a background thread, so the back press is posted to the
            // UI thread.
            @JavascriptInterface
            fun onBackNavigation() {
                //логика, которая должна произойти при нажатии кнопки "назад" в WebView
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }
        }

        //Добавление интерфейса в WebView
        oauthWebView.addJavascriptInterface(jsInterface, "mobapp")
    }


    companion object {
        /**
         * With the default null, the argument-backed fields stay empty strings.
         */
        fun newInstance(data: Bundle? = null) = OauthFragment().apply {
            arguments = data
        }
    }
}
