/*
 * Runs a document-signing screen started from a link in the fragment arguments. The link's host
 * must be in the remote-config trusted domains, and then the view model fetches a bank object. The
 * view model answers through liveData states handled in setupObservers: a login XML is signed
 * behind a PIN screen, then the document list is loaded, version-checked, validated and shown.
 * Data passes to and from the PIN screen through the view model, and the signed result is sent
 * back with the document URI and auth token. In PUSH_BY_REQUEST flows each outcome is also
 * reported as a notification status.
 */
package kz.fenvomex.mgov.features.otbasy_service

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.databinding.FragmentSignDetailBinding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.DocumentToSign
import kz.fenvomex.mgov.features.notifications.data.File
import kz.fenvomex.mgov.features.notifications.data.isValidXml
import kz.fenvomex.mgov.features.notifications.data.validateContent
import kz.fenvomex.mgov.features.notifications.sign.detail.SignDocumentsAdapter
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse

class OtbasyMainFragment : BaseFragment(), Injectable {
    companion object {
        private const val CURRENT_SIGN_MODEL_VERSION = 1
        const val OTBASY_MAIN_OBJECT = "OTBASY_MAIN_OBJECT"
        /**
         * The bundle becomes the arguments that getData reads, using the keys qr_sign,
         * notification_id and sign_method.
         */
        fun newInstance(data: Bundle? = null) = OtbasyMainFragment().apply {
            arguments = data
        }
    }

    /**
     * Set by initDocument and read by the sign button, which turns it into the payload to sign.
     */
    private var documentToSign: DocumentDetail? = null

    private var link: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when there are no
     * arguments at all.
     */
    private var notificationId: Int? = null

