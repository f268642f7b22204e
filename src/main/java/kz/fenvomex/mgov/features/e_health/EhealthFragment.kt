/*
 * Shows a remote health service page in a WebView and turns each navigation the page attempts into
 * a file download through EHealthViewModel. The URL and the SSO value come from the fragment
 * arguments, and the SSO, device and language cookies are written before the first load so that
 * request carries them. Links and redirects are handed to the view model instead of being
 * followed. Its DownloadFile state opens ContainerActivity with the file under "document_data",
 * the key EHealthDocumentViewFragment reads. Load failures are recorded in the web client and
 * settled when the page finishes, which decides between showing the error view and showing the
 * page.
 */
package kz.fenvomex.mgov.features.e_health

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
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
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.egov_android.presentation.ehealth.EHealthViewModel

class EhealthFragment : BaseFragment(), Injectable {

    //region views
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var errorView: UsualPlaceHolder
    private lateinit var eHealthWebView: WebView
    private lateinit var progressBar: ProgressBar
    //endregion

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, which requires viewModelFactory to be injected already; the first
     * access is the observe call in setData, or a navigation caught by the web client.
     */
    private val viewModel: EHealthViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EHealthViewModel::class.java)
    }

    companion object {
        fun newInstance(data: Bundle? = null) = EhealthFragment()
            .apply { arguments = data }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ehealth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // setWebView runs before setData, so the page load starts before the view model is
        // observed; both need the views bound first.
        setWebView()
        setData()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.apply {
            setTitle(getString(R.string.e_health))
            setNavigationOnClickListener {
                (activity as BaseActivity).apply {
                    finish()
                    closeWithAnimation()
                }
            }
        }

        errorView = view.findViewById(R.id.errorView)
        // Retry repeats the whole setup, including a fresh web client whose failure flag starts
        // out false.
        errorView.setRefreshClick { setWebView() }

        eHealthWebView = view.findViewById(R.id.eHealthWebView)

        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        viewModel.liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is EHealthViewModel.State.ShowLoading -> showProgress()
                is EHealthViewModel.State.HideLoading -> dismissProgress()
                is EHealthViewModel.State.Error -> showError()
                is EHealthViewModel.State.DownloadFile -> {
                    val argument = Bundle().apply {
                        this.putString(
                            "SCREEN",
                            "E_HEALTH_DOCUMENT"
                        )
                        this.putSerializable("document_data", result.fileItem)
                    }
                    ContainerActivity.start(
                        context = context,
                        bundle = argument
                    )
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    private fun setWebView() {
        // With no connection nothing is loaded and only the error view is shown.
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        } else {
            with(eHealthWebView) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                WebView.setWebContentsDebuggingEnabled(false)
                clearCache(true)
            }
            val authCode = arguments?.getString("auth_code")
            val sso = arguments?.getString("sso")
            var url = arguments?.getString("url") ?: ""
            logger("e_health_url", url)
            eHealthWebView.webViewClient = EhealthWebClient()
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(eHealthWebView, true)
            // The SSO cookie carries a domain attribute, so it is sent to that host and its
            // subdomains; the other two cookies are scoped to the URL's host only.
            cookieManager.setCookie(
                url,
                "SSO=$sso; domain=m.egov.kz; path=/;"
            );
            cookieManager.setCookie(url, "device=android; path=/")
            cookieManager.setCookie(
                url,
                "lang=" + Locale.getDefault().language
                        + "; path=/"
            )
            // Flushing writes the cookies to persistent storage before loadUrl runs.
            cookieManager.flush()
            eHealthWebView.loadUrl(url)
        }
    }

    private fun showSuccess() {
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        eHealthWebView.visibility = View.VISIBLE
    }

    /**
     * Leaves the progress bar as it is. It is hidden when the load finishes.
     */
    private fun showError() {
        errorView.visibility = View.VISIBLE
        eHealthWebView.visibility = View.GONE
    }

    inner class EhealthWebClient : WebViewClient() {
        /**
         * Set by any failure that should keep the page hidden. It is never cleared, so each new
         * load through setWebView relies on a new client instance.
         */
        private var loadFailed = false

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            viewModel.downloadHtmlFile(url)
            // Returning true means the WebView never follows the link itself; the view model
            // decides what happens to it.
            return true
        }


        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Errors are acted on only when the device is offline. Other errors leave the flag
            // unset, so onPageFinished still shows the page.
            if (!NetworkChecker(requireContext()).isConnected()) {
                loadFailed = true
                showError()
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            val certificate = error?.certificate
            val url = error?.url
            logger(
                "ssl error",
                "WebView SSL error, certificate: $certificate, url=$url"
            )
            // Cancelling stops the load instead of proceeding with the certificate that failed
            // validation.
            handler?.cancel()
            loadFailed = true
            showError()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Only a main-frame failure sets the flag. An error on a subresource still shows the
            // error view here, but onPageFinished then calls showSuccess and the page becomes
            // visible again.
            if (request?.isForMainFrame == true) loadFailed = true
            showError()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs whenever a load finishes and hides the progress bar, and the error view
            // unless the load reported an error.
            if (loadFailed) {
                progressBar.visibility = View.GONE
            } else {
                showSuccess()
            }
        }
    }
}
