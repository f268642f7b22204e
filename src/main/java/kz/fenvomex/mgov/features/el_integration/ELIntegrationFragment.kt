/*
 * Shows a web page in a WebView and sets cookies with the user's profile and session data before
 * the page loads. The page calls back into the app through a JavaScript bridge registered as
 * "android". When the page asks to sign a list of XML documents, the bridge stores them through
 * the view model and opens the PIN-code screen with request code 2290. onActivityResult then reads
 * the signed result and passes it to the page function whose name signXmlList saved. Order
 * matters: setArguments sets serviceUrl before the views bind, and setCookies runs before the
 * first loadUrl.
 */
package kz.fenvomex.mgov.features.el_integration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.ObjectEOtinish
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

class ELIntegrationFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * Starting value only; setArguments overwrites serviceUrl from the "url" argument.
         */
        private const val SERVICES_URL = "https://websign.example/websign"

        /**
         * Setting arguments goes through the setArguments override below, so a "url" key in data
         * becomes the page that is loaded.
         */
        fun newInstance(data: Bundle? = null): ELIntegrationFragment {
            val fragment = ELIntegrationFragment()
            fragment.arguments = data
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    /**
     * Scoped to the host activity, so the fragment shares one view model with that activity. The
     * first access needs an attached activity and an injected factory.
     */
    private val viewModel: ELIntegrationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ELIntegrationViewModel::class.java)
    }

    private lateinit var webView: WebView
    private lateinit var horizontalProgress: ProgressBar
    private var serviceUrl: String = SERVICES_URL
    /**
     * Name of the page function that receives the signed result. signXmlList sets it and
     * onActivityResult reads it, so one signing round uses the name from its own request.
     */
    private var callBackFunc: String = "getDoc"

    /**
     * Runs on every arguments assignment, including null ones, and always replaces serviceUrl.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        serviceUrl = args?.getString("url") ?: ""
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_el_integration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2290 is the request code used to open the PIN-code signing screen
        if(requestCode == 2290 && resultCode == Activity.RESULT_OK) {
            // Reading the result also removes it from the session, so each signed result is
            // delivered once.
            val dataNew = viewModel.getSignedData()
            // When parsing gives null, nothing is sent to the page.
            val xmlDto:XmlArrDto? = gson.fromJson(dataNew,XmlArrDto::class.java)
            if(xmlDto != null) {
                logger("xmlArrDto", xmlDto.toString())
                val jsonData = gson.toJson(xmlDto)
                // The log wraps the payload in quotes, but the evaluated script passes the JSON
                // unquoted, so the page gets an object literal.
                logger("jsCallback", "javascript:$callBackFunc(\"$jsonData\")")
                // The call into the page runs 1000 ms later on the main thread's looper.
                Handler().postDelayed(
                        {
                            webView.evaluateJavascript(
                                    "javascript:$callBackFunc($jsonData)"
                            ) {
                                // evaluateJavascript reports the script result as JSON text, so a
                                // page function returning boolean true arrives as "true" and makes
                                // the WebView reload.
                                if (it == "true") {
                                  webView.reload()
                                }
                            }
                        },
                        1000
                )
            }
        }
    }

    /**
     * Sets up the WebView, its bridge and its cookies, then loads serviceUrl and handles the back
     * key. It is called from onViewCreated, so it runs again each time the view is recreated.
     */
    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.elWebView)
        horizontalProgress = view.findViewById(R.id.horizontalProgressEl)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true

        webView.addJavascriptInterface(view, "Android")
        horizontalProgress = view.findViewById(R.id.horizontalProgressEl)


        // Clears the memory cache and the disk cache each time the views bind, so the page is
        // fetched fresh.
        webView.clearCache(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.settings.safeBrowsingEnabled = false
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        webView.settings.domStorageEnabled = true
        webView.settings.setAllowContentAccess(true)
        webView.settings.allowUniversalAccessFromFileURLs = true
        webView.settings.allowFileAccessFromFileURLs = true
        webView.settings.databaseEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true


        // Downloads go to any external app that handles ACTION_VIEW. If no app can, the error is
        // only logged.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }
        }


        // Cookies must be set before loadUrl below, or the first request goes without the session
        // data.
        setCookies()
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = CmsWebServiceClient()
        // Bridge methods run on a WebView background thread, which is why the methods that touch
        // the activity post their work with runOnUiThread.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }

            @JavascriptInterface
            fun sessionExpired() {
                activity?.runOnUiThread {
                    (activity?.application as MGovApp).startSessionExpiredActivity(activity)
                }
            }

            // Saves the callback name, using "getDoc" when it is null. It then stores the document
            // list and opens the PIN screen with request code 2290, which onActivityResult
            // matches.
            @JavascriptInterface
            fun signXmlList(multiDoc: String?, callback: String?) {
                callBackFunc = callback ?: "getDoc"
                // A null multiDoc parses to null, and Gson then serialises it as "null" for
                // saveDataForSign.
                val xmlArrDto:XmlArrDto? = gson.fromJson(multiDoc,XmlArrDto::class.java)
                activity?.runOnUiThread {
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "PIN_CODE_SIGN")
                    bundle.putString("sign_method", UniversalSignWebFragment.SignMethodTypes.XML.toString())
                    viewModel.saveDataForSign(gson.toJson(xmlArrDto))

                    PinCodeActivity.start(
                            this@ELIntegrationFragment,
                            bundle = bundle,
                            requestCode = 2290)
                }
            }

            @JavascriptInterface
            fun checkEDS():Boolean  {
               return viewModel.getAuthLevel() == AuthLevel.E_SIGN
            }
        }, "android")

        if (serviceUrl != null) {
            webView.loadUrl(serviceUrl)
        }


        // Back first steps through the web history. Only when there is none does it close the
        // host, which must be a ContainerActivity or the cast fails. The key is consumed only on
        // ACTION_DOWN of back; every other event returns false.
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action === KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (webView.canGoBack()) {
                            webView.goBack()
                        } else {
                            val parent = (this.activity as ContainerActivity?)!!
                            parent.onBackPressed()
                            parent.closeWithAnimation()

                        }
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }

    }

    /**
     * The profile JSON is Base64-encoded with NO_WRAP, so the cookie value holds no line breaks.
     */
    private fun setCookies() {
        val dataStatar = viewModel.userDataJson()
        val sso = viewModel.getSso()

        val encodedString =
                Base64.encodeToString(dataStatar.toByteArray(), Base64.NO_WRAP)

        val bundle = arguments
        val url = bundle?.getString("url")

        // A "url" argument containing "sendAppeal" is copied into serviceUrl before any cookie is
        // scoped to it.
        if (!url.isNullOrEmpty() && url?.contains("sendAppeal") == true) {
            serviceUrl = url
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (dataStatar != null && sso != null) {
            cookieManager.setCookie(
                    serviceUrl,
                    "user_data=$encodedString; path=/"
            )
            cookieManager.setCookie(
                    serviceUrl,
                    "X-Egov-Frame-Type=MOBILE"
            )
            cookieManager.setCookie(
                    serviceUrl,
                    "sso_data=$sso; path=/"
            )
            // This sso cookie is scoped to the fixed domain string rather than to serviceUrl, so
            // it reaches other hosts under that domain.
            cookieManager.setCookie(
                    ".egov",
                    "sso_data=$sso; path=/"
            )

            cookieManager.setCookie(
                    serviceUrl,
                    "language=${Locale.getDefault().language}; path=/"
            )

            cookieManager.setCookie(
                    serviceUrl,
                    "device=android; path=/"
            )

            cookieManager.setCookie(
                    serviceUrl,
                    "lang=${Locale.getDefault().language}; path=/"
            )

            cookieManager.setCookie(
                    serviceUrl,
                    "platformType=Android; path=/"
            )

            cookieManager.setCookie(
                    serviceUrl,
                    "appVersion=1060091; path=/"
            )
        }

        // Allows third-party cookies for this WebView. flush writes the cookies to persistent
        // storage.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.flush()
    }

    /**
     * Decides for each navigation whether it opens another screen, gets the SSO cookie, or is
     * handled here.
     */
    inner class CmsWebServiceClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
        ): Boolean {

            logger("url_data", request?.url.toString())

            // Every requested URL is loaded in this WebView before its host is checked.
            view?.loadUrl(request?.url.toString())

            val url = request?.url.toString()
            val bundle = arguments
            // This sso comes from the fragment arguments, not from the view model's getSso.
            val sso = bundle?.getString("sso")
            val host = request?.url?.host

            // A host containing "eotinish" is handed to ObjectEOtinish, and true is returned.
            if (host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
                return true
            }
            // The match is case-insensitive and takes the exact host or any subdomain. For
            // example, login.idp.egov.kz matches, but a host like xidp.egov.kz does not, because
            // of the leading dot in the suffix.
            if(host != null && (host.equals("idp.egov.kz", true) || host.endsWith(".idp.egov.kz", true))){
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
            val cookieManager1 = CookieManager.getInstance()
            cookieManager1.setAcceptCookie(true)
            // The SSO cookie is scoped to the requested url itself. Returning false then lets the
            // WebView continue this navigation.
            cookieManager1.setCookie(
                    url,
                    "SSO=$sso"
            )
                cookieManager.setCookie(
                        serviceUrl,
                        "X-Egov-Frame-Type=MOBILE",
                )
            cookieManager1.flush()
            return false
            }

            // For every other host, returning true tells the WebView not to handle the request
            // itself.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress bar once any page finishes loading.
            horizontalProgress.visibility = View.GONE
        }
    }
}
