/*
 * Shows a web page in a WebView and connects it to the app's PIN-code signing screen, a document
 * picker and the system download manager. Page scripts call the "android" bridge, which saves the
 * document in the view model and starts PinCodeActivity with a request code. onActivityResult then
 * reads getSignedData back and passes it to a page function one second later. Cookies are written
 * in setCookies on start and resume, on each navigation in CmsWebServiceClient, and before each
 * download, and onDestroy wipes all web storage and cookies. File-input callbacks from the page
 * wait in uploadMessage or uploadMessageAboveL until a picker or permission result completes them.
 */
package kz.fenvomex.mgov.features.cms_web_sign

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import java.net.URLDecoder
import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebViewModel.State
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

/**
 * Must be created through newInstance or given arguments, so that setArguments can pick the page
 * address before bindViews loads it.
 */
class UniversalSignWebFragment : BaseFragment(), Injectable {

    /**
     * Assigned in bindViews; onResume and onDestroy use it, so they rely on the view having been
     * created first.
     */
    private lateinit var webView: WebView
    private lateinit var horizontalProgress: ProgressBar
    /**
     * Parameters of the last download, saved by CustomDownloadListener so the
     * REQUEST_CODE_DOWNLOAD permission branch can replay downloadFile with them.
     */
    private var downloadUrl = ""
    private var downloadUserAgent = ""
    private var downloadContentDisposition = ""
    private var downloadMimetype = ""
    private var downloadContentLength: Long? = null
    /**
     * Page loaded by bindViews. setArguments replaces it with the URL_MOBILE argument, and
     * setCookies replaces it again when that argument contains "sendAppeal". Its host is one of
     * the two hosts isTrustedUrl accepts, so the accepted host changes with it.
     */
    private var serviceUrl = "https://eotinish.kz/?from=mgov"
    /**
     * Second host accepted by isTrustedUrl and a second target for the user and language cookies.
     */
    private var mobilePortalUrl = "https://m.egov.kz"
    /**
     * Name of the page function that receives the XML-array results. signXmlList sets it, falling
     * back to "getDoc" when the page passes null. The CMS_WEB_VIEW result path calls getDoc
     * directly and does not use it.
     */
    private var callBackFunc = "getDoc"

