/*
 * Shows a web page in a WebView, using the "url" argument as the address and setting an SSO cookie
 * from the "sso" argument and a language cookie before the page loads. newInstance stores the
 * bundle as arguments, and setArguments copies "url" into a field that the web client later uses
 * to read cookies back. onViewCreated binds the views before setData configures the WebView, and
 * both the toolbar's back handler and the client depend on those bound views. The client keeps
 * every navigation inside the same WebView and sets the SSO cookie again when the target host is
 * under idp.egov.kz.
 */
package kz.fenvomex.mgov.features.suraqtar

import android.annotation.SuppressLint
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
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger

class SuraqtarFragment : BaseFragment() {

    companion object {
        fun newInstance(data: Bundle? = null): SuraqtarFragment {
            return SuraqtarFragment().apply {
                arguments = data
            }
        }
    }

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var progressBar: ProgressBar
    private lateinit var suraqtarWebView: WebView

    /**
     * Stays empty until setArguments runs, then holds the "url" argument; SuraqtarWebClient reads
     * it when logging cookies.
     */
    private var url = ""

    /**
     * Keeps the url field in step with every bundle set, including the one from newInstance; a
     * null bundle or a missing key gives an empty string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        url = args?.getString("url") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_suraqtar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        setData()
    }

    private fun bindViews(view: View) {
        // Toolbar back first steps through the WebView history, and only when there is none does
        // it finish the host activity with its close animation.
        mGovToolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar).apply {
            setTitle("e-Otinish")
            setNavigationOnClickListener {
                (activity as BaseActivity).apply {
                    if (suraqtarWebView.canGoBack()) {
                        suraqtarWebView.goBack()
                    } else {
                        finish()
                        closeWithAnimation()
                    }
                }
            }
        }

        suraqtarWebView = view.findViewById(R.id.suraqtarWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setData() {
        suraqtarWebView.settings.javaScriptEnabled = true
        suraqtarWebView.settings.domStorageEnabled = true

        WebView.setWebContentsDebuggingEnabled(false)
        // Passing true also removes cached disk files, so each time the screen opens the page is
        // fetched again.
        suraqtarWebView.clearCache(true)

        val sso: String? = arguments?.getString("sso")
        // This local shadows the url field and reads the argument again, so a missing key leaves
        // it null rather than empty.
        val url = arguments?.getString("url")

        logger("url_data", "$url\n$sso")

        suraqtarWebView.webViewClient = SuraqtarWebClient()
        suraqtarWebView.webChromeClient = WebChromeClient()

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        val currentLng = Locale.getDefault().language
        logger("current_lng", currentLng)

        // The cookies are set for the target url before loadUrl, so the first request already
        // carries SSO and lang, and flush persists them; a missing sso is written as the text
        // null.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(url, "SSO=$sso; path=/")
            setCookie(url, "lang=${Locale.getDefault().language}; path=/")
            setAcceptThirdPartyCookies(suraqtarWebView, true)
            flush()
        }
        suraqtarWebView.loadUrl(url ?: "")
    }

    inner class SuraqtarWebClient : WebViewClient() {
        /**
         * Loads each requested URL into this same view and returns true, so the link is never
         * handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logger("url_data", "${request?.url}")
            view?.loadUrl("${request?.url}")
            val url = request?.url.toString()
            val sso: String? = arguments?.getString("sso")

            // Reads cookies for the fragment's url field, not for the newly requested address.
            val mCookies = CookieManager.getInstance().getCookie(this@SuraqtarFragment.url)
            logger("all cookies", mCookies)

            // Matches idp.egov.kz or any subdomain of it, ignoring case: login.idp.egov.kz passes
            // and egov.kz does not. For a matching host, only the SSO cookie is set, with no path,
            // on the requested url.
            val host = request?.url?.host.orEmpty()
            if (host.equals("idp.egov.kz", true) || host.endsWith(".idp.egov.kz", true)){
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                CookieManager.getInstance().apply {
                    setAcceptCookie(true)
                    setCookie(url, "SSO=$sso")
                    flush()
                }
            }
            return true
        }

        /**
         * Hides the progress bar when any page finishes loading; nothing here makes it visible
         * again.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }
}
