/*
 * Shows service portal pages in a WebView to an authorized user and links the page's JavaScript to
 * native features: document signing through a PIN screen, card payment, date picking, camera or
 * file upload, sharing, service rating and back navigation. The auth state from the view model and
 * the activity's profile LiveData switches between a sign-in placeholder and the WebView, and the
 * first authorized check for each view reads the arguments and loads the right page. Calls from
 * the page arrive through the "mobapp" interface and run only while ownPage is true. Many of them
 * start activities whose results come back in onActivityResult by request code, then reach the
 * page through evaluateJavascript or go to the pending upload callbacks. A 90-second timer and a
 * can-vote check decide whether Back first shows a leave-evaluation sheet.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.ScreenSelector
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.SelectorBottomSheetFragment
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ErrorView
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openQrCodeScanner
import kz.fenvomex.mgov.databinding.FragmentInformationWebServicesBinding
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet

/**
 * The arguments bundle from newInstance supplies key, service_code, serviceId, request_number,
 * web_service_page, doc_help_url and backUrl. They are read only after the view exists, in
 * bindViews and setWebView.
 */
class WebServicesInformFragment : BaseFragment(), Injectable {

    /**
     * Raw "key" argument. The text after a fixed prefix becomes newUrl, the query that setWebView
     * appends to webServiceUrl.
     */
    private var key: String? = null
    private var requestNumber: String? = null
    private var newUrl: String? = null
    private var serviceCode: String? = null
    private var serviceId: String? = null
    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private lateinit var reviewManager: ReviewManager

    private lateinit var authPlaceholder: ErrorView


    private var buttonMenuItem: ImageButton? = null

    private var _binding: FragmentInformationWebServicesBinding? = null

    /**
     * Set once the view model reports that voting is allowed. Together with timerFinished and
     * leaveScreenFlag it decides what the Back handler does.
     */
    private var canRate = false
    private var timerFinished = false
    /**
     * Becomes true after the leave-evaluation sheet has been shown once, so the next Back leaves
     * the screen.
     */
    private var leaveScreenFlag = false
    // The page is set up once per view; a later resume or sign-in check only shows it
    private var pageSetUp = false

