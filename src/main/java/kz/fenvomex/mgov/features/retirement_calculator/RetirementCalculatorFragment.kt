/*
 * Shows a web page inside a WebView, reached through an OAuth authorize URL whose redirect points
 * at a calculator page. Creating the view binds the widgets, configures the WebView and loads the
 * URL. The SSO cookie from the view model is set before loading. The web client then switches
 * between the page and an error placeholder. The chrome client turns JavaScript alerts into native
 * dialogs. Each resume registers a "mobapp" JavaScript object so the page can trigger back
 * navigation.
 */
package kz.fenvomex.mgov.features.retirement_calculator

import kz.fenvomex.mgov.core.AppSettings
import android.annotation.SuppressLint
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
 * viewModelFactory must be injected before viewModel is first read, which happens inside loadUrl.
 */
class RetirementCalculatorFragment: BaseFragment(), Injectable {
    private lateinit var calculatorWebView: WebView
    private lateinit var errorView: UsualPlaceHolder
    private lateinit var progressBar: ProgressBar
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var mainUrl = ""
    /**
     * The view model is created on first access, scoped to this fragment, and supplies the sso
     * value for the cookie.
     */
    private val viewModel: PostKzViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PostKzViewModel::class.java)
    }

    companion object {
        /**
         * Assigning arguments here runs the overridden setArguments. A null bundle is allowed and
         * leaves mainUrl empty.
         */
        fun newInstance(data: Bundle? = null): RetirementCalculatorFragment {
            return RetirementCalculatorFragment().apply {
                this.arguments = data
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        // bindViews must run first because loadUrl uses calculatorWebView. loadUrl runs even when
        // setWebView has just shown the error state.
        loadUrl()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. Each call registers under the same name, so the newest object
        // replaces the earlier one.
        addJavaScriptInterface()
    }

    private fun bindViews(view: View) {
        calculatorWebView = view.findViewById(R.id.calculatorWebView)
        errorView = view.findViewById<UsualPlaceHolder>(R.id.errorView).apply {
            // Refresh repeats the full setup, so the settings and clients get installed once a
            // connection returns.
            setRefreshClick {
                setWebView()
                loadUrl()
            }
        }

        progressBar = view.findViewById(R.id.horizontalProgressCalc)
        // Configured after the error view is bound, since it may show the error state
        setWebView()
    }

    private fun setWebView() {
        // While offline, no settings or clients are applied and the WebView stays hidden behind
        // the placeholder.
        if (!NetworkChecker(requireContext()).isConnected) {
            showError()
        } else {
            calculatorWebView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.useWideViewPort = true
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.loadWithOverviewMode = true
                // Passing true also clears disk-cached files, so each setup fetches fresh content.
                clearCache(true)
                webViewClient = CalculatorWebClient()
                webChromeClient = CalculatorChromeClient()
            }
        }
    }

    /**
     * The progress bar is only ever hidden in this class, so it disappears after the first
     * finished page.
     */
    private fun showSuccess() {
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        calculatorWebView.visibility = View.VISIBLE
    }

    /**
     * This differs from showError only in its texts and in the placeholder method it calls.
     */
    private fun showNoConnectionError() {
        errorView.setErrorViewData(
            getString(R.string.can_not_connect),
            getString(R.string.check_internet_connection)
        )
        errorView.visibility = View.VISIBLE
        calculatorWebView.visibility = View.GONE
    }

    private fun showError() {
        errorView.setWithoutAction(
            title = "Данный сервис не доступен",
            description = "Попробуйте повторить позднее"
        )
        errorView.visibility = View.VISIBLE
        calculatorWebView.visibility = View.GONE
    }

    /**
     * This runs on every arguments assignment, so mainUrl follows the "url" extra. A missing key
     * gives an empty string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        mainUrl = arguments?.getString("url") ?: ""
    }

    private fun loadUrl() {
        // Both language parameters come from the device locale. For example, if the language is
        // "ru", the URL ends with lang=ru&state=lang:ru.
        val urlSite =
            AppSettings.url("https://idp.egov.kz/idp/oauth/authorize?response_type=code") +
                    "&client_id=YOUR_CLIENT_ID" +
                    "&redirect_uri=https://mobile.enpf.kz/penscalc/" +
                    "&lang=${Locale.getDefault().language}" +
                    "&state=lang:${Locale.getDefault().language}"

        arguments?.getString("auth_code")

        // The cookies are stored for the authorize URL before the load starts, so the very first
        // request already carries SSO. flush writes them to persistent storage.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(urlSite, "SSO=${viewModel.sso}; domain=idp.egov.kz; path=/;")
            setCookie(urlSite, "device=android; path=/")

            // Third-party cookies are enabled for this WebView so cookies still travel when the
            // flow redirects to another domain.
            setAcceptThirdPartyCookies(calculatorWebView, true)
            flush()
        }

        logger("type_url", urlSite)
        calculatorWebView.loadUrl(urlSite)
    }

    @SuppressLint("JavascriptInterface")
    private fun addJavaScriptInterface() {
        // JavaScript calls this method off the main thread, so the back press is posted to the UI
        // thread. It does nothing while the fragment is detached.
        calculatorWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread { activity?.onBackPressed() }
            }
        }, "mobapp")
    }

    inner class CalculatorWebClient() : WebViewClient() {

        /**
         * Every finished load reveals the WebView and hides both the placeholder and the progress
         * bar.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showSuccess()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // This overload also fires for failed subresources, so only main-frame failures switch
            // to the error state.
            if (request?.isForMainFrame != true) return
            if (!NetworkChecker(requireContext()).isConnected) {
                showNoConnectionError()
            } else {
                showError()
            }
        }

        /**
         * The load is cancelled instead of proceeding. The error state is then chosen by
         * connectivity, as with the other failures.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val certificate = error?.certificate
            val url = error?.url
            logger("ssl error", "WebView SSL error, certificate: $certificate, url=$url")

            handler?.cancel()

            if (!NetworkChecker(requireContext()).isConnected) {
                showNoConnectionError()
            } else {
                showError()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Subresource HTTP errors, such as a 404 for an image, are ignored and the page stays
            // visible.
            if (request?.isForMainFrame != true) return
            if (!NetworkChecker(requireContext()).isConnected) {
                showNoConnectionError()
            } else {
                showError()
            }
        }
    }

    inner class CalculatorChromeClient : WebChromeClient() {

        /**
         * Returning true tells the WebView the alert was handled. The dialog cannot be cancelled,
         * so the page resumes only after OK confirms the result.
         */
        override fun onJsAlert(
            view: WebView?, url: String?, message: String?, result: JsResult?
        ): Boolean {
            context?.let {
                AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        result?.confirm()
                        dialog?.dismiss()
                    }
                    .create()
                    .show()
            }
            return true
        }
    }
}
