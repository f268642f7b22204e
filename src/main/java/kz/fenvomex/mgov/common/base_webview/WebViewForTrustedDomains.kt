/*
 * Shows a web page inside a fragment, loading the address passed as the "url" argument into a
 * WebView once the views are bound. The progress bar, error placeholder and WebView are shown or
 * hidden to reflect loading, failure and success. The inner client decides where navigation goes:
 * tel: and mailto: links open external apps, every other link loads in this same view, and SSL
 * errors or offline failures switch to the placeholder. Before each navigation and on retry, lang
 * and language cookies holding the device's language code are written for the target address. The
 * placeholder's retry button runs setData, which reapplies settings, clients and cookies and then
 * reloads.
 */
package kz.fenvomex.mgov.common.base_webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker

class WebViewForTrustedDomains : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the hosting activity, so it is shared with that activity's other
     * fragments; it is created on first access, which needs viewModelFactory to be injected first.
     */
    private val viewModel: BaseElViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(BaseElViewModel::class.java)
    }

    @Inject
    lateinit var gson: Gson
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var progressBar: ProgressBar
    private lateinit var errorView: UsualPlaceHolder

    /**
     * Filled from the arguments in onCreate and setArguments, and overwritten by setCookies
     * whenever the arguments carry a non-empty url.
     */
    private var url: String? = null

    private lateinit var baseWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            url = it.getString("url")
        }
    }



    companion object {
        /**
         * Callers pass a Bundle with a "url" string; with no bundle, onCreate leaves url null and
         * onViewCreated loads an empty address.
         */
        fun newInstance(data: Bundle? = null) =
                WebViewForTrustedDomains().apply {
                    arguments = data
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_webview_for_trusted_domains, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // Wide viewport together with overview mode makes wide pages fit the screen width.
        baseWebView.settings.apply {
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

        // Downloads are handed to whichever app handles ACTION_VIEW for that address; if no app
        // does, the failure is only logged and the user sees nothing.
        baseWebView.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            } catch (e: ActivityNotFoundException) {
                logger("download", "No app can open $downloadUrl")
            }
        }

        // The client is set before loadUrl so the first load's completion and errors also go
        // through BaseWebClient.
        baseWebView.webViewClient = BaseWebClient()
        logger("load_url", url.toString())
        baseWebView.loadUrl(url ?: "")

    }

    /**
     * newInstance's apply calls this before onCreate runs; a null bundle or one without "url" sets
     * url to "" rather than null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        url = args?.getString("url") ?: ""
    }

    inner class BaseWebClient : WebViewClient() {

        /**
         * HTTP error statuses are left alone, so the page shows whatever body the server returned.
         */
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {

        }

        /**
         * A failed load shows the placeholder only when the device is offline; while connected,
         * the WebView keeps whatever it displays.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (!NetworkChecker(requireContext()).isConnected()) showError()
        }

        /**
         * Every certificate error cancels the load and shows the placeholder, so no page with a
         * certificate error is ever displayed.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val cert = error?.certificate
            val u = error?.url
            logger("ssl error", "WebView SSL error, certificate: $cert, url=$u")
            handler?.cancel()
            showError()
        }

        /**
         * Every branch returns true, so the WebView never navigates by itself; plain links are
         * loaded manually through loadUrl, which keeps them in this view.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            setCookies()
            logger("url_data", request?.url.toString())
            if (request?.url.toString().startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request?.url.toString()))
                startActivity(intent)
                baseWebView.reload()
                return true
            }
            if (request?.url.toString().startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(request?.url.toString()))
                startActivity(intent)
                baseWebView.reload()
                return true
            }
            view?.loadUrl(request?.url.toString())
            return true
        }

        /**
         * Only the progress bar is hidden here; the placeholder is hidden only by showSuccess.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.apply {
            title = getText(R.string.app_name)
            // The host activity must be a BaseActivity, or this cast throws when the back arrow is
            // tapped.
            setNavigationOnClickListener {
                (activity as BaseActivity).onBackPressed()
                closeWithAnimation(requireActivity())
            }
        }
        errorView = view.findViewById(R.id.errorView)
        errorView.setRefreshClick {
            setData()
        }
        baseWebView = view.findViewById(R.id.webview_trusted_domain)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    /**
     * When offline, only the placeholder is shown. When online, it also enables allowFileAccess,
     * turns off remote debugging for all WebViews in the process, clears the cache including disk
     * files, and writes cookies for both the stored url and the page currently shown before
     * reloading.
     */
    private fun setData(){
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        } else {
            baseWebView.settings.apply {
                javaScriptEnabled =	true
                javaScriptCanOpenWindowsAutomatically =	true
                domStorageEnabled =	true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                databaseEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            WebView.setWebContentsDebuggingEnabled(false)
            baseWebView.clearCache(true)
            baseWebView.webViewClient = BaseWebClient()
            baseWebView.webChromeClient = WebChromeClient()
            setCookies()
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // For example, a default locale of ru_KZ gives "ru", so the cookies become lang=ru
                // and language=ru.
                val languageName = Locale.getDefault().language // get default language
                setCookie(
                    baseWebView.url,
                    "lang=$languageName; path=/"
                )
                setCookie(
                    baseWebView.url,
                    "language=$languageName; path=/"
                )
                setAcceptThirdPartyCookies(baseWebView, true)
                flush()
            }
            showSuccess()
            baseWebView.reload()
        }
    }

    /**
     * The argument's url takes priority over the stored one; cookies are written for both
     * addresses, which match after this step unless the argument is empty.
     */
    private fun setCookies() {
        val getUrl = arguments?.getString("url")
        if (!getUrl.isNullOrEmpty()) {
            url = getUrl
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            acceptCookie()
            val languageName = Locale.getDefault().language
            setCookie(getUrl, "lang=$languageName; path=/")
            setCookie(getUrl, "language=$languageName; path=/")
            setCookie(url, "lang=$languageName; path=/")
            setCookie(url, "language=$languageName; path=/")
            // Lets pages from other domains embedded in the loaded page set and read their own
            // cookies in this WebView.
            setAcceptThirdPartyCookies(baseWebView, true)
            flush()
        }
    }

    private fun showSuccess() {
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        baseWebView.visibility = View.VISIBLE
    }

    /**
     * The progress bar is left untouched, so it stays visible until onPageFinished hides it.
     */
    private fun showError() {
        errorView.visibility = View.VISIBLE
        baseWebView.visibility = View.GONE
    }
}
