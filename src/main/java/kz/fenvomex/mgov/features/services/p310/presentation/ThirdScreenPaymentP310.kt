/*
 * Shows the last step of the P310 service, where the user either attaches a payment document or
 * pays online, then routes each outcome to a status page. The radio group decides what the pay
 * button does. The document branch uploads a file through the view model, then either signs XML
 * with EDS or opens the OTP screen. The online branch asks for a payment link, lets the user pick
 * a card and opens a payment screen. Results return through `liveData` and `onActivityResult`, and
 * two fields carry state between them: `fileReqScreen3` gates the document branch, and
 * `requestNumber` links the payment link to the later status page.
 */
package kz.fenvomex.mgov.features.services.p310.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import java.io.File

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.services.p310.data.RequestAttachments
import kz.fenvomex.mgov.features.services.p310.utils.SavingDataP310
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel

class ThirdScreenPaymentP310 : BaseFragment(), Injectable {
    private var textChooseFileBtn: TextView? = null
    private var choosedFileTitle: TextView? = null
    private var mGovToolbar: MGovToolbar? = null
    private var choosedFileName: TextView? = null
    private var radioGroup: RadioGroup? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so `viewModelFactory` is injected before first use; the first access is in `setData`,
     * called from `onViewCreated`.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(P310ViewModel::class.java)
    }

    /**
     * Stays null until the view model reports an uploaded file; while null, the document branch of
     * the pay button only shows a toast.
     */
    private var fileReqScreen3: RequestAttachments? = null
    /**
     * Filled from the payment link result and read when the payment screen returns OK; it falls
     * back to "" when the link has no number.
     */
    private var requestNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_p310_third_screen_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `bindViews` reads `this.view!!`, which is only set after `onCreateView` returns, so both
        // calls must stay here rather than in `onCreateView`.
        bindViews(view)
        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; cancelled or failed screens leave the fragment
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestsConstants.DYNAMIC_FILE_READ -> {
                    // The "key" extra echoes the id sent by `openFileChooser` ("payFinalDocument")
                    // and is forwarded to the upload as the document view id.
                    uploadFile(File(data?.getStringExtra("path")), data?.getStringExtra("key"))
                }
                RequestsConstants.E_SIGN_REQUEST -> {
                    // A missing extra becomes "" and is still sent; the view model's
                    // `P310RequestCode` result then opens the status page.
                    val signedXml = data?.getStringExtra("xml_for_sign") ?: ""
                    viewModel.sendSignedEds(signedXml)
                }
                RequestsConstants.P310_PAYMENT_REQUEST -> {//statusPage
                    logger("is_status_page", "in_status_page")
                    // Uses the number stored when the payment link arrived, not anything from the
                    // returned intent.
                    openStatusPage(requestNumber)
                }
                RequestsConstants.OTP_NATIVE -> {//statusPage
                    // The OTP flow returns its own request number in the intent.
                    val status_page_num = data?.getStringExtra("STATUS_PAGE_NUMBER") ?: ""
                    openStatusPage(status_page_num)
                }
            }
        }
    }

    /** Bind views*/
    private fun bindViews(view: View) {
        radioGroup = view.findViewById(R.id.radioGroup)
        textChooseFileBtn = view.findViewById(R.id.containerDocumentScreen4)
        choosedFileTitle = view.findViewById(R.id.choosedFileTitle)
        mGovToolbar = view.findViewById(R.id.toolbar)
        mGovToolbar?.let { mGovTbar ->
            mGovTbar.toolbar.setNavigationOnClickListener {
                (activity as P310Activity).onBackPressed()
            }
            mGovTbar.setTitle("Недвижимость и ЖКХ")
        }
        // Item id 4 must match the branch in the menu click listener below.
        mGovToolbar?.addItem(4, null, R.drawable.ic_info_p310)
        mGovToolbar?.toolbar?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                4 -> {
                    showToast("Открыть инфо")
                }
            }
            true
        }
        choosedFileName = view.findViewById(R.id.choosedFileName)
        // Each selection replaces `btnPay`'s click listener, so only the last chosen option's
        // action runs; until an option is picked, nothing here sets a listener on the button.
        radioGroup?.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.fileReference -> {
                    this.view!!.findViewById<LinearLayout>(R.id.containerDocument).visibility =
                        View.VISIBLE
                    this.view!!.findViewById<AppCompatButton>(R.id.btnPay).setOnClickListener {
                        if (fileReqScreen3 == null) {
                            showToast("Загрузите документ")
                        } else {
                            // With EDS, `getXmlToSign` leads to a `P310Xml` result, then the PIN
                            // screen, then `E_SIGN_REQUEST`; otherwise the OTP screen returns
                            // through `OTP_NATIVE`.
                            if (viewModel.isEds()) viewModel.getXmlToSign() else openOtp()
                        }
                    }
                }
                R.id.onlinePayment -> {
                    this.view!!.findViewById<LinearLayout>(R.id.containerDocument).visibility =
                        View.GONE
                    this.view!!.findViewById<AppCompatButton>(R.id.btnPay).setOnClickListener {
                        // The link comes back as a `PayMentLink` result, which opens the card
                        // chooser.
                        viewModel.generatePaymentLink()
                    }
                }
            }
        }
        // The id passed here returns as the "key" extra in `onActivityResult`.
        this.view!!.findViewById<ConstraintLayout>(R.id.btnAddDocumentPay).setOnClickListener {
            openFileChooser("payFinalDocument")
        }
    }

    /**
     * Subscribing
     * */
    private fun setData() {
        // Observing with `viewLifecycleOwner` ties the subscription to the view, so view updates
        // stop when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner) { result ->

            when (result) {
                is P310ViewModel.P310ServiceResult.ShowProgress -> {
                    showProgress()
                }
                is P310ViewModel.P310ServiceResult.HideLoading -> {
                    dismissProgress()
                }
                is P310ViewModel.P310ServiceResult.FileInfoRespScreen1 -> {
                    val file = result.file.name
                    setChoosedFile(file)
                    // Only the document id and file name are kept; the other three fields are
                    // null. The same object is also saved under "billFile" in `SavingDataP310`.
                    fileReqScreen3 =
                        RequestAttachments(result.documentId, result.file.name, null, null, null)
                    SavingDataP310.saveData("billFile", fileReqScreen3)
                }
                is P310ViewModel.P310ServiceResult.P310Xml -> {
                    signServiceXml(result.xml)
                }
                is P310ViewModel.P310ServiceResult.PayMentLink -> {
                    requestNumber = result.finalNumber.requestNumber ?: ""
                    val bund = Bundle()
                    bund.putString("url", result.finalNumber.transactionCompletingUrl)
                    // The dialog receives `transactionCompletingUrl` under "url"; the chosen
                    // card's link opens the payment container with `P310_PAYMENT_REQUEST`, whose
                    // OK result opens the status page using `requestNumber`.
                    val bottomSheet = CardChooserDialog.newInstance(bund)
                    bottomSheet.setOnCardClickListener(object :
                        CardChooserDialog.CardSelectionListener {
                        override fun cardSelected(link: String?) {
                            val bundle = Bundle().apply {
                                putString("SCREEN", "P310_PAYMENT_PAGE")
                                putString("url", link)
                            }
                            ContainerActivity.start(
                                this@ThirdScreenPaymentP310,
                                bundle,
                                RequestsConstants.P310_PAYMENT_REQUEST
                            )
                            // Dismissed only after the payment screen is started; closing the
                            // dialog without a choice starts nothing.
                            bottomSheet.dismiss()
                        }
                    })
                    bottomSheet.show(
                        requireActivity().supportFragmentManager,
                        "select_card_payment_p310"
                    )

                }
                is P310ViewModel.P310ServiceResult.P310RequestCode -> {
                    openStatusPage(result.requestCode)
                }
                is P310ViewModel.P310ServiceResult.Error -> {
                    showToast(result.msg)
                }

                else -> {}
            }

        }
    }

    /**
     * Opening status page
     * */
    private fun openStatusPage(statusCode: String) {
        // The target screen reads the number under "requestNumber"; "SCREEN" picks the status page
        // inside `P310Activity`.
        val bundle = Bundle().apply {
            putString("requestNumber", statusCode)
            putString("SCREEN", "P310_STATUS_PAGE")
        }
        // A null request code means no result is expected back from the status page.
        P310Activity.start(this, bundle, null, NavigationAnimation.SLIDE)
    }

    /**
     * Opening Otp Screen
     * */
    private fun openOtp() {
        val bund = Bundle().apply {
            putString("SCREEN", "OTP_NATIVE")
            putString("service_code", "P3.10")
        }
        // Started with `OTP_NATIVE` so the returned `STATUS_PAGE_NUMBER` reaches
        // `onActivityResult`.
        P310Activity.start(this, bund, RequestsConstants.OTP_NATIVE, NavigationAnimation.SLIDE)
    }


    /**
     * Signing With Eds
     * */
    private fun signServiceXml(serviceXml: String) {
        val bund = Bundle().apply {
            putString("SCREEN", "PIN_CODE_SIGN")
            putString("xml_for_sign", serviceXml)
        }
        PinCodeActivity.start(this, null, bund, null, RequestsConstants.E_SIGN_REQUEST)
    }

    /**
     * Uploading documents
     * */
    private fun uploadFile(file: File, documentViewId: String?) {
        val fileName = file.name
        // The name is taken from the file itself, and the other arguments are passed as they
        // stand; a successful upload comes back as `FileInfoRespScreen1`.
        viewModel.uploadDocument(file, fileName, "D15268", documentViewId)
    }

    /**
     * Setting chosen file on screen
     * */
    private fun setChoosedFile(fileName: String) {
        // Hides the choose-file prompt and shows the title and name instead; these views were
        // bound in `bindViews`, so the safe calls skip any that are absent.
        textChooseFileBtn?.visibility = View.GONE
        choosedFileTitle?.visibility = View.VISIBLE
        choosedFileName?.let { fileNameTv ->
            fileNameTv.text = fileName
            fileNameTv.visibility = View.VISIBLE
        }
    }

    private fun openFileChooser(documentViewId: String) {
        // Without read permission the file explorer is not opened; the permission is requested
        // with code 1001, and nothing in this class reopens the chooser after a grant, so the user
        // taps again.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bund = Bundle().apply {
                putString("SCREEN", "FILE_EXPLORER")
                putBoolean("only_p12", false)
                putString("key", documentViewId)
            }
            FileExplorerActivity.start(this, bund, RequestsConstants.DYNAMIC_FILE_READ, NavigationAnimation.SLIDE)

        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1001
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null) =
            ThirdScreenPaymentP310().apply {
                // The bundle may be null, leaving the fragment with no arguments.
                arguments = data
            }
    }
}
