package kz.fenvomex.mgov.features.all_services

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.ObjectEOtinish
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.features.all_services.presentations.FragmentBackPressed
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity

class ApplicationsMainContainer : BaseFragment(), Injectable, FragmentBackPressed {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var situationsWebView: WebView

    private lateinit var srlWebView: SwipeRefreshLayout

    private lateinit var noInternetPlaceholder: ConstraintLayout
    private lateinit var reloadButton: TextView
    private lateinit var progressBar: ProgressBar
    private var buttonMenuItem: ImageButton? = null
    private lateinit var mGovSearchBar: View
    /**
     * The id fields below are written by openDynamicService and read when the ViewModel emits a
     * later state, so they carry data between a link tap and the asynchronous user lookup.
     */
    private var objectId: String? = null
    private var serviceId: String? = null
    private var iin: String? = null
    private var graphQlId: String? = null
    private var isWeb: String? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this ViewModel; the
     * injected factory must be set before the first access.
     */
    private val allServicesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[AllServicesViewModel::class.java]
    }
    private val situationsMainPageUrl = "https://m.egov.kz/m-services/life-situations"
    /**
     * Replaced by the "url" argument in onViewCreated and by changeUrl; cookies are set against
     * whatever value it holds at that moment.
     */
    private var situationsUrl = situationsMainPageUrl

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.applications_container_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or missing key falls back to the main page.
        situationsUrl = arguments?.getString("url") ?: situationsMainPageUrl
        bindViews(view)
        initWebView()
        setData()
    }

    //QR
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the scanner only for request 1001 and only when the first result is a grant; an
        // empty result array means the request was cancelled.
        if (requestCode == 1001 && grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            openQrCodeScanner()
        }
    }

    override fun onBackPressed(): Boolean {
        // An exact string compare: a main-page URL with a query or trailing slash counts as a
        // sub-page. On sub-pages the page's own script handles going back and the event is
        // consumed.
        return if (situationsWebView.url != situationsMainPageUrl) {
            situationsWebView.evaluateJavascript("javascript:handleLSBackButton()", null)
            true
        } else {
            false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        situationsWebView.clearCache(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            situationsWebView.settings.safeBrowsingEnabled = false
        }
        situationsWebView.settings.apply {
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            setAllowUniversalAccessFromFileURLs(false)
            allowFileAccessFromFileURLs = false
            allowFileAccess = false
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        // Downloads are handed to whichever external app can view the URL; if none can, the
        // failure is only logged.
        situationsWebView.setDownloadListener { url, _, _, _, _ ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }
        }
        WebView.setWebContentsDebuggingEnabled(false)
        setCookieParams()
        // Page scripts can call mobapp.openQR() to open the native QR scanner.
        situationsWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun openQR() {
                openQrCodeScanner()
            }
        }, "mobapp")
        situationsWebView.webViewClient = LifeSituationsWebClient()
        situationsWebView.loadUrl(situationsUrl)
    }

    /**
     * Called on every navigation as well as at setup, so the cookies are written again before each
     * load. The language cookie comes from the device locale, e.g. a ru_KZ locale gives "lang=ru".
     */
    private fun setCookieParams() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(
                situationsUrl,
                "lang=" + Locale.getDefault().language.lowercase(Locale.getDefault()) + "; path=/"
            )
            setCookie(
                situationsUrl,
                "device=android; path=/"
            )
            setCookie(
                situationsUrl,
                "platformType=Android; path=/"
            )
            setCookie(
                situationsUrl,
                "appVersion=1060091; path=/"
            )

            setCookie(
                situationsUrl,
                "X-Egov-Frame-Type=" + "MOBILE" + "; path=/"
            )

            setAcceptThirdPartyCookies(situationsWebView, true)
            // Writes the cookie store to persistent storage.
            flush()
        }
    }

    private fun checkInternet() {
        // When still offline nothing changes and the placeholder stays on screen.
        if (NetworkChecker(requireContext()).isConnected()) {
            srlWebView.isVisible = true
            srlWebView.isRefreshing = true
            progressBar.isVisible = true
            noInternetPlaceholder.isGone = true
            initWebView()
        }
    }

    private fun bindViews(view: View) {
        with(view) {
            noInternetPlaceholder = findViewById(R.id.no_internet_connection_placeholder)
            srlWebView = findViewById(R.id.srlWebview)
            progressBar = findViewById(R.id.horizontalProgress)
            reloadButton = findViewById(R.id.refresh_webView)
            reloadButton.setOnClickListener {
                checkInternet()
            }
            buttonMenuItem = findViewById(R.id.buttonMenuItem)
            mGovSearchBar = findViewById(R.id.searchContainer)
            // The spinner starts on before the first load and is turned off in onPageFinished.
            srlWebView.isRefreshing = true
            // Pull-to-refresh reloads the page currently shown, not situationsUrl.
            srlWebView.setOnRefreshListener {
                srlWebView.isRefreshing = true
                progressBar.isVisible = true
                situationsWebView.reload()
            }
            // Must be bound here because initWebView, which runs next in onViewCreated, uses it.
            situationsWebView = findViewById(R.id.situationsWebView)

            mGovSearchBar.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("SCREEN", "SEARCH_SERVICES")
                ContainerActivity.start(activity, bundle)
            }

            buttonMenuItem?.setOnClickListener {
                openQrCodeScanner()
            }
        }
    }

    private fun setData() {
        // Bound to the view lifecycle, so states are only delivered while the view exists.
        allServicesViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AllServicesViewModel.State.ShowLoading -> showProgress()
                is AllServicesViewModel.State.HideLoading -> dismissProgress()
                is AllServicesViewModel.State.DynamicUIJson -> {
                    logger("zhs_service_open template", state.json.toString())

                    val bundle = Bundle()
                    bundle.putSerializable(
                        "DYNAMIC_VIEW_DATA",
                        state.json as Serializable
                    )
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(context, bundle)
                    // The parsed ids are cleared once the dynamic screen opens, so a later state
                    // cannot reuse them; graphQlId and isWeb keep their values.
                    iin = null
                    serviceId = null
                    objectId = null
                }
                is AllServicesViewModel.State.CurrentUserResult -> {
                    SingleServiceChecker.checkService(
                        state.serviceResponse,
                        requireContext(),
                        allServicesViewModel,
                        serviceId,
                        graphQlId,
                        isReact = isWeb?.toBoolean() ?: false
                    )
                }
                is AllServicesViewModel.State.AuthError -> AuthActivity.start(requireContext(), requestCode = 100)
                is AllServicesViewModel.State.Error -> {
                    // Network failures are dropped silently; any other cause is logged to
                    // Crashlytics.
                    when (state.error.cause) {
                        is NoNetworkException, is ApolloNetworkException -> {
                        }
                        else -> {
                            FirebaseCrashlytics.getInstance().log(state.error.message.toString())
                        }
                    }
                }
                else -> {}
            }
        }
    }

    inner class LifeSituationsWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            setCookieParams()
            logger("life_situtations_url", request?.url.toString())
            // Holds only the host. A null host becomes the text "null" in the checks below and so
            // never matches "eotinish".
            val url = request?.url?.host
            if (url.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
                return true
            }

            return if (request?.url.toString().startsWith("action://")) {
                logger("life_situtations_url action_exist", "true")
                val uri = Uri.parse(request?.url.toString())
                openDynamicService(uri)
                true
            } else if (request?.url.toString().contains("/life-situations")) {
                // The default returns false, so the WebView loads the page itself.
                super.shouldOverrideUrlLoading(view, request)
            } else {
                val link =
                    if (url == Uri.parse(situationsMainPageUrl).host) request?.url.toString()
                        .replace(
                            url.toString(),
                            "gov.kz",
                            ignoreCase = true
                        ) else request?.url.toString()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(link)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    logger("life_situtations_url no_handler", link)
                }
                true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Clears both loading indicators that were set by a refresh, a reload or changeUrl.
            progressBar.isVisible = false
            srlWebView.isRefreshing = false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // isAdded guards requireContext, which throws once the fragment is detached. Errors
            // that happen while the device is online leave the page as it is.
            if (isAdded && !NetworkChecker(requireContext()).isConnected()) {
                showNoInternetPlaceholder()
            }
        }
    }

    /**
     * The WebView and refresh layout are lateinit, so calling this before the view is created
     * throws UninitializedPropertyAccessException.
     */
    fun changeUrl(url: String) {
        srlWebView.isRefreshing = true
        situationsUrl = url
        situationsWebView.loadUrl(situationsUrl)
    }

    private fun showNoInternetPlaceholder() {
        srlWebView.isGone = true
        noInternetPlaceholder.isVisible = true
    }

    /**
     * Expects objectId and serviceId as Base64 query parameters; graphQLId, isWeb and iin are
     * stored as plain text, even when absent.
     */
    private fun openDynamicService(uri: Uri): Boolean {
        graphQlId = uri.getQueryParameter("graphQLId")
        val objectIdParam = uri.getQueryParameter("objectId")
        val serviceIdParam = uri.getQueryParameter("serviceId")
        isWeb = uri.getQueryParameter("isWeb")
        iin = uri.getQueryParameter("iin")

        // If either Base64 parameter is missing or empty, nothing is decoded and false is
        // returned. The caller ignores this result and consumes the link either way.
        return if (!objectIdParam.isNullOrEmpty() && !serviceIdParam.isNullOrEmpty()) {
            // Decoded bytes become a String using the platform default charset; input that is not
            // valid Base64 makes Base64.decode throw IllegalArgumentException.
            objectId =
                String(Base64.decode(objectIdParam.toByteArray(), Base64.DEFAULT))
            serviceId =
                String(Base64.decode(serviceIdParam.toByteArray(), Base64.DEFAULT))

            // When authorized, the user lookup's result comes back as CurrentUserResult in
            // setData, which reads the stored serviceId and graphQlId.
            if (allServicesViewModel.isAuthorized()) {
                allServicesViewModel.getCurrentUser(serviceId!!)
            } else {
                AuthActivity.start(requireContext(), requestCode = 100)
            }
            return true
        } else {
            false
        }
    }

    companion object {
        /**
         * The bundle may carry a "url" string that replaces the default start page.
         */
        fun newInstance(data: Bundle? = null): ApplicationsMainContainer {
            return ApplicationsMainContainer().apply {
                arguments = data
            }
        }
    }
}
