/*
 * Shows a web service page in a WebView, picking the start address from the "web_service_page"
 * argument, and links that page to native screens through a JavaScript object registered as
 * "mobapp". Page calls such as sign, multipleSign, pay or openDatePicker open native activities or
 * dialogs. Their results come back through onActivityResult or the activity-scoped
 * WebServicesViewModel's live data, and are pushed into the page with evaluateJavascript. File
 * uploads run from WebServicesClient through a permission check and a chooser sheet to a camera,
 * video or picker activity, and the pending WebView callback is held until the result arrives. On
 * the service page, a 90-second timer and a rating check from the view model decide whether
 * leaving first shows an evaluation sheet.
 */
package kz.fenvomex.mgov.features.profile.presentation.granting_of_consents

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.common.base_webview.ObjectEOtinish
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.databinding.FragmentWebServicesBinding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesViewModel

/**
 * Injectable marks the fragment for field injection of gson and viewModelFactory, and both must be
 * set before viewModel is first read.
 */
class GrantingOfConsentsFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access with the injected factory. It is scoped to the host activity,
     * so the view model's state (SSO value, unsigned XML, sign results) is shared with other
     * fragments of that activity.
     */
    val viewModel: WebServicesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[WebServicesViewModel::class.java]
    }

    /**
     * Filled in onCreateView. The binding getter uses !!, so reading it before that point throws
     * NullPointerException.
     */
    private var _binding: FragmentWebServicesBinding? = null
    private val binding get() = _binding!!

    private lateinit var horizontalProgress: ProgressBar

    private var serviceId: String? = ""
    private var serviceCode: String? = ""
    private var requestNumber: String? = ""
    /**
     * Holds the XML from the page's last sign call. The SignResult observer reads it later, so a
     * second sign call made before the result arrives replaces what gets signed.
     */
    private var xml: String? = ""
    /**
     * Appears only in the logged script text in the MultipleSignResult branch. The script that
     * actually runs names setDoc directly.
     */
    private var callBackFunc = "setDoc"
    /**
     * Callbacks for a pending upload. Each one must receive one value (URIs or null) and then be
     * cleared, which the result branches and cancelFileChooser do. Only uploadMessageAboveL is
     * assigned by WebServicesClient.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * FileProvider URIs of the temp files that the camera and video apps write into. They are kept
     * here because the capture result answers the upload callback with these URIs rather than with
     * the returned intent.
     */
    private var fileUri: Uri? = null
    private var videoUri: Uri? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    private var selectorBottomSheetFragment: SelectorBottomSheetFragment<ScreenSelector>? = null
    /**
     * Becomes true when countDownTimer finishes. The back handler checks it before offering the
     * leave-evaluation sheet.
     */
    private var timerFinished = false
    /**
     * Set only to true, and only when the view model reports CanRate with responseData true.
     */
    private var canRate: Boolean = false
    /**
     * Set after the leave-evaluation sheet has been shown once, so the next back press leaves the
     * screen instead of showing it again.
     */
    private var leaveScreenFlag = false
    /**
     * Captured from viewModel.getUnsignedXml when the multi-sign PIN screen returns. The
     * MultipleSignResult observer encodes this value.
     */
    private var resultForMultiple: String? = null
    private var loadURL = ""
    /**
     * The service code, or the code plus "/" and a request number, is appended to these bases in
     * bindViews.
     */
    private val webServiceUrl = AppSettings.url("https://m.egov.kz/m-services/digidocs/access")
    private val webServiceStatusUrl = AppSettings.url("https://m.egov.kz/m-services/")

    private lateinit var reviewManager: ReviewManager

    /**
     * Ticks every second for 90 seconds. Ticks are ignored, and only onFinish matters. The timer
     * is started in the service_page branch and cancelled in onDestroy and disableRate.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            timerFinished = true
        }
    }

    companion object {
        /**
         * Request code for the generic file picker. The camera uses 131 and video uses 1224, and
         * onActivityResult treats all three as upload results.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000
        /**
         * Selector codes matched in openMethodChooser. They only need to be distinct from one
         * another.
         */
        private const val PICTURE_FROM_CAMERA = "PICTURE_FROM_CAMERA"
        private const val VIDEO_FROM_CAMERA = "VIDEO_FROM_GALLERY"
        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"
        /**
         * The bundle becomes the fragment's arguments, whose keys bindViews reads.
         */
        fun newInstance(data: Bundle? = null) = GrantingOfConsentsFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * bindViews loads the page and setupObservers starts listening afterwards, both after the view
     * exists, because each one uses binding or viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWhiteToolBar()
        bindViews(view)
        setupObservers()
    }

    /**
     * Any non-OK result for the three upload request codes cancels the chooser, so the page
     * receives null and can open the picker again. Non-OK results for the PIN codes 144 and 146
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK &&
            (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == 131 || requestCode == 1224)
        ) {
            cancelFileChooser()
        }
        if (resultCode == Activity.RESULT_OK) {
            logger("onshowfile_user", uploadMessageAboveL.toString())
            when (requestCode) {
                FILE_CHOOSER_RESULT_CODE -> {
                    // With no pending callback there is nobody to deliver a file to, so the result
                    // is dropped.
                    if (uploadMessage == null && uploadMessageAboveL == null) return
                    val result = data?.data
                    // The array callback goes through onActivityResultAboveL, which can return
                    // several URIs from a multi-select.
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, data)
                    } else {
                        uploadMessage?.onReceiveValue(result)
                        uploadMessage = null
                    }
                }

                // Camera photo result. The image sits at fileUri because the capture intent was
                // given EXTRA_OUTPUT, so nothing is delivered when fileUri is null.
                131 -> {
                    fileUri?.let { photoUri ->
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL?.onReceiveValue(arrayOf(photoUri))
                            uploadMessageAboveL = null
                        } else {
                            uploadMessage?.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }

                // Video result, delivered the same way as the photo but with videoUri.
                1224 -> {
                    videoUri?.let { photoUri ->
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL?.onReceiveValue(arrayOf(photoUri))
                            uploadMessageAboveL = null
                        } else {
                            uploadMessage?.onReceiveValue(data?.data)
                            uploadMessage = null
                        }
                    }
                }

                // PIN result for a single sign started by the sign bridge call. A non-blank PIN
                // calls signInfo(code, false), and a blank or missing PIN calls signInfo(code,
                // true). The outcome arrives later as SignResult.
                144 -> {
                    val code = data?.getStringExtra("pin_code") ?: ""
                    if (code.isNotBlank()) {
                        viewModel.signInfo(code, false)
                    } else {
                        viewModel.signInfo(code, true)
                    }
                }

                // Multi-sign PIN result. It acts only if the returned intent carries the
                // sign_xml_multiply_lists extra. The unsigned XML is captured before
                // signMultiplyInfo is requested, so the MultipleSignResult observer has something
                // to send.
                146 -> {
                    if (data != null) {
                        if (data.hasExtra("sign_xml_multiply_lists")) {
                            resultForMultiple = viewModel.getUnsignedXml()
                            val code = data.getStringExtra("pin_code")
                            viewModel.signMultiplyInfo()
                        }

                    }

                }

            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 1109 comes from makePhotoFile. Every permission must be granted. An
            // empty grantResults array, as for an interrupted request, counts as a denial and
            // cancels the upload, so the page's callback is not left waiting.
            1109 -> {
                if (grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                ) {
                    openMethodChooser()
                } else {
                    cancelFileChooser()
                }
            }
        }
    }

    /**
     * Cancelling stops onFinish from firing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Delivering null tells the WebView the chooser was cancelled. Clearing the fields keeps a
     * later result from answering the same callback a second time.
     */
    private fun cancelFileChooser() {
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessageAboveL = null
        uploadMessage?.onReceiveValue(null)
        uploadMessage = null
    }

    /**
     * Resets timerFinished and cancels the timer without restarting it. After this, the back
     * handler on the service page leaves directly instead of offering the evaluation sheet.
     */
    fun disableRate() {
        timerFinished = false
        countDownTimer.cancel()
    }

    /**
     * Creates the review manager and finds the progress bar first, because later callbacks
     * (showRateApp, onPageFinished) depend on them. It then reads the arguments and loads the page
     * chosen by web_service_page.
     */
    private fun bindViews(view: View) {
        reviewManager = ReviewManagerFactory.create(view.context)
        horizontalProgress = view.findViewById(R.id.progressBar)
        serviceCode = arguments?.getString("service_code")
        serviceId = arguments?.getString("serviceId")
        requestNumber = arguments?.getString("request_number")
        val webPage = arguments?.getString("web_service_page")
        when (webPage) {
            "status_page" -> {
                initWebView(webServiceStatusUrl + serviceCode + "/" + requestNumber)
            }
            "digital_data" -> {
                binding?.toolbar?.visibility = View.VISIBLE
                binding?.toolbar?.title = getString(R.string.digital_certificates)
                binding?.toolbar?.setNavigationOnClickListener {
                    val hostActivity: WebViewContainerActivity = activity as WebViewContainerActivity
                    hostActivity.onBackPressed()
                }
                loadURL = arguments?.getString("UNIVERSAL_URL").toString()
                initWebView(loadURL)
            }
            "help_page" -> {
                val url = arguments?.getString("doc_help_url")
                url?.let {
                    initWebView(it)
                }
            }
            "service_page" -> {
                countDownTimer.start()
                serviceCode?.let {
                    viewModel.checkCanVote(it)
                }
                addOnBackPressedListener()
                initWebView(webServiceUrl + serviceCode)
            }
            "service_back_url" -> {
                val backUrl = arguments?.getString("backUrl")
                backUrl?.let {
                    initWebView(it)
                }
                setStatusPageResult()
            }
            else -> {
                initWebView(webServiceUrl)
            }
        }

    }

    /**
     * Sets the host activity's result to RESULT_OK with status "success". onBackNavigation builds
     * the same result inline.
     */
    private fun setStatusPageResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("status", "success")
        activity?.setResult(Activity.RESULT_OK, returnIntent)
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop once the view is destroyed. Loading, error
     * and unlisted states are ignored here.
     */
    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                // Signs the XML saved by the sign bridge call. The signature is Base64-encoded
                // with NO_WRAP so the text has no line breaks inside the JavaScript template
                // literal. It is passed to setDoc after a one-second delay, and the page is
                // reloaded if setDoc returns true.
                WebServicesViewModel.State.SignResult -> {
                    val signedXml = viewModel.signXml(xml ?: "")
                    val base64 = Base64.encodeToString(
                        signedXml?.toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )
                    // Handler() without arguments uses the current thread's looper. The observer
                    // runs on the main thread, so the script is evaluated there.
                    Handler().postDelayed(
                        {
                            binding.serviceWebView.evaluateJavascript("javascript:setDoc(`$base64`)") { bol ->
                                if (bol == "true") {
                                    binding.serviceWebView.reload()
                                }
                            }
                        },
                        1000
                    )
                }

                // Encodes resultForMultiple, captured in onActivityResult, and passes it to setDoc
                // in the page with the same one-second delay and the same reload-on-true rule as a
                // single sign.
                WebServicesViewModel.State.MultipleSignResult -> {
                    Log.d("resultForMultiple", resultForMultiple.toString())
                    val base64 = Base64.encodeToString(
                        resultForMultiple?.toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )
                    logger("checLOGS", "javascript:${callBackFunc}(\"${base64}\")")
                    Handler().postDelayed(
                        {
                            binding.serviceWebView.evaluateJavascript("javascript:setDoc(`$base64`)") { bol ->
                                if (bol == "true") {
                                    binding.serviceWebView.reload()
                                }
                            }
                        },
                        1000
                    )
                }

                WebServicesViewModel.State.ShowLoading -> {}
                WebServicesViewModel.State.HideLoading -> {}
                is WebServicesViewModel.State.Error -> {}
                is WebServicesViewModel.State.CanRate -> {
                    if (it.canRate.responseData == true) {
                        canRate = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Methods the page calls through the "mobapp" object. WebView invokes them on a background
     * thread, which is why the methods that touch views or activities wrap that work in
     * runOnUiThread. rateService, openServicePassport, pay and openSharing call straight through
     * on that thread.
     */
    inner class ServicesJSInterface {


        @JavascriptInterface
        fun onBackNavigation() {
            activity?.runOnUiThread {
                val webPage = arguments?.getString("web_service_page")
                if (webPage == "service_back_url") {
                    val returnIntent = Intent()
                    returnIntent.putExtra("status", "success")
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                }
                activity?.onBackPressed()
            }
        }

        @JavascriptInterface
        fun rateService(requestNum: String) {
            openServiceEvaluation(requestNum)
        }

        @JavascriptInterface
        fun openDatePicker(inputId: String) {
            activity?.runOnUiThread {
                showDatePicker(inputId)
            }
        }

        @JavascriptInterface
        fun openServicePassport(serviceId: String) {
            openPassport(serviceId)
        }

        @JavascriptInterface
        fun pay(url: String, backUrl: String) {
            val bundle: Bundle = Bundle()
            bundle.putString("url", url)
            val dialog: CardChooserDialog = CardChooserDialog.newInstance(bundle)
            dialog.setOnCardClickListener(object : CardChooserDialog.CardSelectionListener {
                override fun cardSelected(link: String?) {
                    openEpay(link ?: "", backUrl)
                }
            })
            dialog.show(
                requireActivity().supportFragmentManager, "select_card_payment"
            )
        }

        @JavascriptInterface
        fun sign(newXml: String) {
            logger("CR01D SIGN works", "true")
            this@GrantingOfConsentsFragment.xml = newXml
            activity?.runOnUiThread {
                val data: Bundle = Bundle()
                data.putString("SCREEN", "PIN_CODE_SIGN")
                data.putBoolean("signDocument", true)
                PinCodeActivity.start(this@GrantingOfConsentsFragment, null, data, null, 144)
            }

        }

        @JavascriptInterface
        fun multipleSign(xml: String?) {
            logger("multipleSign", xml!!)
            viewModel.unsignedXml(xml)
            activity?.runOnUiThread {
                val data: Bundle = Bundle()
                data.putString("SCREEN", "PIN_CODE_SIGN")
                // onActivityResult checks for this extra's presence on request 146 before it
                // continues the multi-sign flow.
                data.putString("sign_xml_multiply_lists", "test")
                PinCodeActivity.start(this@GrantingOfConsentsFragment, null, data, null, 146)
            }

        }

        @JavascriptInterface
        fun openSharing(url: String) {
            val sendIntent: Intent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }

        @JavascriptInterface
        fun onHighRated() {
            logger("onHighRated", "nj")
            showRateApp()
        }

    }

    /**
     * Configures the WebView, sets cookies for the address, and registers the "mobapp" interface
     * and both clients before loadUrl, so the first request already carries the cookies and the
     * page's scripts can reach the bridge. File URL cross-access stays off while content and file
     * access are on.
     */
    private fun initWebView(webUrl: String) {
        binding.serviceWebView.apply {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = false
            }
            with(settings) {
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowFileAccess = true
                databaseEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }

            // Downloads are handed to an external app through ACTION_VIEW. If no app can open the
            // URL, the error is only logged.
            setDownloadListener { url, _, _, _, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    logger("download", e.toString())
                }
            }

            // This is a static switch, so it applies to every WebView in the app process.
            WebView.setWebContentsDebuggingEnabled(false)
        }
        setCookieParams(webUrl)

        binding.serviceWebView.addJavascriptInterface(ServicesJSInterface(), "mobapp")
        binding.serviceWebView.webViewClient = CustomWebViewClient()
        binding.serviceWebView.webChromeClient = WebServicesClient()
        binding.serviceWebView.loadUrl(webUrl)
    }

    /**
     * The SSO cookie is set only when the view model has a value. The language cookie takes the
     * device locale's language code, so the locale en_US gives "lang=en". Every cookie is scoped
     * to cookieUrl with path "/", and flush persists them before the page loads.
     */
    private fun setCookieParams(cookieUrl: String) {
        val sso = viewModel.getSso()
        val cookie = CookieManager.getInstance()
        cookie.setAcceptCookie(true)
        if (sso != null) {
            cookie.setCookie(cookieUrl, "SSO=$sso; path=/")
        }
        cookie.setCookie(cookieUrl, "lang=${Locale.getDefault().language.lowercase()}; path=/")
        cookie.setCookie(cookieUrl, "X-Egov-Frame-Type=MOBILE; path=/")
        cookie.setCookie(cookieUrl, "platformType=Android; path=/")
        cookie.setCookie(cookieUrl, "appVersion=1060091; path=/")
        cookie.setAcceptThirdPartyCookies(binding.serviceWebView, true)
        cookie.flush()
    }

    inner class WebServicesClient : WebChromeClient() {
        /**
         * WebView expects each file callback to be answered once, so any earlier pending callback
         * gets null before the new one is stored. Returning true means the fragment now owns the
         * request and must answer through the result or cancel paths, starting with the permission
         * check in makePhotoFile.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
            uploadMessageAboveL = filePathCallback
            makePhotoFile()
            return true
        }
    }

    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Checks run in order: any host containing "eotinish" opens the native e-otinish screen,
         * tel: links open the dialer, and mailto: links open a mail app. Anything else that is not
         * https on the service host goes to an external app. Only https links on that host stay in
         * the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val host = request?.url?.getHost()
            val link = request?.url.toString()
            // A request with no host gives the string "null", which does not match.
            if (host.toString().contains("eotinish")) {
                ObjectEOtinish.openEOtinish(context)
                return true
            }
            if (link.startsWith("tel:")) {
                val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse(link))
                startActivity(intent)
                return true
            }
            if (link.startsWith("mailto:")) {
                val intent: Intent = Intent(Intent.ACTION_SENDTO, Uri.parse(link))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    logger("mailto", "${e.message}")
                }
                return true
            }
            // The scheme must be https, so an http link to the same host still leaves the WebView.
            val isServiceHost = request?.url?.scheme.equals("https", ignoreCase = true) &&
                host.equals("m.egov.kz", ignoreCase = true)
            if (!isServiceHost) {
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    logger("link", e.toString())
                }
                return true
            } else return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Hides the progress bar each time a page finishes loading.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            horizontalProgress.visibility = View.GONE
        }

    }

    /**
     * Checks READ_MEDIA_IMAGES on API 33 and above, or READ_EXTERNAL_STORAGE below it. Both that
     * permission and CAMERA must be granted to show the chooser. Otherwise both are requested with
     * code 1109, and the flow continues in onRequestPermissionsResult.
     */
    private fun makePhotoFile() {
        val readStorage = if (Build.VERSION.SDK_INT >= 33) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val writeStorage = ContextCompat
            .checkSelfPermission(
                requireContext(),
                readStorage
            )

        val camera =
            ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
        if (writeStorage == PackageManager.PERMISSION_GRANTED &&
            camera == PackageManager.PERMISSION_GRANTED
        ) {
            openMethodChooser()
        } else {
            requestPermissions(
                arrayOf(
                    readStorage,
                    android.Manifest.permission.CAMERA
                ),
                1109
            )
        }
    }

    /**
     * Offers the three upload methods in a bottom sheet keyed 0 to 2. The sheet reports the picked
     * ScreenSelector through positionLiveData, and its code chooses the camera, video camera or
     * file picker. The value is cast to ScreenSelector, so any other type would throw.
     */
    private fun openMethodChooser() {
        val selectorItems =
            hashMapOf<Int, ScreenSelector>(
                0 to ScreenSelector(
                    PICTURE_FROM_CAMERA,
                    getString(R.string.title_take_picture)
                ),
                1 to ScreenSelector(
                    VIDEO_FROM_CAMERA,
                    "Снять видео"
                ),
                2 to ScreenSelector(
                    PICTURE_FROM_GALLERY,
                    "Выбрать файл"
                ),
            )
        val bundle = bundleOf(
            "options_map" to selectorItems,
            "title" to getString(R.string.choose_method)
        )
        // A new sheet is created each time. Its observer is tied to viewLifecycleOwner, so it
        // stops with the view.
        selectorBottomSheetFragment = SelectorBottomSheetFragment.newInstance(bundle)
        selectorBottomSheetFragment?.positionLiveData?.observe(viewLifecycleOwner) {
            it as ScreenSelector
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
        }

        selectorBottomSheetFragment?.show(childFragmentManager, "avatar")
    }

    /**
     * Accepts any MIME type through ACTION_GET_CONTENT, shown in a chooser. The result returns
     * under FILE_CHOOSER_RESULT_CODE.
     */
    private fun openFileChooser() {
        var typeFile = "*/*"
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.setType(typeFile)
        startActivityForResult(
            Intent.createChooser(i, "Image Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    /**
     * Launches only if some app handles video capture. The recording goes into a temp .mp4 in the
     * cache directory, shared through FileProvider with the authority packageName plus
     * ".provider". That authority must match the provider declared for the app.
     */
    private fun openVideoCamera() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            val file = getVideo(requireActivity().cacheDir)
            videoUri =
                FileProvider.getUriForFile(
                    requireActivity(),
                    context?.packageName + ".provider",
                    file
                )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            startActivityForResult(intent, 1224)
        }
    }

    /**
     * Same as openVideoCamera, but with an image capture intent, a temp .jpg and request code 131.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            val file = getPicture(requireActivity().cacheDir)
            fileUri =
                FileProvider.getUriForFile(
                    requireActivity(),
                    context?.packageName + ".provider",
                    file
                )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(intent, 131)
        }
    }

    /**
     * createTempFile adds random digits between the prefix and the suffix, so two captures in the
     * same second still get different files. The prefix is MGOVID_ followed by a yyyyMMdd_HHmmss
     * timestamp.
     */
    private fun getVideo(storageDir: File?): File {
        // Create a video file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(java.sql.Date(System.currentTimeMillis()))
        val imageFileName = "MGOVID_$timeStamp"
        return File.createTempFile(
            imageFileName, /* prefix */
            ".mp4", /* suffix */
            storageDir  /* directory */
        )
    }

    /**
     * Same naming scheme as getVideo, with the prefix MGOV_ and the suffix .jpg.
     */
    private fun getPicture(storageDir: File?): File {
        // Create an image file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(java.sql.Date(System.currentTimeMillis()))
        val imageFileName = "MGOV_$timeStamp"
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir  /* directory */
        )
    }

    /**
     * The dialog opens on today's date. The chosen year, month and day replace those fields in a
     * fresh Calendar, which keeps the current time of day. The month stays zero-based on both
     * sides, so no offset is needed.
     */
    private fun showDatePicker(inputId: String) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Formatting with seconds fixed at 00 and parsing back through Timestamp gives text in
            // the form yyyy-MM-dd hh:mm:00.0. That text and inputId are passed to
            // setDatepickerValue in the page.
            val timestamp =
                Timestamp.valueOf(SimpleDateFormat("yyyy-MM-dd hh:mm:00").format(calendar.time))
            binding.serviceWebView.evaluateJavascript("javascript:setDatepickerValue(`$timestamp`, `$inputId`)") {
                if (it == "true") {
                    binding.serviceWebView.reload()
                }
            }
        }, year, month, day)

        datePickerDialog.show()
    }

    /**
     * A numeric id replaces serviceId for good, so later calls without a valid id reuse it. The
     * passport screen is opened in ContainerActivity.
     */
    private fun openPassport(id: String) {
        if (isNumericToX(id)) {
            serviceId = id
        }
        val serviceBundle: Bundle = Bundle()
        serviceBundle.putString("serviceId", serviceId)
        serviceBundle.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
        ContainerActivity.start(context, serviceBundle)
    }

    /**
     * Multi-select results arrive in clipData as one URI per item. If dataString is also set, it
     * replaces that array with a single URI. A null result tells the WebView that nothing was
     * chosen, and the callback is cleared after delivery.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Requests review info and launches the review flow only if the request succeeded and the
     * fragment still has an activity. The completion result is not used.
     */
    private fun showRateApp() {
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow: Task<Void>? = activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
                flow?.addOnCompleteListener { _ ->
                }
            }
        }
    }

    /**
     * Accepts anything that parses as an Int. "-5" passes, while "12a" and values above
     * Int.MAX_VALUE fail.
     */
    private fun isNumericToX(toCheck: String): Boolean {
        return toCheck.toIntOrNull() != null
    }

    /**
     * Starts the payment container for the ePay screen with request code 7222, passing both the
     * payment url and the page's backUrl.
     */
    internal fun openEpay(url: String, backUrl: String) {
        val bundle: Bundle = Bundle()
        bundle.putString("SCREEN", "PAYMENT_EPAY")
        bundle.putString("url", url)
        bundle.putString("backUrl", backUrl)
        PaymentActivityContainer.start(getContext(), bundle, 7222)
    }

    /**
     * Positive messages use green text on a light success background, and negative ones use red
     * text on a light error background.
     */
    private fun showSnackBar(description: String, isPositive: Boolean) {
        Snackbar
            .make(binding.container, description, Snackbar.LENGTH_LONG)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isPositive) R.color.statusGreenColor else R.color.redTextColor
                )
            )
            .setBackgroundTint(
                ContextCompat.getColor(
                    requireContext(),
                    if (isPositive) R.color.colorStatusSuccessLight else R.color.colorStatusErrorLight
                )
            )
            .show()
    }

    /**
     * The first lambda reports failures as a negative snackbar, and the second reports success as
     * a positive one. The request number is added only when it is not "0".
     */
    private fun openServiceEvaluation(requestNum: String) {
        logger("rating_toint openServiceEvaluation", "true")
        val serviceEvaluationBottomSheet = ServiceEvaluationBottomSheet(
            {
                showSnackBar(it, false)
            },
            {
                showSnackBar(it, true)
            }
        )
        val bundle: Bundle = Bundle()
        bundle.putString("service_code", serviceCode)
        if (requestNum != "0") bundle.putString("request_number", requestNum)
        serviceEvaluationBottomSheet.arguments = bundle
        serviceEvaluationBottomSheet.show(
            childFragmentManager,
            ServiceEvaluationBottomSheet::class.java.name
        )
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed with the view. If rating is not
     * allowed or the 90 seconds have not passed, the handler disables itself and triggers back
     * again, so the default handling runs. If rating is allowed and the timer has finished, the
     * first press shows the leave-evaluation sheet, and the next press leaves.
     */
    private fun addOnBackPressedListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (canRate) {
                        if (timerFinished) {
                            if (leaveScreenFlag) {
                                if (isEnabled) {
                                    // Disabling before calling onBackPressed is required.
                                    // Otherwise the dispatcher would send that back press to this
                                    // same callback again instead of leaving.
                                    isEnabled = false
                                    (activity)?.runOnUiThread {
                                        activity?.onBackPressed()
                                    }
                                }
                            } else {
                                val dialog: LeaveServiceEvaluationBottomSheet = LeaveServiceEvaluationBottomSheet()
                                val bundle: Bundle = Bundle()
                                bundle.putString("service_code", serviceCode)
                                dialog.arguments = bundle
                                dialog.show(childFragmentManager, LeaveServiceEvaluationBottomSheet::class.java.name)
                                leaveScreenFlag = true
                            }
                        } else {
                            if (isEnabled) {
                                isEnabled = false
                                (activity)?.runOnUiThread {
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    } else {
                        if (isEnabled) {
                            isEnabled = false
                            (activity)?.runOnUiThread {
                                activity?.onBackPressed()
                            }
                        }
                    }

                }
            }
        )
    }
}
