/*
 * Shows a web page inside a fragment, setting cookies that carry the view model's session token,
 * the device language and a frame-type marker so the page loads with that session. It also lets
 * page JavaScript trigger native back navigation, session expiry, a signature-level check and XML
 * signing. onCreate and setArguments take the "url" argument into baseurl, and onViewCreated sets
 * up the WebView, cookies, client and bridges before loading it. Signing goes from signXmlList
 * through the activity-scoped view model and a PIN screen started for a result, then back through
 * onActivityResult, which calls the page function named in callBackFunc with the signed JSON. File
 * inputs work the same way: the WebView callback waits in filePathCallback until the chooser
 * returns.
 */
package kz.fenvomex.mgov.common.base_webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

/**
 * Web screen fragment. Its lateinit views exist only after bindViews runs in onViewCreated, so
 * nothing that touches them may run earlier.
 */
class BaseElWebView : BaseFragment(), Injectable {

    companion object {
        /**
         * Tells file chooser results apart from XML_LIST_SIGN_REQUEST in onActivityResult; if the
         * two values were ever equal, the first when branch would take both results.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        /**
         * Attaches the bundle through setArguments, which this class overrides, so baseurl is set
         * as soon as the fragment is built; a null bundle leaves baseurl as "".
         */
        fun newInstance(data: Bundle? = null): BaseElWebView {
            BaseElWebView()
            return BaseElWebView().also {
                it.arguments = data
            }
        }
    }

