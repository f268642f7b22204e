/*
 * Shows a payment page in a WebView and moves to other screens depending on where the page
 * navigates. The caller's arguments supply the start URL, an update link and a parcelable request
 * body. onViewCreated sets up the views first, then copies the arguments into fields, then loads
 * the URL. The inner WebViewClient checks each navigation: links flagged by UrlWrap open an
 * external app, links to the checked site open the main menu, and success or payCode wait URLs
 * open the payment status screen, which receives the update link and the request body.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.utils.UrlWrap
import kz.fenvomex.mgov.common.utils.WebViewUtils
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody

class EcommPageFragment : BaseFragment(), Injectable{

    /**
     * Assigned in bindViews, so calling loadUrl() before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customWebView: WebView

    /**
     * Read from arguments and only passed on to the payment status page, where it may arrive as
     * null.
     */
    private var baseRequestBody: BaseRequestBody? = null

    private var loadUrl: String? = null
    /**
     * Never loaded here; it is only passed on to the payment status page.
     */
    private var updateLink: String? = null

    companion object {
        /**
         * Callers must store their values under these exact keys, because onViewCreated reads them
         * by these names.
         */
        const val BASE_REQUEST = "kz.fenvomex.mgov.features.services.p4007.presentation#EcommPageFragment.BASE_REQUEST"
        const val LOAD_URL = "kz.fenvomex.mgov.features.services.p4007.presentation.loadLink"
        const val UPDATE_LINK = "kz.fenvomex.mgov.features.services.p4007.presentation.updateLink"

        /**
         * A null bundle is allowed; the fields then stay null and the WebView receives an empty
         * URL.
         */
        fun create(bundle: Bundle?): EcommPageFragment {
            val fragment = EcommPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    private lateinit var toolbar: MGovToolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_ecomm_page, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        logger("args_value", arguments.toString() ?: "null")
        loadUrl = arguments?.getString(LOAD_URL)
        updateLink  = arguments?.getString(UPDATE_LINK)
        baseRequestBody = arguments?.getParcelable(BASE_REQUEST)

        // Runs last, because it needs both the WebView from bindViews and the fields read just
        // above.
        loadUrl()
    }

    fun loadUrl(){
        logger("load_url", "$loadUrl\n\nupdate link: $updateLink")
        customWebView.loadUrl(loadUrl ?: "")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindViews(view: View): WebView {

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setTitle(getString(R.string.driving_and_transportation))
        toolbar.setNavigationOnClickListener { close() }

        customWebView = view.findViewById(R.id.web_view)

        customWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowContentAccess = true
            // JavaScript is enabled, but pages loaded from file URLs get no cross-origin or
            // other-file access.
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true

        }

        // Downloads are handed to another app through ACTION_VIEW. If no app can open the URL, the
        // exception goes to Crashlytics and the fragment does not crash.
        customWebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("No Activity found to handle for url $url", e))
            }
        }

        customWebView.webViewClient = CustomClient()

        return  customWebView
    }

    /**
     * Calls onBackPressed on the host activity and then closeWithAnimation, in that order.
     */
    private fun close() {
        val baseActivity = activity as BaseActivity
        baseActivity.onBackPressed()
        baseActivity.closeWithAnimation()
    }

    /**
     * These literal keys must match the ones PaymentStatusPage reads. The SCREEN value is the key
     * that DriverLicenseNavigation maps to PaymentStatusPage.create.
     */
    private fun showPaymentStatusPage(){
        val mBundle = Bundle().apply {
            putString("kz.fenvomex.mgov.features.services.p4007.presentation#PaymentStatusPage.updateLink", updateLink)
            putString("SCREEN", "DRIVER_LICENSE_PAYMENT_STATUS_PAGE")
            putParcelable("kz.fenvomex.mgov.features.services.p4007.presentation#PaymentStatusPage.BASE_REQUEST", baseRequestBody)
        }

        // Opens a new container screen with a slide-up animation; this fragment is not closed
        // here.
        ContainerActivity.start(this, mBundle, animationType =  NavigationAnimation.SLIDE_UP)
    }

    inner class CustomClient : WebViewClient() {

        /**
         * Proceeds only when WebViewUtils.validateSSLError accepts the error and cancels
         * otherwise. A null handler means neither call is made.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
            if (WebViewUtils.validateSSLError(view, error))
                handler?.proceed()
            else
                handler?.cancel()
        }

        /**
         * On newer API levels WebView calls the WebResourceRequest overload below and on older
         * ones this String overload, so both must apply the same rules.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            val urlWrap = UrlWrap.wrap(url)

            // The checks run in order, so a URL that matches several of them takes only the first
            // branch.
            if (urlWrap.isKaspiLink) {
                try {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, urlWrap.uri))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("No Activity found to handle for url $url", e))
                }
                return true
            } else if (url.contains("https://m.egov.kz/", ignoreCase = true)) {
                // requireContext throws if the fragment is no longer attached when the navigation
                // arrives.
                MenuActivity.start(requireContext())
                return true
            }
            else {
                // "status=successful" is matched case-sensitively and the payCode wait page
                // case-insensitively. For example, a URL containing "wait.aspx?PAYCODE=7" opens
                // the status page and returns true, so the WebView does not load it.
                when{
                    // Payment finished: open the payment status page
                    url.contains("status=successful") ||
                            (url.toString().contains("Wait.aspx?payCode", ignoreCase = true)) ->{
                        showPaymentStatusPage()
                        return  true
                    }

                    // Returning true means the WebView stays on the current page and nothing else
                    // happens.
                    url.contains("err_process") -> { return true }
                }
                // Any other URL returns false, so the WebView loads it itself.
                return false
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the string "null", which matches none of the checks, so the
            // method returns false.
            val url = request?.url.toString()
            val urlWrap = UrlWrap.wrap(url)

            if (urlWrap.isKaspiLink) {
                try {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, urlWrap.uri))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("No Activity found to handle for url $url", e))
                }
                return true
            } else if (url.contains("https://m.egov.kz/", ignoreCase = true)) {
                MenuActivity.start(requireContext())
                return true
            }
            else {
                // Same rules as the String overload; a change to one must be made in the other as
                // well.
                when{
                    // Payment finished: open the payment status page
                    url.contains("status=successful") ||
                            (url.toString().contains("Wait.aspx?payCode", ignoreCase = true)) ->{
                        showPaymentStatusPage()
                        return  true
                    }

                    url.contains("err_process") -> { return true }
                }
                return false
            }
        }
    }
}
