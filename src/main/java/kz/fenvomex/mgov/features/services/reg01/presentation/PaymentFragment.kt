/*
 * Hosts a payment page in a WebView, loading the URL from the "url" argument after enabling
 * JavaScript, DOM storage and wide-viewport layout. Downloads are handed to an external app, and
 * navigations that UrlWrap marks are opened outside the WebView instead of inline. When no app
 * handles either case, the failure goes to Crashlytics instead of crashing. CustomWebClient hides
 * the horizontal progress bar when a page finishes, and the toolbar's navigation click is passed
 * to the activity's back handling.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import android.content.ActivityNotFoundException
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
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.utils.UrlWrap
import kz.fenvomex.mgov.common.widgets.MGovToolbar

/**
 * A simple [Fragment] subclass.
 * Use the [PaymentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PaymentFragment : Fragment() {
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            url = bundle.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = true
        // Pages loaded from file URLs may not read other files or other origins, while JavaScript
        // and DOM storage stay on for the payment page.
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.databaseEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // The WebView does not download files itself. Each download URL goes to whichever app
        // handles ACTION_VIEW, and an ActivityNotFoundException is logged, not rethrown.
        webView.setDownloadListener { url, _, _, _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("No Activity found to handle for url $url", e)
                )
            }
        }
        webView.webViewClient = CustomWebClient()

        // A missing argument loads an empty string instead of throwing.
        webView.loadUrl(url ?: "")
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        mGovToolbar.title = getString(R.string.payment_page)

        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.horizontalProgressPay)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null) = PaymentFragment().apply {
            arguments = data
        }
    }

    inner class CustomWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request gives the text "null" here, because toString on a null receiver
            // returns that string.
            val urlString = request?.url.toString()
            val wrappedUrl = UrlWrap.wrap(urlString)
            if (wrappedUrl.isKaspiLink) {
                try {
                    context?.startActivity(
                        Intent(Intent.ACTION_VIEW, wrappedUrl.uri)
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("No Activity found to handle for url $urlString", e)
                    )
                }

                // Returning true stops the WebView from loading the URL, even when the external
                // launch failed. Returning false below lets the WebView load it normally.
                return true
            }

            return false
        }
    }
}
