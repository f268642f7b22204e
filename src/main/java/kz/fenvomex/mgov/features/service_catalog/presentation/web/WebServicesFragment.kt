/*
 * Hosts a WebView that loads one of several service pages, picked by the "web_service_page"
 * argument, and connects that page to native screens. The page calls native code through the
 * JavaScript interface registered as "mobapp": it can ask for signing, payment, dates, sharing,
 * the service passport or a rating. Results go back into the page by evaluating a JavaScript
 * function after a one-second delay. A file upload stores the page's callback, checks permissions,
 * opens a method sheet and then a camera or picker, and onActivityResult delivers the URIs and
 * clears the callback. On the service page, a 90-second timer, the CanRate state and
 * leaveScreenFlag decide whether pressing back first shows the leave-evaluation sheet.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.web

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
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
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.databinding.FragmentWebServicesBinding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet

class WebServicesFragment : BaseFragment(), Injectable {

    private var _binding: FragmentWebServicesBinding? = null
    /**
     * Throws if read outside the view lifecycle, between onDestroyView and the next onCreateView.
     * Delayed callbacks therefore use _binding?. instead.
     */
    private val binding get() = _binding!!

    private var fileChooserParams: WebChromeClient.FileChooserParams? = null

    /**
     * Single-URI file callback; the result branches hand it the raw intent data when the array
     * callback is not pending.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Array callback stored by onShowFileChooser. Every path must call onReceiveValue exactly once
     * and then null it, or the page cannot open another chooser.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Content URIs handed to the camera as EXTRA_OUTPUT. The capture writes into that file, so the
     * result branches deliver these URIs rather than the intent data.
     */
    private var fileUri: Uri? = null
    private var videoUri: Uri? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    /**
     * Document received from the page's sign() call. It is signed when SignResult arrives, and an
     * empty string is used if none was stored.
     */
    private var xml: String? = null

    /**
     * Set once the leave-evaluation sheet has been shown, so the next back press leaves the screen
     * instead of showing it again.
     */
    private var leaveScreenFlag: Boolean = false

    private var timerFinished = false

    /**
     * Becomes true only from a positive CanRate response and is never reset in this class.
     */
    private var canRate = false

    /**
     * Unsigned XML captured when request 146 returns. MultipleSignResult encodes it and passes it
     * back to the page.
     */
    private var resultForMultiple: String? = null
    /**
     * Name of the JavaScript function called with the Base64 result of either signing flow.
     */
    private var callBackFunc: String = "setDoc"

    private lateinit var horizontalProgress: ProgressBar

    /**
     * Runs 90 000 ms with 1 000 ms ticks, and only onFinish matters. It is started only for
     * "service_page" and stopped by onDestroy or disableRate.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            timerFinished = true
        }
    }

    companion object {

        fun newInstance(bundle: Bundle? = null) = WebServicesFragment().apply {
            arguments = bundle
        }

        /**
         * onActivityResult tests the literal 10000 in its OK branch and this constant in its
         * cancel branch, so the two must stay equal.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000

        // type -> {PICTURE_FROM_CAMERA, VIDEO_FROM_GALLERY, PICTURE_FROM_GALLERY }
        private const val PICTURE_FROM_CAMERA = "PICTURE_FROM_CAMERA"
        /**
         * Used only as a selector code matched in openMethodChooser, so its value just has to
         * differ from the other two codes.
         */
        private const val VIDEO_FROM_CAMERA = "VIDEO_FROM_GALLERY"
        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and
     * outlives view recreation. Being lazy, it needs viewModelFactory injected before first use in
     * onViewCreated.
     */
    val viewModel: WebServicesViewModel by lazy {
        ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            viewModelFactory
        )[WebServicesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Filled only in "digital_data" mode. toString() turns a missing argument into the text
     * "null".
     */
    private var loadURL: String = ""

    private var serviceId: String? = null

    private var serviceCode: String? = null

    private var requestNumber: String? = null

    /**
     * Both bases are equal. The service page appends the code, and the status page appends code +
     * "/" + request number; for example, code "A1" and number "77" give base + "A1/77".
     */
    private val webServiceUrl = AppSettings.url("https://m.egov.kz/m-services/")
    private val webServiceStatusUrl = AppSettings.url("https://m.egov.kz/m-services/")

    private var selectorBottomSheetFragment: SelectorBottomSheetFragment<ScreenSelector>? = null

    private lateinit var reviewManager: ReviewManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewManager = ReviewManagerFactory.create(view.context)
        bindViews(view)
        setupObservers()
    }

    /**
     * Dispatches on the request codes this fragment starts: 1224 video, 131 photo, 10000 file
     * picker, 144 single sign, 146 multiple sign.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            logger("onshowfile_user", "$uploadMessageAboveL")
            when (requestCode) {
                // Video capture delivers videoUri to the array callback. The single-URI callback
                // gets the intent data instead.
                1224 -> {
                    videoUri?.let {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL?.onReceiveValue(arrayOf(it))
                            uploadMessageAboveL = null
                        } else if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(intent?.data)
                            uploadMessage = null
                        }
                    }
                }
                131 -> {
                    fileUri?.let {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL?.onReceiveValue(arrayOf(it))
                            uploadMessageAboveL = null
                        } else if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(intent?.data)
                            uploadMessage = null
                        }
                    }
                }
                // Returns early when no callback waits. An array callback goes through
                // onActivityResultAboveL, which also handles multi-item clip data.
                10000 -> {
                    if (uploadMessage == null && uploadMessageAboveL == null) return
                    val result = intent?.data
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, intent)
                    } else if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(result)
                        uploadMessage = null
                    }
                }
                144 -> {
                    // A blank or missing PIN calls signInfo with true as the second argument, and
                    // any other PIN calls it with false.
                    val pinCode = intent?.getStringExtra("pin_code") ?: ""
                    if (pinCode.isNotBlank()) {
                        viewModel.signInfo(pinCode, false)
                    } else {
                        viewModel.signInfo(pinCode, true)
                    }
                }

                146 -> {
                    // Proceeds only when the extra set by multipleSign came back. The XML taken
                    // from the view model is kept for the MultipleSignResult branch.
                    if (intent != null && intent.hasExtra("sign_xml_multiply_lists")) {
                        val message = viewModel.getUnsignedXml()
                        resultForMultiple = message
                        val pinCode = intent.getStringExtra("pin_code")
                        viewModel.signMultiplyInfo()
                    }
                    //пинкод для multiple
                }
            }
        } else if (requestCode == 1224 || requestCode == 131 || requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Cancelled or failed upload requests answer both callbacks with null so the page can
            // ask again. Non-OK results for 144 and 146 are ignored.
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1109) {
            // 1109 matches makePhotoFile's request, and every permission must be granted. An empty
            // grantResults array, as after an interrupted request, counts as a denial and cancels
            // the pending upload.
            if (grantResults.isNotEmpty() && grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }) {
                openMethodChooser()
            } else {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // tree.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from running after the fragment is gone.
        countDownTimer.cancel()
    }

    /**
     * Clears timerFinished and stops the timer, so later back presses take the plain exit path
     * even when canRate is true.
     */
    fun disableRate() {
        timerFinished = false
        countDownTimer.cancel()
    }

    private fun bindViews(view: View) {
        horizontalProgress = view.findViewById(R.id.progressBar)

        serviceCode = arguments?.getString("service_code")
        serviceId = arguments?.getString("serviceId")
        requestNumber = arguments?.getString("request_number")

        // Chooses the page to load. An unknown or missing value leaves the WebView empty.
        when (arguments?.getString("web_service_page")) {
            "service_page" -> {
                // Only this mode starts the rating timer, asks whether the user may vote and
                // installs the custom back handler.
                countDownTimer.start()
                serviceCode?.let { viewModel.checkCanVote(it) }
                addOnBackPressedListener()
                initWebView(webServiceUrl + serviceCode)
            }
            "status_page" -> {
                initWebView(webServiceStatusUrl + serviceCode + "/" + requestNumber)
            }

            "digital_data" -> {
                // The binding exposes the toolbar as nullable, so these calls are skipped when the
                // layout has none.
                binding.toolbar?.visibility = View.VISIBLE
                binding.toolbar?.title = getString(R.string.digital_certificates)
                binding.toolbar?.setNavigationOnClickListener {
                    // Assumes the host activity is WebViewContainerActivity; any other host throws
                    // ClassCastException on tap.
                    val theActivity = activity as WebViewContainerActivity
                    theActivity.onBackPressed()
                }
                loadURL = arguments?.getString("UNIVERSAL_URL").toString()
                initWebView(loadURL)
            }
            "service_back_url" -> {
                val backUrl = arguments?.getString("backUrl")
                backUrl?.let { initWebView(it) }
                // Reports success to the caller as soon as this mode opens, independent of how the
                // page loads.
                setStatusPageResult()
            }
            "help_page" -> {
                val docHelpUrl = arguments?.getString("doc_help_url")
                docHelpUrl?.let { initWebView(it) }
            }
        }
    }

    private fun setStatusPageResult() {
        val intent = Intent()
        intent.putExtra("status", "success")
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    private fun setupObservers() {
        // Observes with the view's lifecycle, so updates stop after onDestroyView and resume with
        // the next view.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WebServicesViewModel.State.ShowLoading -> {}

                is WebServicesViewModel.State.HideLoading -> {}
                is WebServicesViewModel.State.SignResult -> {
                    // The signed XML is encoded as UTF-8, then Base64 with NO_WRAP, so it has no
                    // line breaks inside the JavaScript template literal. If the page function
                    // returns true, evaluateJavascript reports the string "true" and the WebView
                    // reloads.
                    val signedXml = viewModel.signXml(xml ?: "")
                    val encodedMessage: String =
                        Base64.encodeToString(signedXml?.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
                    // A no-argument Handler binds to the current thread's looper, which is the
                    // main thread for LiveData observers.
                    val handler = Handler()
                    handler.postDelayed(
                        {
                            _binding?.serviceWebView?.evaluateJavascript("javascript:${callBackFunc}(`$encodedMessage`)") {
                                if (it == "true")
                                    _binding?.serviceWebView?.reload()
                            }
                        }, 1000
                    )
                }

                is WebServicesViewModel.State.MultipleSignResult -> {
                    Log.d("resultForMultiple", resultForMultiple.toString())
                    // Same delivery as SignResult, but the payload is the string kept in
                    // resultForMultiple rather than a freshly signed document.
                    val encodedMessage: String =
                        Base64.encodeToString(
                            resultForMultiple?.toByteArray(charset("UTF-8")),
                            Base64.NO_WRAP
                        )
                    logger("checLOGS", "javascript:${callBackFunc}(\"$encodedMessage\")")
                    val handler = Handler()
                    handler.postDelayed(
                        {
                            _binding?.serviceWebView?.evaluateJavascript("javascript:${callBackFunc}(`$encodedMessage`)") {
                                if (it == "true")
                                    _binding?.serviceWebView?.reload()
                            }
                        }, 1000
                    )
                }
                is WebServicesViewModel.State.Error -> {}

                is WebServicesViewModel.State.CanRate -> {
                    // A false response leaves canRate unchanged.
                    if (state.canRate.responseData) {
                        canRate = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Configures the WebView, sets cookies and registers the bridge, all before loadUrl so the
     * first request and the first page already see them. Downloads are passed to an external
     * ACTION_VIEW handler.
     */
    private fun initWebView(webUrl: String) {
        binding.serviceWebView.apply {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) settings.safeBrowsingEnabled = false
            settings.apply {
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = true
                allowFileAccessFromFileURLs = true
                allowFileAccess = true
                databaseEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }
            setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            // This static switch applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
        }
        setCookieParams(webUrl)
        binding.serviceWebView.addJavascriptInterface(ServicesJSInterface(), "mobapp")
        binding.serviceWebView.webViewClient = CustomWebViewClient()
        binding.serviceWebView.webChromeClient = WebServicesClient()
        binding.serviceWebView.loadUrl(webUrl)
    }

    /**
     * Cookies are set for the exact URL about to load, and the SSO cookie only when the view model
     * returns one. The language comes from the default locale, lowercased, so a Russian locale
     * gives "lang=ru". flush() persists them before the load starts.
     */
    private fun setCookieParams(cookieUrl: String) {
        with(viewModel) {
            val sso = viewModel.getSso()
            val cookiesManager = CookieManager.getInstance()
            cookiesManager.apply {
                setAcceptCookie(true)
                if (sso != null) setCookie(cookieUrl, "SSO=$sso; path=/")
                setCookie(cookieUrl, "lang=${Locale.getDefault().language.lowercase()}; path=/")

                setCookie(cookieUrl, "X-Egov-Frame-Type=MOBILE; path=/")
                setCookie(cookieUrl, "platformType=Android; path=/")
                setCookie(cookieUrl, "appVersion=1060091; path=/")
                setAcceptThirdPartyCookies(binding.serviceWebView, true)
                flush()
            }
        }
    }

    /**
     * Android 13 and later need READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE. When
     * either this or CAMERA is missing, both are requested under 1109, and
     * onRequestPermissionsResult continues the flow.
     */
    private fun makePhotoFile() {

        val read = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val isPermissionStorageGranted =
            ContextCompat.checkSelfPermission(requireContext(), read) == PackageManager.PERMISSION_GRANTED
        val isPermissionCameraGranted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (isPermissionStorageGranted && isPermissionCameraGranted) {
            openMethodChooser()
        } else {
            requestPermissions(
                arrayOf(read, Manifest.permission.CAMERA),
                1109
            )
        }
    }

    /**
     * Keys 0 to 2 give each option's position in the sheet. The sheet's LiveData reports the
     * picked ScreenSelector, and its code selects the intent to launch. A new sheet and observer
     * are created on each call.
     */
    private fun openMethodChooser() {
        val optionsMap = HashMap<Int, ScreenSelector>()
        optionsMap[0] = ScreenSelector(PICTURE_FROM_CAMERA, getString(R.string.title_take_picture))
        optionsMap[1] = ScreenSelector(VIDEO_FROM_CAMERA, "Снять видео")
        optionsMap[2] = ScreenSelector(PICTURE_FROM_GALLERY, "Выбрать файл")

        val bundle = Bundle()
        bundle.putSerializable("options_map", optionsMap)
        bundle.putString("title", getString(R.string.choose_method))

        selectorBottomSheetFragment = SelectorBottomSheetFragment.newInstance(bundle)
        selectorBottomSheetFragment?.positionLiveData?.observe(
            viewLifecycleOwner
        ) { screenSelector ->
            when (screenSelector.code) {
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

    private fun openFileChooser() {
        // Accepts any MIME type. Whatever returns is parsed by onActivityResultAboveL.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "*/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    private fun openVideoCamera() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

        // Nothing launches when no app can handle video capture.
        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            val videoFile = getVideo(requireActivity().cacheDir)

            // FileProvider resolves the "<package>.provider" authority from the manifest and
            // throws IllegalArgumentException if no provider has it or the file lies outside its
            // configured paths.
            videoUri = FileProvider.getUriForFile(
                requireActivity(), "${context?.packageName}.provider",
                videoFile
            )
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            startActivityForResult(takeVideoIntent, 1224)
        }
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {

            val photoFile = getPicture(requireActivity().cacheDir)

            fileUri = FileProvider.getUriForFile(
                requireActivity(), "${context?.packageName}.provider",
                photoFile
            )

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

            startActivityForResult(takePictureIntent, 131)
        }
    }

    /**
     * createTempFile adds a random suffix after the prefix, so two captures in the same second
     * still get distinct files in the cache directory.
     */
    private fun getVideo(storageDir: File): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "MGOVID_${timeStamp}"
        return File.createTempFile(imageFileName, ".mp4", storageDir)
    }

    private fun getPicture(storageDir: File): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "MGOV_${timeStamp}"
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Opens on today's date. The chosen day keeps the current time of day, is formatted, parsed
     * back with Timestamp.valueOf and passed to the page's setDatepickerValue together with the
     * input id.
     */
    private fun showDatePicker(inputId: String) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = Calendar.getInstance()
                selectedDate.set(Calendar.YEAR, selectedYear)
                selectedDate.set(
                    Calendar.MONTH,
                    selectedMonth
                ) // month in javascript date starts with zero ("0")

                // DatePickerDialog and Calendar both count months from zero, so selectedMonth
                // needs no adjustment.
                selectedDate.set(Calendar.DAY_OF_MONTH, selectedDay)

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:00")

                // Timestamp.toString prints the value with a trailing fractional part ".0", and
                // that text is what the page receives.
                val timestamp = Timestamp.valueOf(simpleDateFormat.format(selectedDate.time))
                _binding?.serviceWebView?.evaluateJavascript("javascript:setDatepickerValue(`$timestamp`, `$inputId`)") {
                    if (it == "true") _binding?.serviceWebView?.reload()
                }
            },
            year,
            month,
            day
        )

        datePickerDialog.show()
    }

    private fun openPassport(id: String) {
        // Only an id that parses as an Int replaces serviceId. For example, "42" is used, while
        // "abc" keeps the id from the arguments.
        if (isNumericToX(id)) {
            serviceId = id
        }

        val bundle = Bundle()
        bundle.putString("serviceId", serviceId)
        bundle.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
        ContainerActivity.start(context, bundle)
    }

    /**
     * Builds the array for the pending callback. Clip data yields one URI per item, and a non-null
     * dataString then overrides that with a single URI. With three picked items and no dataString
     * the page gets three URIs, and a cancel gives null.
     */
    @SuppressLint("WrongConstant")
    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(
                        clipData.itemCount
                    ) {
                        val item = clipData.getItemAt(it)
                        item.uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * The page calls these methods on a WebView background thread. Those that touch views or
     * dialogs wrap the work in runOnUiThread.
     */
    inner class ServicesJSInterface {

        @JavascriptInterface
        fun onBackNavigation() {
            activity?.runOnUiThread {
                // In back-URL mode, leaving through the page also reports success to the caller.
                if (arguments?.getString("web_service_page") == "service_back_url") {
                    val intent = Intent()
                    intent.putExtra("status", "success")
                    activity?.setResult(Activity.RESULT_OK, intent)
                }
                activity?.onBackPressed()
            }
        }

        @JavascriptInterface
        fun rateService(requestNum: String) {
            openServiceEvaluation(requestNum)
        }

        @JavascriptInterface
        fun openDatePicker(id: String) {
            activity?.runOnUiThread {
                showDatePicker(id)
            }
        }
        @JavascriptInterface
        fun openServicePassport(serviceId: String) {
            openPassport(serviceId)
        }

        @JavascriptInterface
        fun pay(url: String, backUrl: String) {
            val bundle = Bundle()
            bundle.putString("url", url)

            val dialog = CardChooserDialog.newInstance(bundle)
            dialog.setOnCardClickListener(object : CardChooserDialog.CardSelectionListener {
                override fun cardSelected(link: String?) {
                    openEpay(link.orEmpty(), backUrl)
                }
            }
            )

            dialog.show(requireActivity().supportFragmentManager, "select_card_payment")
        }

        @JavascriptInterface
        fun sign(xml: String) {
            logger("CR01D SIGN works", "true")
            // Stored before the PIN screen opens, because the signing step reads it only after
            // SignResult arrives.
            this@WebServicesFragment.xml = xml

            activity?.runOnUiThread {
                val bundle = Bundle()
                bundle.putString("SCREEN", "PIN_CODE_SIGN")
                bundle.putBoolean("signDocument", true)
                PinCodeActivity.start(
                    this@WebServicesFragment,
                    bundle = bundle,
                    requestCode = 144
                )
            }
        }

        @JavascriptInterface
        fun multipleSign(xml: String) {
            logger("multipleSign", xml)
            // The view model keeps the XML for onActivityResult to read back under request 146.
            viewModel.unsignedXml(xml)
            activity?.runOnUiThread {
                val bundle = Bundle()
                bundle.putString("SCREEN", "PIN_CODE_SIGN")
                // onActivityResult checks only that this extra exists, so its value does not
                // matter.
                bundle.putString("sign_xml_multiply_lists", "test")
                PinCodeActivity.start(
                    this@WebServicesFragment,
                    bundle = bundle,
                    requestCode = 146
                )
            }

        }

        @JavascriptInterface
        fun openSharing(sharedUrl: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, sharedUrl)
            intent.type = "text/plain"
            // No chooser is used; startActivity throws ActivityNotFoundException if nothing
            // handles ACTION_SEND.
            startActivity(intent)
        }

        @JavascriptInterface
        fun onHighRated() {
            logger("onHighRated", "nj")
            // Starts the in-app review flow.
            showRateApp()
        }
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Branches are tried in order and the first match wins. Returning true keeps the
            // WebView from loading the URL, while super returns false and lets it load.
            val overrideUrl = request?.url
            val requestUrl: Uri? = request?.url

            when {
                // A null host becomes the string "null" here, so it never matches.
                request?.url?.host.toString().contains("eotinish") -> {
                    ObjectEOtinish.openEOtinish(this@WebServicesFragment.context)
                    return true
                }
                overrideUrl.toString().startsWith("tel:") -> {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(overrideUrl.toString()))
                    startActivity(intent)
                    return true
                }
                overrideUrl.toString().startsWith("mailto:") -> {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(overrideUrl.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        logger("mailto", "${e.message}")
                    }
                    return true
                }

                // Hosts on the remotely configured list load inside the WebView.
                RemoteConfig.getTrustedDomains("web_view_white_list")
                    .contains(request?.url?.host) -> {

                    // allow to load URL inside WebView
                    return super.shouldOverrideUrlLoading(view, request)
                }
                // The https scheme plus this host also stays in the WebView; the same host over
                // http falls through to the external viewer.
                overrideUrl?.scheme.equals("https", ignoreCase = true) &&
                    overrideUrl?.host.equals("m.egov.kz", ignoreCase = true) -> {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                else -> {
                    // Any other link is handed to an external app, and a missing handler is only
                    // logged.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        logger("no_app_for_link", "${e.message}")
                    }
                    return true
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress bar when a page finishes loading.
            horizontalProgress.visibility = View.GONE
        }
    }

    private fun openServiceEvaluation(requestNum: String) {
        logger("rating_toint openServiceEvaluation", "true")
        val bottomSheet =
            ServiceEvaluationBottomSheet(
                onSubmitted = { showSnackBar(it, false) },
                onSubmittedSuccess = { showSnackBar(it, true) })
        val bundle = Bundle()
        bundle.putString("service_code", serviceCode)
        // The page sends "0" when there is no request number, so the key is left out of the
        // bundle.
        if (requestNum != "0")
            bundle.putString("request_number", requestNum)

        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
    }

    /**
     * The callback is tied to the view lifecycle. To leave, it disables itself and calls
     * onBackPressed again so the next handler runs. The leave sheet appears only when canRate and
     * timerFinished are true and leaveScreenFlag is false; after 90 s with voting allowed, the
     * first press shows the sheet and the second exits.
     */
    private fun addOnBackPressedListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (canRate) {
                        if (!timerFinished) {
                            if (isEnabled) {
                                isEnabled = false
                                activity?.runOnUiThread {
                                    activity?.onBackPressed()
                                }
                            }
                        } else {
                            if (leaveScreenFlag) {
                                if (isEnabled) {
                                    isEnabled = false
                                    activity?.runOnUiThread {
                                        activity?.onBackPressed()
                                    }
                                }
                            } else {
                                val bundle = Bundle()
                                bundle.putString("service_code", serviceCode)
                                val bottomSheet = LeaveServiceEvaluationBottomSheet()
                                bottomSheet.arguments = bundle
                                bottomSheet.show(
                                    childFragmentManager,
                                    LeaveServiceEvaluationBottomSheet::class.java.name
                                )
                                leaveScreenFlag = true
                            }
                        }
                    } else {
                        if (isEnabled) {
                            isEnabled = false
                            activity?.runOnUiThread {
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
            }
        )
    }

    private fun showRateApp() {
        // Uses the Play in-app review API. A failed request is ignored, and so is the flow's
        // result.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                activity?.let {
                    val flow = reviewManager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener { _ -> }
                }
            }
        }
    }

    private fun isNumericToX(toCheck: String): Boolean {
        // For example, "12" and "-5" pass, while "3.0" and numbers beyond the Int range fail.
        return toCheck.toIntOrNull() != null
    }

    inner class WebServicesClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // A still-pending callback is answered with null before being replaced, since every
            // callback must get exactly one answer.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
            uploadMessageAboveL = filePathCallback
            makePhotoFile()
            // Returning true tells WebView the app will invoke filePathCallback later.
            return true
        }
    }

    internal fun openEpay(url: String, backUrl: String) {
        val bundle = Bundle()
        bundle.putString("SCREEN", "PAYMENT_EPAY")
        bundle.putString("url", url)
        bundle.putString("backUrl", backUrl)
        // Launches the payment screen with request code 7222, carrying the payment URL and the
        // page's back URL.
        PaymentActivityContainer.start(
            context,
            bundle,
            7222
        )
    }

    private fun showSnackBar(description: String, isSuccess: Boolean) {
        // Does nothing once the view is gone. Otherwise it uses green text on a light success
        // background, or red text on a light error background.
        val container = _binding?.container ?: return
        Snackbar.make(container, description, Snackbar.LENGTH_LONG)
            .setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSuccess) R.color.statusGreenColor else R.color.redTextColor
                )
            )

            .setBackgroundTint(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSuccess) R.color.colorStatusSuccessLight else R.color.colorStatusErrorLight
                )
            )
            .show()
    }

}
