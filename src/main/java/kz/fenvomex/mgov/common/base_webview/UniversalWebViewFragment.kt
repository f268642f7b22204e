/*
 * Hosts a web page in an embedded WebView and connects it to native signing, identity
 * verification, file upload and download flows. The page reaches the app through two JavaScript
 * bridges, "Android" and "android", and every bridge method checks ownPage, which is recomputed
 * whenever a page starts loading, so only pages on the start host or egov hosts can use them. A
 * bridge call stores the data to sign in an activity-scoped view model or a field, then starts the
 * PIN or Digital ID screen for a result. onActivityResult and a view-model observer read the
 * signed data back and hand it to page JavaScript after a one-second delay, reloading the page
 * when that script returns true. Cookies with the session and client details are written before
 * the first load and again on every navigation.
 */
package kz.fenvomex.mgov.common.base_webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment.SignMethodTypes
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebViewModel
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesViewModel
import kz.weldatra.widget.webview.core.Widget
import kz.weldatra.widget.webview.core.ui.components.WebView

/**
 * Expects its arguments bundle from newInstance, with the start URL under UNIVERSAL_URL; without
 * that key the layout is inflated but no page loads.
 */
class UniversalWebViewFragment : BaseFragment(), Injectable {

    /**
     * Serializes signing payloads in both directions and turns callback names and values into
     * JavaScript literals.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var webView: WebView
    private var xml: String? = null
    /**
     * Scoped to the host activity, so it outlives this fragment's view; it supplies the SSO value
     * and carries the XML for single and multiple signing between a bridge call and the observer.
     */
    private val viewModel: WebServicesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(WebServicesViewModel::class.java)
    }
    /**
     * Also activity-scoped; carries the sign payload from a bridge call (saveDataForSign) to
     * onActivityResult (getSignedData) and answers the auth-level question for checkEDS.
     */
    private val webViewModel: UniversalSignWebViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(UniversalSignWebViewModel::class.java)
    }
    /**
     * Receives page progress and cancelled permission requests from the chrome client when it is
     * set.
     */
    private var listener: WebView.Listener? = null
    private var permissionRequest: PermissionRequest? = null
    /**
     * Pending WebView file-chooser callback taking an array of URIs; each stored callback is
     * answered once and then cleared, so a later chooser request starts from a clean state.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Single-URI callback, consulted only when no array callback is pending.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Download-complete receiver built by the download listener.
     */
    var onComplete: BroadcastReceiver? = null
    /**
     * Capture URIs handed to a waiting chooser callback when a camera or video request returns.
     */
    private var fileUri: Uri? = null
    private var videoUri: Uri? = null
    /**
     * Start URL from the arguments; its host, together with egov hosts, decides which pages get
     * bridge access and browser permission grants.
     */
    private var LOAD_URL: String = ""
    // Whether the page shown is on the opened page's host or an egov one: only such pages may use the bridges
    @Volatile
    private var ownPage = false
    /**
     * Dotted path of the page function that receives XML-list and Digital ID results; signXmlList
     * and verifyDID replace it, and verifyXml is the default.
     */
    private var callBackFunc = "verifyXml"
    /**
     * Parameters of a download held back while storage permission is being requested.
     */
    private var downloadUrl: String = ""
    private var downloadUserAgent: String = ""
    private var downloadContentDisposition: String = ""
    private var downloadMimetype: String = ""
    private var downloadContentLength: Long? = null

    /**
     * Only RESULT_OK results are handled; each branch matches the request code used when its
     * screen was started, so a new flow needs its own constant both here and at its start call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestsConstants.XML_LIST_SIGN_REQUEST -> {
                    // The PIN flow leaves the signed payload in the shared view model; if that
                    // JSON parses to null, for example an empty string, this branch does nothing.
                    val xmlArrDto = gson.fromJson<XmlArrDto>(webViewModel.getSignedData(), XmlArrDto::class.java)
                    if (xmlArrDto != null) {
                        logger(
                            "xmlArrDto",
                            xmlArrDto.toString()
                        )
                        // Re-serialized and inserted unquoted by callbackScript, so the page
                        // function receives a JavaScript object rather than a string.
                        val result = gson.toJson(xmlArrDto)
                        logger("jsCallback", "javascript:$callBackFunc(\"$result\")")

                        // Handler() binds to the main looper because results arrive on the main
                        // thread; the script runs one second later, and a JavaScript return value
                        // of true, reported as the text "true", reloads the page.
                        Handler().postDelayed({
                            webView.evaluateJavascript(callbackScript(result)) { isReloadNeed ->
                                if (isReloadNeed == "true") {
                                    webView.reload()
                                }
                            }
                        }, 1000L)
                    }
                }

                RequestsConstants.VERIFY_DID -> {
                    if (data != null && data.hasExtra("iin")) {
                        // gson.toJson turns the value into a quoted JavaScript string literal, so
                        // abc is passed as "abc", and a missing value as null.
                        val iin = data.getStringExtra("iin")
                        Handler().postDelayed({
                            webView.evaluateJavascript(callbackScript(gson.toJson(iin))) { isReloadNeed ->
                                if (isReloadNeed == "true") {
                                    webView.reload()
                                }
                            }
                        }, 1000L)
                    }
                }

                RequestsConstants.SIGN_DATA_REQUEST -> {
                    // The returned sign_method names the flow that ran; its three values match
                    // what signDoc and signXmlList put into the launch bundle.
                    if (data != null && data.hasExtra("sign_method")) {
                        if (data.getStringExtra("sign_method") == "CMS_WEB_VIEW") {
                            val signedData = webViewModel.getSignedData()

                            Handler().postDelayed({
                                // Here the signed data goes as a JSON string literal to the fixed
                                // page function getDoc, not to callBackFunc.
                                webView.evaluateJavascript("javascript:getDoc(${gson.toJson(signedData)})") { isReloadNeed ->
                                    if (isReloadNeed == "true") {
                                        webView.reload()
                                    }
                                }
                            }, 1000L)
                        } else if (data.getStringExtra("sign_method") == "CMS_SIGN_ONLY") {
                            // Handled like the XML-list result: parse, re-serialize and call
                            // callBackFunc with the object.
                            val xmlCmsData = gson.fromJson(webViewModel.getSignedData(), XmlArrDto::class.java)
                            if (xmlCmsData != null) {
                                logger(
                                    "xmlCmsData",
                                    xmlCmsData.toString()
                                )
                                val result = gson.toJson(xmlCmsData)
                                logger("jsCallback", "javascript:$callBackFunc(\"$result\")")

                                Handler().postDelayed({
                                    webView.evaluateJavascript(callbackScript(result)) { isReloadNeed ->
                                        if (isReloadNeed == "true") {
                                            webView.reload()
                                        }
                                    }
                                }, 1000L)
                            }
                        } else if (data.getStringExtra("sign_method") == "CMS_WITH_DATA") {
                            // Same handling as the CMS_SIGN_ONLY branch above.
                            val xmlCmsData = gson.fromJson(webViewModel.getSignedData(), XmlArrDto::class.java)
                            if (xmlCmsData != null) {
                                logger(
                                    "xmlCmsData",
                                    xmlCmsData.toString()
                                )
                                val result = gson.toJson(xmlCmsData)
                                logger("jsCallback", "javascript:$callBackFunc(\"$result\")")

                                Handler().postDelayed({
                                    webView.evaluateJavascript(callbackScript(result)) { isReloadNeed ->
                                        if (isReloadNeed == "true") {
                                            webView.reload()
                                        }
                                    }
                                }, 1000L)
                            }
                        }
                    }
                }

                RequestsConstants.SIGN_DOCUMENT -> {
                    // A missing PIN becomes an empty string, and the second argument then tells
                    // signInfo that the PIN is blank.
                    val pin = data?.getStringExtra("pin_code") ?: ""
                    viewModel.signInfo(pin, pin.isBlank())
                }

                RequestsConstants.SIGN_MULTIPLY_DOCUMENT -> {
                    // Continues the multiple-sign flow only when the returned intent carries the
                    // list key set by multipleSign.
                    if (data != null && data.hasExtra("sign_xml_multiply_lists")) {
                        viewModel.signMultiplyInfo()
                    }
                }

                FILE_CHOOSER_RESULT_CODE -> {
                    // Nothing to answer when no page is waiting on a chooser.
                    if (uploadMessage == null && uploadMessageAboveL == null) return
                    val result =
                        if (data == null || resultCode != Activity.RESULT_OK) null else data.data

                    // The array callback takes precedence; onActivityResultAboveL answers and
                    // clears it.
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(resultCode, data)
                    } else if (uploadMessage != null) {
                        uploadMessage!!.onReceiveValue(result)
                        uploadMessage = null
                    }
                }

                RequestsConstants.CAMERA_REQUEST -> {
                    // Hands the capture URI to whichever callback is waiting and clears it, so a
                    // repeated result cannot answer it twice.
                    if (fileUri != null) {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL!!.onReceiveValue(arrayOf(fileUri!!))
                            uploadMessageAboveL = null
                        } else if (uploadMessage != null) {
                            uploadMessage!!.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }

                RequestsConstants.CAMERA_VIDEO_REQUEST -> {
                    if (videoUri != null) {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL!!.onReceiveValue(arrayOf(videoUri!!))
                            uploadMessageAboveL = null
                        } else if (uploadMessage != null) {
                            uploadMessage!!.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a call to callBackFunc by walking its dotted path from window and keeping the parent
     * object as this. For app.verify the loop ends with t = window.app and o = window.app.verify,
     * giving window.app.verify.call(window.app, argument). The name is JSON-quoted so it enters
     * the script as a string literal, while argument is inserted as is, so callers pass an already
     * valid JavaScript expression.
     */
    private fun callbackScript(argument: String?): String {
        val name = gson.toJson(callBackFunc)
        return "(function(){var p=$name.split('.'),o=window,t=window;" +
            "for(var i=0;i<p.length;i++){t=o;o=o[p[i]];}" +
            "return o.call(t,$argument);})()"
    }

    /**
     * Matches egov.kz and any subdomain such as idp.egov.kz; xegov.kz does not match because the
     * suffix must begin with a dot.
     */
    private fun isEgovHost(host: String?): Boolean =
        host != null && (host == "egov.kz" || host.endsWith(".egov.kz"))

    /**
     * A URL counts as own when its host equals the start URL's host or is an egov host; null URLs
     * and URLs without a host, such as about:blank, never count.
     */
    private fun isOwnPage(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == Uri.parse(LOAD_URL).host || isEgovHost(host)
    }

    /**
     * Multi-select results arrive in clipData, one URI per item, so three picked files give three
     * URIs; a non-null dataString then replaces that array with its single URI. The callback is
     * always answered, with null when nothing was picked, and then cleared.
     */
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) if (intent != null) {
            val dataString = intent.dataString
            val mClipData = intent.clipData

            if (mClipData != null) {
                val numFiles = mClipData.itemCount
                results = Array(numFiles, { i -> mClipData.getItemAt(i).uri })
            }

            if (dataString != null)
                results = arrayOf(Uri.parse(dataString))
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RequestsConstants.RECORD_AUDIO_REQUEST) {
            // Only the first entry is checked; checkPermissions lists RECORD_AUDIO first.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("Для корректной работы необходимо предоставить разреше\u0301ния")
            }
        }

        if (requestCode == RequestsConstants.PHOTO_PERMISSION_REQUEST) {
            // Opens the chooser only when every requested permission was granted; otherwise the
            // pending file callback gets null so the page's file input is released.
            if (grantResults.isNotEmpty() &&  grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openMethodChooser()
            } else {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
        }

        if (requestCode == RequestsConstants.LOCATION_PERMISSION_REQUEST) {
            if (grantResults.isNotEmpty()) {
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_universal_web_view, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observer below, which relies on webView being bound.
        bindViews(view)
        // The page that called sign or multipleSign gets the signed data in setDoc, as the service pages do.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            val signed = when (state) {
                // Signs the XML stored by the sign bridge, or an empty string when none was
                // stored.
                WebServicesViewModel.State.SignResult -> viewModel.signXml(xml ?: "")
                WebServicesViewModel.State.MultipleSignResult -> viewModel.getUnsignedXml()
                else -> return@observe
            }
            // Base64 output uses only letters, digits, +, / and =, so it can sit in the JavaScript
            // template literal without escaping; a null result is sent as an empty string.
            val encoded = Base64.encodeToString(signed.orEmpty().toByteArray(), Base64.NO_WRAP)
            Handler().postDelayed({
                webView.evaluateJavascript("javascript:setDoc(`$encoded`)") { isReloadNeed ->
                    if (isReloadNeed == "true") {
                        webView.reload()
                    }
                }
            }, 1000L)
        }
    }

    private fun bindViews(rootView: View) {
        // loadUrl stays null when the argument is absent, while LOAD_URL then holds the text
        // "null", whose parsed host is null, so only egov hosts count as own pages.
        val loadUrl = arguments?.getString("UNIVERSAL_URL")
        LOAD_URL = arguments?.getString("UNIVERSAL_URL").toString()
        webView = rootView.findViewById(R.id.webView)

        if (loadUrl != null) {
            initWebView(loadUrl)
        }
    }

    /**
     * Configures the WebView, installs both bridges and both clients, writes cookies and only then
     * loads the page, so the first request already carries the cookies.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(pardUrl: String) {
        webView.init()
        // Page scripts reach this object as window.Android; the anonymous object below is
        // window.android, a separate name because JavaScript names are case-sensitive.
        webView.addJavascriptInterface(ServicesJSInterface(), "Android")

        webView.settings.apply {
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            // File URLs get no cross-origin access, while file and content URL access stays
            // enabled.
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowFileAccess = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            blockNetworkImage = false
            blockNetworkLoads = false
            builtInZoomControls = false
            // Pages are always fetched from the network rather than from the HTTP cache.
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            setGeolocationEnabled(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            loadsImagesAutomatically = true
            // With multiple windows off, window.open and target=_blank links load in this same
            // WebView.
            setSupportMultipleWindows(false)
            setSupportZoom(false)
        }

        setCookieParams(pardUrl)

        webView.webViewClient = CustomWebViewClient()
        webView.webChromeClient = WebServicesClient()

        // Downloads the page starts are handed to another app through ACTION_VIEW; a toast shows
        // when no app can open the URL.
        webView.setDownloadListener { url: String, _: String, _: String, _: String, _: Long ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                showToast("Ошибка веб сервиса")
            }
        }

        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                // Bridge methods run on a WebView background thread, hence the check against the
                // volatile flag and the switch to the UI thread for anything that touches the
                // activity.
                if (!ownPage) return
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }

            @JavascriptInterface
            fun sessionExpired() {
                if (!ownPage) return
                // Lets the application show its session-expired screen from the page.
                activity?.runOnUiThread {
                    (activity?.application as MGovApp).startSessionExpiredActivity(activity)
                }
            }

            @JavascriptInterface
            fun signDoc(doc: String) {
                if (!ownPage) return
                activity?.runOnUiThread {
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "PIN_CODE_SIGN")
                    bundle.putString("sign_method", "CMS_WEB_VIEW")
                    // Stored before the PIN screen starts so onActivityResult can read it back
                    // from the shared view model.
                    webViewModel.saveDataForSign(doc)
                    PinCodeActivity.start(this@UniversalWebViewFragment, bundle = bundle, requestCode = RequestsConstants.SIGN_DATA_REQUEST)
                }
            }

            @JavascriptInterface
            fun signXmlList(multiDoc: String?, callback: String?) {
                if (!ownPage) return
                // Set before the sign screen opens so the result is delivered to the function this
                // page named.
                callBackFunc = callback ?: "verifyXml"
                val xmlArrDto = gson.fromJson<XmlArrDto>(multiDoc, XmlArrDto::class.java)
                // The payload's sign method picks the flow: XML uses its own request code, the two
                // CMS methods share SIGN_DATA_REQUEST and are told apart by sign_method on return,
                // and any other method does nothing.
                when (xmlArrDto.signMethods) {
                    SignMethodTypes.XML -> {
                        activity?.runOnUiThread {
                            val bundle = Bundle()
                            bundle.putString("SCREEN", "PIN_CODE_SIGN")
                            bundle.putString("sign_method", "XML")
                            webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                            PinCodeActivity.start(this@UniversalWebViewFragment, bundle = bundle, requestCode = RequestsConstants.XML_LIST_SIGN_REQUEST)
                        }
                    }
                    SignMethodTypes.CMS_SIGN_ONLY -> {
                        activity?.runOnUiThread {
                            val bundle = Bundle()
                            bundle.putString("SCREEN", "PIN_CODE_SIGN")
                            bundle.putString("sign_method", "CMS_SIGN_ONLY")
                            webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                            PinCodeActivity.start(this@UniversalWebViewFragment, bundle = bundle, requestCode = RequestsConstants.SIGN_DATA_REQUEST)
                        }
                    }
                    SignMethodTypes.CMS_WITH_DATA -> {
                        activity?.runOnUiThread {
                            val bundle = Bundle()
                            bundle.putString("SCREEN", "PIN_CODE_SIGN")
                            bundle.putString("sign_method", "CMS_WITH_DATA")
                            webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                            PinCodeActivity.start(this@UniversalWebViewFragment, bundle = bundle, requestCode = RequestsConstants.SIGN_DATA_REQUEST)
                        }
                    }
                    else -> {}
                }
            }

            @JavascriptInterface
            fun verifyDID(callback: String?) {
                if (!ownPage) return
                // A null callback keeps the function name from the previous call.
                if (callback != null) {
                    callBackFunc = callback
                }
                openWebView()
            }

            @JavascriptInterface
            fun checkEDS(): Boolean {
                // Tells the page whether the user signed in with an electronic signature; the
                // answer is false for pages outside the own hosts.
                return ownPage && webViewModel.getAuthLevel() == AuthLevel.E_SIGN
            }
        }, "android")

        // Set before loadUrl so bridge calls during the first load already see the right value;
        // onPageStarted updates it for every later page.
        ownPage = isOwnPage(pardUrl)
        webView.loadUrl(pardUrl)
        checkPermissions()
    }

    /**
     * Requests audio, camera and audio-settings permissions together whenever any one of them is
     * missing; the answer arrives under RECORD_AUDIO_REQUEST.
     */
    private fun checkPermissions() {
        val cameraGranted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        val audioGranted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED

        val audioSettingsGranted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.MODIFY_AUDIO_SETTINGS) ==
                    PackageManager.PERMISSION_GRANTED


        if (!cameraGranted || !audioGranted || !audioSettingsGranted) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                ), RequestsConstants.RECORD_AUDIO_REQUEST
            )
        }
    }

    /**
     * Opens the Digital ID verification screen; the result comes back with request code VERIFY_DID.
     */
    private fun openWebView() {
        val bundle = Bundle()
        bundle.putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
        bundle.putBoolean("is_register", true)
        bundle.putBoolean("VERIFY_DID", true)
        FaceIdContainerActivity.start(this, bundle, requestCode = RequestsConstants.VERIFY_DID, animationType = NavigationAnimation.SLIDE)
    }

    private fun setCookieParams(cookieUrl: String) {
        // The SSO cookie is written only when a session value exists, and for the .egov.kz domain
        // so it reaches egov hosts; the other cookies go to the start URL.
        val sso = viewModel.getSso()

        val cookieManager = CookieManager.getInstance()

        cookieManager.setAcceptCookie(true)
        if (sso != null) {
            cookieManager.setCookie(".egov.kz", "SSO=$sso; path=/")
        }
        // Language code of the device locale, lowercased, for example en.
        cookieManager.setCookie(cookieUrl, "lang=${Locale.getDefault().language.lowercase(Locale.getDefault())}; path=/")
        cookieManager.setCookie(cookieUrl, "X-Egov-Frame-Type=MOBILE; path=/")
        cookieManager.setCookie(cookieUrl, "platformType=Android; path=/")
        cookieManager.setCookie(cookieUrl, "appVersion=1060091; path=/")

        // Lets third-party frames in this WebView receive cookies as well; flush writes the cookie
        // store before the page loads.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.flush()
    }

    /**
     * Downloads a file through the system DownloadManager into the public Downloads folder,
     * sending the page's cookies and user agent with the request; without write permission it
     * stores the parameters and requests the permission instead.
     */
    inner class CustomDownloadListener: DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    val userData = webViewModel.userDataJson()
                    val sso = webViewModel.getSso()

                    val encodedUserData = Base64.encodeToString(userData.toByteArray(), Base64.NO_WRAP)
                    val cookieManager = CookieManager.getInstance()

                    cookieManager.setAcceptCookie(true)
                    // Cookies are set on the download URL first so that getCookie below returns
                    // them for the request header.
                    cookieManager.setCookie(url, "user_data=$encodedUserData; path=/")
                    cookieManager.setCookie(".egov.kz", "sso_data=$sso; path=/")
                    cookieManager.setCookie(url, "language=${Locale.getDefault().language}; path=/")
                    cookieManager.setCookie(url, "lang=${Locale.getDefault().language}; path=/")
                    cookieManager.setCookie(url, "platformType=Android; path=/")
                    cookieManager.setCookie(url, "appVersion=1060091; path=/")
                    cookieManager.setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")

                    cookieManager.setAcceptThirdPartyCookies(webView, true)
                    cookieManager.flush()
                    val request = DownloadManager.Request(Uri.parse(url))
                    // For cover-letter and downloadFile URLs the title and file name come from
                    // URLUtil.guessFileName; otherwise the text after the first two apostrophes of
                    // the content disposition is URL-decoded, so attachment;
                    // filename*=UTF-8''my%20file.pdf gives my file.pdf.
                    request.setMimeType(mimetype ?: "pdf")
                        .addRequestHeader("cookie", cookieManager.getCookie(url))
                        .addRequestHeader("User-Agent", userAgent)
                        .setDescription("Downloading File...")
                        .setAllowedNetworkTypes(0)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)
                        .setTitle(
                            if (url?.contains("cover-letter") == true || url?.contains("downloadFile") == true)
                                URLUtil.guessFileName(url, contentDisposition, mimetype)
                            else
                                URLDecoder.decode(
                                    contentDisposition.toString().substring(contentDisposition.toString().indexOf("''") + 2), StandardCharsets.UTF_8.name()
                                )
                        )
                        .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            if (url?.contains("cover-letter") == true || url?.contains("downloadFile") == true)
                                URLUtil.guessFileName(url, contentDisposition, mimetype)
                            else
                                URLDecoder.decode(
                                    contentDisposition.toString().substring(contentDisposition.toString().indexOf("''") + 2),
                                    StandardCharsets.UTF_8.name()
                                )
                        )
                    // enqueue returns at once; the transfer continues in the system download
                    // service, and a toast tells the user it has started.
                    val manager = mGovApplication.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                    manager!!.enqueue(request)

                    showToast("Началась загрузка")
                } catch (e: Exception) {
                    // Any failure while building or enqueuing the request ends in an error toast.
                    showToast("Ошибка веб сервиса")
                }
            } else {
                // Null parameters are stored as empty strings and a missing mime type as pdf,
                // matching the request built above.
                downloadUrl = url ?: ""
                downloadUserAgent = userAgent ?: ""
                downloadContentDisposition = contentDisposition ?: ""
                downloadMimetype = mimetype ?: "pdf"
                downloadContentLength = contentLength
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RequestsConstants.STORAGE_PERMISSION_REQUEST)
            }

            val downloadManager = mGovApplication.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

            /* Register the download completion listener */
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE).let { intentFilter ->

                onComplete = object : BroadcastReceiver() {
                    // Looks up the finished download by its id and shows a toast when its status
                    // is successful.
                    override fun onReceive(ctxt: Context?, intent: Intent?) {
                        val downloadId = intent!!.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

                        if (downloadId.equals(-1)) return
                        val query = DownloadManager.Query().setFilterById(downloadId)
                        val cursor = downloadManager!!.query(query)
                        if (cursor.moveToFirst()) {
                            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                /* Get file path */
                                val fileUri =
                                    cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                                val f = File(Uri.parse(fileUri).path)
                                showToast("Загрузка завершена")
                            }
                        }
                    }
                }
            }
            requireContext().registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            requireContext().unregisterReceiver(onComplete)
        }
    }

    private fun makePhotoFile() {
        // Gallery read permission depends on the platform: READ_MEDIA_IMAGES from Android 13,
        // READ_EXTERNAL_STORAGE before that.
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        val needPermissions =
                ContextCompat.checkSelfPermission(requireContext(), isGranted) == PackageManager.PERMISSION_GRANTED

        // needPermissions is true when the read permission is already granted; camera permission
        // is requested only together with it.
        if (needPermissions) {
            openMethodChooser()
        } else {
            requestPermissions(arrayOf(isGranted, Manifest.permission.CAMERA), RequestsConstants.PHOTO_PERMISSION_REQUEST)
        }
    }

    private fun openMethodChooser() {
        openFileChooser()
    }

    private fun openFileChooser() {
        val galleryIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The type must be a wildcard for EXTRA_MIME_TYPES to narrow the picker to the listed
            // image, Word, Excel and PDF types.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/jpeg",
                "image/png",
                "image/tiff",
                "image/gif",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/pdf",
                "image/bmp",
                "application/vnd.ms-excel"
            ))
        }

        val chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser")
        // The picked files return under FILE_CHOOSER_RESULT_CODE.
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * Handles browser-level events: permission prompts, file choosers, dialogs and console output;
     * most callbacks only log and then defer to the default handling.
     */
    inner class WebServicesClient : WebChromeClient() {

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            super.onPermissionRequestCanceled(request)
            logger(
                "TAG",
                "onPermissionRequestCanceled() -> request: $request"
            )
            permissionRequest = null
            listener?.onPermissionRequestCanceled(request.resources)
        }

        /**
         * Grants every requested resource, such as camera or microphone, to origins on the start
         * host or egov hosts and denies all others, including origins without a host.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val host = request.origin?.host
            if (host != null && (host == Uri.parse(LOAD_URL).host || isEgovHost(host))) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        override fun onJsAlert(
            view: android.webkit.WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            logger(
                "TAG",
                "onJsAlert() -> url: $url, message: $message, result: $result"
            )
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(
            view: android.webkit.WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            logger(
                "TAG",
                "onJsConfirm() -> url: $url, message: $message, result: $result"
            )
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(
            view: android.webkit.WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            logger(
                "TAG",
                "onJsPrompt() -> url: $url, message: $message, defaultValue: $defaultValue, result: $result"
            )
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onCreateWindow(
            view: android.webkit.WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            logger("TAG", "onShowCustomView()")
        }

        override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Forwards progress from 0 to 100 to the listener when one is set.
            listener?.onPageLoadProgress(newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Console output is logged only when the widget library has logging on; returning
            // false leaves the default handling in place.
            return if (Widget.isLoggingEnabled) {
                logger("TAG", consoleMessage?.message() ?: "Client received console message")
                super.onConsoleMessage(consoleMessage)
            } else {
                false
            }
        }

        // File upload callback
        override fun onShowFileChooser(
            webView: android.webkit.WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Any callback still pending is answered with null first, because an unanswered
            // callback keeps the page waiting; the new one is kept until a result or a denied
            // permission answers it, and returning true tells WebView this class will answer it.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL?.onReceiveValue(null)
            }
            uploadMessageAboveL = null
            uploadMessageAboveL = filePathCallback
            makePhotoFile()
            return true
        }
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Recomputed at the start of each page, so navigating to another host removes bridge
            // access and coming back restores it.
            ownPage = isOwnPage(url)
        }

        /**
         * Every navigation first writes the client cookies for the target URL, with SSO only on
         * egov hosts. Hosts containing eotinish, tel: links and mailto: links then leave the
         * WebView, and all other URLs are loaded by hand in this view. True is returned in every
         * case, so WebView never loads a URL on its own here.
         */
        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            val sso = viewModel.getSso()

            logger("url_data", request?.url.toString())
            CookieManager.getInstance().setAcceptCookie(true)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            if (isEgovHost(request?.url?.host)) {
                cookieManager.setCookie(url, "SSO=$sso")
            }
            cookieManager.setCookie(url, "lang=${Locale.getDefault().language}; path=/")
            cookieManager.setCookie(url, "device=android; path=/")
            cookieManager.setCookie(url, "platformType=Android; path=/")
            cookieManager.setCookie(url, "appVersion=1060091; path=/")
            cookieManager.setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")
            cookieManager.flush()

            if (request?.url?.host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
            } else if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
            } else if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                startActivity(intent)
            } else {
                // Requests to the idp egov host get the same cookies written again before loading.
                if (isEgovHost(request?.url?.host) && url.contains("idp.egov.kz", ignoreCase = true)) {
                    CookieManager.getInstance().setAcceptCookie(true)
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setCookie(url, "SSO=$sso")
                    cookieManager.setCookie(url, "lang=${Locale.getDefault().language}; path=/")
                    cookieManager.setCookie(url, "device=android; path=/")
                    cookieManager.setCookie(url, "platformType=Android; path=/")
                    cookieManager.setCookie(url, "appVersion=1060091; path=/")
                    cookieManager.setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")
                    cookieManager.flush()
                }
                view?.loadUrl(url)
                return true
            }


            return true
        }
    }

    /**
     * Bridge exposed as window.Android for back navigation and XML signing on the service pages.
     */
    inner class ServicesJSInterface {

        @JavascriptInterface
        fun onBackNavigation() {
            if (!ownPage) return
            activity?.runOnUiThread {
                // When opened with web_service_page set to service_back_url, the activity reports
                // RESULT_OK with status success before going back.
                if(arguments?.getString("web_service_page") == "service_back_url") {
                    val modelIntent = Intent()
                    modelIntent.putExtra("status", "success")
                    activity?.setResult(Activity.RESULT_OK, modelIntent)
                }
                activity?.onBackPressed()
            }
        }

        @JavascriptInterface
        fun sign(newXml: String) {
            if (!ownPage) return
            // Kept in a field so the SignResult observer can sign it once the PIN screen returns.
            xml = newXml
            activity?.runOnUiThread {
                val bundle = Bundle()
                bundle.putString("SCREEN", "PIN_CODE_SIGN")
                bundle.putBoolean("signDocument", true)
                PinCodeActivity.start(this@UniversalWebViewFragment, bundle = bundle, requestCode = RequestsConstants.SIGN_DOCUMENT)
            }
        }

        @JavascriptInterface
        fun multipleSign(xml: String?) {
            if (!ownPage) return
            logger("multipleSign", xml!!)
            // Held in the view model, which the MultipleSignResult observer reads back through
            // getUnsignedXml.
            viewModel.unsignedXml(xml)
            activity?.runOnUiThread {
                val bundle = Bundle()
                bundle.putString("SCREEN", "PIN_CODE_SIGN")
                // onActivityResult continues only when the returned intent has this key.
                bundle.putString("sign_xml_multiply_lists", "test")
                PinCodeActivity.start(this@UniversalWebViewFragment, bundle = bundle, requestCode = RequestsConstants.SIGN_MULTIPLY_DOCUMENT)
            }
        }
    }

    companion object {
        /**
         * Request code for the document picker, handled in onActivityResult.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000

        private const val PICTURE_FROM_GALLERY: String = "PICTURE_FROM_GALLERY"
        /**
         * The arguments are expected to carry UNIVERSAL_URL and may carry web_service_page.
         */
        fun newInstance(data: Bundle? = null) = UniversalWebViewFragment().apply { arguments = data }
    }
}