    private var _binding: FragmentSignDetailBinding? = null
    /**
     * Throws if it is read before onCreateView or while _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var gson: Gson

    /**
     * Chooses the flow-specific branches: PUSH_BY_REQUEST sends status updates, and DEEP_LINK may
     * open a back URL on success.
     */
    var signMethod: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the ViewModelProvider is only built on first use, after injection has filled
     * viewModelFactory.
     */
    private val viewModel: OtbasyMainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OtbasyMainViewModel::class.java]
    }

    /**
     * Null until the first OtbasyObjectResult state. Both PIN launchers and the error texts read
     * its document URI, auth token and organisation from here.
     */
    private var otbasyMainObject: OtbasyBankObjectResponse? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getData may already start the first request, and observers registered right after still
        // receive the latest LiveData value. firebaseAnalytics is read only in the final-success
        // branch.
        getData()
        setupObservers()
        firebaseAnalytics = Firebase.analytics
    }

    private fun getData() {
        link = arguments?.getString("qr_sign")
        notificationId = arguments?.getInt("notification_id")

        val host = link?.let { Uri.parse(it) }?.host
        // The parsed host must equal an entry of this list. A missing or unparsable link gives a
        // null host, and the else branch below then shows the not-valid-domain dialog.
        val trustedDomains = RemoteConfig.getTrustedDomains("mobileSign_trusted_domains")

        signMethod = arguments?.getString("sign_method")
        // Only links from trusted hosts are loaded; anything else closes the screen
        if (trustedDomains.contains(host)) {
            // This starts the chain of states: a successful fetch comes back as OtbasyObjectResult
            // and is handled by initData.
            link?.let { viewModel.getOtbasyObject(it) }
        } else {
            val alertBuilder = AlertDialog.Builder(context)
            alertBuilder.setMessage(R.string.not_valid_domain)
            alertBuilder.setPositiveButton("OK") { dialogInterface, i ->
                dialogInterface.dismiss()
                val activity = requireActivity() as BaseActivity
                activity.finish()
                activity.closeWithAnimation()
            }
            // The dialog cannot be dismissed by back or outside taps, so the only exit is OK,
            // which finishes the activity.
            alertBuilder.setCancelable(false)
            val alertDialog = alertBuilder.create()
            alertDialog.show()
        }

    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. It runs after the document-signing PIN screen started by
     * signDocument.
     */
    private val resultPinCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The signed output is read back from the view model as JSON. If parsing yields
                // null, nothing is sent and the screen stays as it is.
                val successSignResponse =
                    gson.fromJson(viewModel.getSignedData(), XmlArrDto::class.java)
                successSignResponse?.let {
                    logger("sendFinalResult", it.toString())
                    // Kotlin's toString on a null URI gives the string "null", and a missing token
                    // is sent as an empty string.
                    viewModel.sendFinalResult(
                        otbasyMainObject?.document?.uri.toString(),
                        it,
                        otbasyMainObject?.document?.auth_token ?: "",
                    )
                }
            }
        }

    private fun initData(data: OtbasyBankObjectResponse) {
        otbasyMainObject = data
        with(binding) {
            tvTitle.text =
                "${data.organisation?.getLocalizedOrganisation()}: ${data.description}"
            tvQrCodeExpiryDate.visibility = View.VISIBLE
            // The qr_code_work_time format string is filled with the expiry date parsed from the
            // response.
            tvQrCodeExpiryDate.text =
                String.format(getString(R.string.qr_code_work_time), data.parsedExpiryDate())
        }
        // The document's URL request is expected to lead to an OtbsayObjectEdsTypeRequest state,
        // which starts the login-signing step.
        data.document?.let { it1 -> viewModel.makeRequestToUrl(it1) }

    }

    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner) {

            when (it) {
                is OtbasyMainViewModel.State.ShowLoading -> {
                    binding.ltValidation.visibility = View.VISIBLE
                }

                is OtbasyMainViewModel.State.HideLoading -> {
                    binding.ltValidation.visibility = View.GONE
                }

                is OtbasyMainViewModel.State.Error -> {
                    val errorMessage = it.error
                    // The code compares against the literal text "403": that case shows the
                    // check-error dialog and is reported as REJECTED, and every other error is
                    // reported as TECH_ERROR.
                    if (errorMessage == "403") {
                        showErrorDialog()
                        if (signMethod == "PUSH_BY_REQUEST") {
                            notificationId?.let { id -> viewModel.sendStatus(id, "REJECTED") }
                        }
                    } else {
                        if (signMethod == "PUSH_BY_REQUEST") {
                            notificationId?.let { id -> viewModel.sendStatus(id, "TECH_ERROR") }
                        }
                        requireContext().showDialog {
                            setTitle(R.string.dialog_title_error)
                            setMessage(it.error ?: getString(R.string.try_again))
                            positiveButton("Ок") {
                                requireActivity().finish()
                                requireActivity().closeWithAnimation()
                            }
                        }
                    }

                }

                is OtbasyMainViewModel.State.OtbasyObjectResult -> {
                    initData(it.otbasyObject)

                }

                is OtbasyMainViewModel.State.OtbasyObjectError -> {
                    requireContext().showDialog {
                        setTitle(R.string.dialog_title_error)
                        setMessage(it.errorMessage ?: getString(R.string.try_again))
                        positiveButton("Ок") {
                            requireActivity().finish()
                            requireActivity().closeWithAnimation()
                        }
                    }
                }

                is OtbasyMainViewModel.State.OtbsayObjectEdsTypeRequest -> {
                    // First PIN step: the user signs a login XML before the document list is
                    // fetched.
                    signXmlWithPinCode()
                }

                is OtbasyMainViewModel.State.OtbsayObjectDocumentResult -> {
                    // Second stage: the document list arrives after the EDS login request made by
                    // resultPinCodeEdsSignLauncher.
                    checkVersion(it.data)
                }

                is OtbasyMainViewModel.State.OtbasyFinalObjectSent -> {
                    if (signMethod == "PUSH_BY_REQUEST") {
                        notificationId?.let { id -> viewModel.sendStatus(id, "COMPLETE") }
                    }
                    val bundle = Bundle()
                    val host = link?.let { Uri.parse(it) }?.host
                    bundle.putString("url", host)
                    // The event name is built from the sign method, for example "sign_DEEP_LINK",
                    // and the host is its url parameter.
                    firebaseAnalytics.logEvent("sign_$signMethod", bundle)
                    requireContext().showDialog {
                        setTitle(getString(R.string.successful_sign_process))
                        positiveButton("Ок") { _ ->

                            if (it.backUrl.isNotEmpty() && signMethod == "DEEP_LINK") {
                                val intent = Intent(
                                    Intent.ACTION_VIEW, Uri.parse(it.backUrl)
                                )
                                startActivity(intent)
                            } else {
                                requireActivity().finish()
                                requireActivity().closeWithAnimation()
                            }
                        }
                    }
                }

                else -> {}
            }

        }
    }

    private fun checkVersion(result: DocumentDetail) {
        logger("result.version", result.version.toString())
        // A version of 2 or higher shows the version_sign notice and closes the screen. A null
        // version, or one of 1 or lower, goes on to initDocument with the document's own sign
        // method.
        if (result.version != null && result.version!! > 1) {
            requireContext().showDialog {
                setTitle(getString(R.string.attention_text))
                setMessage(getString(R.string.version_sign))
                positiveButton("Ок") {
                    requireActivity().finish()
                    requireActivity().closeWithAnimation()
                }
            }
        } else {
            initDocument(
                result,
                result.signMethod
            )
        }
    }

    private fun signXmlWithPinCode() {
        // The login XML carries the document URI and the current time in milliseconds, so each
        // signing request has a fresh timestamp.
        val organizationUrl = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "\n" +
                "            <login>\n" +
                "\n" +
                "                <url>${otbasyMainObject?.document?.uri}</url>\n" +
                "\n" +
                "                <timeStamp>${System.currentTimeMillis()}</timeStamp>\n" +
                "\n" +
                "            </login>"
        val bundle = Bundle().apply {
            putString("SCREEN", "PIN_CODE_SIGN")
            putString("sign_method", "XML_EDS")
        }
        // The XML is stored in the view model before the PIN screen starts, and
        // resultPinCodeEdsSignLauncher reads the result from there.
        viewModel.saveDataForSign(organizationUrl)
        PinCodeActivity.start(this@OtbasyMainFragment, bundle = bundle, resultLauncher = resultPinCodeEdsSignLauncher)
    }

    /**
     * When the PIN screen returns RESULT_OK, the signed login is sent with the document URI. The
     * view model's answer arrives as OtbsayObjectDocumentResult.
     */
    private val resultPinCodeEdsSignLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                // A null result is sent as an empty string rather than being skipped.
                val signedData = viewModel.getSignedData() ?: ""
                viewModel.makeRequestEDS(
                    signedData,
                    otbasyMainObject?.document?.uri.toString()
                )
            }
        }


    private fun initDocument(document: DocumentDetail?, type: String?) {
        documentToSign = document
        // A null or empty documentsToSign list skips validation and shows the no-documents
        // message. Otherwise validateContent checks the list against the sign type.
        if (document?.documentsToSign.isNullOrEmpty().not()) {
            document?.validateContent(
                type = type.orEmpty(),
                success = {
                    binding.tvDocumentError.isGone = true
                    enableButtons()
                    initAdapter(document?.documentsToSign, true)
                },
                error = {
                    showError()
                    initAdapter(document?.documentsToSign, false)
                }
            )
        } else {
            showError(false)
        }
    }
    private fun initAdapter(documents: List<DocumentToSign?>?, isValid: Boolean) {

        // Items of type "Document" open as a PDF, and every other type opens as XML. Null entries
        // are dropped before the adapter sees them.
        val adapter = SignDocumentsAdapter(binding.rvDocuments.context, isValid, documents.orEmpty().filterNotNull(), onClick = { type, file ->
            if (type == "Document") {
                showPdf(file)
            } else {
                openXml(file.data)
            }
        }
        )
        binding.rvDocuments.apply {
            // Keep only one group expanded at a time
            setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                // Starts at -1, so the first expand calls collapseGroup(-1). After that, expanding
                // group 5 while group 2 is open collapses group 2.
                private var previousGroup = -1
                override fun onGroupExpand(groupPosition: Int) {
                    if (groupPosition != previousGroup)
                        binding.rvDocuments.collapseGroup(previousGroup)
                    previousGroup = groupPosition
                }
            })
            setAdapter(adapter)
        }
        binding.rvDocuments.isVisible = true
        binding.ltValidation.isGone = true
    }
    private fun showErrorDialog() {
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(R.string.qr_sign_check_error_title)
        alertBuilder.setMessage(R.string.qr_sign_check_error_message)
        alertBuilder.setPositiveButton("OK") { dialogInterface, i ->
            dialogInterface.dismiss()
            val activity = requireActivity() as BaseActivity
            activity.finish()
            activity.closeWithAnimation()
        }
        alertBuilder.setCancelable(false)
        val alertDialog = alertBuilder.create()
        alertDialog.show()
    }

    private fun showError(hasData: Boolean = true) {
        // Both messages are formatted with the organisation name. hasData picks the
        // invalid-document text; otherwise the no-documents text is used.
        binding.tvDocumentError.text = String.format(
                getString(
                    if (hasData) R.string.invalid_document_error
                    else R.string.no_documents_error
                ),
                otbasyMainObject?.organisation?.getLocalizedOrganisation()
            )

        // The list is disabled only when there are invalid documents to show. With no documents
        // there is no list to lock.
        if (hasData) {
            binding.rvDocuments.apply {
                isEnabled = false
                isClickable = false
            }
        }

        disableButtons()
        binding.tvDocumentError.isVisible = true
        binding.ltValidation.isGone = true
    }
    /**
     * The buttons stay visible but dimmed. Click handlers are only set by enableButtons, so in
     * this file these buttons get no listeners when validation fails.
     */
    private fun disableButtons() {
        binding.btnSign.alpha = 0.3f
        binding.btnCancel.setTextColor(
            ContextCompat.getColor(
                binding.btnCancel.context,
                R.color.greyC5
            )
        )
        binding.btnSign.isVisible = true
        binding.btnCancel.isVisible = true
    }
    private fun enableButtons() {
        binding.btnSign.alpha = 1F
        binding.btnCancel.setTextColor(
            ContextCompat.getColor(
                binding.btnCancel.context,
                R.color.red
            )
        )
        binding.btnSign.isVisible = true
        binding.btnCancel.isVisible = true

        binding.btnSign.setOnClickListener {
            // Nothing happens if the document cannot be converted or has no sign method name.
            documentToSign?.toXmlArrDto()?.let {
                it.signMethods?.name?.let { type ->
                    signDocument(it, type)
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            if (signMethod == "PUSH_BY_REQUEST") {
                notificationId?.let { id -> viewModel.sendStatus(id, "CANCELED") }
            }
            // The CANCELED status request is issued first, and the activity is closed 200 ms
            // later.
            Handler().postDelayed({
                activity?.finish()
                activity?.closeWithSlideDownAnimation()
            }, 200)
        }
    }
    private fun signDocument(xmlArrDto: XmlArrDto, type: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "PIN_CODE_SIGN")
            putString("sign_method", type)
        }
        // The payload goes to the PIN screen as JSON through the view model, and
        // resultPinCodeLauncher parses the signed result back into XmlArrDto.
        val data = gson.toJson(xmlArrDto)
        viewModel.saveDataForSign(data)
        PinCodeActivity.start(this@OtbasyMainFragment, bundle = bundle, resultLauncher = resultPinCodeLauncher)
    }
    private fun showPdf(file: File) =
            Single.fromCallable {
                // Decoding and writing run on the IO scheduler. Any exception, such as bad Base64,
                // goes to the error callback and shows alertInvalidDoc.
                val byteArray: ByteArray = Base64.decode(file.data, Base64.NO_WRAP)
                // Slashes in the MIME type are swapped for underscores to form the file prefix, so
                // "application/pdf" becomes "application_pdf". File.createTempFile rejects
                // prefixes shorter than three characters, and that error also ends in
                // alertInvalidDoc.
                val tempFile: java.io.File = java.io.File.createTempFile(file.mime.replace('/', '_'), ".pdf", context?.cacheDir)
                FileOutputStream(tempFile).use { it.write(byteArray) }
                FileItem(file.mime, tempFile.absolutePath, false, 0, System.currentTimeMillis())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    context?.documentOpenIntent(it.filePath)
                },
                    {
                        alertInvalidDoc()
                    })

    /**
     * Only an exception thrown by isValidXml counts as invalid here, because its return value is
     * dropped and the callable yields Unit.
     */
    private fun openXml(xml: String) = Single.fromCallable {
        isValidXml(xml)
        Unit
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            val bundle = Bundle().apply {
                putSerializable("SCREEN", "SIGN_DOCUMENT_DETAIL")
                putSerializable("document_data", "xml_from_otbasy")
            }
            // The raw XML is stored in the view model before the web view screen starts, so that
            // screen can read it.
            viewModel.saveDataForSign(xml)
            WebViewContainerActivity.start(this@OtbasyMainFragment, bundle = bundle)
        }) {
            alertInvalidDoc()
        }

    /**
     * Uses context?.let so the dialog is skipped when the fragment is detached by the time the
     * background task ends.
     */
    private fun alertInvalidDoc() {
        context?.let {
            it.showDialogMessage(
                String.format(
                    getString(R.string.invalid_document_error),
                    otbasyMainObject?.organisation?.getLocalizedOrganisation()
                )
            )
        }
    }
}
