/*
 * Shows a web service inside a WebView and connects the page to native screens. The page URL comes
 * from the "url" argument and is loaded with session, language and device cookies. The page calls
 * the "mobapp" JS bridge to start PIN signing, digital ID checks, the document viewer, back
 * navigation or session expiry. Signed results are stored in the activity-scoped
 * UniversalSignWebViewModel, read back in onActivityResult, and returned to the page by calling
 * the JS function named in callBackFunc after one second. File inputs run through a permission
 * check, then a document picker, then the pending ValueCallback. Links are sent to native screens
 * or the browser, or parsed as dynamic-service links answered through ServicesViewModel LiveData.
 */
package kz.fenvomex.mgov.features.main.main_services.covid

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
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
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import java.io.Serializable
import java.nio.charset.Charset
import java.util.Locale

import javax.inject.Inject

import org.json.JSONObject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.ObjectEOtinish
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.main.main_services.cms_web_sign.UniversalSignWebFragment.SignMethodTypes
import kz.fenvomex.mgov.features.main.main_services.cms_web_sign.UniversalSignWebViewModel
import kz.fenvomex.mgov.features.main.main_services.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * Build it through newInstance so setArguments fills url before the view exists, because
 * onViewCreated reads url straight away. The arguments read are "url", "auth_code" and
 * "web_service_page".
 */
class GeneralServicesFragment : BaseFragment(), Injectable {

