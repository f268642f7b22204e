/*
 * Shows the document locker web app in a WebView and hands it the user's session through cookies.
 * The fragment also exposes a small JavaScript bridge named "mobapp" to that app. Arguments fill
 * mainUrl, fromQr and screenTitle through setArguments. onViewCreated then binds the views, loads
 * the page and starts observing the view model. ownPage is set before each load and again as every
 * page starts, and each bridge method returns early unless it is true. A document share request
 * goes to the view model, whose states drive the progress bar, a share sheet or a JavaScript
 * callBack call carrying an error code. Links containing "call" are intercepted, and all other
 * navigation stays inside the same WebView.
 */
package kz.fenvomex.mgov.features.digi_locker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.UsualPlaceHolder
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.core.extensions.shareIntent
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity

import timber.log.Timber

class DigiLockerFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * Assigning arguments goes through the overridden setArguments, so the bundle's keys are
         * read at once. A null bundle keeps the default address, fromQr false and no title.
         */
        fun newInstance(data: Bundle? = null) = DigiLockerFragment().apply {
            arguments = data
        }
    }

    /**
     * This is the address loadUrl sets cookies for and loads. The "digi_locker_url" argument
     * replaces it when present.
     */
    private var mainUrl = DIGI_LOCKER_URL
    /**
     * When true, loadUrl takes the QR path, which writes the session cookie and loads the page
     * without ever starting sign-in.
     */
    private var fromQr = false
    private var screenTitle:String?= null
    // Whether the page shown is an egov one (or the configured server's): only such pages may use the bridge
    @Volatile
    private var ownPage = false
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var errorView: UsualPlaceHolder
    private lateinit var progressBar: ProgressBar
    private lateinit var digiLockerWebView: WebView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val digiLockerViewModel: DigiLockerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DigiLockerViewModel::class.java]
    }



    /**
     * Re-reads all three optional keys each time arguments are set, and any missing key falls back
     * to its default. For example, a bundle holding only "fromqr"=true keeps DIGI_LOCKER_URL and
     * sets no title.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        mainUrl = args?.getString("digi_locker_url") ?: DIGI_LOCKER_URL
        fromQr = args?.getBoolean("fromqr") ?: false
        screenTitle = args?.getString("title")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_digi_locker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // The views must be bound first, because loadUrl uses digiLockerWebView and errorView.
        // setData then starts observing the view model.
        bindViews(view)
        loadUrl()
        setData()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item already in the menu, so this screen's toolbar shows no menu items.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload once the user has signed in
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            loadUrl()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the first permission is granted, this opens the QR scanner screen with a delay
        // flag. A denial, or an empty result from an interrupted request, does nothing.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val bundle = Bundle().apply {
                    putString("SCREEN", "QR_SCANNER")
                    putBoolean("with_delay", true)
                }
                ContainerActivity.start(this, bundle, animationType = NavigationAnimation.SLIDE_UP)
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // The bridge is registered again on every resume rather than once in onViewCreated, under
        // the same "mobapp" name each time.
        addJavaScriptInterface()
    }

    private fun checkInternet() {
        // Only called from onReceivedError. It switches to the error view only when there is no
        // connection, so load errors while online leave the page shown.
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        }
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar).apply {
            setTitle(R.string.e_documents_page)
            toolbar.setNavigationOnClickListener {
                (activity as? BaseActivity)?.onBackPressed()
            }
        }
        errorView = view.findViewById<UsualPlaceHolder>(R.id.errorViewDigi).apply {
            // Retry reruns all of loadUrl, including the connectivity check and the cookie setup.
            setRefreshClick { loadUrl() }
        }
        digiLockerWebView = view.findViewById<WebView>(R.id.digiLockerWebView).apply {
            // JavaScript must be enabled for the page to reach the mobapp bridge. Content access
            // stays on, while access from file URLs is off.
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            // Passing true also clears disk-cached files, so every new view fetches the web app
            // fresh.
            clearCache(true)
            webViewClient = DigiLockerWebClient()
            webChromeClient = DigiLockerChromeClient()
        }
        progressBar = view.findViewById<ProgressBar>(R.id.horizontalProgress)
    }

    private fun addJavaScriptInterface() {
        // WebView calls these methods on a background thread. That is why each reads the @Volatile
        // ownPage and posts UI work with runOnUiThread. Once the fragment is detached, activity is
        // null and the work is skipped.
        digiLockerWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                if (!ownPage) return
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }

            @JavascriptInterface
            fun showActionBar() {
                if (!ownPage) return
                activity?.runOnUiThread {
                    mGovToolbar.isVisible = true
                }
            }

            @JavascriptInterface
            fun hideActionBar() {
                if (!ownPage) return
                activity?.runOnUiThread {
                }
            }

            @JavascriptInterface
            fun shareDocument(link: String, callBack: String) {
                if (!ownPage) return
                activity?.runOnUiThread {
                    logger("share_link", "$link\n$callBack")
                    digiLockerViewModel.loadDocument(link)
                }
            }
        }, "mobapp")
    }

    private fun setData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Result opens
        // a share sheet for the downloaded file's path. Error runs the page's callBack with the
        // code, so a code of 5 evaluates callBack("5").
        digiLockerViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is DigiLockerViewModel.State.ShowLoading -> {
                    showProgress()
                }
                is DigiLockerViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is DigiLockerViewModel.State.Result -> {
                    context?.shareIntent(it.file.absolutePath)
                }
                is DigiLockerViewModel.State.Error -> {
                    digiLockerWebView.evaluateJavascript("javascript:callBack(\"${it.code}\")", null)
                }
                else -> {      }
            }
        }
    }

    private fun showSuccess() {
        // Runs after each page finishes loading: it hides the progress and error views and shows
        // the web view.
        progressBar.isGone = true
        errorView.isGone = true
        digiLockerWebView.isVisible = true
    }

    private fun showError() {
        // Leaves the progress bar untouched and only swaps the web view for the error view.
        errorView.isVisible = true
        digiLockerWebView.isGone = true
    }


    private fun isOwnPage(url: String?): Boolean {
        // A null URL, or one without a host, returns false. A host passes if it equals the egov
        // host, is a subdomain of it, or matches the host of the AppSettings-derived locker
        // address. A host that only begins with the egov name and continues into another domain
        // fails, because it neither equals nor ends with ".egov.kz".
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == "egov.kz" || host.endsWith(".egov.kz") || host == Uri.parse(AppSettings.url(DIGI_LOCKER_URL)).host
    }

    private fun loadUrl() {
        if (!NetworkChecker(requireContext()).isConnected()) {
            showError()
        } else {
            // Setting ownPage before loading means bridge calls are judged by the target address
            // until onPageStarted refreshes it for the page actually shown.
            ownPage = isOwnPage(mainUrl)
            logger("load_qr", "this")
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // The view model's session token is written into cookies so the web app sees the
            // signed-in user.
            val sso = digiLockerViewModel.sso
            if(fromQr){
                // The QR path does not check whether sso is empty. It sets the session cookie for
                // the egov domain itself, and the device and language cookies for mainUrl.
                cookieManager.setCookie(".egov.kz","SSO="+sso+"; path=/")
                cookieManager.setCookie(mainUrl,"device=android; path=/")
                cookieManager.setCookie(mainUrl,"lang=${Locale.getDefault().language}; path=/")
                cookieManager.setAcceptThirdPartyCookies(digiLockerWebView,true)
                // Flushing persists the cookies before the page request is made.
                cookieManager.flush()
                digiLockerWebView.loadUrl(mainUrl)
            }else{
                // Without a session the user is sent to sign in; the page is loaded either way
                if(digiLockerViewModel.sso.isNullOrEmpty()){
                   // The request code 100 is answered in onActivityResult. The page below still
                   // loads at once, without a session cookie.
                   AuthActivity.start(requireContext(),null,100)
                }else{
                    cookieManager.setCookie(mainUrl,"SSO=" + sso +"; domain=.egov.kz; path=/;")
                    cookieManager.setCookie(mainUrl,"device=android; path=/")
                    cookieManager.setCookie(mainUrl,"lang=${Locale.getDefault().language}; path=/")
                }
                // Third-party cookies are allowed for this WebView, so egov cookies also go with
                // cross-site requests made by the page.
                cookieManager.setAcceptThirdPartyCookies(digiLockerWebView,true)
                cookieManager.flush()
                digiLockerWebView.loadUrl(mainUrl)
            }
        }
    }

    inner class DigiLockerWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This is recomputed for every page start, including redirects to other hosts, so
            // bridge access follows the page currently loading.
            ownPage = isOwnPage(url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Timber.tag("digi_url").d(request?.url?.toString())
            // Any URL containing "call" anywhere, in any case, is swallowed. Only a "call" query
            // value of exactly "qrCamera" opens the scanner: "?call=qrCamera" opens it, while
            // "?call=other" or "/callback" does nothing.
            if (request?.url?.toString()?.contains("call", ignoreCase = true) == true) {
                if (request.url?.getQueryParameter("call") == "qrCamera")
                    openQrCodeScanner()
            } else {
                // Every other link loads in this same WebView, and returning true stops WebView's
                // own handling of it.
                view?.loadUrl(request?.url?.toString() ?: "")
            }
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // This runs for every failed resource, not only the main page.
            checkInternet()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showSuccess()
        }
    }

    inner class DigiLockerChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            context?.let {
                // Shows page alerts as a native dialog that cannot be dismissed by back or outside
                // taps. The JsResult is confirmed on OK so the page's alert call returns.
                // Returning true tells WebView the alert was handled here.
                AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { dailog, _ ->
                        result?.confirm()
                        dailog?.dismiss()
                    }
                    .create().show()
            }
            return true
        }
    }
}