    /**
     * Single-Uri callback stored by the openFileChooser overloads. Each callback is completed at
     * most once and then set to null.
     */
    private var uploadMessage: ValueCallback<Uri?>? = null
    /**
     * Uri-array callback stored by onShowFileChooser and completed in onActivityResultAboveL, in
     * the permission-denied branch, or by a non-OK activity result.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var gson: Gson

    /**
     * Scoped to the host activity rather than to this fragment. Data saved before PinCodeActivity
     * starts is therefore read back from the same instance in onActivityResult. The first access
     * needs viewModelFactory injected and the fragment attached.
     */
    private val webViewModel: UniversalSignWebViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[UniversalSignWebViewModel::class.java]
    }

    /**
     * Runs when newInstance assigns arguments. A null bundle or a missing URL_MOBILE key keeps the
     * current serviceUrl.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        serviceUrl = args?.getString(URL_MOBILE) ?: serviceUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cms_sign_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews loads the page and must run before setData, which only wires the loading
        // indicator.
        bindViews(view)
        setData()
    }

    /**
     * Only RESULT_OK results are dispatched by request code. Any other result completes a pending
     * array file callback with an empty array and clears it. The single-Uri callback is left
     * untouched in that case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SIGN -> {
                    // The sign_method extra returned by PinCodeActivity selects how the result
                    // goes back to the page. An unknown value does nothing.
                    if (data != null && data.hasExtra("sign_method")) {
                        when {
                            // Result of the signDoc bridge call. The value is placed inside a
                            // JavaScript template literal in backticks and passed to getDoc.
                            // evaluateJavascript reports a boolean true as the string "true", so
                            // the page reloads when getDoc returns true. Handler() binds to the
                            // calling main-thread looper, and the call runs 1000 ms later.
                            data.getStringExtra("sign_method") == "CMS_WEB_VIEW" -> {
                                val signedXml = webViewModel.getSignedData()
                                Handler().postDelayed({
                                    webView.evaluateJavascript("javascript:getDoc(`" + signedXml + "`)") { s ->
                                        if (s == "true") {
                                            webView.reload()
                                        }
                                    }
                                }, 1000)
                            }
                            // The result is parsed into XmlArrDto and serialized again, and the
                            // JSON is inlined as a JavaScript object literal argument to
                            // callBackFunc. When parsing yields null, ?.let skips the page call
                            // entirely.
                            data.getStringExtra("sign_method") == SignMethodTypes.CMS_SIGN_ONLY.toString() -> {
                                val signedData = webViewModel.getSignedData()
                                gson.fromJson(signedData, XmlArrDto::class.java)?.let { xmlArrDto ->
                                    logger("xmlCmsData", "$xmlArrDto")
                                    val xmlArrData = gson.toJson(xmlArrDto)
                                    logger(
                                        "taiyrss",
                                        "javascript:$callBackFunc(\"$xmlArrData\")"
                                    )
                                    Handler().postDelayed({
                                        webView.evaluateJavascript("javascript:$callBackFunc($xmlArrData)") { s ->
                                            if (s == "true") {
                                                webView.reload()
                                            }
                                        }
                                    }, 1000)
                                }
                            }
                            // Handled the same way as CMS_SIGN_ONLY; only the sign_method value
                            // that arrives differs.
                            data.getStringExtra("sign_method") == SignMethodTypes.CMS_WITH_DATA.toString() -> {
                                val signedData = webViewModel.getSignedData()
                                gson.fromJson(signedData, XmlArrDto::class.java)?.let { xmlArrDto ->
                                    logger("xmlCmsData", "$xmlArrDto")
                                    val xmlArrData = gson.toJson(xmlArrDto)
                                    logger(
                                        "taiyrss",
                                        "javascript:$callBackFunc(\"$xmlArrData\")"
                                    )
                                    Handler().postDelayed({
                                        webView.evaluateJavascript("javascript:$callBackFunc($xmlArrData)") { s ->
                                            if (s == "true") {
                                                webView.reload()
                                            }
                                        }
                                    }, 1000)
                                }
                            }
                        }
                    }
                }
                // Started by the XML branch of signXmlList. This path checks no sign_method extra
                // and sends the re-serialized XmlArrDto to callBackFunc after the same one-second
                // delay.
                REQUEST_CODE_XML -> {
                    gson.fromJson(webViewModel.getSignedData(), XmlArrDto::class.java)?.let {
                        logger("xmlArrDto", "$it")
                        val xmlArrData = gson.toJson(it)
                        logger("taiyrss", "javascript:$callBackFunc(\"$xmlArrData\")")
                        Handler().postDelayed({
                            webView.evaluateJavascript("javascript:$callBackFunc($xmlArrData)") { s ->
                                if (s == "true") {
                                    webView.reload()
                                }
                            }
                        }, 1000)

                    }
                }
                // Returns early when no file callback is pending. A pending array callback takes
                // priority and gets the whole intent. Otherwise the single-Uri callback receives
                // data.data, or null when no intent came back.
                FILE_CHOOSER_RESULT_CODE ->  {
                    if (uploadMessage == null && uploadMessageAboveL == null) return
                    val result = if (data == null || resultCode != RESULT_OK) null else data.data
                    if (uploadMessageAboveL != null){
                        onActivityResultAboveL(resultCode, data)
                    } else {
                        uploadMessage?.let {
                            it.onReceiveValue(result)
                            uploadMessage = null
                        }
                    }
                }
            }
        } else {
            // Completing with an empty array and clearing the field lets the next
            // onShowFileChooser start without a stale callback.
            uploadMessageAboveL?.onReceiveValue(arrayOf()); uploadMessageAboveL = null }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults, as on a cancelled request, counts as denied for
        // REQUEST_CODE_CHOOSE. Both file callbacks then get null so the page's file input ends.
        // REQUEST_CODE_DOWNLOAD replays the saved download whatever the grant result.
        // LOCATION_REQUEST_CODE goes to super.
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    openMethodChooser()
                } else {
                    uploadMessageAboveL?.onReceiveValue(null); uploadMessageAboveL = null
                    uploadMessage?.onReceiveValue(null); uploadMessage = null
                }
            }
            REQUEST_CODE_DOWNLOAD -> {
                downloadFile(downloadUrl, downloadUserAgent, downloadContentDisposition, downloadMimetype, downloadContentLength)
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Builds the Uri array for the array callback. Clip items come first, but a non-null
     * dataString replaces them with a single Uri. For example, a result holding two clip items and
     * a data string yields a one-element array. A null intent or a non-OK result sends null. The
     * caller checks uploadMessageAboveL first, which the !! relies on.
     */
    private fun onActivityResultAboveL(
        resultCode: Int,
        intentParam: Intent?
    ) {
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intentParam == null) {
            } else {
                val dataString = intentParam.dataString
                val clipData = intentParam.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) {
                        clipData
                            .getItemAt(it)
                            .uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * with(view) makes findViewById and setOnKeyListener act on the fragment's root view.
     */
    private fun bindViews(view: View) = with(view) {
        webView = findViewById(R.id.cmsSignWebView)
        val webSettings = webView.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        // Runs before loadUrl so the first request already carries the cookies. It may also
        // replace serviceUrl before loadUrl reads it.
        setCookies()
        webView.addJavascriptInterface(this@with, "Android")

        horizontalProgress = findViewById(R.id.horizontalProgressCms)

        with(webView.settings) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = false
            }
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

        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = CmsWebServiceClient()
        webView.setDownloadListener(CustomDownloadListener())
        // This anonymous client replaces the plain WebChromeClient assigned just above. Every
        // file-input request stores its callback and then goes through makePhotoFile.
        webView.webChromeClient = object : WebChromeClient() {

            // The openFileChooser overloads each store a single-Uri callback, replacing any
            // earlier one without completing it.
            fun openFileChooser(uploadMsg: ValueCallback<Uri?>) {
                uploadMessage = uploadMsg
                makePhotoFile()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String) {
                uploadMessage = uploadMsg
                makePhotoFile()
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri?>,
                acceptType: String,
                capture: String
            ) {
                uploadMessage = uploadMsg
                makePhotoFile()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // A still-pending array callback is completed with null before the new one is
                // stored, so only one request is outstanding. Returning true tells the WebView
                // this code will invoke filePathCallback itself.
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
                uploadMessageAboveL = filePathCallback
                makePhotoFile()
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Requests location permission when it is missing but does not wait for the
                // answer. The page is granted or refused at once: granted only when its origin's
                // host passes isTrustedUrl. retain is false, so the WebView asks again next time.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), LOCATION_REQUEST_CODE
                    )
                }
                callback.invoke(origin, isTrustedUrl(origin), false)
            }
        }
        // Bridge exposed to page scripts as "android". The WebView calls these methods on a
        // background thread. That is why UI work, and reading webView.url, is posted with
        // runOnUiThread. The object is injected before loadUrl so it is visible on the first page
        // load.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun signXmlList(multiDoc: String?, signFunction: String?) {
                // Updated before the signing method is checked, so it changes even when no signing
                // starts.
                this@UniversalSignWebFragment.callBackFunc = signFunction ?: "getDoc"
                gson.fromJson(multiDoc, XmlArrDto::class.java).let { xmlArrDto ->
                    when (xmlArrDto.signMethods) {
                        SignMethodTypes.XML -> {
                            activity?.runOnUiThread {
                                // The host of the current page is checked on the UI thread when
                                // the posted block runs. If it fails, nothing is saved and
                                // PinCodeActivity is not started.
                                if (!isTrustedUrl(webView.url)) return@runOnUiThread
                                val args = Bundle()
                                args.putString("SCREEN", "PIN_CODE_SIGN")
                                args.putString("sign_method", "XML")
                                webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                                PinCodeActivity.start(
                                    fragment = this@UniversalSignWebFragment,
                                    bundle = args,
                                    requestCode = REQUEST_CODE_XML
                                )
                            }
                        }
                        SignMethodTypes.CMS_SIGN_ONLY -> {
                            activity?.runOnUiThread {
                                if (!isTrustedUrl(webView.url)) return@runOnUiThread
                                val args = Bundle()
                                args.putString("SCREEN", "PIN_CODE_SIGN")
                                args.putString("sign_method", "CMS_SIGN_ONLY")
                                webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                                PinCodeActivity.start(
                                    fragment = this@UniversalSignWebFragment,
                                    bundle = args,
                                    requestCode = REQUEST_CODE_SIGN
                                )
                            }
                        }
                        SignMethodTypes.CMS_WITH_DATA -> {
                            activity?.runOnUiThread {
                                if (!isTrustedUrl(webView.url)) return@runOnUiThread
                                val args = Bundle()
                                args.putString("SCREEN", "PIN_CODE_SIGN")
                                args.putString("sign_method", "CMS_WITH_DATA")
                                webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                                PinCodeActivity.start(
                                    fragment = this@UniversalSignWebFragment,
                                    bundle = args,
                                    requestCode = REQUEST_CODE_SIGN
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Runs directly on the bridge thread. Returns true only when the view model's auth
            // level is E_SIGN.
            @JavascriptInterface
            fun checkEDS(): Boolean {
                return webViewModel.getAuthLevel() == AuthLevel.E_SIGN
            }

            @JavascriptInterface
            fun signDoc(doc: String) {
                activity?.runOnUiThread {
                    if (!isTrustedUrl(webView.url)) return@runOnUiThread
                    val args = Bundle()
                    args.putString("SCREEN", "PIN_CODE_SIGN")
                    args.putString("sign_method", "CMS_WEB_VIEW")
                    webViewModel.saveDataForSign(doc)
                    PinCodeActivity.start(
                        fragment = this@UniversalSignWebFragment,
                        bundle = args,
                        requestCode = REQUEST_CODE_SIGN
                    )
                }
            }

            @JavascriptInterface
            fun sessionExpired() {
                activity?.runOnUiThread {
                    (activity?.application as MGovApp).startSessionExpiredActivity(activity)
                }
            }

            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread {
                    activity?.onBackPressed()
                }
            }
        }, "android")

        // Loads serviceUrl as it stands after setArguments and setCookies have run.
        webView.loadUrl(serviceUrl)

        // A back-key press on the root view triggers the activity's back handling. Returning false
        // lets the event keep propagating.
        setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.onBackPressed()
            }
            false
        }
    }

    /**
     * The check and the request name different permissions. If write permission is already
     * granted, the picker opens directly. Otherwise image-read (media images on Android 13 and
     * later) and camera permission are requested, and onRequestPermissionsResult opens the picker
     * only when every one is granted.
     */
    private fun makePhotoFile() {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openMethodChooser()
            } else{
                requestPermissions(arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), REQUEST_CODE_CHOOSE)
            }
    }

    private fun openMethodChooser() {
        openFileChooser()
    }

    /**
     * Returns false for a null URL or one with no host. Otherwise it compares the host for exact
     * string equality with the hosts of serviceUrl and mobilePortalUrl. A subdomain of either host
     * therefore returns false.
     */
    private fun isTrustedUrl(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == Uri.parse(serviceUrl).host || host == Uri.parse(mobilePortalUrl).host
    }

    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        i.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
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
                "application/vnd.ms-excel",
                )
        )
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }


    /**
     * Subscribe on livedata emits
     */
    private fun setData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. States other
        // than the two loading states are ignored.
        webViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.HideLoading -> {
                    dismissProgress()
                }
                is State.ShowLoading -> {
                    showProgress()
                }
                else -> {}
            }
        }
    }

    /**
     * Called from bindViews, onStart and onResume, so the cookies are rewritten each time. The
     * domain SSO cookie is always written, while the user, session, language and device cookies
     * need both userData and sso to be non-null. Language goes to serviceUrl as "lang" and to
     * mobilePortalUrl as "language".
     */
    private fun setCookies() {
        val userData = webViewModel.userDataJson()
        val sso = webViewModel.getSso()
        // NO_WRAP keeps the Base64 text on one line so it fits a cookie value; for example, the
        // bytes of "ab" encode to "YWI=".
        val encoded = Base64.encodeToString(userData.toByteArray(), Base64.NO_WRAP)
        val newUrl = arguments?.getString(URL_MOBILE)
        if (!newUrl.isNullOrEmpty()) {
            if (newUrl.contains("sendAppeal")) {
                serviceUrl = newUrl
            }
        }

        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        cm.setCookie(".egov.kz", "SSO=$sso; path=/")
        if (userData != null && sso != null) {
            cm.setCookie(serviceUrl, "user_data=$encoded; path=/")
            cm.setCookie(mobilePortalUrl, "user_data=$encoded; path=/")

            cm.setCookie(serviceUrl, "sso_data=$sso; path=/")
            cm.setCookie(mobilePortalUrl, "sso_data=$sso; path=/")

            val lang = Locale.getDefault().language
            cm.setCookie(".egov.kz", "sso_data=$sso; path=/")
            cm.setCookie(serviceUrl, "lang=$lang; path=/")
            cm.setCookie(mobilePortalUrl, "language=$lang; path=/")
            cm.setCookie(serviceUrl, "device=android; path=/")
            cm.setCookie(serviceUrl, "platformType=Android; path=/")
            cm.setCookie(serviceUrl, "appVersion=1060091; path=/")
            cm.setCookie(serviceUrl, "X-Egov-Frame-Type=MOBILE; path=/")

        }
        // flush persists the cookie changes made above.
        cm.setAcceptThirdPartyCookies(webView, true)
        cm.flush()
    }

    /**
     * The CookieManager and WebStorage instances are process-wide, so this clears cookies and web
     * storage for every WebView in the app, not just this page. An empty lang cookie is then
     * written for serviceUrl after the removal.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().run {
            removeAllCookies(null)
        }
        CookieManager.getInstance().flush()
        webView.clearCache(true)
        CookieManager.getInstance().setCookie(serviceUrl, "lang=")

    }

    inner class CmsWebServiceClient : WebViewClient() {

        /**
         * Each navigation first refreshes the cookies for the target URL. The SSO cookie is added
         * only when the host passes isTrustedUrl, while the language and device cookies go to any
         * URL. Special links are then sent to other apps; anything else loads in this same
         * WebView. The method returns true in every case because loading is handled here.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            logger("url_data", "${request?.url}")
            val url = "${request?.url}"
            val sso = webViewModel.getSso()

            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().run {
                setCookie(".egov.kz", "SSO=$sso; path=/")
                setAcceptCookie(true)
                if (isTrustedUrl(url)) setCookie(url, "SSO=$sso")
                setCookie(url, "lang=${Locale.getDefault().language}; path=/")
                setCookie(url, "device=android; path=/")
                setCookie(url, "platformType=Android; path=/")
                setCookie(url, "appVersion=1060091; path=/")
                setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")
                flush()
            }

            // Phone links open the dialer pre-filled instead of loading in the page.
            if ("${request?.url}".startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("${request?.url}"))
                startActivity(intent)
                return true
            }
            // Path names under the app-link host that are opened outside the WebView. A URL on
            // that host matching none of them falls through and loads in the page.
            val list = arrayOf(
                "zanbar",
                "support_eotinish_main_page_desktop",
                "zanbar_desktop",
                "eotinish_website",
                "ETf42yQF7hb"
            )
            if ("${request?.url}".startsWith("https://i2.app.link/")) {
                for (i in list.indices) {
                    if ("${request?.url}".contains("https://i2.app.link/${list[i]}")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${request?.url}"))
                        startActivity(intent)
                        return true
                    }
                }
            }
            // This one fixed short link is opened by an external app.
            if ("${request?.url}" == "https://clck.ru/32ZLkL") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${request?.url}"))
                startActivity(intent)
                return true
            }
            // Mail links go to ACTION_SENDTO so a mail app composes the message.
            if ("${request?.url}".startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("${request?.url}"))
                startActivity(intent)
                return true
            }

            view?.loadUrl("${request?.url}")
            return true
        }

        /**
         * Hides the progress bar once any page finishes, whatever the load outcome.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            horizontalProgress.visibility = View.GONE
        }

        /**
         * The WebView reports HTTP errors for sub-resources as well as the main page. A status of
         * 500 from any of them shows the "document not found" toast; every status is logged.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (errorResponse != null){
                if ("${errorResponse.statusCode}" == "500") {
                    showToast("Документ не найден")
                }
                logger(" onReceivedHttpError errorResponse ", "${errorResponse.statusCode}")
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

        }

    }

    /**
     * Saves the parameters for a later replay and then downloads at once. A null mimetype is saved
     * as "pdf".
     */
    inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            downloadUrl = url ?: ""
            downloadUserAgent = userAgent ?: ""
            downloadContentDisposition = contentDisposition ?: ""
            downloadMimetype = mimetype ?: "pdf"
            downloadContentLength = contentLength
            downloadFile(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * DownloadManager does not read the WebView's cookie store. The cookies are therefore written
     * for url and then copied into an explicit cookie header. user_data is added only when url
     * passes isTrustedUrl.
     */
    fun downloadFile(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long?
    ) {
        val userData = webViewModel.userDataJson()
        val sso = webViewModel.getSso()
        val encoded = Base64.encodeToString(userData.toByteArray(), Base64.NO_WRAP)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (isTrustedUrl(url)) cookieManager.setCookie(url, "user_data=$encoded; path=/")
        cookieManager.setCookie(".egov.kz", "sso_data=$sso; path=/")
        val language = Locale.getDefault().language
        cookieManager.setCookie(url, "language=$language; path=/")
        cookieManager.setCookie(url, "lang=$language; path=/")
        cookieManager.setCookie(url, "platformType=Android; path=/")
        cookieManager.setCookie(url, "appVersion=1060091; path=/")
        cookieManager.setCookie(url, "X-Egov-Frame-Type=MOBILE; path=/")
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.flush()

        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimetype ?: "pdf")
        request.addRequestHeader("cookie", cookieManager.getCookie(url))
        request.addRequestHeader("User-Agent", userAgent)
        request.setDescription("Downloading File...")
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setAllowedOverMetered(true)
        request.setAllowedOverRoaming(true)
        var fileName = ""

        // For URLs containing "cover-letter", "downloadFile" or "reg-ticket", the name comes from
        // URLUtil.guessFileName. Otherwise it is the text after "''" in Content-Disposition,
        // URL-decoded and stripped of directory parts. For example, "attachment;
        // filename*=UTF-8''report%20v2.pdf" gives "report v2.pdf". A null header becomes the text
        // "null", which has no "''" and so falls back to guessFileName. A malformed percent
        // sequence makes URLDecoder.decode throw.
        fileName = if (url?.contains("cover-letter") == true || url?.contains("downloadFile") == true || url?.contains("reg-ticket") == true) {
            URLUtil.guessFileName(
                url,
                contentDisposition,
                mimetype
            )
        } else {
            // File name is taken from the part after '' in the Content-Disposition header
            var fileName = "$contentDisposition"
            fileName = fileName.substringAfter("''", "")
            fileName = URLDecoder.decode(fileName, "UTF-8")
            fileName.substringAfterLast('/').substringAfterLast('\\')
                .takeUnless { it.isEmpty() || it == "." || it == ".." }
                ?: URLUtil.guessFileName(url, contentDisposition, mimetype)
        }

        request.setTitle(fileName)
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        )
        // The file goes into the public Downloads directory. For the three listed URL kinds,
        // guessFileName is computed again, giving the same name as the title.
        if (url?.contains("cover-letter") == true || url?.contains("downloadFile") == true || url?.contains("reg-ticket") == true) {

            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(
                    url,
                    contentDisposition,
                    mimetype
                )
            )
        } else {
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
        }


        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE)
                as DownloadManager

        // enqueue returns the id used to query the status at once. That query usually happens
        // before the download has finished.
        val id = downloadManager.enqueue(request)
        downloadOnComplete(downloadManager, id)
        showToast(getString(R.string.download_has_started))
    }

    /**
     * Shows a toast if the download with [id] has already finished successfully.
     */
    private fun downloadOnComplete(downloadManager: DownloadManager, id: Long) {
        // moveToFirst is false when the id has no row, so no toast is shown; the cursor is closed
        // in either case.
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(id))
        if (cursor.moveToFirst() &&
            DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        ) {
            showToast(getString(R.string.download_completed))
        }
        cursor.close()
    }

    override fun onResume() {
        super.onResume()
        // Cookies are written again before the WebView resumes. On a normal start this follows the
        // same call in onStart.
        setCookies()
        this.webView.onResume()
    }

    override fun onStart() {
        super.onStart()
        setCookies()
    }

    companion object {
        private const val SERVICES_URL = "https://eotinish.kz/?from=mgov"
        private const val SERVICES_URL_AUTH_TEST = "https://m.egov.kz"
        /**
         * Request codes that separate results in onActivityResult and onRequestPermissionsResult;
         * URL_MOBILE is the argument key read by setArguments and setCookies.
         */
        private const val REQUEST_CODE_SIGN = 1212
        private const val REQUEST_CODE_XML = 2290
        private const val REQUEST_CODE_CHOOSE = 1109
        private const val REQUEST_CODE_DOWNLOAD = 1242
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        private const val LOCATION_REQUEST_CODE = 1003
        private const val URL_MOBILE = "url"

        /**
         * @param data arguments; [URL_MOBILE] holds the url to open
         */
        fun newInstance(data: Bundle? = null): UniversalSignWebFragment {
            // Assigning arguments runs the setArguments override, so serviceUrl is chosen here.
            return UniversalSignWebFragment().apply {
                arguments = data
            }
        }

    }

    /**
     * Values of XmlArrDto.signMethods. In onActivityResult, the names of CMS_SIGN_ONLY and
     * CMS_WITH_DATA are compared with the sign_method extra through toString, which returns the
     * enum name. SIGN_BYTES_ARRAY and MIX_SIGN reach the empty else branch in signXmlList.
     */
    enum class SignMethodTypes {
        XML,
        CMS_SIGN_ONLY,
        CMS_WITH_DATA,
        SIGN_BYTES_ARRAY,
        MIX_SIGN
    }
}
