/*
 * Hosts a web service page in a WebView and connects it to native features: cookies carry the
 * user's data and SSO token, and a JavaScript bridge lets the page go back, report an expired
 * session, check the signature level and ask for a document to be signed. A signing request opens
 * the PIN screen, and the signed result is pushed back into the page through its getDoc function.
 * File inputs on the page follow a chain: the chrome client stores the pending callback,
 * makePhotoFile checks permissions, openMethodChooser offers camera, video or file, and
 * onActivityResult delivers the URIs and clears the callback. The request codes are 1212 for
 * signing, 131 for photo, 1224 for video, 10000 for the file chooser and 1109 for permissions.
 */
package kz.fenvomex.mgov.features.cms_web_sign

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity

class CmsWebViewSignFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance; lazy, so
     * it must not be read before injection fills viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[CmsWebViewSignViewModel::class.java]
    }

    private lateinit var webView: WebView
    private lateinit var horizontalProgress: ProgressBar
    private var selectorBottomSheetFragment: SelectorBottomSheetFragment<ScreenSelector>? = null
    /**
     * Pending file-input callback from the single-Uri chooser variants; uploadMessageAboveL holds
     * the array variant. Each is set to null after delivery so the page can open a new chooser.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Used as the page to load, as the cookie URL in setCookies and as the host that the client
     * keeps inside the WebView.
     */
    private var serviceUrl = SERVICES_URL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cms_sign_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews sets the cookies before it calls loadUrl, so the first request already carries
        // them.
        bindViews(view)


        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed photo, video or chooser result releases the page's file input with
        // null; a cancelled signing result (1212) does nothing.
        if (resultCode != Activity.RESULT_OK &&
            (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == 131 || requestCode == 1224)
        ) {
            cancelFileCallbacks()
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1212) {
                if (data != null && data.hasExtra("cms_base_64_signed")) {
                    val cms_base_64_signed = data.getStringExtra("cms_base_64_signed")
                    // The signed CMS is passed to the page as a backtick template literal after a
                    // one-second delay. The callback receives the script result as a JSON string,
                    // so a boolean true returned by getDoc arrives as "true" and triggers a
                    // reload.
                    Handler().postDelayed(
                        {
                            webView.evaluateJavascript(
                                "javascript:getDoc(`$cms_base_64_signed`)",
                                ValueCallback {
                                    if (it == "true") {
                                        webView.reload()
                                    }
                                })
                        },
                        1000
                    )
                }
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // No page is waiting for a file, so there is nothing to deliver.
                if (uploadMessage == null && uploadMessageAboveL == null) return

                val results = if (data == null || resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    data.data
                }
                // The array callback is tried first and uses the full intent parsing in
                // onActivityResultAboveL.
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(resultCode, data)
                } else if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(results)
                    uploadMessage = null
                }
            } else if (requestCode == 131) {
                // The camera wrote the photo to fileUri, which was passed as EXTRA_OUTPUT, so the
                // array callback receives that URI rather than anything from the returned intent.
                if (fileUri != null) {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL?.onReceiveValue(arrayOf(fileUri!!))
                        uploadMessageAboveL = null
                    } else {
                        if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
            } else if (requestCode == 1224) {
                // Same delivery as the photo branch, but with the video file URI prepared by
                // openVideoCamera.
                if (videoUri != null) {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL?.onReceiveValue(arrayOf(videoUri!!))
                        uploadMessageAboveL = null
                    } else {
                        if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers the request made in makePhotoFile. An empty grantResults, as when the request is
        // interrupted, counts as a denial and releases the pending callback.
        if (requestCode == 1109) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openMethodChooser()
            } else {
                cancelFileCallbacks()
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        // Builds the URI array from a returned selection. clipData yields one URI per picked item,
        // but a non-null dataString replaces that with a single parsed URI. Example: three items
        // in clipData and no data string give three URIs, while any data string gives exactly one.
        var results: Array<Uri>?
        if (resultCode == Activity.RESULT_OK && intent != null) {

            val dataString = intent.dataString
            val clipData = intent.clipData
            results = clipData?.let { clip -> Array<Uri>(clip.itemCount) { i -> clip.getItemAt(i).uri } }
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        } else {
            results = null
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Passing null tells the WebView that the selection was cancelled. Clearing both fields lets
     * the next file input start fresh.
     */
    private fun cancelFileCallbacks() {
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessageAboveL = null
        uploadMessage?.onReceiveValue(null)
        uploadMessage = null
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.cmsSignWebView)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(view, "Android")

        horizontalProgress = view.findViewById(R.id.horizontalProgressCms)


        // Clears the memory and disk cache each time the view is created, so pages are fetched
        // again.
        webView.clearCache(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.settings.safeBrowsingEnabled = false
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = true

        webView.settings.allowUniversalAccessFromFileURLs = true
        webView.settings.allowFileAccessFromFileURLs = true
        webView.settings.databaseEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; when no app
        // matches, the error is logged and the download is dropped.
        webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }

        })
        setCookies()
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = CmsWebServiceClient()

        // Every chooser variant stores its callback and starts the permission flow. acceptType,
        // capture and fileChooserParams are ignored, so the same three options are always offered.
        // Returning true from onShowFileChooser commits to calling the callback later.
        webView.webChromeClient = object : WebChromeClient() {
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

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                uploadMessageAboveL = filePathCallback
                makePhotoFile()
                return true
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        class JsObject {
            @JavascriptInterface
            fun onBackNavigation() {
                if (activity != null) {
                    activity?.runOnUiThread {
                        activity?.onBackPressed()
                    }
                }
            }

            @JavascriptInterface
            fun sessionExpired() {
                // The application object is cast to the app class to start the session-expired
                // screen from the current activity.
                if (activity != null) {
                    activity?.runOnUiThread {
                        (activity?.application as MGovApp).startSessionExpiredActivity(activity as Activity)
                    }
                }
            }

            @JavascriptInterface
            fun signDoc(doc: String) {
                if (activity != null) {
                    activity?.runOnUiThread {
                        // The PIN screen receives the document under "sign_sms_base_64" and
                        // returns the signed value under "cms_base_64_signed" in onActivityResult
                        // with code 1212.
                        val b = Bundle()
                        b.putString("SCREEN", "PIN_CODE_SIGN")
                        b.putString("sign_sms_base_64", doc)
                        PinCodeActivity.start(this@CmsWebViewSignFragment, bundle = b, requestCode = 1212)
                    }
                }
            }

            @JavascriptInterface
            fun checkEDS(): Boolean {
                return viewModel.getAuthLevel()== AuthLevel.E_SIGN
            }
        }
        // Registered under "android"; JavaScript names are case-sensitive, so this is separate
        // from the "Android" object added earlier.
        webView.addJavascriptInterface(JsObject(), "android")
        // Loaded last, after settings, clients, cookies and bridge objects are in place.
        webView.loadUrl(serviceUrl)

        // A back-key press walks back through the WebView history first; when none is left, it
        // closes the host, which is cast to ContainerActivity, with an animation. Only ACTION_DOWN
        // is consumed, and other keys pass through.
        view.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    val c = activity as ContainerActivity
                    c.onBackPressed()
                    c.closeWithAnimation()
                }
                return@OnKeyListener true
            }
            false
        })
    }


    /**
     * If both permissions are already granted, the chooser opens at once. Otherwise the flow
     * resumes in onRequestPermissionsResult with code 1109.
     */
    private fun makePhotoFile() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openMethodChooser()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 1109
            )
        }
    }

    private fun openMethodChooser() {
        // The code string of each ScreenSelector, not its map key, decides the action in the
        // observer below.
        val optionsMap = HashMap<Int, ScreenSelector>()
        optionsMap[0] = ScreenSelector(PICTURE_FROM_CAMERA, getString(R.string.title_take_picture))
        optionsMap[1] = ScreenSelector(VIDEO_FROM_CAMERA, "Снять видео")
        optionsMap[2] = ScreenSelector(PICTURE_FROM_GALLERY, "Выбрать файл")

        val args = Bundle()
        args.putSerializable("options_map", optionsMap)
        args.putString("title", getString(R.string.choose_method))

        selectorBottomSheetFragment =
            SelectorBottomSheetFragment.newInstance(args)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // each call observes the newly created sheet.
        selectorBottomSheetFragment?.positionLiveData?.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                PICTURE_FROM_CAMERA -> {
                    openCamera()
                }
                VIDEO_FROM_CAMERA -> {
                    openVideoCamera()
                }
                PICTURE_FROM_GALLERY -> {
                    openFileChooser()
                }
            }
        })
        selectorBottomSheetFragment?.show(childFragmentManager, "avatar")
    }

    private fun openVideoCamera() {
        val recordVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

        // Nothing is launched when no app can record video.
        if (recordVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            // An empty file is created in cacheDir and exposed through the FileProvider authority
            // packageName + ".provider". The URI is kept in the companion so it can still be read
            // in onActivityResult if the fragment instance was recreated.
            videoUri = FileProvider.getUriForFile(
                requireActivity(),
                context?.packageName + ".provider",
                getVideo(requireActivity().cacheDir)
            )
            recordVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            // The result returns to onActivityResult under code 1224.
            startActivityForResult(recordVideoIntent, 1224)
        }
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            fileUri = FileProvider.getUriForFile(
                requireActivity(),
                context?.packageName + ".provider",
                getPicture(requireActivity().cacheDir)
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            // The result returns to onActivityResult under code 131.
            startActivityForResult(takePictureIntent, 131)
        }
    }

    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }


    private fun getVideo(storageDir: File?): File {
        // The name is "MGOVID_" plus a yyyyMMdd_HHmmss timestamp in the default locale;
        // createTempFile adds random characters before ".mp4", so two calls in the same second
        // still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(java.sql.Date(System.currentTimeMillis()))
        val imageFileName = "MGOVID_$timeStamp"
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".mp4",  /* suffix */
            storageDir /* directory */
        )
    }

    private fun getPicture(storageDir: File?): File {
        // Same naming as getVideo, with the "MGOV_" prefix and a ".jpg" suffix.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(java.sql.Date(System.currentTimeMillis()))
        val imageFileName = "MGOV_$timeStamp"
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    private fun setData() {
        // Only the loading states change the UI; every other state is ignored.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is CmsWebViewSignViewModel.State.HideLoading -> {
                    dismissProgress()
                }
                is CmsWebViewSignViewModel.State.ShowLoading -> {
                    showProgress()
                }
                else -> {}
            }
        })
    }

    private fun setCookies() {
        val userString = viewModel.userDataJson()
        val ssoData = viewModel.sso
        val data = userString.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded JSON on one line, because a line break would split the cookie
        // value.
        val base64 = Base64.encodeToString(data, Base64.NO_WRAP)

        arguments?.getString("url")

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The three cookies are set only when both the user JSON and the SSO data exist. The
        // language cookie carries the default locale's language code, such as "en".
        if (userString != null && ssoData != null) {
            cookieManager.setCookie(serviceUrl, "user_data=$base64". plus("; path=/"))
            cookieManager.setCookie(serviceUrl, "sso_data=$ssoData". plus("; path=/"))

            val currentLang = Locale.getDefault().language
            cookieManager.setCookie(serviceUrl, "language=$currentLang". plus("; path=/"))

        }
        // Allows third-party cookies for this WebView. flush writes the cookie store to persistent
        // storage so the cookies persist.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.flush()
    }


    /**
     * Routes each navigation in one of three ways: identity-provider hosts load normally with an
     * SSO cookie, the service host reloads inside the WebView, and any other URL goes to an
     * external app.
     */
    inner class CmsWebServiceClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logger("url_data", request?.url.toString())
            val cmsWebUrl = request?.url.toString()
            // The SSO value here comes from the fragment arguments, not from viewModel.sso, which
            // is used in setCookies.
            val ssoData = arguments?.getString("sso")
            // Identity provider pages get the SSO cookie and are left to the WebView
            val host = request?.url?.host
            // Matches the exact host or any of its subdomains, ignoring case. Returning false lets
            // the WebView load the page itself.
            if (host != null && (host.equals("idp.egov.kz", ignoreCase = true) ||
                        host.endsWith(".idp.egov.kz", ignoreCase = true))) {
                CookieManager.getInstance().setAcceptCookie(true)
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setCookie(cmsWebUrl, "SSO=$ssoData")
                cookieManager.flush()
                return false
            }
            // Service pages stay in the WebView, other sites open outside it
            if (host != null && host.equals(Uri.parse(serviceUrl).host, ignoreCase = true)) {
                view?.loadUrl(request?.url.toString())
                return true
            }
            request?.url?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
            return true
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress bar after every finished page load, including reloads.
            horizontalProgress.visibility = View.GONE
        }
    }

    companion object {
        private const val SERVICES_URL = "https://eotinish.kz/?from=mgov"
        private const val PICTURE_FROM_CAMERA = "PICTURE_FROM_CAMERA"
        private const val VIDEO_FROM_CAMERA = "VIDEO_FROM_GALLERY"
        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"
        /**
         * Companion fields are shared by all instances in the process and are overwritten by each
         * new capture.
         */
        private var fileUri: Uri? = null
        private var videoUri: Uri? = null

        private const val FILE_CHOOSER_RESULT_CODE = 10000
        /**
         * The Bundle becomes the arguments, where the client reads the "sso" value.
         */
        fun newInstance(data: Bundle? = null): CmsWebViewSignFragment {
            val fragment = CmsWebViewSignFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