    // The leave-evaluation sheet is offered only after 90 seconds on the service page
    private val countDownTimer: CountDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        // disableRate clears this flag again and cancels the timer, and onDestroy cancels the
        // timer as well.
        override fun onFinish() {
            timerFinished = true
        }
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for
     * WebServicesViewModel gets this same instance and sees its state and stored XML.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(WebServicesViewModel::class.java)
    }
    /**
     * Default page. setWebView may append newUrl as a query and changeUrl replaces it. onResume
     * and pull-to-refresh set the language cookie for this URL.
     */
    private var webServiceUrl = "https://m.portal.example/m-services/digital-data/main"
    /**
     * Base of the service and status pages. The service page loads base + serviceCode, and the
     * status page loads base + serviceCode + "/" + requestNumber: code "abc" with request "42"
     * gives base + "abc/42".
     */
    private val webServiceStatusUrl = "https://m.portal.example/m-services/"
    /**
     * Document passed in by sign(). The SignResult state signs it after the PIN screen returns.
     */
    private var xml: String? = null
    /**
     * Read from viewModel.getUnsignedXml() when the multi-sign PIN screen returns. Its bytes are
     * Base64-encoded and sent to the page when MultipleSignResult arrives.
     */
    private var resultForMultiple: String? = null
    /**
     * Name of the page function that receives the Base64 signature in both signing paths.
     */
    private var callBackFunc = "setDoc"
    // Whether the page shown is a portal one (or the configured server's): only such pages may use the bridge
    @Volatile
    private var ownPage = false


    private var selectorBottomSheetFragment: SelectorBottomSheetFragment<ScreenSelector>? = null

    /**
     * Output URI given to the video-capture intent. It goes to the array-style upload callback
     * when result 1224 comes back.
     */
    private var videoUri: Uri? = null

    /**
     * Output URI given to the image-capture intent. It goes to the array-style upload callback
     * when result 131 comes back.
     */
    private var fileUri: Uri? = null

    /**
     * Pending upload callbacks. uploadMessage serves the single-URI openFileChooser hooks and
     * uploadMessageAboveL serves onShowFileChooser. Each is answered once, with a value or null,
     * and then cleared.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    companion object {
        /**
         * Option codes matched by the selection observer in openMethodChooser. Only the fact that
         * they differ matters there.
         */
        private const val PICTURE_FROM_CAMERA = "PICTURE_FROM_CAMERA"
        private const val PICTURE_FROM_GALLERY = "PICTURE_FROM_GALLERY"

        private const val VIDEO_FROM_CAMERA = "VIDEO_FROM_GALLERY"
        /**
         * Request code for the generic content picker. The other request codes in this fragment
         * are written as literals.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 10000

        /**
         * The bundle becomes the arguments unchanged. With null, every argument lookup returns
         * null: only the default page loads and no page-specific branch of setWebView runs.
         */
        @JvmOverloads
        fun newInstance(data: Bundle? = null) =
            WebServicesInformFragment().apply {
                arguments = data
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInformationWebServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Checks authorization again on every resume, for example after coming back from the sign-in
     * screen. It re-attaches the profile observer, refreshes the language cookie for the current
     * webServiceUrl and reloads the page so the cookie is sent.
     */
    override fun onResume() {
        super.onResume()
        val isAuth = viewModel.isAuthorized()
        isUserAuthorize(isAuth)
        setData()

        setLanguageCookie(webServiceUrl, Locale.getDefault().language)
        binding.serviceWebView.reload()
    }

    /**
     * flush writes the cookie store to storage before the reload that usually follows.
     */
    private fun setLanguageCookie(url: String, language: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, "lang=${language}; path=/")
        cookieManager.flush()
    }

    /**
     * The view lifecycle owner exists at this point, so setData can attach its observer. setData
     * runs again from onResume and onActivityResult.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setData()
    }

    /**
     * bindViews initializes authPlaceholder and reviewManager, which isUserAuthorize and
     * showRateApp use later. setupObservers ties the view model state to this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupObservers()
    }

    /**
     * Handles results by request code. 131 (photo) and 1224 (video) pass the prepared output URI
     * to the pending upload callback. 144 and 146 continue single and multiple signing in the view
     * model. FILE_CHOOSER_RESULT_CODE passes on the picked content.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Re-attaches the profile observer every time a launched screen returns, before any
        // request-specific handling.
        setData()
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 131) {
                // The array-style callback gets fileUri, the file the camera was told to write.
                // Only the single-URI callback gets data?.data.
                fileUri?.let {
                    uploadMessageAboveL?.apply {
                        onReceiveValue(arrayOf(it))
                        uploadMessageAboveL = null
                    } ?: uploadMessage?.let {
                        it.onReceiveValue(data?.data)
                        uploadMessage = null
                    }
                }
            } else if (requestCode == 144) {
                // A blank or missing PIN goes to signInfo with the flag set to true, and a
                // non-blank PIN with false.
                val pin = data?.getStringExtra("pin_code") ?: ""
                if (pin.isNotBlank()) {
                    viewModel.signInfo(pin, false)
                } else {
                    viewModel.signInfo(pin, true)
                }
            } else if (requestCode == 146) {

                // Continues only when the result carries the multi-sign marker extra. The unsigned
                // XML is read back from the view model before signMultiplyInfo, so
                // MultipleSignResult later encodes that text.
                if (data != null && data.hasExtra("sign_xml_multiply_lists")) {

                    resultForMultiple = viewModel.getUnsignedXml()
                    data.getStringExtra("pin_code")

                    viewModel.signMultiplyInfo()

                }
            } else if (requestCode == 1224) {
                videoUri?.let {
                    uploadMessageAboveL?.apply {
                        onReceiveValue(arrayOf(it))
                        uploadMessageAboveL = null
                    } ?: uploadMessage?.let {
                        it.onReceiveValue(data?.data)
                        uploadMessage = null
                    }
                }
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // Nothing is pending, for example when the callbacks were already answered.
                if (uploadMessage == null && uploadMessageAboveL == null) return
                val result =
                    if (data == null || resultCode != Activity.RESULT_OK) null else data.data
                // The array callback comes first, and onActivityResultAboveL turns single or
                // multiple picks into an array for it.
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(resultCode, data)
                } else uploadMessage?.let {
                    it.onReceiveValue(result)
                    uploadMessage = null
                }
            }
        } else if (requestCode == 1224 || requestCode == 131 || requestCode == FILE_CHOOSER_RESULT_CODE) {
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }


    /**
     * 1109 is the storage-and-camera request from makePhotoFile. The source chooser opens only if
     * every permission was granted. Anything else, including an empty result when the dialog was
     * interrupted, answers the pending upload callbacks with null. For 1001, the scanner opens
     * when the first entry was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1109) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                openMethodChooser()
            } else {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        } else if (requestCode == 1001) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openQrCodeScanner()
                }
            }
        }
    }


    /**
     * Observes the activity-scoped ProfileViewModel through the view lifecycle. It returns early
     * while there is no view, for example when a result arrives after the view was destroyed.
     * Observers for that owner are removed first, so repeated calls don't stack duplicates.
     */
    private fun setData() {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        activity?.let { act ->
            val profileLiveData = ViewModelProvider(act).get(ProfileViewModel::class.java).liveData
            profileLiveData.removeObservers(owner)
            profileLiveData
                .observe(owner, {
                    // Only AuthorizedResult is acted on. Other profile states are ignored.
                    when (it) {

                        is ProfileViewModel.State.AuthorizedResult -> {
                            isUserAuthorize(it.isAuthorized())
                        }
                    }
                })
        }
    }


    /**
     * Cancelling keeps onFinish from firing after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Stops the countdown and clears timerFinished. Back then leaves without the leave-evaluation
     * sheet until setWebView starts the timer again.
     */
    fun disableRate() {
        timerFinished = false
        countDownTimer.cancel()
    }


    /**
     * Stores the URL, so later language-cookie updates target it, and loads it in the current
     * WebView, which must exist. ownPage is updated by onPageStarted, not here.
     */
    fun changeUrl(url: String) {
        webServiceUrl = url
        binding.serviceWebView.loadUrl(url)
    }

    /**
     * Runs once per view. It resets pageSetUp so the new WebView gets configured, then shows
     * either the placeholder or the page through isUserAuthorize. The refresh spinner starts on,
     * and onPageFinished turns it off.
     */
    private fun bindViews(view: View) {
        reviewManager = ReviewManagerFactory.create(view.context)
        setAuthPlaceHolder(view)
        key = arguments?.getString("key")
        // substringAfter returns the whole key when the prefix is absent, so any non-empty key
        // gives a query.
        newUrl = key?.substringAfter("https://docs.link.example?")
        key?.let { logger("key", it) }

        pageSetUp = false
        val isAuth = viewModel.isAuthorized()
        isUserAuthorize(isAuth)
        binding.srlWebview.isRefreshing = true
        binding.srlWebview.setOnRefreshListener {
            binding.srlWebview.isRefreshing = true
            binding.horizontalProgress.visibility = View.VISIBLE
            binding.serviceWebView?.reload()
            setLanguageCookie(webServiceUrl, Locale.getDefault().language)
        }
    }

    /**
     * Reads the page-selecting arguments and loads webServiceUrl. For the four known
     * web_service_page values it then loads a second URL, which replaces the first load in the
     * same WebView. Example: "status_page" with service_code "X" and request_number "7" ends on
     * webServiceStatusUrl + "X/7".
     */
    private fun setWebView() {
        pageSetUp = true
        serviceCode = arguments?.getString("service_code")
        serviceId = arguments?.getString("serviceId")
        buttonMenuItem = view?.findViewById(R.id.buttonMenuItem)
        buttonMenuItem?.setOnClickListener {
            openQrCodeScanner()
        }
        requestNumber = arguments?.getString("request_number")

        // Appends newUrl only while webServiceUrl has no "key" text in it. Base "…/main" with
        // newUrl "x=1" becomes "…/main?x=1".
        if (!newUrl.isNullOrEmpty() && !webServiceUrl.contains("key")) {
            webServiceUrl = "$webServiceUrl?$newUrl"
            logger("webServiceUrl", webServiceUrl)
        }

        initWebView(webServiceUrl)

        // The service page also starts the 90-second countdown, asks whether voting is allowed
        // (the answer comes back as CanRate) and installs the Back handler.
        when (arguments?.getString("web_service_page")) {
            "service_page" -> {

                countDownTimer.start()

                serviceCode?.let { viewModel.checkCanVote(it) }
                addOnBackPressedListener()

                initWebView(webServiceStatusUrl + serviceCode)
            }
            "help_page" -> {
                arguments?.getString("doc_help_url")?.let {
                    initWebView(it)
                }
            }
            "status_page" -> {
                initWebView(webServiceStatusUrl + serviceCode + "/" + requestNumber)
            }

            "service_back_url" -> {
                arguments?.getString("backUrl")?.let {
                    initWebView(it)
                }
                // Marks the activity result as success as soon as the back-URL page opens. Nothing
                // finishes the activity here.
                setStatusPageResult()
            }
        }
    }


    /**
     * Switches between placeholder and WebView. On the first authorized call for each view it sets
     * up the page, and later authorized calls only make it visible.
     */
    private fun isUserAuthorize(authorized: Boolean) {
        if (authorized) {
            authPlaceholder.visibility = View.GONE
            binding.serviceWebView?.visibility = View.VISIBLE
            binding.srlWebview?.visibility = View.VISIBLE
            if (!pageSetUp) setWebView()
        } else {
            binding.serviceWebView?.visibility = View.GONE
            authPlaceholder.visibility = View.VISIBLE
            binding.srlWebview?.visibility = View.GONE
        }
    }

    /**
     * The placeholder starts visible. Tapping it opens sign-in only while the user is still
     * unauthorized, and onResume checks again on return.
     */
    private fun setAuthPlaceHolder(view: View) {
        authPlaceholder = view.findViewById(R.id.error_notification)
        authPlaceholder.visibility = View.VISIBLE
        authPlaceholder.setErrorViewData(
            getString(R.string.history_value_text1),
            getString(R.string.eds_req_2),
            getString(R.string.history_value_text3),
            getString(R.string.history_value_text4)
        )
        authPlaceholder.setOnClickListener {
            if (!viewModel.isAuthorized()) {
                AuthActivity.start(context, requestCode = 100)
            }
        }
    }

    private fun setStatusPageResult() {
        val intent = Intent()
        intent.putExtra("status", "success")
        activity?.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Observes the activity-scoped view model for the view's lifetime. SignResult signs the stored
     * xml (an empty string when there is none) and MultipleSignResult uses resultForMultiple. Both
     * send the Base64 text to callBackFunc after a one-second delay and reload if the page returns
     * true.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner, { state ->
            when {
                // SignResult and MultipleSignResult are compared as single instances. The other
                // states are matched by type.
                state === WebServicesViewModel.State.SignResult -> {
                    val resultSign = viewModel.signXml(xml ?: "")?.toByteArray()
                    // NO_WRAP keeps the Base64 text on one line, so it fits inside the backtick
                    // literal of the script.
                    val encodedSign = Base64.encodeToString(resultSign, Base64.NO_WRAP)
                    val handler = Handler()
                    handler.postDelayed({
                        binding.serviceWebView!!.evaluateJavascript("javascript:${callBackFunc}(" + "`${encodedSign}`" + ")") {
                            // evaluateJavascript reports the function's return value as JSON, so
                            // the string "true" means the page returned boolean true.
                            if (it == "true") {
                                binding.serviceWebView?.reload()
                            }
                        }
                    }, 1000)
                }

                state == WebServicesViewModel.State.MultipleSignResult -> {
                    Log.d("resultForMultiple",resultForMultiple.toString())
                    val resultSign = resultForMultiple?.toByteArray()
                    val encodedSign = Base64.encodeToString(resultSign, Base64.NO_WRAP)
                    logger("checLOGS", "javascript:${callBackFunc}(" + "\"${encodedSign}\"" + ")")
                    val handler = Handler()
                    handler.postDelayed({
                        binding.serviceWebView!!.evaluateJavascript("javascript:${callBackFunc}(" + "`${encodedSign}`" + ")") {
                            if (it == "true") {
                                binding.serviceWebView?.reload()
                            }
                        }
                    }, 1000)
                }

                state is WebServicesViewModel.State.ShowLoading -> {

                }

                state is WebServicesViewModel.State.HideLoading -> {

                }

                state is WebServicesViewModel.State.Error -> {

                }

                // Only a true answer sets canRate. A false answer never resets it.
                state is WebServicesViewModel.State.CanRate -> {

                    if (state.canRate.responseData) {
                        canRate = true
                    }
                }

            }
        })
    }


    /**
     * Configures settings, download handling, cookies, the "mobapp" bridge and both clients.
     * ownPage is recorded for the target URL before loading, so the bridge check matches the page
     * about to load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webUrl: String) {
        binding.serviceWebView.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = true
            }
            settings.apply {
                setDomStorageEnabled(true)
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                // Pages loaded from file URLs may not read other files or other origins through
                // scripts.
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowFileAccess = true
                databaseEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }
            // Downloads go to any app that can view the URL. If no app can, the exception is only
            // logged.
            setDownloadListener { url, _, _, _, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    logger("download", e.toString())
                }
            }


            // Turns off remote debugging of WebView contents. This static setting applies to every
            // WebView in the app process.
            WebView.setWebContentsDebuggingEnabled(false)

            setCookieParams(webUrl)

            addJavascriptInterface(ServicesJSInterface(), "mobapp")

            webViewClient = CustomWebViewClient()

            webChromeClient = WebServicesClient()

            ownPage = isOwnPage(webUrl)
            binding.serviceWebView.loadUrl(webUrl)
        }
    }

    /**
     * Checks the host only: the exact portal host, any subdomain of it, or the host of the URL
     * that AppSettings.url gives for the status base. Null URLs and URLs without a host, such as
     * about:blank, give false. The leading dot means a host like "otherportal.example" does not
     * match.
     */
    private fun isOwnPage(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == "portal.example" || host.endsWith(".portal.example") ||
            host == Uri.parse(AppSettings.url(webServiceStatusUrl)).host
    }

    /**
     * Sets cookies for the given URL before it loads: SSO only when the view model has one, plus
     * language, frame type, platform and app version. Third-party cookies are enabled for this
     * WebView, and the store is flushed.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun setCookieParams(cookieUrl: String) {
        val sso = viewModel.getSso()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // Without an SSO value, the page loads with whatever SSO cookie the store already holds
        // for that URL.
        if (sso != null) {
            cookieManager.setCookie(cookieUrl, "SSO=$sso; path=/")
        }
        cookieManager.setCookie(
            cookieUrl,
            "lang=${Locale.getDefault().language.lowercase(Locale.getDefault())}; path=/"
        )
        cookieManager.setCookie(cookieUrl, "X-Egov-Frame-Type=MOBILE; path=/")
        cookieManager.setCookie(cookieUrl, "platformType=Android; path=/")
        cookieManager.setCookie(
            cookieUrl, "appVersion=1060091; path=/"
        )
        cookieManager.setCookie(cookieUrl, "X-Egov-Frame-Type=MOBILE; path=/")
        cookieManager.setAcceptThirdPartyCookies(binding.serviceWebView, true)
        cookieManager.flush()
    }

    /**
     * Every upload request from the page starts here. It checks the media-read permission for the
     * API level (READ_MEDIA_IMAGES from API 33, otherwise READ_EXTERNAL_STORAGE) and the camera,
     * where 0 is PERMISSION_GRANTED. With both granted it shows the chooser. Otherwise it requests
     * both under 1109 and onRequestPermissionsResult continues.
     */
    private fun makePhotoFile() {
        val read = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val isReadStorageGranted = ContextCompat.checkSelfPermission(
            requireContext(), read
        ) == 0
        val isCameraGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == 0

        if (isReadStorageGranted && isCameraGranted) {
            openMethodChooser()
        } else {
            requestPermissions(
                arrayOf(
                    read
                    , Manifest.permission.CAMERA
                ), 1109
            )
        }
    }

    /**
     * Offers three sources, keyed 0 to 2, in a bottom sheet. Its selection LiveData, observed for
     * the view's lifetime, sends each code to the photo camera, video camera or content picker.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun openMethodChooser() {
        val options = mutableMapOf<Int, ScreenSelector>()

        options[0] = ScreenSelector(PICTURE_FROM_CAMERA, getString(R.string.title_take_picture))
        options[1] = ScreenSelector(
            VIDEO_FROM_CAMERA,
            "Снять видео"
        )

        options[2] = ScreenSelector(
            PICTURE_FROM_GALLERY,
            "Выбрать файл"
        )

        val extras = Bundle()
        // mutableMapOf creates a LinkedHashMap, which is Serializable, so the cast holds.
        extras.putSerializable("options_map", options as Serializable)
        extras.putString("title", getString(R.string.choose_method))
        selectorBottomSheetFragment = SelectorBottomSheetFragment.newInstance(extras)
        selectorBottomSheetFragment?.positionLiveData?.observe(
            viewLifecycleOwner,
            {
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

    /**
     * Accepts any MIME type but only openable content. The result arrives under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE
        )
    }

    /**
     * Goes ahead only when some app handles video capture. The video goes to a temp file in the
     * cache directory, shared through the "<package>.provider" FileProvider authority, and
     * videoUri keeps its URI for result 1224.
     */
    private fun openVideoCamera() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            val videoFile: File?
            val storageDir: File = requireActivity().cacheDir
            videoFile = getVideo(storageDir)

            videoUri = FileProvider.getUriForFile(
                requireActivity(), context?.packageName + ".provider", videoFile
            )
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            startActivityForResult(
                takeVideoIntent,
                1224
            )
        }
    }

    /**
     * Goes ahead only when some app handles image capture. The photo goes to a cache temp file
     * shared through the same FileProvider authority, and fileUri keeps its URI for result 131.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val photoFile: File?
            val storageDir: File = requireActivity().cacheDir
            photoFile = getPicture(storageDir)

            fileUri = FileProvider.getUriForFile(
                requireActivity(), context?.packageName + ".provider", photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(
                takePictureIntent,
                131
            )
        }
    }

    /**
     * The name is MGOVID_ plus yyyyMMdd_HHmmss digits, then a random part added by createTempFile,
     * then ".mp4". An IOException from file creation reaches the caller.
     */
    @kotlin.jvm.Throws(IOException::class)
    private fun getVideo(storageDir: File): File {
        val fileName = "MGOVID_"
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        return File.createTempFile(fileName + timeStamp, ".mp4", storageDir)
    }

    /**
     * Same naming with the MGOV_ prefix and ".jpg". An IOException from file creation reaches the
     * caller.
     */
    @kotlin.jvm.Throws(IOException::class)
    private fun getPicture(storageDir: File): File {
        val fileName = "MGOV_"
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        return File.createTempFile(fileName + timeStamp, ".jpg", storageDir)
    }

    /**
     * Opens on today's date. The chosen day is formatted "yyyy-MM-dd hh:mm:00" using the current
     * time in 12-hour form and parsed into a Timestamp, whose text adds ".0": at 14:30 the time
     * part reads "02:30:00.0". That text and inputId go to the page's setDatepickerValue.
     */
    private fun showDatePicker(inputId: String) {
        val year: Int
        val month: Int
        val day: Int
        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
            requireContext(), { _, year, monthOfYear, dayOfMonth ->
                val myCalendar = Calendar.getInstance()
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val date = Timestamp.valueOf(
                    SimpleDateFormat("yyyy-MM-dd hh:mm:00").format(
                        myCalendar.time
                    )
                )

                binding.serviceWebView.evaluateJavascript("javascript:setDatepickerValue(" + "`${date}`" + ", " + "`${inputId}`" + ")") {
                    if (it == "true") {
                        binding.serviceWebView?.reload()
                    }
                }
            }, year, month, day
        )
        datePicker.show()
    }

    /**
     * Uses the serviceId argument when there is one. Otherwise it uses the page's id if it parses
     * as an integer ("007" becomes "7"), and a non-numeric id leaves it null. The value stays in
     * the field for later calls.
     */
    private fun openPassport(id: String) {
        try {
            if (serviceId == null) {
                serviceId = id.toInt().toString()
            }
        } catch (exception: NumberFormatException) {

        }
        val bundle = Bundle().apply {
            putString("serviceId", serviceId)
            putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
        }
        ContainerActivity.start(context, bundle)
    }

    /**
     * Builds the array for the chooser callback: every clip item when several are picked, but a
     * non-null dataString replaces that with its single URI. A non-OK or data-less result passes
     * null. Callers must make sure uploadMessageAboveL is set.
     */
    @SuppressLint("NewApi")
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                results = Array(clipData.itemCount) { i ->
                    clipData.getItemAt(i).uri
                }
            }
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Requests the in-app review flow and launches it only if the request succeeded and the
     * fragment still has an activity. Failures are ignored.
     */
    private fun showRateApp() {


        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow =
                    activity?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
                flow?.addOnCompleteListener { _ ->
                }
            }
        }
    }

    /**
     * Opens the payment container under request code 7222. onActivityResult has no branch for it,
     * so only setData runs on return.
     */
    internal fun openEpay(url: String, backUrl: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "PAYMENT_EPAY")
            putString("url", url)
            putString("backUrl", backUrl)
        }
        PaymentActivityContainer.start(context, bundle, 7222)
    }

    /**
     * Success messages use the green colour pair and errors the red one.
     */
    private fun showSnackBar(description: String, isSuccess: Boolean) {

        val snackBar = Snackbar.make(binding.container, description, Snackbar.LENGTH_LONG)
        snackBar.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isSuccess) R.color.statusGreenColor else R.color.redTextColor
            )
        )
        snackBar.setBackgroundTint(
            ContextCompat.getColor(
                requireContext(),
                if (isSuccess) R.color.colorStatusSuccessLight else R.color.colorStatusErrorLight
            )
        )
        snackBar.show()
    }

    /**
     * "0" from the page means no specific request, so request_number is left out. The sheet's
     * error and success texts become snack bars.
     */
    private fun openServiceEvaluation(requestNum: String) {

        val sheet = ServiceEvaluationBottomSheet(
            { description -> showSnackBar(description, false) },
            { description -> showSnackBar(description, true) }
        )

        val ext = Bundle()
        ext.putString("service_code", serviceCode)
        if (requestNum != "0") {
            ext.putString("request_number", requestNum)
        }

        sheet.arguments = ext
        sheet.show(childFragmentManager, ServiceEvaluationBottomSheet::class.java.name)
    }

    /**
     * Registered for the view lifecycle, so it goes away with the view. Back leaves at once unless
     * voting is allowed and the 90 seconds have passed. Then the first Back shows the
     * leave-evaluation sheet and sets leaveScreenFlag, and the next Back leaves.
     */
    private fun addOnBackPressedListener() {
        activity?.let {
            val dispatcher = it.onBackPressedDispatcher

            dispatcher.let {
                viewLifecycleOwner.let { viewLifecycleOwnerThis ->
                    it.addCallback(
                        viewLifecycleOwnerThis,
                        object : OnBackPressedCallback(true) {
                            @SuppressLint("DefaultLocale")
                            override fun handleOnBackPressed() {

                                if (!canRate) {
                                    if (isEnabled) {
                                        // Disabling the callback before calling onBackPressed
                                        // again lets the activity's default handling run instead
                                        // of coming back into this callback.
                                        isEnabled = false
                                        activity?.runOnUiThread {
                                            activity?.onBackPressed()
                                        }
                                    }
                                } else if (!timerFinished) {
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
                                        val ext = Bundle()
                                        ext.putString(
                                            "service_code", serviceCode
                                        )

                                        val sheet = LeaveServiceEvaluationBottomSheet()
                                        sheet.arguments = ext
                                        sheet.show(
                                            childFragmentManager,
                                            LeaveServiceEvaluationBottomSheet::class.java.name
                                        )
                                        leaveScreenFlag = true
                                    }
                                }

                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Exposed to page JavaScript as "mobapp". WebView calls these methods off the main thread, so
     * several post their UI work through runOnUiThread. Each returns at once unless ownPage marks
     * the current page as a portal page.
     */
    inner class ServicesJSInterface {
        @JavascriptInterface
        fun onBackNavigation() {
            if (!ownPage) return
            activity?.runOnUiThread {
                // For a back-URL page, success is reported to the caller before leaving.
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
            if (!ownPage) return
            openServiceEvaluation(requestNum)
        }

        @JavascriptInterface
        fun openDatePicker(inputId: String) {
            if (!ownPage) return
            activity?.runOnUiThread {
                showDatePicker(inputId)
            }
        }

        @JavascriptInterface
        fun openServicePassport(serviceId: String) {
            if (!ownPage) return
            openPassport(serviceId)
        }

        /**
         * Shows the card chooser with the page's URL. The chosen card's link, or an empty string
         * when it is null, opens in the payment screen together with backUrl.
         */
        @JavascriptInterface
        fun pay(url: String, backUrl: String) {
            if (!ownPage) return
            val bundle = Bundle()
            bundle.apply {
                putString("url", url)
            }
            val dialog = CardChooserDialog.newInstance(bundle)
            dialog.setOnCardClickListener(object : CardChooserDialog.CardSelectionListener {
                override fun cardSelected(link: String?) {
                    openEpay(
                        link ?: "", backUrl
                    )
                }
            })
            dialog.show(
                requireActivity().supportFragmentManager, "select_card_payment"
            )
        }

        /**
         * Stores the document and opens the PIN screen under 144. onActivityResult passes the PIN
         * to signInfo, and the SignResult state sends the signature back to the page.
         */
        @JavascriptInterface
        fun sign(newXml: String) {
            if (!ownPage) return
            xml = newXml
            activity?.runOnUiThread {
                val bundle = Bundle().apply {
                    putString("SCREEN", "PIN_CODE_SIGN")
                    putBoolean("signDocument", true)
                }
                PinCodeActivity.start(
                   this@WebServicesInformFragment, null, bundle, requestCode = 144
                )
            }
        }

        /**
         * The XML is kept in the view model rather than in xml, because the 146 result reads it
         * back through getUnsignedXml. Only the presence of the marker extra is checked on return,
         * not its value.
         */
        @JavascriptInterface
        fun multipleSign(xml: String?) {
            if (!ownPage) return
            logger("multipleSign", xml!!)
            viewModel.unsignedXml(xml)
            activity?.runOnUiThread {
                val bundle = Bundle().apply {
                    putString("SCREEN", "PIN_CODE_SIGN")
                    putString("sign_xml_multiply_lists", "test")
                }
                PinCodeActivity.start(
                    this@WebServicesInformFragment, null, bundle, requestCode = 146

                )
            }
        }

        /**
         * Opens the system share sheet with the URL as plain text.
         */
        @JavascriptInterface
        fun openSharing(url: String) {
            if (!ownPage) return
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, url)
            intent.type = "text/plain"
            startActivity(intent)
        }

        /**
         * Starts the in-app review flow after the page reports a high rating.
         */
        @JavascriptInterface
        fun onHighRated() {
            if (!ownPage) return
            logger("onHighRated", "nj")
            showRateApp()
        }

    }


    /**
     * Works out ownPage again as each page load starts, so the bridge follows the page actually
     * shown. When a load finishes, it hides both progress indicators and refreshes the language
     * cookie for that URL.
     */
    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            ownPage = isOwnPage(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            binding.srlWebview.isRefreshing = false
            binding.horizontalProgress.visibility = View.GONE
            setLanguageCookie(url, Locale.getDefault().language)
        }
    }

    /**
     * The three openFileChooser methods are the older WebView hooks with a single-URI callback,
     * and onShowFileChooser passes an array callback. All of them go through makePhotoFile.
     * Returning true tells WebView that this code will answer the callback.
     */
    inner class WebServicesClient : WebChromeClient() {
        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            uploadMessage = uploadMsg
            makePhotoFile()
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
            uploadMessage = uploadMsg
            makePhotoFile()
        }

        override fun openFileChooser(
            uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String
        ) {
            uploadMessage = uploadMsg
            makePhotoFile()
        }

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

}
