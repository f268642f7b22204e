/*
 * Shows a payment page in a WebView and turns navigation inside it into app actions. onCreate
 * takes the page address from the "url" argument, and onViewCreated binds the views, configures
 * the WebView and loads that address. CustomWebClient checks each navigation: some links go to
 * external apps or to MenuActivity, a success marker ends the host activity with RESULT_OK, and
 * everything else loads normally. The toolbar back button walks the WebView history before
 * closing.
 */
package kz.fenvomex.mgov.features.services.p310.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.JvmStatic

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.utils.UrlWrap
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class PaymentFragmentP310 : Fragment() {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Null when no "url" argument was given, in which case an empty address is loaded.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_epay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // JavaScript, DOM storage and script-opened windows are switched on for the page's own
        // scripts, while pages loaded from file URLs are denied file and universal access.
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.databaseEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // Downloads go to whatever app handles ACTION_VIEW for the link. When none exists, the
        // error is recorded in Crashlytics and nothing is thrown.
        webView.setDownloadListener { urlDownload, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlDownload)
            try {
                startActivity(intent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("No Activity found to handle for url $urlDownload", e))
            }
        }
        webView.webViewClient = CustomWebClient()
        logger("p310_link", url.toString())
        webView.loadUrl(url ?: "")
    }

    private fun bindViews(view: View) = view.run {
        mGovToolbar = findViewById(R.id.mGovToolbar)
        mGovToolbar.run {
            // The listener reads webView only on click, after bindViews has assigned it below.
            // Each press goes back one page while history remains, then finishes the host
            // activity.
            setNavigationOnClickListener {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity?.finish()
                }
            }
            setTitle(getString(R.string.payment_page))
        }
        webView = findViewById(R.id.epayWebView)
        progressBar = findViewById(R.id.horizontalProgressEpay)
    }

    inner class CustomWebClient : WebViewClient() {
        /**
         * Branches are tested in order and the first match wins, so a URL on the portal host that
         * also contains status=successful opens MenuActivity and does not end the flow. Returning
         * true stops the WebView from loading the URL, and only the final branch returns false and
         * lets it load.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            val uri = UrlWrap.wrap(url)
            // Links that UrlWrap flags this way are opened by an external app through the wrapped
            // uri. A missing handler is recorded, not thrown.
            if (uri.isKaspiLink) {
                try {
                    context?.startActivity(
                        Intent(Intent.ACTION_VIEW, uri.uri)
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("No Activity found to handle for url $url", e))
                }
            } else if (url.contains("https://m.egov.kz/", true)) {
                MenuActivity.start(
                    requireContext()
                )
            } else if (url.contains("status=successful", true) ||
                url.contains("Wait.aspx?payCode", true)
            ) {
                // Either marker, matched case-insensitively, counts as a finished payment. The
                // host activity, which must be a ContainerActivity for the cast to hold, returns
                // RESULT_OK with its own launch intent as data and closes.
                logger("status_url_webview", "status_url_webview_true")
                (activity as ContainerActivity).apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } else if (url.contains("err_process")) {
                // The error page is intercepted and not loaded
            } else {
                return false
            }

            return true
        }

        /**
         * Hides the progress bar once a page finishes, and this is the only place its visibility
         * changes in this class.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }
    companion object {
        /**
         * The given bundle becomes the arguments and should hold the page address under "url",
         * which onCreate reads.
         */
        @JvmStatic
        fun newInstance(data: Bundle? = null) =
            PaymentFragmentP310().apply {
                arguments = data
            }
    }

}