    /**
     * Injected factory used for both view models below; it must be injected before either lazy
     * property is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    /**
     * Fragment-scoped and created on first access; its liveData is observed in observeData and fed
     * by openDynamicService.
     */
    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    /**
     * Scoped to the host activity. saveDataForSign before a PIN screen starts and getSignedData in
     * onActivityResult go through this same instance.
     */
    private val webViewModel: UniversalSignWebViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(UniversalSignWebViewModel::class.java)
    }

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var progressBar: ProgressBar
    /**
     * Single-Uri callback stored by the openFileChooser overloads; it is set to null once
     * answered, so each request gets one answer.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private lateinit var covidWebView: WebView
    /**
     * Multi-Uri callback from onShowFileChooser; every branch that answers it also clears it.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * serviceId, graphQlId, isWeb, objectId and iin are overwritten by openDynamicService on each
     * parsed link; serviceId, graphQlId and isWeb are later passed to SingleServiceChecker.
     */
    private var serviceId: String? = null
    private var graphQlId: String? = null
    private var isWeb: String? = null
    private var objectId: String? = null
    private var iin: String? = null

    /**
     * fileUri and videoUri are read by result codes 131 and 1224; each of those branches does
     * nothing while its Uri is null.
     */
    private var fileUri: Uri? = null
    private var videoUri: Uri? = null
    /**
     * Holds a geolocation prompt while location permission request 1003 is open; both are cleared
     * once it is answered.
     */
    private var geoOrigin: String? = null
    private var geoCallback: GeolocationPermissions.Callback? = null


    companion object {
        /**
         * Request code for the document picker; onActivityResult matches it through the literal
         * 10000 branch.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000

        /**
         * Passing null leaves arguments null, so url stays "" and the WebView loads an empty URL.
         */
        fun newInstance(data: Bundle? = null): GeneralServicesFragment {
            return GeneralServicesFragment().apply {
                arguments = data
            }
        }

        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"
    }


    /**
     * On RESULT_OK it dispatches by request code to return picker files or signing and ID results
     * to the page. Any other result code answers only the multi-file callback, with an empty
     * array.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                // Result of signXmlList for the XML method. The saved signed data is parsed into
                // XmlArrDto and serialized again, then passed as a JS object literal. For example,
                // callBackFunc "onSigned" gives "javascript:onSigned({...})". If Gson returns
                // null, nothing is sent.
                2290 -> {
                    val xmlData = webViewModel.getSignedData()
                    val xmlArrDto = gson.fromJson(xmlData, XmlArrDto::class.java)
                    xmlArrDto?.let {
                        logger("xmlArrDto", xmlArrDto.toString())
                        val resultJson:String = gson.toJson(it)
                        logger("jsCallback", "javascript:$callBackFunc(\"$resultJson\")")
                        // Handler() binds to the main looper here, because onActivityResult runs
                        // on the UI thread. If the page function returns true, evaluateJavascript
                        // reports the string "true" and the page is reloaded.
                        Handler().postDelayed({
                            covidWebView.evaluateJavascript(
                                "javascript:$callBackFunc($resultJson)",
                                ValueCallback<String> { s ->

                                    if (s == "true") {
                                        covidWebView.reload();
                                    }

                                })
                        }, 1000)
                    }
                }
                // Shared result code for signDoc and the two CMS branches of signXmlList; the
                // "sign_method" extra that the result Intent carries back picks which page
                // function receives the data.
                1212 -> {
                    if (data != null) {
                        if (data.hasExtra("sign_method")) {
                            if (data.getStringExtra("sign_method") == "CMS_WEB_VIEW") {
                                // CMS_WEB_VIEW goes to the fixed page function getDoc, not
                                // callBackFunc, with the signed text placed raw inside a JS
                                // template literal.
                                val signedData = webViewModel.getSignedData()
                                Handler().postDelayed({
                                    covidWebView.evaluateJavascript(
                                        "javascript:getDoc(`" + signedData + "`)",
                                        ValueCallback<String> { s ->

                                            if (s == "true") {
                                                covidWebView.reload();
                                            }

                                        })
                                }, 1000)
                            } else if (data.getStringExtra("sign_method") == "CMS_SIGN_ONLY") {
                                val xmlData = webViewModel.getSignedData()
                                val xmlArrDto = gson.fromJson(xmlData, XmlArrDto::class.java)
                                xmlArrDto?.let {
                                    logger("xmlCmsData", xmlArrDto.toString())
                                    val resultJson:String = gson.toJson(it)
                                    logger("jsCallback", "javascript:$callBackFunc(\"$resultJson\")")
                                    Handler().postDelayed({
                                        covidWebView.evaluateJavascript(
                                            "javascript:$callBackFunc($resultJson)",
                                            ValueCallback<String> { s ->

                                                if (s == "true") {
                                                    covidWebView.reload();
                                                }

                                            })
                                    }, 1000)
                                }
                            } else if (data.getStringExtra("sign_method") == "CMS_WITH_DATA") {
                                val xmlData = webViewModel.getSignedData()
                                val xmlArrDto = gson.fromJson(xmlData, XmlArrDto::class.java)
                                xmlArrDto?.let {
                                    logger("xmlCmsData", xmlArrDto.toString())
                                    val resultJson:String = gson.toJson(it)
                                    logger("jsCallback", "javascript:$callBackFunc(\"$resultJson\")")
                                    Handler().postDelayed({
                                        covidWebView.evaluateJavascript(
                                            "javascript:$callBackFunc($resultJson)",
                                            ValueCallback<String> { s ->

                                                if (s == "true") {
                                                    covidWebView.reload();
                                                }

                                            })
                                    }, 1000)
                                }
                            }
                        }
                    }
                }
                // Gives videoUri to the multi-file callback if one is pending, or else gives the
                // result Intent's data to the single callback.
                1224 -> {
                    if (videoUri != null) {
                        if (uploadMessageAboveL != null) {

                            uploadMessageAboveL?.onReceiveValue(arrayOf(videoUri!!))
                            uploadMessageAboveL = null
                        } else if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
                // Result of the digital ID screen opened by verifyDID. JSONObject.quote turns the
                // IIN into a JS string literal, so "123" becomes callBackFunc("123"). No call is
                // made when the extra is absent.
                1145 -> {
                    if (data != null) {
                        if (data.hasExtra("iin")) {
                            val iinExtra = data.getStringExtra("iin")
                            Handler().postDelayed({
                                covidWebView.evaluateJavascript(
                                    "javascript:$callBackFunc(${JSONObject.quote(iinExtra)})",
                                    ValueCallback<String> { s ->

                                        if (s == "true") {
                                            covidWebView.reload();
                                        }

                                    })
                            }, 1000)
                        }
                    }
                }
                // Picker result. It returns early when no callback is pending. Because this sits
                // inside the RESULT_OK branch, result is null only when data is null.
                10000 -> {
                    if (uploadMessage == null && uploadMessageAboveL == null) return
                    val result = if (data == null || resultCode != AppCompatActivity.RESULT_OK) {
                        null
                    } else {
                        data.data
                    }
                    if (uploadMessageAboveL != null) {
                        // Multi-file callbacks take priority; onActivityResultAboveL also reads
                        // clipData for multiple picks.
                        onActivityResultAboveL(resultCode, data)
                    } else if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(result)
                        uploadMessage = null
                    }
                }
                // Same hand-off as 1224 but with fileUri: the multi callback gets the stored Uri,
                // the single callback gets the Intent data.
                131 -> {
                    if (fileUri != null) {
                        if (uploadMessageAboveL != null) {

                            uploadMessageAboveL?.onReceiveValue(arrayOf(fileUri!!))
                            uploadMessageAboveL = null
                        } else if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
            }
        } else {
            // Answering with an empty array releases the page's file input, so it can open the
            // chooser again.
            uploadMessageAboveL?.onReceiveValue(arrayOf())
            uploadMessageAboveL = null
        }
    }

    /**
     * Two request codes are handled here and all others go to super: 1109 from makePhotoFile and
     * 1003 from the geolocation prompt.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1109 -> {
                // Only the first entry is checked; makePhotoFile puts the image permission first,
                // so the camera grant does not decide the outcome.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openMethodChooser()
                } else {
                    // On denial both callbacks get null and are cleared, which ends the page's
                    // pending file request.
                    uploadMessageAboveL?.onReceiveValue(null)
                    uploadMessageAboveL = null
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
            }
            1003 -> {
                // Passes the grant to the page origin with retain false, so the WebView asks again
                // on the next location request.
                geoCallback?.invoke(geoOrigin, grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED, false)
                geoCallback = null
                geoOrigin = null
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    /**
     * Starting page URL. bindViews may rewrite it; it is also used as a cookie domain, for the
     * toolbar back check and for the reload in the navigation error path.
     */
    private var url: String = ""

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A missing "url" key or null arguments give "".
        url = arguments?.getString("url") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_covid, container, false)
    }

    /**
     * bindViews must run first: it assigns covidWebView and progressBar, and it may rewrite url
     * before setData reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData(url)
    }

    /**
     * Adjusts the toolbar by substrings of url, may rewrite url, wires back navigation, binds
     * views and starts observing.
     */
    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // ISO language code of the device locale, for example "ru"; it goes into the rewritten
        // authorize URL.
        val language = Locale.getDefault().language
        if (url.contains("Janarmai") || url.contains("correctionServices")) {
            mGovToolbar.visibility = View.GONE
        }

        // Replaces this page with an OAuth authorize request whose lang and state carry the
        // language. For "ru" the URL ends "&lang=ru&state=lang:ru".
        if (url.contains("mobile.enpf.kz/penscalc")) {
            url =
                "https://idp.egov.kz/idp/oauth/authorize?response_type=code&client_id=enpf&redirect_uri=https://mobile.enpf.kz/penscalc/&lang=" + language + "&state=lang:" + language
        }
        if (url.contains("quryltai")) {
            mGovToolbar.setTitle(R.string.quryltai)
        }



        if (url.contains("customer.telecom.kz")) {
            mGovToolbar.setTitle(R.string.telecom_title)
        }
        mGovToolbar.setNavigationOnClickListener {
            // Steps back through page history only when url contains ".gov.kz"; otherwise the
            // whole activity handles back.
            if (covidWebView.canGoBack() && url.contains(".gov.kz")) {
                covidWebView.goBack()
            } else {
                (activity as BaseActivity).onBackPressed()
            }
        }
        covidWebView = view.findViewById(R.id.covidWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
        // viewLifecycleOwner exists by onViewCreated, so the observer is registered here and
        // removed with the view.
        observeData()
    }

    /**
     * Configures the WebView, sets cookies, installs the clients and bridge, then loads url;
     * cookies go in before loadUrl so the first request carries them.
     */
    private fun setData(url: String) {
        val userJson = arguments?.getString("user_json")
        val authCode = arguments?.getString("auth_code")
        covidWebView.apply {

            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // true also removes disk cache files, so the page is fetched fresh.
            clearCache(true)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }


            // The safeBrowsingEnabled setter exists only from API 26, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = false
            }
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.databaseEnabled = true

            setCookies(url, authCode)

            // Exposes ServicesJSInterface to page scripts as window.mobapp; it is registered again
            // after loadUrl under the same name.
            addJavascriptInterface(ServicesJSInterface(), "mobapp")
            webViewClient = GeneralWebClient()
            // This chrome client is replaced by the anonymous one assigned below.
            webChromeClient = WebChromeClient()
            // Only the download URL is used; handleBlobUrl fetches it inside the page so blob:
            // URLs, which exist only in the page context, can be read.
            setDownloadListener { downloadUrl, _, _, _, _ ->
                handleBlobUrl(downloadUrl)
            }
            WebView.setWebContentsDebuggingEnabled(false)

            // The three openFileChooser overloads have no override keyword and are not public
            // WebChromeClient API; each stores a single-Uri callback and starts the same
            // permission and picker flow.
            webChromeClient = object : WebChromeClient() {
                fun openFileChooser(valueCallback: ValueCallback<Uri>) {
                    uploadMessage = valueCallback
                    makePhotoFile()
                }

                fun openFileChooser(
                    valueCallback: ValueCallback<Uri>,
                    acceptType: String
                ) {
                    uploadMessage = valueCallback
                    makePhotoFile()
                }

                fun openFileChooser(
                    valueCallback: ValueCallback<Uri>, acceptType: String,
                    capture: String
                ) {
                    uploadMessage = valueCallback
                    makePhotoFile()
                }

                // Answers any earlier pending callback with null before storing the new one, so
                // only one request is open. Returning true promises a later answer.
                // fileChooserParams are not read; the picker always offers its fixed type list.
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

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback
                ) {
                    // With location permission already granted, the origin is allowed immediately;
                    // otherwise the prompt is stored until request 1003 returns.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        geoOrigin = origin
                        geoCallback = callback
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            1003
                        )
                    } else {
                        callback.invoke(origin, true, false)
                    }

                }
            }
            loadUrl(url)
            addJavascriptInterface(ServicesJSInterface(), "mobapp")
        }
    }

    // Fetches the downloaded blob inside the page and hands it back as Base64 through the JS bridge
    private fun handleBlobUrl(blobUrl: String) {
        covidWebView.evaluateJavascript(
            "(function() { var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', " + JSONObject.quote(blobUrl) + ", true);" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function() {" +
                "   if (xhr.status === 200) {" +
                "       var mimeType = xhr.getResponseHeader('Content-Type');" +
                "       var reader = new FileReader();" +
                "       reader.onloadend = function() {" +
                "           var base64data = reader.result.split(',')[1];" +
                "           mobapp.receiveBase64Blob(base64data, mimeType);" +
                "       };" +
                "       reader.readAsDataURL(xhr.response);" +
                "   }" +
                "};" +
                "xhr.send();" +
                "})();", null
        )
    }

    /**
     * Picks READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE below. Only that
     * permission is checked, though CAMERA is requested with it. The flow continues either here or
     * in onRequestPermissionsResult under 1109.
     */
    private fun makePhotoFile() {
        val imagePermission: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 13
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        val isImageStoragePermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            imagePermission
        ) == PackageManager.PERMISSION_GRANTED

        if (!isImageStoragePermissionGranted) {
            requestPermissions(
                arrayOf(imagePermission, Manifest.permission.CAMERA),
                1109
            )
        } else {
            openMethodChooser()
        }
    }

    private fun openMethodChooser() {
        openFileChooser()
    }

    private fun openFileChooser() {
        val mIntent: Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        mIntent.addCategory(Intent.CATEGORY_OPENABLE)
        mIntent.type = "*/*"
        mIntent.putExtra(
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
                "application/vnd.ms-excel"
            )
        )
        startActivityForResult(
            Intent.createChooser(mIntent, "Image Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    @Suppress("DEPRECATION")
    private fun setCookies(newUrl: String, authCode: String?) {
        val userDataJson = webViewModel.userDataJson()
        val sso = webViewModel.sso
        // NO_WRAP keeps the Base64 on one line, because a cookie value cannot contain line breaks;
        // "{}" becomes "e30=".
        val encodedUserDataJson =
            Base64.encodeToString(userDataJson.toByteArray(), Base64.NO_WRAP)
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(".egov.kz", "SSO" + "=" + sso + "; path=/")
            setCookie("www.gov.kz", "SSO" + "=" + sso + "; path=/")
            setCookie(url, "user_data" + "=" + encodedUserDataJson + "; path=/")
            setCookie(
                url,
                "authorizationCode" + "=" + authCode + "; path=/"
            )
            setCookie(
                newUrl,
                "device" + "=" + "android" + "; path=/"
            )
            setCookie(
                newUrl,
                "lang" + "=" + Locale.getDefault().language.lowercase() + "; path=/"
            )
            setCookie(
                newUrl,
                "X-Egov-Frame-Type" + "=" + "MOBILE" + "; path=/"
            )
            setCookie(
                newUrl,
                "platformType" + "=" + "Android" + "; path=/"
            )
            setCookie(
                newUrl,
                "appVersion" + "=" + "1070013" + "; path=/"
            )
            // Third-party cookies let embedded frames on other hosts send their own cookies from
            // this WebView; flush writes the store to disk before the first load.
            setAcceptThirdPartyCookies(covidWebView, true)
            flush()
        }
    }


    /**
     * Inner class so navigation can reach the fragment's url, arguments, view models and activity
     * starters.
     */
    @SuppressLint("SetJavaScriptEnabled")
    inner class GeneralWebClient : WebViewClient() {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logger("screen_url_data", request?.url.toString())
            val url = request?.url.toString()
            val sso = webViewModel.sso
            val language = Locale.getDefault().language



            val host = request?.url?.host
            // A null host becomes the text "null" here, which does not match.
            if (host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
                return true
            }
            // Both document paths open the native viewer screen with the full URL instead of
            // loading it in the page.
            if (request?.url.toString().contains("/Documents/private-access")) {
                val bundle = Bundle()
                    bundle.putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
                    bundle.putString("url", request?.url.toString())
                    ContainerActivity.start(this@GeneralServicesFragment, bundle)
                return true
            }
            if (request?.url.toString().contains("/api/v2/files")) {
                val bundle = Bundle()
                    bundle.putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
                    bundle.putString("url", request?.url.toString())
                    ContainerActivity.start(this@GeneralServicesFragment, bundle)
                return true
            }
            // Only egov and gov.kz pages and the opened page's site stay in this web view with the bridge; other sites open outside
            if (url.startsWith("http") && !isOwnHost(request?.url)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }

            // The view loads the URL itself and true is returned, so the WebView does not start
            // the same load again.
            view?.loadUrl(request?.url.toString())
            CookieManager.getInstance().setAcceptCookie(true)
            // Cookies are reset for the target URL on every in-view navigation, so pages reached
            // by links get the same device and language values.
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setCookie(".egov.kz", "SSO" + "=" + sso + "; path=/")
                setCookie(
                    url,
                    "lang" + "=" + language + "; path=/"
                )
                setCookie(
                    url,
                    "device" + "=" + "android" + "; path=/"
                )
                setCookie(
                    url,
                    "platformType" + "=" + "Android" + "; path=/"
                )
                setCookie(
                    url,
                    "appVersion" + "=" + "1070013" + "; path=/"
                )
                setCookie(
                    url,
                    "X-Egov-Frame-Type" + "=" + "MOBILE" + "; path=/"
                )
                flush()
            }
            // The Boolean from openDynamicService is ignored; true is returned whenever it does
            // not throw. Base64.decode throws IllegalArgumentException on bad input, which leads
            // to the catch.
            return try {
                val uri = Uri.parse(url)
                openDynamicService(uri)
                true
            } catch (ex: Throwable) {
                // After a failed parse, the starting page is loaded again before the URL is
                // classified.
                covidWebView.loadUrl(this@GeneralServicesFragment.url)
                ex.printStackTrace()
                // idp hosts get their cookies reset and true, other egov URLs return false so the
                // WebView loads them, and everything else opens in an external app.
                if (url.contains("egov.kz")) {
                    if (url.contains("idp.egov.kz", true)) {
                        logger("loadUrl", url)
                        CookieManager.getInstance().setAcceptCookie(true)
                        CookieManager.getInstance().apply {
                            setAcceptCookie(true)
                            setCookie(".egov.kz", "SSO" + "=" + sso + "; path=/")
                            setCookie(
                                url,
                                "lang" + "=" + language + "; path=/"
                            )
                            setCookie(
                                url,
                                "device" + "=" + "android" + "; path=/"
                            )
                            setCookie(
                                url,
                                "platformType" + "=" + "Android" + "; path=/"
                            )
                            setCookie(
                                url,
                                "appVersion" + "=" + "1070013" + "; path=/"
                            )
                            setCookie(
                                url,
                                "X-Egov-Frame-Type" + "=" + "MOBILE" + "; path=/"
                            )
                            flush()
                        }

                        true
                    } else {
                        false
                    }
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress bar once the first page finishes; nothing in this fragment shows
            // it again.
            progressBar.visibility = View.GONE
        }

    }

    inner class ServicesJSInterface {

        @JavascriptInterface
        fun onBackNavigation() {
            activity?.runOnUiThread {
                val backButtonDto = arguments?.getString("web_service_page")
                // Only when the arguments mark this as a service-back page does the activity get
                // RESULT_OK with status "success" before closing.
                if (backButtonDto == "service_back_url") {
                    val intent = Intent().apply {
                        putExtra("status", "success")
                    }
                    activity?.setResult(AppCompatActivity.RESULT_OK, intent)
                }
                activity?.onBackPressed()
            }
        }

        @JavascriptInterface
        fun sessionExpired() {
            // Casts the application to MGovApp to start its session-expired screen.
            activity?.runOnUiThread {
                (activity?.application as MGovApp).startSessionExpiredActivity(activity)
            }
        }

        @JavascriptInterface
        fun crossSign(deepLink: String) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "OTBASY_MAIN_FRAGMENT")
            bundle.putString("sign_method", "DEEP_LINK")
            bundle.putString("qr_sign", deepLink)
            ContainerActivity.start(this@GeneralServicesFragment, bundle)
        }

        @JavascriptInterface
        fun shareDoc(documentLink: String) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
            bundle.putString("url", documentLink)
            ContainerActivity.start(this@GeneralServicesFragment, bundle)
        }

        @JavascriptInterface
        fun signDoc(doc: String) {
            activity?.apply {
                runOnUiThread {
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "PIN_CODE_SIGN")
                    bundle.putString("sign_method", "CMS_WEB_VIEW")
                    webViewModel.saveDataForSign(doc)
                    PinCodeActivity.start(this@GeneralServicesFragment, null, bundle, null, 1212)
                }
            }
        }

        @JavascriptInterface
        fun verifyDID(callback: String?) {
            if (callback != null) {
                callBackFunc = callback
            }
            openWebView()
        }

        @JavascriptInterface
        fun signXmlList(multiDoc: String?, callback: String?) {
            callBackFunc = callback ?: "verifyXml"
            val xmlArrDto = gson.fromJson(multiDoc, XmlArrDto::class.java)
            val signMethod = xmlArrDto.signMethods
            if (signMethod == SignMethodTypes.XML) {
                activity?.apply {
                    runOnUiThread {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "PIN_CODE_SIGN")
                        bundle.putString("sign_method", "XML")
                        webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                        PinCodeActivity.start(this@GeneralServicesFragment, null, bundle, null, 2290)
                    }
                }
            } else if (signMethod == SignMethodTypes.CMS_SIGN_ONLY) {
                activity?.apply {
                    runOnUiThread {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "PIN_CODE_SIGN")
                        bundle.putString("sign_method", "CMS_SIGN_ONLY")
                        webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                        PinCodeActivity.start(this@GeneralServicesFragment, null, bundle, null, 1212)
                    }
                }
            } else if (signMethod == SignMethodTypes.CMS_WITH_DATA) {
                activity?.apply {
                    runOnUiThread {
                        val bundle = Bundle()
                        bundle.putString("SCREEN", "PIN_CODE_SIGN")
                        bundle.putString("sign_method", "CMS_WITH_DATA")
                        webViewModel.saveDataForSign(gson.toJson(xmlArrDto))
                        PinCodeActivity.start(this@GeneralServicesFragment, null, bundle, null, 1212)
                    }
                }
            }
        }

        @JavascriptInterface
        fun receiveBase64Blob(base64Data: String, mimeType: String) {
            val bundle = Bundle()
            bundle.putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
            bundle.putString("fileData", base64Data)
            bundle.putString("mimeType", mimeType)
            ContainerActivity.start(this@GeneralServicesFragment, bundle)
        }
    }


    /**
     * Hosts are compared in lowercase. For example, "Sub.EGOV.kz" passes through the ".egov.kz"
     * suffix, but "xegov.kz" does not. A null host gives false.
     */
    private fun isOwnHost(target: Uri?): Boolean {
        val host = target?.host?.lowercase() ?: return false
        if (host == "egov.kz" || host.endsWith(".egov.kz") || host == "www.gov.kz") return true
        // Compares with the host of the "url" argument, not the field, which bindViews may have
        // rewritten.
        return host == Uri.parse(arguments?.getString("url") ?: "").host?.lowercase()
    }

    /**
     * Reads the query values into fields; each one becomes null when absent. It returns true only
     * when objectId and serviceId are both non-empty. Then it requests the current user, and the
     * answer arrives as CurrentUserResult in observeData.
     */
    private fun openDynamicService(uri: Uri): Boolean {
        val GRAPHQL_ID = "graphQLId"
        val OBJECT_ID = "objectId"
        val SERVICE_ID = "serviceId"
        val IS_WEB = "isWeb"
        graphQlId = uri.getQueryParameter(GRAPHQL_ID)
        val objectIdParam = uri.getQueryParameter(OBJECT_ID)
        val serviceIdParam = uri.getQueryParameter(SERVICE_ID)
        isWeb = uri.getQueryParameter(IS_WEB)
        iin = uri.getQueryParameter("iin")

        if (!objectIdParam.isNullOrEmpty() && !serviceIdParam.isNullOrEmpty()) {
            // both query values arrive Base64-encoded
            val objectIdBytes = objectIdParam.toByteArray(Charset.forName("UTF-8"))
            val objectBase64BytesValue = Base64.decode(objectIdBytes, Base64.DEFAULT)
            // Base64 "MTI=" decodes to "12", and serviceId "NDU=" decodes to "45", which then goes
            // to getCurrentUser.
            objectId = String(bytes = objectBase64BytesValue)

            val convertedValueBytess = serviceIdParam.toByteArray(Charset.forName("UTF-8"))
            val serviceBase64Bytes = Base64.decode(convertedValueBytess, Base64.DEFAULT)
            serviceId = String(bytes = serviceBase64Bytes)
            if (serviceId?.isNotEmpty() == true) {
                serviceViewModel.getCurrentUser(serviceId!!)
            }

            return true
        }
        return false

    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed. Unhandled
     * states are ignored by the else branch.
     */
    private fun observeData() {
        serviceViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle()
                    // The JSON payload is put in the bundle as Serializable and passed with
                    // serviceId to the dynamic service screen, request code 777.
                    bundle.putSerializable(
                        "DYNAMIC_VIEW_DATA",
                        it.json as Serializable
                    )
                    bundle.putString(
                        "serviceId",
                        it.serviceId
                    )
                    bundle.putString(
                        "SCREEN",
                        "DYNAMIC_SERVICE_VIEW"
                    )
                    DynamicContainerActivity.start(context, bundle, 777)
                }
                is ServicesViewModel.State.CurrentUserResult -> {
                    // isWeb.toBoolean() is true only for "true" in any case; null or any other
                    // text gives false.
                    SingleServiceChecker.checkService(
                        it.serviceResponse,
                        requireContext(),
                        (serviceViewModel as BaseViewModel),
                        serviceId,
                        graphQlId,
                        null,
                        null,
                        isWeb.toBoolean()


                    )

                }
                is ServicesViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the Uri array for a multi-file callback. clipData supplies one entry per picked item,
     * and a non-null dataString replaces that with a single Uri. Cancelled or empty results send
     * null. Callers check that uploadMessageAboveL is set.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        var results: Array<Uri>? = null
        // Check that the response is a good one
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) {
                        val item = clipData.getItemAt(it)
                        item.uri
                    }

                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Name of the page JS function that receives results under 2290, the CMS branches of 1212 and
     * 1145; verifyDID and signXmlList set it.
     */
    private var callBackFunc: String = "verifyXml"

    /**
     * Opens digital ID registration in verify mode; the IIN it returns reaches the page through
     * request 1145.
     */
    private fun openWebView() {
        val bundle = Bundle()
        bundle.putString("SCREEN", "DIGITAL_ID_REGISTRATION_PART_1")
        bundle.putBoolean("is_register", true)
        bundle.putBoolean("VERIFY_DID", true)
        FaceIdContainerActivity.start(this, bundle, 1145, NavigationAnimation.SLIDE)
    }

    /**
     * CookieManager and WebStorage are process-wide, so this clears cookies and web data for every
     * WebView in the app, not just this page. Then it clears the cache and sets an empty lang
     * cookie for url.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().run {
            removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        covidWebView.clearCache(true)
        CookieManager.getInstance().setCookie(url, "lang" + "=" + "")
    }
}
