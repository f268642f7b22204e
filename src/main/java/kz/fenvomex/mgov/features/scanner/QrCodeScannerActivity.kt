/*
 * Scans codes with the camera, sorts each scanned text by pattern and sends the user to the
 * matching screen, to sign-in, or to a signing flow. The ZXing callback set up in configQrCode
 * gets each decode; handleLinks routes a QR text once the user is authorized, and makeAuth first
 * saves it in scannedLink, so onActivityResult can route it after sign-in returns with request
 * 100. Signing moves through the view model: getDocToSign leads to a DocToSign state, the PIN
 * screen returns with request 101, sendSignedXml leads to SignedDocStatus, and a status page is
 * shown. The scanner is paused while another screen or request is handling a code and resumed when
 * that ends.
 */
package kz.fenvomex.mgov.features.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.webkit.URLUtil
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.net.URL
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.core.extensions.setSafeOnClickListener
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.main.MainServicesViewModel
import kz.fenvomex.mgov.features.payment.PaymentActivityContainer
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import timber.log.Timber

/**
 * Gives Dagger the activity injector and holds the scanner view, the pending scanned text and the
 * query id used between steps of the signing flow.
 */
class QrCodeScannerActivity : BaseActivity(), HasAndroidInjector, Injectable {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, so viewModelFactory must already be injected by then; the three view
     * models share that one factory.
     */
    private val viewModel: QrCodeScannerViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(QrCodeScannerViewModel::class.java)
    }

    private val mainSesrviceViewModel: MainServicesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory)
            .get(MainServicesViewModel::class.java)
    }

    private val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    private lateinit var closeScanner: LinkButton

    private lateinit var faqSection: GeneralProfileItemView

    /**
     * The text waiting to be routed; it is written before sign-in starts and read again by
     * handleLinks when sign-in returns.
     */
    private var scannedLink = ""
    /**
     * Bundle key under which scannedLink is saved and restored, so the pending text survives
     * re-creation of the activity while sign-in is open.
     */
    private val LINK_STATE = "link_state"
    /**
     * Loaded in onCreate; in the code shown it is only written to the log in the untrusted URL
     * branch.
     */
    lateinit var trustedDomains: List<String>
    lateinit var qrCodeView: DecoratedBarcodeView
    /**
     * Set from the DocToSign state and sent back with the signed XML after the PIN screen returns
     * with request 101.
     */
    private var pageQueryId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the list from RemoteConfig before the layout is inflated and the scanner is
        // configured.
        trustedDomains = RemoteConfig.getTrustedDomains("mobileSign_trusted_domains")
        setContentView(R.layout.activity_qr_code_scanner)
        bindViews()
        setData()
    }

    override fun androidInjector() = dispatchingAndroidInjector

    /**
     * The scanner is resumed in both onStart and onResume and paused in both onPause and onStop,
     * so the camera only runs while the activity is in the foreground.
     */
    override fun onStart() {
        super.onStart()
        qrCodeView.resume()
    }

    override fun onResume() {
        super.onResume()
        qrCodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        qrCodeView.pause()
    }

    override fun onStop() {
        super.onStop()
        qrCodeView.pause()
    }

    /**
     * Both overloads store the same key, so the pending text is saved whichever one the system
     * calls.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(LINK_STATE, scannedLink)
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putString(LINK_STATE, scannedLink)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Restoring to an empty string when the key is missing keeps scannedLink non-null for the
     * contains checks in handleLinks.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        scannedLink = savedInstanceState.getString(LINK_STATE, "")
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * A non-OK result for request 100 or 101 does nothing, so the scanner stays as it was left.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 100: back from authorization, 101: back from PIN code signing
            when (requestCode) {
                100 -> {
                    handleLinks()
                }
                101 -> {
                    qrCodeView.pause()
                    val sign = viewModel.getSignedData()
                    viewModel.sendSignedXml(sign ?: "", pageQueryId)
                }

            }
        } else if (requestCode == 0) {
            // Only a non-OK result for request code 0 closes the scanner.
            finish()
        }
    }

    /**
     * configQrCode runs right after qrCodeView is found, because the callback it sets uses that
     * view.
     */
    private fun bindViews() {
        qrCodeView = findViewById(R.id.zxing_barcode_scanner)
        configQrCode()
        faqSection = findViewById(R.id.faqSection)
        // Opens the FAQ inside ContainerActivity by passing a screen name and the page address as
        // extras.
        faqSection.setSafeOnClickListener {
            val intentContainer =
                Intent(this, ContainerActivity::class.java)
            intentContainer.putExtra(
                "SCREEN",
                "FAQ_VIEW"
            )
            intentContainer.putExtra(
                "faq_url",
                "https://beta.egov.kz/mgov-pwa/faq/questions/slug/qr"
            )
            this.startActivity(intentContainer)
        }
        closeScanner = findViewById(R.id.closeScanner)
        // finish comes first, then the slide-down transition for the closing activity.
        closeScanner.setOnClickListener {
            finish()
            closeWithSlideDownAnimation(this@QrCodeScannerActivity)
        }
    }

    fun saveLink(link: String) {
        scannedLink = link
    }

    /**
     * Asks the view model on each read, so it reflects sign-in state at the moment of the check.
     */
    val isAuthorized
        get() = viewModel.isAuthorized()

    /**
     * Checks the patterns in order and takes only the first match, so a text that fits two
     * patterns goes to the earlier branch. Every check ignores case except the first one. When no
     * pattern fits and the text is not a valid URL, it is treated as a shared document id.
     */
    fun handleLinks() {
        when {
            // The whole scanned text is sent to the view model; the result arrives as a State
            // through setData.
            scannedLink.contains("egovauth") -> viewModel.sendQrResult(
                scannedLink
            )
            // The token is the part before the first colon: "AB12:digital-data" gives "AB12",
            // which is placed at the end of the result page address.
            scannedLink.contains(":digital-data", true) -> {
                val result =
                    "https://m.egov.kz/digital-data-app/scanner-result/${scannedLink.substringBefore(":")}"
                logger("digital_scanner", result)
                val bundle = Bundle().apply {
                    putString("SCREEN", "DIGI_LOCKER_SCANNED")
                    putString("digi_locker_url", result)
                }
                ContainerActivity.start(this, bundle = bundle)
            }
            // Here the payload is the part after the first colon: "mobileSign:xyz" gives "xyz".
            // When the user is not authorized by EDS, a dialog offers to bind it, and Cancel
            // resumes the scanner.
            scannedLink.contains("mobileSign:", true) -> {
                if (viewModel.isEdsAuthorized()) {
                    val link = scannedLink.substringAfter(":")
                    navigateToOtbasyPage(link)
                    logger("parsed_link", link)
                    qrCodeView.pause()
                } else {
                    showDialog {
                        this.setMessage(getString(R.string.eds_req_sign_qr))
                        positiveButton(getString(R.string.eds_bind)) {
                            changeAuthWay()
                        }
                        negativeButton(getString(R.string.cancel)) {
                            qrCodeView.resume()
                        }
                    }
                }
            }
            // The token before the first colon is sent to fetch the document to sign;
            // "T9:egovsign" gives "T9".
            scannedLink.contains(":egovsign", true) -> {
                if (viewModel.isEdsAuthorized()) {
                    getDocToSign(scannedLink.substringBefore(":"))
                } else {
                    showDialog {
                        this.setMessage(getString(R.string.eds_req_sign_qr))
                        positiveButton(getString(R.string.eds_bind)) {
                            changeAuthWay()
                        }
                        negativeButton(getString(R.string.cancel)) {
                            qrCodeView.resume()
                        }
                    }
                }
            }
            // The whole text, not just part of it, is added to the sharing address.
            scannedLink.contains("offline-", true) -> {
                val result =
                    "https://m.egov.kz/m-services/digidocs/sharing/${scannedLink}"
                val bundle = Bundle().apply {
                    putString("SCREEN", "DIGI_LOCKER_SCANNED")
                    putString("digi_locker_url", result)
                }
                ContainerActivity.start(this, bundle = bundle)
            }
            // Passes the part after the first colon as the document value for the sharing screen.
            scannedLink.contains("digiDocShare", true) -> {
                if (viewModel.isEdsAuthorized()) {
                    navigateToShareDigitalDocs(scannedLink.substringAfter(":"))
                } else {
                    showDialog {
                        this.setMessage(getString(R.string.eds_req_sign_qr))
                        positiveButton(getString(R.string.eds_bind)) {
                            changeAuthWay()
                        }
                        negativeButton(getString(R.string.cancel)) {
                            qrCodeView.resume()
                        }
                    }
                }
            }
            // Dynamic links are resolved only for an authorized user; otherwise the text is saved
            // and sign-in starts, and handleLinks runs again once sign-in returns OK.
            scannedLink.contains("egovmobile.page.link", true) -> {
                if (isAuthorized) {
                    val uri = Uri.parse(scannedLink)
                    handleDeepLinkBase(uri)
                    qrCodeView.pause()
                } else {
                    makeAuth(scannedLink)
                }
            }
            scannedLink.contains("mgovsign.page.link", true) -> {
                if (isAuthorized) {
                    val uri = Uri.parse(scannedLink)
                    handleDeepLinkBase(uri)
                    qrCodeView.pause()
                } else {
                    makeAuth(scannedLink)
                }
            }
            // Any other valid URL is opened only when its host exactly equals an entry from the
            // remote list. A listed host does not also let in its subdomains.
            URLUtil.isValidUrl(scannedLink) -> {
                logger("scanned_link_cg URL", scannedLink)
                val listOfTrustedDomains =
                    RemoteConfig.getTrustedDomains("digi_doc_white_list")
                // A text that URLUtil accepts but that java.net.URL cannot parse gives null here
                // and counts as untrusted.
                val url = runCatching { URL(scannedLink) }.getOrNull()
                val trusted = url != null && listOfTrustedDomains.contains(url.host)
                if(trusted){
                    // A trusted link ending in ".pdf" (any case) opens in the PDF screen; other
                    // trusted links open in the web view container.
                    if (scannedLink.endsWith(".pdf", true)){
                        val bundle = Bundle().apply {
                            putString("SCREEN", "OPEN_PDF_IN_WEB_VIEW")
                            putString("url", scannedLink)
                        }
                        ContainerActivity.start(this, bundle = bundle)
                    } else {
                        openGeneralUrlOpener(scannedLink)
                    }
                } else {
                    Toast.makeText(this, getString(R.string.not_trusted_domain), Toast.LENGTH_SHORT).show()
                    // After one second the scanner is resumed through onResume, so scanning goes
                    // on after the toast.
                    Handler().postDelayed({
                        onResume()
                    }, 1000)
                    logger("the_trustedDomains_list", "$trustedDomains")
                    logger("the $scannedLink + contains_in_the_trusted domains list", "false")
                }
            }
            else -> {
                // The fromqr flag tells the target screen that the id came from a scan.
                val bundle = Bundle().apply {
                    putString("SCREEN", "DIGI_LOCKER_SCANNED")
                    putBoolean("fromqr", true)
                    putString("digi_locker_url", "https://m.egov.kz/m-services/digidocs/sharing/${scannedLink}")
                }
                logger("scanned_link_cg handle", "https://m.egov.kz/digilocker-app/scanner-result/$scannedLink")
                ContainerActivity.start(this, bundle = bundle)

            }
        }
    }

    /**
     * Asks Firebase Dynamic Links to resolve the scanned short link. The branch is chosen from the
     * scanned link, not from the resolved one. The listeners are tied to this activity, so Play
     * Services removes them when it stops.
     */
    private fun handleDeepLinkBase(uri: Uri?) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(uri!!)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null

                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.getLink()
                }
                // When resolution gives no deep link, neither branch runs and the scanner stays
                // paused, as handleLinks left it.
                if (null != deepLink && uri.toString().contains("mgovsign")) {
                    handleDeepLinkSign(deepLink)
                } else if (null != deepLink && uri.toString().contains("egovmobile")) {
                    handleDeepLink(deepLink)
                }
            }
            .addOnFailureListener(this) { e ->
                // Handle the error
                e.printStackTrace()
                // A failed lookup resumes the scanner so the user can scan again.
                qrCodeView.resume()
                this@QrCodeScannerActivity.showToast("Ошибка запроса")
            }
    }

    /**
     * Opens the service catalog with the id, code and isReact flag taken from the deep link's
     * query.
     */
    fun handleDeepLink(deepLink: Uri?) {
        val bundle = Bundle().apply {
            putString("SCREEN", "MAIN_SERVICE_CATALOG_CONTAINER_FRAGMENT")
            // A missing parameter or a null link gives null here, and toString turns it into the
            // text "null".
            putString(
                "serviceId",
                deepLink?.getQueryParameter("serviceId").toString()
            )
            putString(
                "service_code",
                deepLink?.getQueryParameter("serviceCode").toString()
            )
            // toBoolean is true only for the text "true" in any case, so a missing flag gives
            // false.
            putBoolean(
                "isReact",
                deepLink?.getQueryParameter("isReact").toBoolean()
            )
        }
        ContainerActivity.start(this, bundle = bundle)
    }

    /**
     * Sends the resolved link, as text, to the login check for the signing page.
     */
    fun handleDeepLinkSign(
        deepLink: Uri?
    ) {
        val link = deepLink.toString()
        checkLoginForOtbasy(link)
    }

    /**
     * Saves the text first, because handleLinks reads scannedLink when AuthActivity returns OK
     * with request 100.
     */
    fun makeAuth(link: String) {
        saveLink(link)
        logger("qr_scanner", "$link")
        val bundle = Bundle()
        // Either pattern sets the same flag, so a text that fits both sets it only once.
        if (link.contains("mobileSign:", true)) {
            bundle.putBoolean("dontNeedIdp", true)
        }
        if (link.contains("enis", true)) {
            bundle.putBoolean("dontNeedIdp", true)
        }
        AuthActivity.start(this, data = bundle, requestCode = 100)
    }

    /**
     * Scans continuously, so this callback can fire again for each decode until the view is
     * paused.
     */
    private fun configQrCode() {
        qrCodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                Timber.tag("scanned_link_cg").d(result?.text?.substringBeforeLast(":").toString())
                // A non-null text pauses the scanner, then resumes it again unless the text equals
                // a fixed literal; the routing below decides whether it stays paused.
                if (null != result?.text) {
                    qrCodeView.pause()
                    Timber.tag("Qrcode_result")
                        .d("pausing scanner, got some data ${result?.text}")
                    if (result?.text != "abc") {
                        qrCodeView.resume()
                    }
                }
                // When this activity was started for a result, the raw text is returned to the
                // caller for any format, even null, and nothing else is routed.
                if (this@QrCodeScannerActivity.callingActivity != null) {
                    val intent = Intent()
                    intent.putExtra("result", result?.text)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (result?.barcodeFormat == BarcodeFormat.QR_CODE) {
                    logger("scanned_link_cg", "${result.text}")
                    logger("scanned_link_cg result", "${result}")
                    // Payment and document links are handled before the sign-in check, so they
                    // open whether or not the user is authorized.
                    when {
                        result.text.contains("https://epay") -> {
                            qrCodeView.pause()
                            val bundle = Bundle().apply {
                                putString("SCREEN", "PAYMENT_EPAY")
                                putString("url", result.text)
                            }
                            PaymentActivityContainer.start(
                                this@QrCodeScannerActivity,
                                bundle = bundle
                            )
                        }
                        result.text.contains("digilocker-app") -> {
                            qrCodeView.pause()
                            val bundle = Bundle().apply {
                                putString(
                                    "SCREEN",
                                    "DIGI_LOCKER_SCANNED"
                                )
                                putBoolean("fromqr", true)
                                putString(
                                    "digi_locker_url",
                                    "https://m.egov.kz/digilocker-app/scanner-result/${result.text}"
                                )
                            }
                            ContainerActivity.start(this@QrCodeScannerActivity, bundle = bundle)
                        }
                        // Sends the link to any external app that handles it. startActivity throws
                        // when no app can, so the exception is reported to Crashlytics and the
                        // scanner is not paused.
                        result.text.contains("https://kaspi.kz") -> {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.text)))
                                qrCodeView.pause()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(
                                    java.lang.Exception(
                                        "No Activity found to handle for url ${result.text}",
                                        e
                                    )
                                )
                            }
                        }
                        // Any other QR text from an authorized user goes through handleLinks.
                        isAuthorized -> {
                            qrCodeView.pause()
                            saveLink(result.text)
                            handleLinks()
                        }
                        else -> {
                            // An unauthorized user signs in first; the text is routed when
                            // AuthActivity returns OK.
                            qrCodeView.pause()
                            makeAuth(result.text)
                        }
                    }
                }
            }

            // Not used; only final decodes are handled.
            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            }
        })
    }

    /**
     * Opens the URL in the web view container with the SSO value under both "sso" and "auth_code",
     * plus the user JSON from the services view model.
     */
    private fun openGeneralUrlOpener(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "GENERAL_URL_OPENER")
            putString("url", url)
            putString("sso", viewModel.sso)
            putString("auth_code", viewModel.sso)
            putString("user_json", mainSesrviceViewModel.getUserJson())
        }
        WebViewContainerActivity.start(this, bundle)
    }

    /**
     * Pauses the scanner while the view model fetches the document; the result comes back as
     * DocToSign or Error.
     */
    private fun getDocToSign(token: String) {
        qrCodeView.pause()
        viewModel.getDocToSign(token)
    }

    /**
     * A null XML skips saving but still opens the PIN screen; its OK result with request 101
     * triggers sendSignedXml.
     */
    private fun signWithPinCode(encodedXml: String?) {
        val bundle = Bundle().apply {
            putString("SCREEN", "PIN_CODE_SIGN")
            putString("sign_method", "XML_EDS")
        }
        encodedXml?.let { viewModel.saveDataForSign(it) }
        PinCodeActivity.start(this, bundle = bundle, requestCode = 101)
    }

    /**
     * Shows the signing outcome with the status flag as passed in.
     */
    private fun showStatusPage(status: Boolean) {
        val bundle = Bundle().apply {
            putString("SCREEN", "SIGN_STATUS_PAGE")
            putBoolean("STATUS_SIGN", status)
        }
        ContainerActivity.start(this@QrCodeScannerActivity, bundle = bundle)
    }


    /**
     * Starts AuthActivity with request 100 and no extras, so a successful return runs handleLinks
     * with the saved text again.
     */
    fun changeAuthWay() {
        val args = Bundle().apply {
            putString("SCREEN", "AUTH_CONTAINER_VIEW")
        }
        AuthActivity.start(this@QrCodeScannerActivity, requestCode = 100)
    }

    /**
     * Reacts to each state from the view model, pausing the scanner while work or another screen
     * is active and resuming it when control returns here.
     */
    private fun setData() {
        viewModel.liveData.observe(this) {
            when (it) {
                is QrCodeScannerViewModel.State.ShowLoading -> {
                    // Loading pauses scanning so no new code starts a second request.
                    qrCodeView.pause()
                    this@QrCodeScannerActivity.showProgress()
                }

                is QrCodeScannerViewModel.State.HideLoading -> {
                    qrCodeView.resume()
                    this@QrCodeScannerActivity.dismissProgress()
                }
                is QrCodeScannerViewModel.State.Error -> {
                    qrCodeView.resume()
                    Toast.makeText(this@QrCodeScannerActivity, it.error, Toast.LENGTH_SHORT).show()
                }
                is QrCodeScannerViewModel.State.Result -> {
                    // After a result the screen closes 200 ms later with the slide-down
                    // transition.
                    qrCodeView.resume()
                    Handler().postDelayed({
                        finish()
                        closeWithSlideDownAnimation(this@QrCodeScannerActivity)
                    }, 200L)
                }
                is QrCodeScannerViewModel.State.OtbasyObjectResult -> {
                    qrCodeView.pause()
                }
                is QrCodeScannerViewModel.State.OtbasyObjectError -> {
                    qrCodeView.resume()
                    this.showToast("Ошибка запроса")
                }
                is QrCodeScannerViewModel.State.DocToSign -> {
                    // Saves pageQueryId before the PIN screen opens, since onActivityResult needs
                    // it to send the signed XML; only the first XML in the list is signed.
                    qrCodeView.pause()
                    pageQueryId = it.document.pageQueryId
                    signWithPinCode(it.document.xmlToSign?.get(0))
                }
                is QrCodeScannerViewModel.State.SignedDocStatus -> {
                    // Shown for either outcome; the flag decides which status the page shows.
                    logger("status_page_check","${it.status}")
                    showStatusPage(it.status)
                }

            }
        }
    }

    /**
     * Opens the signing screen with method "QR" and the payload taken from a mobileSign scan.
     */
    private fun navigateToOtbasyPage(link: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "OTBASY_MAIN_FRAGMENT")
            putString("sign_method", "QR")
            putString("qr_sign", link)
        }
        ContainerActivity.start(this, bundle = bundle)
    }

    /**
     * The value goes in with putSerializable, so the receiving screen must read it as a
     * Serializable.
     */
    private fun navigateToShareDigitalDocs(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "SHARE_DIGITAL_DOCS")
            putSerializable("digital_docs_issued", url)
        }
        ContainerActivity.start(this, bundle = bundle)
    }

    /**
     * An authorized user goes straight to the signing page with method "DEEP_LINK".
     */
    private fun checkLoginForOtbasy(link: String) {
        val bundle = Bundle().apply {
            putBoolean("dontNeedIdp", true)
        }
        // An unauthorized user is sent to the PIN screen only when the profile says the PIN screen
        // is not being opened for the first time; otherwise nothing happens.
        if (!viewModel.isAuthorized()) {
            if (!profileViewModel.isPinCodeFirstOpened()) {
                bundle.putString("SCREEN", "PIN_CODE_VIEW")
                AuthActivity.start(this, bundle, 100)
            }
        } else {
            navigateToOtbasyPageSign(link, "DEEP_LINK")
        }
    }

    /**
     * Deletes the stored deep link before opening the signing page, so it is not used a second
     * time.
     */
    private fun navigateToOtbasyPageSign(
        link: String,
        signMethod: String
    ) {
        profileViewModel.deleteDeeplink()
        val bundle = Bundle().apply {
            putString("SCREEN", "OTBASY_MAIN_FRAGMENT")
            putString("sign_method", signMethod)
            putString("qr_sign", link)
        }
        ContainerActivity.start(this, bundle = bundle)
    }

    companion object {

        /**
         * context must be a non-null Activity, because both start paths cast it; a request code
         * makes the caller get the result that configQrCode returns.
         */
        fun start(
            context: Context?,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            isLogout: Boolean = false
        ) {
            val intent = Intent(context, QrCodeScannerActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            if (requestCode == null) (context as Activity).startActivity(intent) else (context as Activity).startActivityForResult(
                intent,
                requestCode
            )
            openWithSlideUpAnimation(context)
        }
    }
}