    private lateinit var errorView: UsualPlaceHolder
    private lateinit var baseWebView: WebView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var progressBar: ProgressBar
    /**
     * Both the page to load and the cookie target; it is set from the "url" argument and may be
     * replaced in setCookies.
     */
    private var baseurl: String? = null

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult; it is cleared after each answer so a callback is answered only once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Name of the page function that receives the signed data; every signXmlList call overwrites
     * it, and a null callback from the page falls back to "verifyXml".
     */
    private var callBackFunc: String = "verifyXml"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to the host activity, so it keeps the data for signing
     * while the PIN screen runs; viewModelFactory must already be injected before this is first
     * read.
     */
    private val viewModel: BaseElViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[BaseElViewModel::class.java]
    }

    @Inject
    lateinit var gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, baseurl keeps whatever setArguments put there.
        arguments?.let {
            baseurl = it.getString("url")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_el_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because every later line uses the lateinit views.
        bindViews(view)
        baseWebView.addJavascriptInterface(this, "Android")
        baseWebView.settings.javaScriptEnabled = true
        baseWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        baseWebView.settings.domStorageEnabled = true
        baseWebView.settings.allowContentAccess = true
        baseWebView.settings.allowUniversalAccessFromFileURLs = true
        baseWebView.settings.allowFileAccessFromFileURLs = true
        baseWebView.settings.databaseEnabled = true
        baseWebView.settings.useWideViewPort = true
        baseWebView.settings.loadWithOverviewMode = true
        baseWebView.settings.setSupportZoom(true)
        baseWebView.settings.builtInZoomControls = true
        baseWebView.settings.displayZoomControls = false
        // Downloads are passed to any app that can view the URL; if no app can, the failure is
        // only logged and the download is dropped.
        baseWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val i = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }
        }
        // Runs before loadUrl, so the first request already carries the session, language and
        // frame-type cookies.
        setCookies()
        baseWebView.webViewClient = BaseWebClient()
        baseWebView.loadUrl(baseurl ?: "")
        // Bridge exposed to the page's JavaScript as "android"
        baseWebView.addJavascriptInterface(
            object {
                @JavascriptInterface
                fun onBackNavigation() {
                    // WebView calls JavaScript interface methods on a background thread, so UI
                    // work is posted to the UI thread; if the fragment is detached, activity is
                    // null and nothing happens.
                    activity?.runOnUiThread {
                        activity?.onBackPressed()
                    }
                }

                @JavascriptInterface
                fun sessionExpired() {
                    activity?.runOnUiThread {
                        val app = activity?.application as MGovApp
                        app.startSessionExpiredActivity(activity)
                    }
                }

                @JavascriptInterface
                fun checkEDS(): Boolean = viewModel.getAuthLevel() == AuthLevel.E_SIGN

                @JavascriptInterface
                fun signXmlList(multiDoc: String?, callback: String?) {
                    // The callback name is stored before parsing, so onActivityResult later calls
                    // whichever function the most recent request named.
                    callBackFunc = callback ?: "verifyXml"
                    val xmlArrDto = gson.fromJson(multiDoc, XmlArrDto::class.java)
                    logger("el_getSignMethods)", "${xmlArrDto.signMethods}")
                    // Only the XML sign method starts a PIN flow; every other value is ignored,
                    // and the page is never called back.
                    when (xmlArrDto.signMethods) {
                        UniversalSignWebFragment.SignMethodTypes.XML -> {
                            activity?.runOnUiThread {
                                val extra = Bundle().apply {
                                    putString("SCREEN", "PIN_CODE_SIGN")
                                    putString("sign_method", UniversalSignWebFragment.SignMethodTypes.XML.toString())
                                }
                                // The request is stored in the activity-scoped view model before
                                // the PIN screen opens; onActivityResult reads the result back
                                // from it through getSignedData.
                                viewModel.saveDataForSign(gson.toJson(xmlArrDto))
                                PinCodeActivity.start(
                                    fragment = this@BaseElWebView,
                                    bundle = extra,
                                    requestCode = RequestsConstants.XML_LIST_SIGN_REQUEST
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }, "android"
        )
        baseWebView.loadUrl(baseurl ?: "")
        logger("load_url", baseurl.toString())

        baseWebView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app will answer the callback; the callback
            // is kept until the chooser activity returns.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileChooserParams?.createIntent()?.let { intent ->
                    startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
                }
                this@BaseElWebView.filePathCallback = filePathCallback
                return true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FILE_CHOOSER_RESULT_CODE -> {
                // A successful pick is turned into a Uri array by parseResult; a cancel is
                // answered with null, which lets the page's file input be used again.
                if (resultCode == Activity.RESULT_OK) {
                    filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                    filePathCallback = null
                } else {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
            // Result of the PIN code signing started from signXmlList
            RequestsConstants.XML_LIST_SIGN_REQUEST -> {
                logger("el_sign", "success")
                // The signed JSON is parsed and serialized again; if parsing gives null, nothing
                // is sent to the page.
                val json = viewModel.getSignedData()
                val xmlArrDto = gson.fromJson(json, XmlArrDto::class.java)
                xmlArrDto?.let { xml ->
                    val json = gson.toJson(xml)
                    logger("xmlArrDto", json)
                    logger("taiyrss", "javascript:${callBackFunc}(\"${json}\")")
                    // Handler() uses the looper of the thread that calls it, here the main thread,
                    // and the script runs 1000 ms later. For example, with callBackFunc
                    // "verifyXml" and json {"a":1}, the page runs verifyXml({"a":1}), so the JSON
                    // arrives as an object literal rather than a string.
                    Handler().postDelayed(
                        {
                            baseWebView.evaluateJavascript("javascript:${callBackFunc}(${json})") {asd ->
                                if (asd == "true") {
                                    baseWebView.reload()
                                }
                            }
                        }, 1000
                    )
                }
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        // Runs whenever arguments are attached, including from newInstance, so baseurl is ready
        // before onCreate; a null bundle or a missing key gives "".
        super.setArguments(args)
        baseurl = args?.getString("url") ?: ""
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.setTitle(getText(R.string.eLicense))
        mGovToolbar.setNavigationOnClickListener {
            // The toolbar's back arrow closes the screen only when the host is
            // WebViewContainerActivity; in any other host a tap does nothing.
            if (activity is WebViewContainerActivity) {
                requireActivity().finish()
                closeWithAnimation(requireActivity())
            }
        }
        errorView = view.findViewById(R.id.errorView)
        // The refresh button on the error placeholder runs the full setup again through setData.
        errorView.setRefreshClick { setData() }
        baseWebView = view.findViewById(R.id.baseWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
    }

    /**
     * Repeats the WebView setup after an error. When offline it only shows the error view again;
     * when online it clears the cache, sets a new client, bridge and cookies, then shows and
     * reloads the page.
     */
    private fun setData() {
        baseWebView.addJavascriptInterface(this, "Android")
        if (NetworkChecker(requireContext()).isConnected()) {
            baseWebView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = true
                allowFileAccessFromFileURLs = true
                databaseEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportMultipleWindows(true)
            }
            WebView.setWebContentsDebuggingEnabled(false)
            baseWebView.clearCache(true)
            baseWebView.webViewClient = BaseWebClient()
            baseWebView.addJavascriptInterface(
                object {
                    @JavascriptInterface
                    fun onBackNavigation() {
                        activity?.runOnUiThread {
                            activity?.onBackPressed()
                        }
                    }

                    @JavascriptInterface
                    fun sessionExpired() {
                        activity?.runOnUiThread {
                            val app = activity?.application as MGovApp
                            app.startSessionExpiredActivity(activity)
                        }
                    }

                    @JavascriptInterface
                    fun checkEDS(): Boolean = viewModel.getAuthLevel() == AuthLevel.E_SIGN

                    @JavascriptInterface
                    fun signXmlList(multiDoc: String?, callback: String?) {
                        callBackFunc = callback ?: "verifyXml"
                        val xmlArrDto = gson.fromJson(multiDoc, XmlArrDto::class.java)
                        logger("el_getSignMethods)", "${xmlArrDto.signMethods}")
                        when (xmlArrDto.signMethods) {
                            UniversalSignWebFragment.SignMethodTypes.XML -> {
                                activity?.runOnUiThread {
                                    val extra = Bundle().apply {
                                        putString("SCREEN", "PIN_CODE_SIGN")
                                        putString("sign_method", UniversalSignWebFragment.SignMethodTypes.XML.toString())
                                    }
                                    viewModel.saveDataForSign(gson.toJson(xmlArrDto))
                                    PinCodeActivity.start(
                                    fragment = this@BaseElWebView,
                                    bundle = extra,
                                        requestCode = RequestsConstants.XML_LIST_SIGN_REQUEST
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }, "android"
            )

            val currentLang: String = Locale.getDefault().language
            logger("current_lng", "$currentLang")

            val sso: String? = viewModel.sso
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            with(cookieManager) {
                acceptCookie()
            }
            // Cookies are set only when the view model has a session token. The language cookie
            // uses the device's default language code; for example, a device language of "ru"
            // gives "lang=ru; path=/".
            sso?.let {
                cookieManager.setCookie(baseurl, "X-Egov-Frame-Type=${"MOBILE"}")
                cookieManager.setCookie(baseurl, "SSO=$it; path=/")

                val currentLang: String = Locale.getDefault().language

                cookieManager.setCookie(baseurl, "lang=$currentLang; path=/")
            }
            // Allows third-party cookies for this WebView, and flush writes the cookie store to
            // persistent storage before the load.
            cookieManager.setAcceptThirdPartyCookies(baseWebView, true)
            cookieManager.flush()
            errorView.visibility = View.GONE
            baseWebView.visibility = View.VISIBLE
            baseWebView.loadUrl(baseurl ?: "")
        } else {
            showError()
        }
    }

    private fun setCookies() {
        val sso: String? = viewModel.sso
        val url: String? = arguments?.getString("url")
        logger("load_url_from_args", url.toString())
        // The URL from the arguments replaces baseurl only when it contains "sendAppeal";
        // otherwise the value taken in setArguments and onCreate stays.
        if (!url.isNullOrEmpty() && url.contains("sendAppeal")) {
            baseurl = url
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        with(cookieManager) {
            acceptCookie()
        }
        sso?.let {
            cookieManager.setCookie(baseurl, "X-Egov-Frame-Type=${"MOBILE"}")
            cookieManager.setCookie(baseurl, "SSO=$it; path=/")

            val currentLang: String = Locale.getDefault().language

            cookieManager.setCookie(baseurl, "lang=$currentLang; path=/")
        }
        cookieManager.setAcceptThirdPartyCookies(baseWebView, true)
        cookieManager.flush()
    }


    /**
     * Called only from onPageFinished for matching hosts. It is the only place that hides the
     * progress bar, so pages on other hosts leave the bar visible.
     */
    private fun showSuccess() {
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        baseWebView.visibility = View.VISIBLE
    }

    /**
     * The progress bar is left as it is; only the page and the placeholder swap visibility.
     */
    private fun showError() {
        errorView.visibility = View.VISIBLE
        baseWebView.visibility = View.GONE
    }

    private fun isHostOf(url: String?, domain: String): Boolean {
        val host = Uri.parse(url ?: return false).host ?: return false
        return host.equals(domain, true) || host.endsWith(".$domain", true)
    }

    inner class BaseWebClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val certificate: SslCertificate? = error?.certificate
            val url: String? = error?.url
            logger("ssl error", "WebView SSL error, certificate: " + certificate + ", url=" + url)
            // Any certificate error cancels the load; the error is only logged.
            handler?.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Load errors show the placeholder only when the device is offline; other errors leave
            // the page as it is.
            if (!NetworkChecker(requireContext()).isConnected()) {
                showError()
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        }

        /**
         * Returning true means the app handled the navigation, and false lets the WebView load it.
         * Phone and mail links go to system apps, "eotinish" hosts go to ObjectEOtinish, the two
         * known hosts get fresh cookies and load normally, and every other URL is loaded again
         * through loadUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logger("url_data", "${request?.url}")
            val url: String = request?.url.toString()
            val sso: String? = viewModel.sso
            if (url.startsWith("tel:")) {
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(dialIntent)
                baseWebView.reload()
                return true
            }
            if (url.startsWith("mailto:")) {
                val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                startActivity(mailIntent)
                baseWebView.reload()
                return true
            }
            // A missing host becomes the string "null", which does not match.
            if (request?.url?.host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(requireContext())
                return true
            }
            // Here the SSO cookie has no path attribute and is set for the exact request URL, so
            // it is scoped to that URL's default path.
            if (isHostOf(url, "idp.egov.kz")) {
                CookieManager.getInstance().setAcceptCookie(true)
                val cookieManager = CookieManager.getInstance()
                with(cookieManager) {
                    setAcceptCookie(true)
                    acceptCookie()
                    if (sso != null) setCookie(
                        url,
                        "SSO=$sso"
                    )
                    setCookie(
                        url,
                        "X-Egov-Frame-Type=${"MOBILE"}"
                    )
                    flush()
                }
                return false
            }
            if (isHostOf(url, "elicense.kz")) {
                // Clears session cookies, meaning those with no expiry, for every host in the
                // shared cookie manager, not only this one, before the cookies are set again.
                CookieManager.getInstance().removeSessionCookies(null)
                CookieManager.getInstance().setAcceptCookie(true)
                val cookieManager = CookieManager.getInstance()
                with(cookieManager) {
                    setAcceptCookie(true)
                    acceptCookie()
                    // Without a session token, the frame-type and language cookies are skipped on
                    // this host too.
                    if (sso != null) {
                        setCookie(
                            url,
                            "X-Egov-Frame-Type=${"MOBILE"}"
                        )
                        setCookie(
                            url,
                            "SSO=$sso; path=/"
                        )
                        setCookie(
                            url,
                            "lang=${Locale.getDefault().language}; path=/"
                        )
                    }
                    setAcceptThirdPartyCookies(baseWebView, true)

                    flush()
                }
                return false
            }
            view?.loadUrl(request?.url.toString())
            return true
        }

        /**
         * After each finished page on the license host, the cookies are written again and the page
         * is shown; pages on other hosts change neither the cookies nor the visibility.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val sso: String? = viewModel.sso
            if (url != null && isHostOf(url, "elicense.kz")) {
                CookieManager.getInstance().setAcceptCookie(true)
                val cookieManager = CookieManager.getInstance()
                with(cookieManager) {
                    setAcceptCookie(true)
                    acceptCookie()
                    if (sso != null) {
                        setCookie(
                            url,
                            "X-Egov-Frame-Type=${"MOBILE"}"
                        )
                        setCookie(
                            url,
                            "SSO=$sso; path=/"
                        )
                        setCookie(
                            url,
                            "lang=${Locale.getDefault().language}; path=/"
                        )
                    }
                    setAcceptThirdPartyCookies(baseWebView, true)

                    flush()
                }
                showSuccess()
            }
        }
    }
}
