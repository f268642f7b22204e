/*
 * Hosts a web app in a WebView and links it to native screens. setArguments picks the start
 * address; bindViews configures the WebView, sets cookies, loads the page and exposes two
 * JavaScript bridges; setData turns view-model states into Reg01Activity launches or file opening.
 * Links the page follows are intercepted by the inner web client, which starts PIN-code signing
 * with request code 102, asks the view model for a PDF, or lets the WebView load the address
 * itself. onActivityResult takes the signing result, refreshes cookies and reloads a document page
 * or hands signed XML back to page script. The fields contractId, requestNumber and seller are
 * written by bridge calls and read later when status states arrive.
 */
package kz.fenvomex.mgov.features.smart_contract

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider

import com.google.gson.internal.LinkedTreeMap

import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

import javax.inject.Inject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.MobileIdServiceCategory
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity
import kz.fenvomex.mgov.features.smart_contract.SmartContractPwaViewModel.State

class SmartContractPwaFragment : BaseFragment(), Injectable {
    private lateinit var mainServiceWebView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Set by showReg01NextSteps to a two-entry map with keys "transportNumber" and "id".
     */
    private var autoRegNum: Any? = null
    /**
     * Written by showStatusPage. In setData it decides whether a RequestStatus opens the seller
     * status screen or branches on the buyer's first status parameter.
     */
    private var seller: Boolean = false
    private var iin: String? = null
    private var queryNum: String? = null
    private var carCost: String? = null
    /**
     * Copied into every Reg01Activity bundle as "CONTRACT_ID". Only the bridge callbacks set it,
     * so it is null until the page calls one of them.
     */
    private var contractId: String? = null
    /**
     * Set by showStatusPage and cleared to null by showReg01NextSteps, so a later state in that
     * flow passes a null "request_number".
     */
    private var requestNumber: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the injected factory is read only on first access. Touching viewModel before
     * injection fails on the uninitialized lateinit factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SmartContractPwaViewModel::class.java)
    }

    /**
     * Address that cookies are scoped to. It starts from the companion default, is replaced in
     * setArguments, and is replaced again in onActivityResult when a document page is shown.
     */
    private var pwaLink = SERVICES_URL

    /**
     * Runs when newInstance assigns arguments. The "url" value goes into the companion's
     * SERVICES_URL, so every later instance shares it. A bundle without "url" overwrites the
     * default instead of keeping it.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let { bundle ->
            SERVICES_URL = bundle.getString("url") ?: ""
            pwaLink = SERVICES_URL
            bundle.getParcelable<MobileIdServiceCategory>("mobile_id_data")?.let { data ->
                if (!data.targetUrl.isNullOrEmpty()) {
                    pwaLink = SERVICES_URL
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_smart_contract_pwa, container, false)

    /**
     * bindViews must run before setData. It also calls setCookies, which is the first use of
     * viewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindViews(view: View) {
        mainServiceWebView = view.findViewById(R.id.mainServiceWebView)
        progressBar = view.findViewById(R.id.horizontalProgress)
        // Clears the cache each time the view is built, so the page is fetched again rather than
        // served from an earlier session.
        mainServiceWebView.clearCache(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mainServiceWebView.settings.safeBrowsingEnabled = false
        }
        mainServiceWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        mainServiceWebView.settings.databaseEnabled = true
        mainServiceWebView.settings.useWideViewPort = true
        mainServiceWebView.settings.loadWithOverviewMode = true
        mainServiceWebView.settings.javaScriptEnabled = true
        mainServiceWebView.settings.domStorageEnabled = true
        mainServiceWebView.settings.allowContentAccess = true
        mainServiceWebView.settings.allowFileAccess = true
        mainServiceWebView.settings.allowFileAccessFromFileURLs = false
        mainServiceWebView.settings.allowUniversalAccessFromFileURLs = false
        // Downloads are handed to whichever app handles ACTION_VIEW for the address. If none
        // exists, the error is only logged and nothing is saved.
        mainServiceWebView.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW, url.toUri())
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                logger("download", e.toString())
            }
        }
        // Cookies are written before loadUrl below, so the first request already carries them.
        setCookies()
        mainServiceWebView.webChromeClient = WebChromeClient()
        mainServiceWebView.webViewClient = SmartContractPwaWebClient()

        val myHeaders: HashMap<String, Any> = HashMap()

        // Loads SERVICES_URL. After setArguments this equals pwaLink, the address the cookies were
        // set for.
        mainServiceWebView.loadUrl(SERVICES_URL)

        logger("url_smart", SERVICES_URL)
        // Captured so the bridge can take a Context when starting Reg01Activity.
        val webView = mainServiceWebView

        // JavaScript interface setup
        mainServiceWebView.addJavascriptInterface(object {
            @JavascriptInterface
            fun onBackNavigation() {
                activity?.runOnUiThread {
                    (activity)?.onBackPressed()
                }
            }

            @JavascriptInterface
            fun sessionExpired() {
                // Assumes the host application class is MGovApp; any other class makes the cast
                // throw.
                activity?.runOnUiThread {
                    ((this@SmartContractPwaFragment.activity?.application) as MGovApp).startSessionExpiredActivity(
                        activity
                    )
                }
            }

            @JavascriptInterface
            fun showReg01NextSteps(
                iin: String,
                queryNum: String,
                carCost: String,
                autoRegNum: String,
                autoRegId: String,
                contractId: String
            ) {
                // Stores the vehicle and contract values on the fragment, then opens the seller's
                // second step with the same values in the bundle.
                activity?.runOnUiThread {
                    this@SmartContractPwaFragment.autoRegNum = LinkedTreeMap<String, String>().apply {
                        put("transportNumber", autoRegNum)
                        put("id", autoRegId)
                    }
                    this@SmartContractPwaFragment.contractId = contractId
                    this@SmartContractPwaFragment.iin = iin
                    this@SmartContractPwaFragment.queryNum = queryNum
                    this@SmartContractPwaFragment.carCost = carCost
                    this@SmartContractPwaFragment.requestNumber = null
                    val bundle = Bundle().apply {
                        putString("SCREEN", "REG01_SELLER_SECOND_STEP")
                        putString("CONTRACT_ID", contractId)
                        putString("autoRegNum", autoRegNum)
                        putString("autoRegId", autoRegId)
                        putString("buyerIin", iin)
                        putString("queryNum", queryNum)
                        putString("carCost", carCost)
                    }
                    Reg01Activity.start(webView.context, bundle)
                }
            }

            @JavascriptInterface
            fun showStatusPage(requestNumber: String, contractId: String, seller: Boolean) {
                // Stores the identifiers before asking for the status. The status comes back as
                // State.RequestStatus in setData, which reads contractId, requestNumber and
                // seller.
                activity?.runOnUiThread {
                    this@SmartContractPwaFragment.contractId = contractId
                    this@SmartContractPwaFragment.requestNumber = requestNumber
                    this@SmartContractPwaFragment.seller = seller
                    viewModel.getRequestStatus("REG01", requestNumber, contractId)
                }

            }
        }, "mobapp")
        // Second bridge, reachable from page script as window.Android.
        mainServiceWebView.addJavascriptInterface(JavaScriptInterface(mainServiceWebView.context), "Android")

        // Reacts only to ACTION_DOWN, so one press of Back acts once. Back walks the WebView
        // history first and only then closes the host. The host must be a ContainerActivity, or
        // the cast throws.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    when {
                        mainServiceWebView.canGoBack() -> mainServiceWebView.goBack()
                        else -> (activity as ContainerActivity).let {
                            it.onBackPressed()
                            it.closeWithAnimation()
                        }
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    private fun setData() {
        // Observed with viewLifecycleOwner, so states arriving after the view is destroyed are not
        // delivered to this view.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading -> showProgress()
                is State.HideLoading -> dismissProgress()
                is State.Result -> {
                    val data = Bundle().apply {
                        putSerializable("document_data", it.item)
                    }
                    // Opens the downloaded file at item.filePath through the shared
                    // documentOpenIntent extension.
                    context?.documentOpenIntent(it.item.filePath)
                }
                is State.RequestInfo -> {
                    // Reached after getRequestInfo in the buyer branch below. It opens the buyer's
                    // first step with the response and the stored identifiers.
                    val bundle = Bundle().apply {
                        putString("SCREEN", "REG01_BUYER_FIRST_STEP")
                        putSerializable("service_status_data", it.response)
                        putString("CONTRACT_ID", contractId)
                        putString("request_number", requestNumber)
                    }
                    Reg01Activity.start(context, bundle)
                }
                is State.RequestStatus -> {
                    if (seller) {
                        val bundle = Bundle().apply {
                            putString("SCREEN", "REG01_SELLER_STATUS_STEP")
                            putSerializable("service_status_data", it.response)
                            putString("request_number", requestNumber)
                            putString("CONTRACT_ID", contractId)
                        }
                        Reg01Activity.start(context, bundle)
                    } else {
                        // Only the first status parameter counts. If params is null or empty,
                        // nothing is opened. For example, "IN_PROCESSING" opens the buyer status
                        // screen, while any other value requests request info, which returns as
                        // State.RequestInfo above.
                        it.response?.data?.params?.firstOrNull()?.let { param ->
                            when (param.value) {
                                "GO_TO_PAYMENT_STEP", "WAITING_FOR_APPROVAL_FINISH", "IN_PROCESSING" -> {
                                    val bundle = Bundle().apply {
                                        putString("SCREEN", "REG01_BUYER_STATUS_STEP")
                                        putSerializable("service_status_data", it.response)
                                        putString("request_number", requestNumber)
                                        putString("CONTRACT_ID", contractId)
                                    }
                                    Reg01Activity.start(context, bundle)
                                }
                                else -> {
                                    viewModel.getRequestInfo("REG01", requestNumber)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sets the session cookies the page reads. The user data JSON is Base64-encoded with NO_WRAP
     * so the cookie value stays on one line. Cookies are written only when both user data and sso
     * are non-null.
     */
    private fun setCookies() {
        val userData = viewModel.userDataJson()
        val sso = viewModel.sso
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val encodedBytes = userData.toByteArray(Charsets.UTF_8)
        val encodedUserData: String = android.util.Base64.encodeToString(
            encodedBytes,
            android.util.Base64.NO_WRAP
        )
        if (userData != null && sso != null) {
            // Set on a parent domain so that every host under it receives user_data. The other
            // cookies are scoped to pwaLink only.
            cookieManager.setCookie(".egov.kz", "user_data=${encodedUserData}; path=/")

            cookieManager.setCookie(
                pwaLink,
                "sso_data=${sso}; path=/"
            )
            cookieManager.setCookie(pwaLink, "SSO=${sso}; path=/")

            // Uses the device language in lowercase, for example "ru" for a Russian locale.
            cookieManager.setCookie(
                pwaLink,
                "lang=${Locale.getDefault().language.lowercase()}; path=/"
            )

            cookieManager.setCookie(
                pwaLink,
                "X-Egov-Frame-Type=MOBILE; path=/"
            )
            cookieManager.setCookie(pwaLink, "platformType=Android; path=/")
            cookieManager.setCookie(pwaLink, "appVersion=1060091; path=/")
            cookieManager.setCookie(pwaLink, "X-Egov-Frame-Type=MOBILE; path=/")
        }

        // Allows third-party cookies for this WebView. flush then writes the cookie store to
        // persistent storage.
        cookieManager.setAcceptThirdPartyCookies(mainServiceWebView, true)
        cookieManager.flush()
    }

    inner class SmartContractPwaWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning true cancels the load. Returning false, as when the request is null, lets
            // the WebView load the address itself.
            if (view == null) return true

            val uri = (request?.url?.toString() ?: return false).toUri()
            val keys = uri.queryParameterNames.toList()

            val q_page =
                if (keys.contains("page")) uri.getQueryParameter("page") else null

            val q_language =
                if (keys.contains("language")) uri.getQueryParameter("language") else null

            val q_documentId =
                if (keys.contains("id")) uri.getQueryParameter("id") else null

            val q_encodedXml =
                if (keys.contains("encoded_xml")) uri.getQueryParameter("encoded_xml") else null

            // Shared bundle for the "sign", "xml" and "xmlinitiator" branches; the encoded_xml
            // branch builds its own.
            val data = Bundle().apply {
                putString("SCREEN", "PIN_CODE_SIGN")
                putString("document_id", q_documentId)
            }

            when {
                // q_page may be null. Kotlin's nullable equals then returns false for every
                // literal, so such links reach the final else branch.
                q_page.equals("sign") || q_page.equals("xml") -> {
                    PinCodeActivity.start(this@SmartContractPwaFragment, bundle = data, requestCode = 102)
                }
                // The PDF variants need an id. With one, the view model fetches the file and the
                // WebView stays on the current page; without one, the WebView follows the link.
                q_page.equals("pdf") -> if (q_documentId != null) {
                    viewModel.downloadPwaPdf(q_documentId)
                } else {
                    return false
                }
                q_page.equals("pdfpreview") -> if (q_documentId != null) {
                    viewModel.downloadPwaPreviewPdf(q_documentId)
                } else {
                    return false
                }
                q_page.equals("pdfsample") -> if (q_documentId != null) {
                    viewModel.downloadPwaSamplePdf(q_documentId)
                } else {
                    return false
                }
                q_page.equals("pdfagreement") -> if (q_documentId != null) {
                    viewModel.downloadPwaAgreementPdf(q_documentId)
                } else {
                    return false
                }
                q_page.equals("xmlinitiator") -> {
                    // Same signing screen as "sign", but with is_initiator set to true.
                    data.putBoolean("is_initiator", true)
                    PinCodeActivity.start(this@SmartContractPwaFragment, bundle = data, requestCode = 102)
                }
                else -> if (!q_encodedXml.isNullOrEmpty()) {
                    val decoded = Base64.decode(q_encodedXml.toByteArray(Charset.forName("UTF-8")), 0)
                    val xmlForSign = URLDecoder.decode(String(decoded), Charsets.UTF_8.name())
                    val data = Bundle().apply {
                        putString("SCREEN", "PIN_CODE_SIGN")
                        putString("xml_for_sign", xmlForSign)
                    }
                    PinCodeActivity.start(this@SmartContractPwaFragment, bundle = data, requestCode = 102)
                } else {
                    return false
                }
            }

            // Any branch that starts an activity or a download ends here, so the WebView never
            // navigates to that address.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress bar on every finished page load, including reloads.
            progressBar.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 102 are handled; cancellations and other codes
        // are ignored. Cookies are set again so the reload carries current session data.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            setCookies()
            if (data?.hasExtra("document_id") == true) {
                // Changes pwaLink, so later setCookies calls target this document address instead
                // of the start address.
                pwaLink =
                    "http://smartcontract.example/#/show/${data.getStringExtra("document_id")}"
                mainServiceWebView.loadUrl(pwaLink)
                mainServiceWebView.reload()
            } else if (data?.hasExtra("xml_for_sign") == true) {
                val signedXml = data.getStringExtra("xml_for_sign")
                val publicKey = data.getStringExtra("public_key")
                signedXml?.let { logger("signedXml", it) }
                publicKey?.let { logger("publicKey", it) }
                // The script runs after a 1000 ms delay, with both values inserted as backtick
                // template literals. evaluateJavascript returns the script's result as JSON text,
                // so a boolean true arrives as "true" and triggers a reload.
                Handler().postDelayed({
                    mainServiceWebView.evaluateJavascript(
                        "webv.insertXml(`" + signedXml + "`, `" + publicKey + "`)",
                        object :
                            ValueCallback<String> {
                            override fun onReceiveValue(s: String?) {
                                if (s == "true") mainServiceWebView.reload()
                            }
                        })
                }, 1000)
            }
        }
    }

    companion object {
        /**
         * Default start address. It is mutable and shared by all instances, and setArguments
         * overwrites it.
         */
        private var SERVICES_URL: String = "https://pwa.sc.egov.kz/"
        /**
         * Assigning arguments here calls the overridden setArguments, which sets the start address
         * before any view exists.
         */
        fun newInstance(data: Bundle? = null): SmartContractPwaFragment =
            SmartContractPwaFragment().apply {
                arguments = data
            }
    }
}
