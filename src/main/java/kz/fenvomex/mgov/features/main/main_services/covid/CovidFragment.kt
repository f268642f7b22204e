/*
 * Shows a web page in a WebView and passes user data, an authorization code, an SSO token and the
 * device language to it as cookies on the page URL. All values come from the arguments Bundle that
 * newInstance sets. onViewCreated binds the views first, then setData configures the WebView and
 * cookies and loads the page. The toolbar's back button walks the WebView history before it closes
 * the activity.
 */
package kz.fenvomex.mgov.features.main.main_services.covid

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
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import java.util.Locale

class CovidFragment : BaseFragment() {

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var covidWebView: WebView
    private lateinit var progressBar: ProgressBar
    private var url = ""

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A missing or null "url" entry becomes an empty string.
        url = args?.getString("url") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_covid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // Back steps through WebView history first and finishes the host only when there is none;
        // the host must be a BaseActivity or the cast throws.
        mGovToolbar.setNavigationOnClickListener {
            val activity = activity as BaseActivity
            if (covidWebView.canGoBack()) {
                covidWebView.goBack()
            } else {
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
        // This switch is static and applies to every WebView in the process, so it also affects
        // the debuggable-build setting that EHealthDocumentViewFragment applies; whichever runs
        // last wins.
        WebView.setWebContentsDebuggingEnabled(false)
        covidWebView.clearCache(true)
        val userData = arguments?.getString("user_json")
        // The JSON is encoded as UTF-8 bytes, then as Base64 with NO_WRAP, so the cookie value
        // contains no line breaks.
        val encodedUserData =
            Base64.encodeToString(userData?.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val authorizationCode = arguments?.getString("auth_code")
        val ssoToken = arguments?.getString("sso")
        val url = arguments?.getString("url") ?: ""
        logger("url_data", url)
        covidWebView.webViewClient = CovidWebClient()
        covidWebView.webChromeClient = WebChromeClient()
        CookieManager.getInstance().setAcceptCookie(true)
        val currentLng = Locale.getDefault().language
        logger("current_lng", currentLng)

        // The cookies must be stored before loadUrl so that the first request carries them. With
        // path=/, every page on the URL's host receives them, and lang is a code such as "en"
        // taken from the default locale.
        with(CookieManager.getInstance()) {
            setAcceptCookie(true)
            setCookie(url, "user_data=${encodedUserData}; path=/")
            setCookie(url, "authorizationCode=${authorizationCode}; path=/")
            setCookie(url, "sso_token=${ssoToken}; path=/")
            setCookie(url, "lang=${Locale.getDefault().language}; path=/")
            // This lets pages loaded in this WebView from other domains, such as embedded frames,
            // send and receive their own cookies.
            setAcceptThirdPartyCookies(covidWebView, true)
            // flush writes the cookie store to persistent storage.
            flush()
        }
        covidWebView.loadUrl(url)
    }

    companion object {
        fun newInstance(data: Bundle? = null): CovidFragment {
            return CovidFragment().apply {
                arguments = data
            }
        }
    }

    inner class CovidWebClient : WebViewClient() {

        /**
         * Loading the URL here and returning true keeps every link inside this WebView, so each
         * step adds to the history that the toolbar's back button walks.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            logger("url_data", request?.url.toString())
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The bar is hidden after the first page finishes and is not shown again for later
            // navigations.
            progressBar.visibility = View.GONE
        }
    }
}
