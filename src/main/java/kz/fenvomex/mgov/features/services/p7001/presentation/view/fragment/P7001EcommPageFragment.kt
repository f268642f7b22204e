/*
 * Shows a web page, given by the LOAD_URL argument, in a WebView and watches its navigation to
 * decide when the web flow ends. Arguments are read in onCreate, then the views are set up and the
 * page loaded in onViewCreated. CustomClient inspects each navigation: it hands some links to
 * external apps and returns to the menu for portal links. When a payment result URL appears, it
 * finishes the host activity and opens P7001StatusActivity with the stored requestNumber.
 * Downloads go to any app that can view their URL.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.utils.UrlWrap
import kz.fenvomex.mgov.common.utils.WebViewUtils
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.services.p4007.presentation.EcommPageFragment
import kz.fenvomex.mgov.features.services.p7001.presentation.view.activity.P7001StatusActivity

class P7001EcommPageFragment : BaseFragment(), Injectable {

    private lateinit var toolbar: MGovToolbar
    private lateinit var customWebView: WebView
    /**
     * Read from arguments and forwarded to the status screen; it is an empty string when the
     * argument is absent.
     */
    private lateinit var requestNumber: String
    /**
     * Null when the LOAD_URL argument is missing.
     */
    private var loadUrl: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    fun initializeArguments() {
        loadUrl = arguments?.getString(LOAD_URL)
        // The key "requestNumber" must match the one displayStatusPage writes for the status
        // screen.
        requestNumber = arguments?.getString("requestNumber").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_ecomm_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be bound first, because initiateLoadUrl uses the lateinit customWebView.
        initializeViews(view)
        initiateLoadUrl()
    }


    fun initiateLoadUrl() {
        logger("load_url", "$loadUrl")
        // A missing URL is loaded as an empty string rather than skipped.
        customWebView.loadUrl(loadUrl.orEmpty())
    }

    private fun initializeViews(view: View) = with(view) {
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.driving_and_transportation)
        toolbar.setNavigationOnClickListener { initiateClose() }

        customWebView = findViewById(R.id.web_view)
        // JavaScript, pop-up windows and DOM storage are on for the web flow, while file-URL pages
        // may not reach other origins or files.
        customWebView.settings.javaScriptEnabled = true
        customWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        customWebView.settings.domStorageEnabled = true
        customWebView.settings.allowContentAccess = true
        customWebView.settings.allowUniversalAccessFromFileURLs = false
        customWebView.settings.allowFileAccessFromFileURLs = false
        customWebView.settings.databaseEnabled = true
        customWebView.settings.useWideViewPort = true
        customWebView.settings.loadWithOverviewMode = true
        // Each download URL is offered to an external app via ACTION_VIEW. If no app handles it,
        // the failure is only logged and the page stays.
        customWebView.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }
        }
        customWebView.webViewClient = CustomClient()
    }

    private fun initiateClose() {
        // The cast assumes the host extends BaseActivity. The back press is triggered first, then
        // closeWithAnimation sets the exit transition.
        val activity = activity as BaseActivity
        activity.onBackPressed()
        activity.closeWithAnimation()
    }

    inner class CustomClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
            // Proceeds only when WebViewUtils.validateSSLError accepts the error, otherwise
            // cancels the load. A null handler leaves the request untouched.
            if (WebViewUtils.validateSSLError(view, error)) {
                handler?.proceed()
            } else {
                handler?.cancel()
            }
        }

        // Kaspi links open externally, portal links return to the menu, payment results open the status screen
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Checks run in order and the first match wins. Returning true stops the WebView from
            // loading the URL, and false lets it load normally.
            val urlWrap = UrlWrap.wrap(url)
            if (urlWrap.isKaspiLink) {
                try {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, urlWrap.uri))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("No Activity found to handle for url $url", e))
                }
                return true
            } else if (url.contains("https://m.egov.kz/", true)) {
                MenuActivity.start(requireContext())
                return true
            } else if (url.contains("status=successful") ||
                url.toString().contains("Wait.aspx?payCode", true)) {
                displayStatusPage(requestNumber)
                return true
            } else if (url.contains("err_process")) {
                return true
            }
            return false
        }

        /**
         * Newer WebView versions call this overload instead of the String one, so both must keep
         * the same rules.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request becomes the text "null", which matches no rule, so the WebView loads
            // normally.
            val url = request?.url.toString()
            val urlWrap = UrlWrap.wrap(url)
            if (urlWrap.isKaspiLink) {
                try {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, urlWrap.uri))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("No Activity found to handle for url $url", e))
                }
                return true
            } else if (url.contains("https://m.egov.kz/", true)) {
                MenuActivity.start(requireContext())
                return true
            } else if (url.contains("status=successful") ||
                url.toString().contains("Wait.aspx?payCode", true)) {
                displayStatusPage(requestNumber)
                return true
            } else if (url.contains("err_process")) {
                return true
            }
            return false
        }
    }

    private fun displayStatusPage(requestNumber: String) {
        // The host activity is finished before the status activity is launched, so back from the
        // status screen does not return to this page. requireContext still works afterwards
        // because the fragment remains attached until the activity is destroyed.
        activity?.finish()
        with(Bundle()) {
            putString("requestNumber", requestNumber)
            // SCREEN selects the fragment that P7001StatusActivity opens in its onCreate.
            putString("SCREEN", "P7001_STATUS_SCREEN")
            P7001StatusActivity.start(requireContext(), this)
        }
    }

    companion object {
        const val LOAD_URL = "kz.fenvomex.mgov.features.services.p7001.presentation.loadLink"

        /**
         * The bundle should carry LOAD_URL and "requestNumber", which initializeArguments reads.
         */
        fun create(bundle: Bundle?) = P7001EcommPageFragment().apply { arguments = bundle }

        @JvmStatic
        fun newInstance(bundle: Bundle? = null) = P7001StatusFragment().apply { arguments = bundle }
    }
}
