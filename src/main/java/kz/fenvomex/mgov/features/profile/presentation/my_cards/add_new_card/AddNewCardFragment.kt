/*
 * Loads a card-adding web page, taken from the "url" argument, in a WebView and closes the hosting
 * activity once that page navigates to the address in the client's check. The URL is read in
 * onCreate. The views are bound and the WebView is set up in onViewCreated, and only after that is
 * the page loaded, so bindViews has to run before webView or progressBar are used. Downloads are
 * handed to an outside app, and the progress bar is hidden when a page finishes.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.logger

class AddNewCardFragment : BaseFragment() {
    private var url: String? = null
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var mGovToolbar: MGovToolbar

    companion object {
        fun newInstance(data: Bundle? = null) = AddNewCardFragment().apply { arguments = data }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // url stays null when there are no arguments or no "url" key; the load then uses an
            // empty string.
            url = it.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_add_new_card,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        with(webView.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        // The WebView does not handle downloads itself. The URL is sent out as an ACTION_VIEW
        // intent, and if no app can open it the failure is only logged.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }
        }

        val cookieManager = CookieManager.getInstance()
        // Lets the loaded page set and send cookies for other domains inside this WebView; flush
        // writes the cookie store to persistent storage.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.flush()

        webView.webViewClient = CustomAddCardClient()
        webView.webChromeClient = WebChromeClient()

        logger("check_what_url", url.toString())

        webView.loadUrl(url ?: "")
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        with(mGovToolbar) {
            // The toolbar's back action finishes the whole activity, not just this fragment.
            setNavigationOnClickListener {
                activity?.finish()
            }
            setTitle(context.getString(R.string.adding_new_card_text))
        }
        webView = view.findViewById(R.id.addCardWebView)
        progressBar = view.findViewById(R.id.horizontalProgressNewCard)
    }

    inner class CustomAddCardClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true stops the WebView from loading the URL. Any URL that contains the
            // address anywhere, in any letter case, counts as a match. A null request becomes the
            // text "null", does not match, and is loaded.
            return if (request?.url.toString().contains("https://my.egov.kz/", ignoreCase = true)) {
                activity?.finish()
                true
            }
            else false
        }

        /**
         * The bar is hidden after the first page finishes and is not shown again for later
         * navigations.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }

}
