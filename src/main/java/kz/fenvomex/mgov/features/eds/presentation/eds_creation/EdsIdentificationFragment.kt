/*
 * Hosts a web login page in a WebView and waits for it to redirect to the app's custom callback
 * scheme. WebViewCl catches that redirect before it loads. A code query parameter is sent, with
 * the fields from the fragment arguments, to EdsViewModel.generateXmlForRequest. An error
 * parameter is logged to Crashlytics, shown as a toast and closes the screen. The view model's
 * liveData then drives the progress dialog and error toasts, and on EdsWaitConfirmation switches
 * EdsActivity to the request-info fragment. ChromeCl grants page permission requests only to an
 * https origin on the login page's host.
 */
package kz.fenvomex.mgov.features.eds.presentation.eds_creation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.hideKeyboard
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class EdsIdentificationFragment: BaseFragment(), Injectable {

    /**
     * Set only in bindViews, so every later use goes through a null-safe call and does nothing if
     * the view was never bound.
     */
    private var webView: WebView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is read on first use, after injection has filled viewModelFactory;
     * reading the lateinit earlier would throw.
     */
    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[EdsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_eds_identification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initWebView, which otherwise finds webView null and silently loads
        // nothing.
        bindViews(view)
        initWebView()
        setData()
    }

    private fun bindViews(view: View){
        webView = view.findViewById(R.id.web_view)
    }

    private fun initWebView() {
        webView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Clients are attached before loadUrl so even the first redirect from the page is
        // intercepted.
        webView?.webViewClient = WebViewCl()
        webView?.webChromeClient = ChromeCl()
        webView?.loadUrl(IDENTIFICATION_URL)
    }

    inner class WebViewCl : WebViewClient() {

        /**
         * Returning true keeps the WebView from trying to load the custom-scheme URL itself; any
         * other URL returns false and loads normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            if (isUrlContainsCode(url)) {
                val uri = Uri.parse(url)
                handleCode(uri)
                return true
            }
            return false
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request makes the string "null", which fails the prefix check, so navigation
            // proceeds.
            if (isUrlContainsCode(request?.url.toString())) {
                val uri = Uri.parse(request?.url.toString())
                handleCode(uri)
                return true
            }
            return false
        }
    }

    inner class ChromeCl : WebChromeClient() {

        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return
            val origin = request.origin
            // Hosts are compared ignoring case, but the scheme must be exactly https, so an http
            // origin on the same host is denied.
            val identificationHost = Uri.parse(IDENTIFICATION_URL).host
            if (origin != null &&
                origin.scheme == "https" &&
                identificationHost != null &&
                identificationHost.equals(origin.host, ignoreCase = true)
            ) {
                // Grants every resource the page asked for at once.
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    private fun isUrlContainsCode(url: String): Boolean{
        // A prefix match on the redirect path, so the callback is caught whatever query
        // parameters it carries.
        return url.startsWith("kz-egov-mobile://digital-id-callback")
    }

    private fun handleCode(uri: Uri) {
        // The code and error checks are independent, so a URI carrying both parameters runs both
        // branches.
        if (uri.getQueryParameter("code") != null){
            activity?.let {
                it.hideKeyboard()
            }
            uri.getQueryParameter("code")?.let { generateXmlForRequest(it) }
        }

        if (uri.getQueryParameter("error") != null){
            FirebaseCrashlytics.getInstance().recordException(Throwable(getString(R.string.error)))
            Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
            activity?.onBackPressed()
        }
    }

    private fun setData(){
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {

                is EdsViewModel.ResultData.ShowLoading -> {
                    showProgress()
                }

                is EdsViewModel.ResultData.HideLoading -> {
                    dismissProgress()
                }

                is EdsViewModel.ResultData.EdsWaitConfirmation -> {
                    (activity as EdsActivity).showFragment("EDS_REQUEST_INFO_VIEW", null, "EDS_REQUEST_INFO_VIEW", false)
                }

                is EdsViewModel.ResultData.Error -> {
                    // A non-empty message from the view model is shown as is; null or empty falls
                    // back to the generic common_error string.
                    if (!it.error.isNullOrEmpty())
                        showToast(it.error ?: "")
                    else
                        showToast(resources.getString(R.string.common_error))
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * The redirect_uri in this query must keep matching the prefix in isUrlContainsCode, or
         * the callback will load instead of being handled.
         */
        private const val IDENTIFICATION_URL = "https://did.gov.kz/oauth?response_type=code&client_id=YOUR_CLIENT_ID&scope=ID_CARD&redirect_uri=kz-egov-mobile://digital-id-callback&state=yel"

        /**
         * The bundle passed here supplies the fields read in generateXmlForRequest.
         */
        fun newInstance(data: Bundle? = null): EdsIdentificationFragment {
            val fragment = EdsIdentificationFragment()
            fragment.arguments = data
            return fragment
        }
    }

    private fun generateXmlForRequest(code: String) {
        arguments?.let {
            viewModel.generateXmlForRequest(
                it.getString("CN", ""),
                it.getString("2.5.4.4", ""),
                it.getString("2.5.4.42"),
                it.getString("serialNumber", ""),
                it.getString("C", "KZ"),
                it.getString("L", ""),
                it.getString("ST", ""),
                it.getString("emailAddress", ""),
                it.getString("password", ""),
                code
            )
        }
    }
}
