/*
 * Hosts a web page in a WebView and bridges it to native screens. The page address comes from the
 * "url" argument captured in setArguments; onViewCreated binds the views, then setData configures
 * the WebView, seeds cookies through setCookies, installs a navigation client, a chrome client for
 * file pickers and geolocation, and a JavaScript object named "mobapp", and loads the page. Page
 * scripts call that object to start PIN signing or identity checks, and onActivityResult answers
 * by reading the signed payload from the activity-scoped UniversalSignWebViewModel and evaluating
 * the script function named in callBackFunc. File uploads keep the WebView's pending ValueCallback
 * in a field until the picker result or a permission denial answers it. Link taps may be sent to
 * native screens, an external app, or a dynamic-service lookup in ServicesViewModel, whose states
 * observeData turns into navigation.
 */
package kz.fenvomex.mgov.features.covid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.ObjectEOtinish
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebViewModel
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * Needs viewModelFactory and gson injected before the lazy view models or any JSON handling are
 * touched.
 */
class GeneralServicesFragment : BaseFragment(), Injectable {

    private lateinit var covidWebView: WebView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var progressBar: ProgressBar

    /**
     * Set only in setArguments and empty when the argument is missing; it is the first page
     * loaded, drives toolbar choices and back navigation, and its host counts as an SSO host in
     * isSsoHost.
     */
    private var url: String = ""

    /**
     * Pending single-Uri upload callback from the openFileChooser variants; each path that answers
     * it also sets it to null so it is never answered twice.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending multi-Uri upload callback from onShowFileChooser, answered and cleared by the picker
     * result, a cancel, a permission denial, or a newer chooser request.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var fileUri: Uri? = null
    private var videoUri: Uri? = null
    /**
     * graphQlId, objectId, serviceId, iin and isWeb are written by openDynamicService and read
     * later in observeData when the asynchronous CurrentUserResult arrives, so they carry state
     * between the request and its answer.
     */
    private var graphQlId: String? = null
    private var objectId: String? = null
    private var serviceId: String? = null
    private var iin: String? = null
    private var isWeb: String? = null
    /**
     * Name of the page's JavaScript function that receives results; verifyDID replaces it only
     * with a non-null value, while signXmlList resets it to "verifyXml" when given null. It is
     * placed into script text unquoted, so it must be a plain function name.
     */
    private var callBackFunc: String = "verifyXml"

