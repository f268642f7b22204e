/*
 * Shows a web page in a WebView and connects it to the SDK's bridge and client containers.
 * onViewCreated first calls bindViews to bind and configure the WebView, then reads the URL and
 * SSO arguments and writes session cookies. It also hooks back navigation and the
 * JavaScript-loaded state to the page, installs the WebViewClient whose callbacks stay in effect,
 * registers the containers and loads the index page. Navigation goes through
 * SocialWalletWebServiceClient, which sends phone and mail links to other apps and loads
 * everything else in the WebView itself. onResume and onPause report foreground and background to
 * the core client.
 */
package com.example.social_wallet

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.common.core.ui.navigation.popScreen
import kz.valrinix.aitupay.mapper.web.core.BridgeContainer
import kz.valrinix.aitupay.mapper.web.core.ClientContainer
import kz.valrinix.aitupay.mapper.web.core.bridge.core.CoreBridge
import kz.valrinix.aitupay.mapper.web.core.client.AndroidClient
import kz.valrinix.aitupay.mapper.web.core.client.CoreClient
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import timber.log.Timber

private const val SSO_KEY_WORD = "SSO"

@OptIn(KoinInternalApi::class)
class WebFragment : Fragment(R.layout.fragment_web) {

    /**
     * Each dependency is resolved from this fragment's Koin scope on first access, not when the
     * fragment is constructed.
     */
    private val sdkCoreClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<CoreClient>() }
    private val clientContainer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<ClientContainer>() }
    private val bridgeContainer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<BridgeContainer>() }
    private val androidClient: AndroidClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<AndroidClient>() }
    private val coreBridge by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<CoreBridge>() }

    lateinit var webView: WebView

    private var isPageLoadingFailed = false
    private lateinit var horizontalProgress: ProgressBar
    /**
     * The default page, replaced by the "URL" argument when present. onReceivedError compares
     * failing requests against it.
     */
    private var indexPageUrl: String = "https://web-app.wallet.example/?sandboxEnv=mgov"
    /**
     * Holds the "SSO" argument once onViewCreated reads it, and stays empty otherwise.
     */
    private var SSO : String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        if (arguments != null){
            if (arguments!!.containsKey("URL")){
                // If the key is present but its value is null, the string template turns it into
                // the text null.
                indexPageUrl = "${arguments!!.getString("URL")}"
            }
            if (arguments!!.containsKey("SSO")){
                SSO = "${arguments!!.getString("SSO")}"
                setCookieParams("${arguments!!.getString("SSO")}", indexPageUrl)
            }
        }

        // Bound to the view's lifecycle, so the callback is removed with the view. The page gets
        // the first chance to handle back, and the fragment pops its screen only when the page
        // reports the press as unhandled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            androidClient.onBackPressClicked { handled ->
                if (!handled) {
                    popScreen()
                }
            }
        }

        // Collects while the view exists and is cancelled when it is destroyed. Each emission
        // shows or hides the WebView, separately from onPageFinished, which also sets visibility.
        viewLifecycleOwner.lifecycleScope.launch {
            coreBridge.observeIsJsLoaded().collect { isJsLoaded ->
                webView.visibility = if (isJsLoaded) View.VISIBLE else View.INVISIBLE
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // A null message is ignored. TIP and LOG levels fall to the else branch and are
                // logged at INFO.
                consoleMessage?.let {
                    // Маппим уровень WebView в приоритет Timber
                    val priority = when (it.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
                        ConsoleMessage.MessageLevel.WARNING -> Log.WARN
                        ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
                        else -> Log.INFO
                    }

                    Timber.tag("WebView").log(
                        priority,
                        it.message()
                    )
                }
                return false // true, если хотите, чтобы Android не логировал сам
            }
        }

        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Assigned after bindViews and after the plain client just above, so this object's
        // callbacks are the ones the WebView uses.
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // trimEnd removes only trailing slashes, so a request ending in "/" still matches
                // an index URL stored without one. Errors on subresources or on other pages leave
                // the flag unset.
                if (request?.url.toString().trimEnd('/') == indexPageUrl) {
                    isPageLoadingFailed = true
                    webView.visibility = View.INVISIBLE
                }
            }

            // The WebView is shown only if no index-page error was recorded. Only loadIndexPage
            // resets the flag, so after a failure this callback keeps the view hidden until the
            // next loadIndexPage call. The progress bar is hidden either way.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!isPageLoadingFailed) {
                    webView.visibility = View.VISIBLE
                    isPageLoadingFailed = false
                }
                horizontalProgress.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // A new instance decides each navigation. Every branch of its method returns true,
                // so the WebView never loads a URL on its own.
                return SocialWalletWebServiceClient().shouldOverrideUrlLoading(view, request)
            }
        }

        // Registration happens after the clients are installed and before the index page loads.
        // onDestroyView undoes it.
        bridgeContainer.register(webView)
        clientContainer.register(webView)
        loadIndexPage()
    }

    /**
     * Binds webView and horizontalProgress, which must happen before anything else touches them.
     * It then configures settings, cookies, clients and a JavaScript back hook, and starts a load.
     */
    private fun bindViews(view : View) : WebView{

        webView = view.findViewById(R.id.webView)
        horizontalProgress = view.findViewById(R.id.horizontalProgress)

        with(webView.settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }

        webView.addJavascriptInterface(view, "Android")
        webView.clearCache(true)

        // The safe-browsing setting exists only from API 26, hence the version check.
        if ( Build.VERSION.SDK_INT >= 26){
            webView.settings.safeBrowsingEnabled = false
        }

        with(webView.settings) {

            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            allowFileAccess = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setGeolocationEnabled(true)
        }

        setCookieParams(SSO, indexPageUrl)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient =  SocialWalletWebServiceClient()

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    val priority = when (it.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
                        ConsoleMessage.MessageLevel.WARNING -> Log.WARN
                        ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
                        else -> Log.INFO
                    }

                    Timber.tag("WebView").log(
                        priority,
                        "${it.message()}"
                    )
                }
                return false // true если хочешь подавить дефолтный логгер Android
            }
        }

        // JavaScript interface methods run on a WebView background thread, so the back press is
        // posted to the UI thread. If the fragment is detached, activity is null and nothing
        // happens.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }

        }, "android")

        webView.loadUrl(indexPageUrl)

        return webView
    }

    inner class SocialWalletWebServiceClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            when {
                // tel: and mailto: links open the dialer or the mail composer through an intent
                // instead of loading in the WebView.
                request?.url.toString().startsWith("tel:") -> {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request?.url.toString()))
                    startActivity(intent)
                    return true
                }

                request?.url.toString().startsWith("mailto:") -> {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(request?.url.toString()))
                    startActivity(intent)
                    return true
                }

                else -> {
                    // The WebView loads the URL itself. For URLs containing the host string below,
                    // matched case-insensitively, cookies are then written for that host and URL.
                    // Example: with English as the default locale and "buildVersion" set to 42,
                    // the URL gets lang=en and appVersion=42. A missing key reads as 0 through
                    // getInt, null arguments give the text null, and a missing SSO gives SSO=null.
                    view?.loadUrl(request?.url.toString())
                    val webViewUrl = request?.url.toString()
                    val sso = arguments?.getString("SSO")
                    if (webViewUrl.contains("idp.egov.kz", true)) {
                        CookieManager.getInstance().setAcceptCookie(true)
                        with(CookieManager.getInstance()) {
                            setAcceptCookie(true)
                            setCookie("idp.egov.kz", "SSO=$sso")
                            setCookie(
                                webViewUrl,
                                "lang=" + Locale.getDefault().language + "; path=/"
                            )
                            setCookie(webViewUrl, "device=android; path=/")
                            setCookie(webViewUrl, "platformType=Android; path=/")
                            setCookie(
                                webViewUrl, "appVersion=" + arguments?.getInt(
                                    "buildVersion"
                                ).toString() + "; path=/"
                            )
                            setCookie(webViewUrl, "X-Egov-Frame-Type=MOBILE; path=/")
                            flush()
                        }
                        return true
                    }
                }
            }

            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

        }
    }

    /**
     * Writes the device, language, platform and frame-type cookies for both the parent domain and
     * the given URL, and the SSO cookie for the domain only. appVersion is added only when a
     * "buildVersion" argument exists. webView must already be bound, because third-party cookies
     * are enabled for it at the end. flush persists the cookies.
     */
    private fun setCookieParams(sso: String, url: String) {
        val cookieManager = CookieManager.getInstance()

        cookieManager.apply {
            setAcceptCookie(true)
            setCookie(".egov.kz", "SSO=$sso" + "; path=/")
            setCookie(".egov.kz", "device=android; path=/")
            setCookie(".egov.kz", "lang=" + Locale.getDefault().language + "; path=/")
            setCookie(".egov.kz", "platformType=Android; path=/")

            // The null check keeps requireArguments from throwing when the fragment has no
            // arguments.
            if (arguments != null && requireArguments().containsKey("buildVersion")) {
                Log.d("sending", requireArguments().getInt("buildVersion").toString())
                setCookie(
                    ".egov.kz",
                    "appVersion=" + requireArguments().getInt("buildVersion").toString() + "; path=/"
                )
            }

            setCookie(".egov.kz", "X-Egov-Frame-Type=MOBILE; path=/")
            setCookie(url, "device=android; path=/")
            setCookie(url, "lang=" + Locale.getDefault().language + "; path=/")
            setCookie(url, "platformType=Android; path=/")

            if (arguments != null && requireArguments().containsKey("buildVersion")) {
                Log.d("sending", requireArguments().getInt("buildVersion").toString())
                setCookie(
                    url,
                    "appVersion=" + requireArguments().getInt("buildVersion").toString() + "; path=/"
                )
            }

            setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")
            setAcceptThirdPartyCookies(webView, true)
            flush()
        }
    }

    /**
     * Clears the failure flag first, so onPageFinished shows the WebView again unless this load
     * fails.
     */
    private fun loadIndexPage() {
        isPageLoadingFailed = false
        webView.loadUrl(indexPageUrl)
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments. The keys read from it are "URL", "SSO" and
         * "buildVersion".
         */
        fun newInstance(data: Bundle? = null): WebFragment {
            return WebFragment().apply {
                arguments = data
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bridgeContainer.unregister()
        clientContainer.unregister()
    }

    /**
     * Paired with onPause, so the core client sees each foreground and background transition.
     */
    override fun onResume() {
        super.onResume()
        sdkCoreClient.onForeground()
    }

    override fun onPause() {
        super.onPause()
        sdkCoreClient.onBackground()
    }
}
