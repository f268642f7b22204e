/*
 * Opens a page in a WebView and hands the user's session to it as cookies. The arguments bundle
 * supplies url, user_json, auth_code and sso. onViewCreated binds the views first because setData
 * and the toolbar listener use covidWebView and progressBar. setData Base64-encodes the user JSON,
 * sets four cookies on the url, flushes them and then loads the page. CovidWebClient keeps each
 * followed link in the same WebView and hides the progress bar once a page finishes.
 */
package kz.fenvomex.mgov.features.covid

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import java.util.Locale

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger

class CovidFragment : BaseFragment() {
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var covidWebView: WebView
    private lateinit var progressBar: ProgressBar
    private var url: String = ""
    /**
     * Stores url as soon as newInstance passes the bundle, and a null bundle or missing key leaves
     * it empty.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        url = args?.getString("url") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_covid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // Back steps through the WebView history first and finishes the host only from the first
        // page, and the host must be a BaseActivity for the cast to hold.
        mGovToolbar.setNavigationOnClickListener {
            val activity = activity as BaseActivity
            if (covidWebView.canGoBack()) covidWebView.goBack() else {
                activity.finish()
                activity.closeWithAnimation()
            }
        }
        covidWebView = view.findViewById(R.id.covidWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    private fun setData() {
        covidWebView.settings.javaScriptEnabled = true
        covidWebView.settings.domStorageEnabled = true
        covidWebView.settings.allowContentAccess = true
        covidWebView.settings.allowFileAccess = true
        WebView.setWebContentsDebuggingEnabled(false)
        covidWebView.clearCache(true)

        val userJson = arguments?.getString("user_json")
        // user_json must be present, because the !! throws a NullPointerException when the key is
        // missing.
        val data: ByteArray = userJson!!.toByteArray()
        // NO_WRAP keeps the encoding on one line with no newline, so it fits in a cookie value;
        // for example {} becomes e30=.
        val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
        // auth_code and sso may be null, and the string templates below then write the text null
        // into those cookies.
        val code = arguments?.getString("auth_code")
        val sso = arguments?.getString("sso")
        val url = arguments?.getString("url") ?: ""
        logger("url_data", url)
        covidWebView.webViewClient = CovidWebClient()
        covidWebView.webChromeClient = WebChromeClient()

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val current = Locale.getDefault().language
        logger("current_lng",current)
        // Each cookie is set for the page url with path=/, so it is sent for every path on that
        // host.
        cookieManager.setCookie(url, "user_data=$base64; path=/")
        cookieManager.setCookie(url, "authorizationCode=$code; path=/")
        cookieManager.setCookie(url, "sso_token=$sso; path=/")
        cookieManager.setCookie(url, "lang=${Locale.getDefault().language}; path=/")
        cookieManager.setAcceptThirdPartyCookies(covidWebView, true)
        // Flushing persists the cookies before the page starts loading.
        cookieManager.flush()
        covidWebView.loadUrl(url)

    }

    inner class CovidWebClient : WebViewClient() {

        /**
         * Returning true after loading the url here keeps each link, including links to other
         * hosts, inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logger("url_data",request?.url.toString())
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Nothing in this fragment shows the bar again, so later page loads run without it.
            progressBar.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(data: Bundle? = null): CovidFragment {
            val fragment = CovidFragment()
            fragment.setArguments(data)
            return fragment
        }
    }
}