    /**
     * Dispatches on the request code only when the result is RESULT_OK; any other result code
     * answers just the multi-Uri upload callback, with an empty array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Hands fileUri to whichever upload callback is pending, preferring the array
                // form; nothing happens while fileUri is null.
                131 -> {
                    if (fileUri != null) {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL!!.onReceiveValue(arrayOf(fileUri!!))
                            uploadMessageAboveL = null
                        }
                        else if (uploadMessage != null) {
                            uploadMessage!!.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
                // Same as the branch above but for videoUri.
                1224 -> {
                    if (videoUri != null) {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL!!.onReceiveValue(arrayOf(videoUri!!))
                            uploadMessageAboveL = null
                        }
                        else if (uploadMessage != null) {
                            uploadMessage!!.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
                // Result of openFileChooser. Returns early when no upload callback is pending; the
                // array callback is filled by onActivityResultAboveL, which also handles multiple
                // selections.
                FILE_CHOOSER_RESULT_CODE -> {
                    if (uploadMessage == null && uploadMessageAboveL == null) return

                    var result: Uri? = null
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.data
                    }
                    if (uploadMessageAboveL != null)
                        onActivityResultAboveL(resultCode, data)
                    else if (uploadMessage != null) {
                        uploadMessage!!.onReceiveValue(result)
                        uploadMessage = null
                    }
                }
                // Return from the identity flow started by openWebView. gson.toJson wraps the
                // "iin" extra as a JavaScript string literal, so a value abc becomes
                // callback("abc"), and a null extra becomes callback(null).
                1145 -> {
                    if (data?.hasExtra("iin") == true) {
                        val iin = data.getStringExtra("iin")
                        // The handler is created on the main thread here, so the script runs there
                        // one second later. evaluateJavascript reports its result JSON-encoded: a
                        // boolean true arrives as the text true and triggers a reload, while a
                        // string "true" arrives with quotes and does not.
                        Handler().postDelayed({
                            covidWebView.evaluateJavascript("javascript:$callBackFunc(${gson.toJson(iin)})") { s ->
                                if (s == "true") covidWebView.reload()
                            }
                        }, 1000)

                    }
                }
                // XML signing started by signXmlList. Gson returns null for null or empty signed
                // data, in which case no callback runs; otherwise the DTO is re-serialized and
                // passed to callBackFunc as a JSON object literal.
                2290 -> {
                    val xmlArrDto = gson.fromJson(webViewModel.getSignedData(), XmlArrDto::class.java)
                    if (xmlArrDto != null) {
                        logger("xmlArrDto", xmlArrDto.toString())
                        val data = gson.toJson(xmlArrDto)
                        logger("callbackLog", "javascript:$callBackFunc(\"$data\")")
                        Handler().postDelayed({
                            covidWebView.evaluateJavascript("javascript:$callBackFunc($data)") { s ->
                                if (s == "true") covidWebView.reload()
                            }
                        }, 1000)
                    }
                }
                // Shared by signDoc and the CMS paths of signXmlList; the "sign_method" extra on
                // the returned intent chooses how the signed data reaches the page.
                1212 -> {
                    if (data?.hasExtra("sign_method") == true) {
                        if (data.getStringExtra("sign_method") == "CMS_WEB_VIEW") {
                            val signedData = webViewModel.getSignedData()
                            Handler().postDelayed({
                                // The signed string goes into a template literal for the page's
                                // fixed getDoc function, not for callBackFunc.
                                covidWebView.evaluateJavascript("javascript:getDoc(`$signedData`)") { s ->
                                    if (s == "true") covidWebView.reload()
                                }
                            }, 1000)
                        } else if (data.getStringExtra("sign_method") == "CMS_SIGN_ONLY") {
                            // Same parsing and callback steps as the XML branch, with a different
                            // log tag.
                            val signedData = webViewModel.getSignedData()
                            val xmlArrDto = gson.fromJson(signedData, XmlArrDto::class.java)
                            if (xmlArrDto != null) {
                                logger("xmlCmsData", xmlArrDto.toString())
                                val data = gson.toJson(xmlArrDto)
                                logger("callbackLog", "javascript:$callBackFunc(\"$data\")")
                                Handler().postDelayed({
                                    covidWebView.evaluateJavascript("javascript:$callBackFunc($data)") { s ->
                                        if (s == "true") covidWebView.reload()
                                    }
                                }, 1000)
                            }
                        } else if (data.getStringExtra("sign_method") == "CMS_WITH_DATA") {
                            // Handled identically to CMS_SIGN_ONLY.
                            val signedData = webViewModel.getSignedData()
                            val xmlArrDto = gson.fromJson(signedData, XmlArrDto::class.java)
                            if (xmlArrDto != null) {
                                logger("xmlCmsData", xmlArrDto.toString())
                                val data = gson.toJson(xmlArrDto)
                                logger("callbackLog", "javascript:$callBackFunc(\"$data\")")
                                Handler().postDelayed({
                                    covidWebView.evaluateJavascript("javascript:$callBackFunc($data)") { s ->
                                        if (s == "true") covidWebView.reload()
                                    }
                                }, 1000)
                            }
                        }
                    }
                }
            }
        }
        else {
            // A cancelled or failed picker still answers the array callback, with an empty array,
            // so the page's file input is released.
            uploadMessageAboveL?.onReceiveValue(arrayOf())
            uploadMessageAboveL = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1003 -> {
                if (grantResults.isNotEmpty()) {
                    for (grantResult in grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            return
                        }
                    }
                }
            }
            // Answer to the read-media and camera request from makePhotoFile. A request cancelled
            // by the system yields an empty array, which counts as a denial here; a denial answers
            // both upload callbacks with null and clears them.
            1109 -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    openMethodChooser()
                } else {
                    uploadMessageAboveL?.onReceiveValue(null)
                    uploadMessageAboveL = null
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, so the dynamic-service lookup and its states are lost with the
     * fragment.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }
    /**
     * Scoped to the hosting activity, so it outlives this fragment's view; it supplies the SSO
     * value, the user data and the signing payloads read in the result branches.
     */
    private val webViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(UniversalSignWebViewModel::class.java)
    }

    @Inject
    lateinit var gson: Gson

    /**
     * Runs whenever arguments are assigned, including from newInstance, so url follows the latest
     * bundle.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        url = arguments?.getString("url") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_covid, container, false)
    }

    /**
     * bindViews must run before setData, because setData reads covidWebView, which bindViews
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData(url)
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // The toolbar is hidden or retitled by plain substring checks on the starting URL, so any
        // URL containing these words is affected.
        if (url.contains("Janarmai") || url.contains("correctionServices"))  mGovToolbar.visibility = View.GONE
        if (url.contains("quryltai")) mGovToolbar.setTitle(R.string.quryltai)
        mGovToolbar.setNavigationOnClickListener {
            // The host activity must be a BaseActivity, or this cast throws when the navigation
            // icon is tapped.
            val activity = activity as BaseActivity
            // WebView history is used only when the starting URL contains ".gov.kz"; for any other
            // URL the icon always leaves the screen.
            if (covidWebView.canGoBack() && url.contains(".gov.kz")) {
                covidWebView.goBack()
            } else {
                activity.onBackPressed()
            }
        }
        covidWebView = view.findViewById(R.id.covidWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
        // observeData uses viewLifecycleOwner, so it may only be called once the view exists, as
        // it is here.
        observeData()
    }

    private fun setData(url: String) {
        arguments?.getString("user_json")
        val authCode = arguments?.getString("auth_code")
        val webSettings: WebSettings = covidWebView.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.safeBrowsingEnabled = false
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.databaseEnabled = true
        // Cookies are written before loadUrl so the first request already carries them.
        setCookies(url, authCode)
        // Page scripts reach the inner class below as window.mobapp, for example
        // mobapp.signDoc(text).
        covidWebView.addJavascriptInterface(ServicesJSInterface(), "mobapp")
        covidWebView.webViewClient = GeneralWebClient()
        covidWebView.webChromeClient = WebChromeClient()
        WebView.setWebContentsDebuggingEnabled(false)
        // Replaces the plain chrome client assigned just above, so only this one is in effect.
        covidWebView.webChromeClient = object : WebChromeClient() {
            // Each openFileChooser variant stores the single-Uri callback and starts the
            // permission check that leads to the picker; the accept type and capture hints are not
            // used.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                uploadMessage = uploadMsg
                makePhotoFile()
            }
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                uploadMessage = uploadMsg
                makePhotoFile()
            }
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>, acceptType: String,
                capture: String
            ) {
                uploadMessage = uploadMsg
                makePhotoFile()
            }

            // Any earlier array callback still pending is answered with null before the new one is
            // stored. Returning true tells the WebView that the app will call filePathCallback
            // itself.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
                uploadMessageAboveL = filePathCallback
                makePhotoFile()
                return true
            }

            // The runtime location request under code 1003 runs alongside this call; the origin is
            // allowed at once with retain set to false, so the decision is not remembered and
            // later requests prompt again.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {

                val permissionCheck = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (permissionCheck != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1003)

                callback.invoke(origin, true, false);
            }
        }
        covidWebView.loadUrl(url)
        covidWebView.addJavascriptInterface(ServicesJSInterface(), "mobapp")
    }

    /**
     * On API 33 and up the read permission is READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE.
     * The picker opens at once when the storage-write permission is already held; otherwise the
     * read permission and CAMERA are requested under code 1109, and onRequestPermissionsResult
     * continues from there.
     */
    private fun makePhotoFile() {
        val readPermission: String = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            openMethodChooser()
        } else {
            requestPermissions(
                arrayOf(readPermission, Manifest.permission.CAMERA),
                1109
            )
        }
    }

    private fun openMethodChooser() {
        openFileChooser()
    }

    private fun openFileChooser() {
        val mimeTypes = arrayOf(
            "image/jpeg", // JPEG
            "image/png", // PNG
            "image/tiff", // TIFF
            "image/gif", // GIF
            "application/msword", // DOC
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // DOCX
            "application/vnd.ms-excel", // XLS
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // XLSX
            "application/pdf", // PDF
            "image/bmp", // BMP
            "application/vnd.ms-excel"
        )
        val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * Rules in shouldOverrideUrlLoading are checked in order: feedback-portal hosts open a native
     * screen, private documents open the PDF screen, http links to non-SSO hosts go to an external
     * app, and everything else is loaded here with fresh cookies and checked for a dynamic-service
     * link.
     */
    inner class GeneralWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            logger("screen_url_data", request?.url.toString())
            val url = request?.url.toString()

            // Read on every navigation, so the cookies below carry the current SSO value.
            val sso = webViewModel.getSso()

            val language = Locale.getDefault().language

            // A null host becomes the text "null", which never matches.
            if (request?.url?.host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
                return true
            }
            if (request?.url.toString().contains("/Documents/private-access")) {
                val bundle = Bundle()
                bundle.putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
                bundle.putString("url", request?.url.toString())
                ContainerActivity.start(
                    this@GeneralServicesFragment,
                    bundle,
                )
                return true
            }

            if (url.startsWith("http") && !isSsoHost(request?.url)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            // The URL is loaded explicitly and the method returns true, so the WebView's own
            // navigation is cancelled and only this load happens.
            view?.loadUrl(request?.url.toString())
            CookieManager.getInstance().setAcceptCookie(true);

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // SSO is always set for the whole .egov.kz domain, but on the target URL itself only
            // when isSsoHost accepts it.
            cookieManager.setCookie(
                ".egov.kz",
                "SSO=$sso; path=/"
            )
            if (isSsoHost(request?.url)) {
                cookieManager.setCookie(
                    url,
                    "SSO=$sso"
                )
            }
            cookieManager.setCookie(
                url,
                "lang=$language; path=/"
            )
            cookieManager.setCookie(
                url,
                "device=android; path=/"
            )
            cookieManager.setCookie(
                url,
                "platformType=Android; path=/"
            )
            cookieManager.setCookie(
                url,
                "appVersion=1060091; path=/"
            )
            cookieManager.setCookie(
                url,
                "X-Egov-Frame-Type" + "=" + "MOBILE" + "; path=/"
            )

            // flush writes the cookies to persistent storage.
            cookieManager.flush()

            // openDynamicService returns false instead of throwing when the link has no ids; the
            // catch runs only if decoding or the lookup throws, for example on invalid Base64.
            try {
                openDynamicService(Uri.parse(url))
            } catch (err: Throwable) {
                // On failure the starting page is reloaded; then non-egov links open externally,
                // idp.egov.kz links (matched ignoring case) get the cookies again, and any other
                // URL returns false so the WebView loads it as well.
                covidWebView.loadUrl(this@GeneralServicesFragment.url)
                err.printStackTrace()

                if (!url.contains("egov.kz")) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                    return true
                } else if (url.contains("idp.egov.kz", true)) {
                    CookieManager.getInstance().setAcceptCookie(true);
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setCookie(
                        ".egov.kz",
                        "SSO=$sso; path=/"
                    )
                    if (isSsoHost(request?.url)) {
                        cookieManager.setCookie(
                            url,
                            "SSO=$sso"
                        )
                    }
                    cookieManager.setCookie(
                        url,
                        "lang=$language; path=/"
                    )
                    cookieManager.setCookie(
                        url,
                        "device=android; path=/"
                    )
                    cookieManager.setCookie(
                        url,
                        "platformType=Android; path=/"
                    )
                    cookieManager.setCookie(
                        url,
                        "appVersion=1060091; path=/"
                    )
                    cookieManager.setCookie(
                        url,
                        "X-Egov-Frame-Type" + "=" + "MOBILE" + "; path=/"
                    )
                    cookieManager.flush()
                    return true
                } else return false
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hidden after a page finishes loading.
            progressBar.visibility = View.GONE
        }
    }

    /**
     * The WebView calls these methods on its own background thread, so UI and fragment work is
     * posted with runOnUiThread; if the fragment is detached, activity is null and nothing runs.
     */
    inner class ServicesJSInterface {
        @JavascriptInterface
        fun onBackNavigation() {
            activity?.runOnUiThread {
                // Only when opened with web_service_page equal to "service_back_url" does leaving
                // report RESULT_OK with status "success" to the caller.
                if (arguments?.getString("web_service_page") == "service_back_url") {
                    val returnIntent = Intent()
                    returnIntent.putExtra("status", "success")
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                }
                activity?.onBackPressed()
            }
        }

        @JavascriptInterface
        fun sessionExpired() {
            // Requires the application object to be an MGovApp, or the cast throws.
            activity?.runOnUiThread {
                (activity?.application as MGovApp).startSessionExpiredActivity(activity as Activity)
            }
        }

        @JavascriptInterface
        fun crossSign(deepLink: String) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "OTBASY_MAIN_FRAGMENT")
            bundle.putString("sign_method", "DEEP_LINK")
            bundle.putString("qr_sign", deepLink)
            ContainerActivity.start(
                this@GeneralServicesFragment,
                bundle
            )
        }

        @JavascriptInterface
        fun signDoc(doc: String) {
            activity?.runOnUiThread {
                val bundle = Bundle()
                bundle.putString("SCREEN", "PIN_CODE_SIGN")
                bundle.putString("sign_method", "CMS_WEB_VIEW")
                webViewModel.saveDataForSign(doc)
                PinCodeActivity.start(
                    this@GeneralServicesFragment,
                    bundle = bundle,
                    requestCode = 1212
                )
            }
        }

        @JavascriptInterface
        fun verifyDID(callback: String?) {
            if (callback != null)
                callBackFunc = callback
            openWebView()
        }

        @JavascriptInterface
        fun signXmlList(multiDoc: String?, callback: String?) {
            callBackFunc = callback ?: "verifyXml"
            val xmlArrDto = gson.fromJson(multiDoc, XmlArrDto::class.java)
            when(xmlArrDto.signMethods) {
                UniversalSignWebFragment.SignMethodTypes.XML -> {
                    activity?.runOnUiThread {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "PIN_CODE_SIGN")
                        bundle.putString("sign_method", "XML")
                        // The re-serialized DTO is saved rather than the raw text, so JSON fields
                        // that XmlArrDto does not declare are dropped.
                        webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                        PinCodeActivity.start(
                            this@GeneralServicesFragment,
                            bundle = bundle,
                            requestCode = 2290
                        )
                    }
                }
                UniversalSignWebFragment.SignMethodTypes.CMS_SIGN_ONLY -> {
                    activity?.runOnUiThread {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "PIN_CODE_SIGN")
                        bundle.putString("sign_method", "CMS_SIGN_ONLY")
                        webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                        PinCodeActivity.start(
                            this@GeneralServicesFragment,
                            bundle = bundle,
                            requestCode = 1212
                        )
                    }
                }
                UniversalSignWebFragment.SignMethodTypes.CMS_WITH_DATA -> {
                    activity?.runOnUiThread {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "PIN_CODE_SIGN")
                        bundle.putString("sign_method", "CMS_WITH_DATA")
                        webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                        PinCodeActivity.start(
                            this@GeneralServicesFragment,
                            bundle = bundle,
                            requestCode = 1212
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Compares hosts ignoring case. For example, Portal.EGOV.kz lowers to portal.egov.kz, which
     * ends with ".egov.kz", so it is accepted; notegov.kz is rejected unless it is the starting
     * page's host; a URI with no host, such as mailto:, returns false.
     */
    private fun isSsoHost(target: Uri?): Boolean {
        val host = target?.host?.lowercase() ?: return false
        if (host == "egov.kz" || host.endsWith(".egov.kz")) return true
        return host == Uri.parse(url).host?.lowercase()
    }

    /**
     * graphQlId, isWeb and iin are overwritten on every call, even with null. Both ids must be
     * present and non-empty; each is Base64-decoded as UTF-8, so serviceId=MTIz gives "123" and
     * getCurrentUser("123") starts the lookup answered in observeData. Invalid Base64 throws to
     * the caller.
     */
    private fun openDynamicService(uri: Uri) : Boolean {
        graphQlId = uri.getQueryParameter("graphQLId")
        val b64ObjectId = uri.getQueryParameter("objectId")
        val b64ServiceId = uri.getQueryParameter("serviceId")
        isWeb = uri.getQueryParameter("isWeb")
        iin = uri.getQueryParameter("iin")
        if (!b64ObjectId.isNullOrEmpty() && !b64ServiceId.isNullOrEmpty()) {
            val decodedObjectId: ByteArray = Base64.decode(b64ObjectId.toByteArray(), Base64.DEFAULT)
            objectId = String(decodedObjectId, kotlin.text.Charsets.UTF_8)
            val decodedServiceId: ByteArray = Base64.decode(b64ServiceId.toByteArray(), Base64.DEFAULT)
            serviceId = String(decodedServiceId, kotlin.text.Charsets.UTF_8)
            if (serviceId!!.isNotEmpty()) {
                serviceViewModel.getCurrentUser(serviceId!!)
            }
            return true
        } else {
            return false
        }
    }

    private fun setCookies(url: String, authCode: String?) {
        val userDataJson = webViewModel.userDataJson()
        val sso = webViewModel.getSso()

        // NO_WRAP keeps the encoded user data on one line, so no line break ends up inside the
        // cookie value.
        val base64 = Base64.encodeToString(userDataJson.toByteArray(), Base64.NO_WRAP)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        val domain = ".egov.kz"
        cookieManager.setCookie(domain, "SSO=$sso; path=/")
        // user_data and authorizationCode go to the field url and the rest to the parameter;
        // setData passes the same value. A null authCode is written as the text null.
        cookieManager.setCookie(this.url, "user_data=$base64; path=/")
        cookieManager.setCookie(this.url, "authorizationCode=$authCode; path=/")
        cookieManager.setCookie(url, "SSO=$sso; path=/")
        cookieManager.setCookie(url, "SSO=$sso; path=/;")
        cookieManager.setCookie(url, "device=android; path=/")

        val language = Locale.getDefault().language.lowercase()
        cookieManager.setCookie(url, "lang=$language; path=/")
        cookieManager.setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")
        cookieManager.setCookie(url, "platformType=Android; path=/")
        cookieManager.setCookie(url, "appVersion=1060091; path=/")

        // Lets pages in this WebView send and receive cookies from other domains as well.
        cookieManager.setAcceptThirdPartyCookies(covidWebView, true)
        cookieManager.flush()
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun observeData() {
        serviceViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ServicesViewModel.State.CurrentUserResult -> {
                    // Uses the ids stored by the last openDynamicService call; isWeb.toBoolean()
                    // is true only for "true" ignoring case, so null or any other text gives
                    // false.
                    SingleServiceChecker.checkService(
                        it.serviceResponse,
                        requireContext(),
                        serviceViewModel,
                        serviceId,
                        graphQlId,
                        isReact = isWeb.toBoolean()
                    )
                }
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle()
                    // it.json must implement Serializable, or this cast throws.
                    bundle.putSerializable("DYNAMIC_VIEW_DATA", it.json as Serializable)
                    bundle.putString("serviceId", it.serviceId)
                    bundle.putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    DynamicContainerActivity.start(
                        context,
                        bundle,
                        777
                    )
                }
                is ServicesViewModel.State.Error -> showToast(it.error)
                else -> {}
            }
        }
    }

    /**
     * A picked list in clipData fills the array, but a non-null dataString then replaces it with a
     * single Uri. A non-OK result or null intent yields null. The caller must have checked that
     * uploadMessageAboveL is not null.
     */
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                results = Array(clipData.itemCount) {
                    clipData.getItemAt(it).uri
                }
            }
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Starts the identity registration screens in verify mode; the result returns under request
     * code 1145 and is passed to callBackFunc.
     */
    private fun openWebView() {
        val bundle = Bundle()
        bundle.putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
        bundle.putBoolean("is_register", true)
        bundle.putBoolean("VERIFY_DID", true)
        FaceIdContainerActivity.start(
            this,
            bundle,
            1145,
            NavigationAnimation.SLIDE
        )
    }

    companion object {
        /**
         * Must differ from the other request codes in onActivityResult, since the dispatch is by
         * value.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"

        /**
         * Arguments go through setArguments, so url is set here; with null data, url stays empty.
         */
        fun newInstance(
            data: Bundle? = null
        ): GeneralServicesFragment {
            val fragment = GeneralServicesFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
