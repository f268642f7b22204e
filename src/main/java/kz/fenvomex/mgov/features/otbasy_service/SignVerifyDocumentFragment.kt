/*
 * Runs a signing screen for a request reached by a link: it reads the link from the arguments,
 * checks the link's host against a remote-config list, and asks the view model for the request
 * object. View-model states observed in setupObservers then lead to one of three things: an error
 * dialog, a validated list of documents, or a PIN-code screen that signs data. Data is handed over
 * with saveDataForSign before PinCodeActivity starts. The signed result is read back with
 * getSignedData in the activity-result callbacks and sent with sendFinalResult or makeRequestEDS.
 * For PUSH_BY_REQUEST, outcomes are also reported against notificationId as REJECTED, TECH_ERROR,
 * CANCELED or COMPLETE.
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
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.FileOutputStream

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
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
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.DocumentToSign
import kz.fenvomex.mgov.features.notifications.data.File
import kz.fenvomex.mgov.features.notifications.data.isValidXml
import kz.fenvomex.mgov.features.notifications.data.validateContent
import kz.fenvomex.mgov.features.notifications.sign.detail.SignDocumentsAdapter
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse

class SignVerifyDocumentFragment : BaseFragment(), Injectable {
    companion object {

        const val OTBASY_MAIN_OBJECT = "OTBASY_MAIN_OBJECT"
        /**
         * Highest document model version this screen accepts; checkVersion ends the flow with a
         * dialog when the server sends a larger one, such as 2.
         */
        private const val CURRENT_SIGN_MODEL_VERSION = 1

        fun newInstance(data: Bundle? = null) = SignVerifyDocumentFragment().apply {
            this.arguments = data
        }
    }

    /**
     * Taken from the "qr_sign" argument; its host is checked in getData and logged to analytics
     * after a successful send.
     */
    private var link: String? = null
    /**
     * Null until initData runs; later read for the title, error texts, the XML login body and the
     * URI and token of the final send.
     */
    private var otbasyMainObject: OtbasyBankObjectResponse? = null
    /**
     * Holds the document last passed to initDocument, so the sign button acts on the document that
     * was validated.
     */
    private var documentToSign: DocumentDetail? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
     * at all.
     */
    private var notificationId: Int? = null

    private var _binding: FragmentSignDetailBinding? = null
    /**
     * Usable only while _binding is set, from onCreateView on; reading it while _binding is null
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Lazy because viewModelFactory is injected after construction; reading it earlier would throw
     * on the uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SignVerifyDocumentViewModel::class.java)
    }

    /**
     * Compared with PUSH_BY_REQUEST (status reporting) and DEEP_LINK (return through backUrl), and
     * used in the analytics event name.
     */
    private var signMethod: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getData()
        setupObservers()

        // Assigned after the observers; it is read only in the final-sent state, which comes after
        // the user signs.
        firebaseAnalytics = Firebase.analytics
    }

    private fun getData() {
        link = arguments?.getString("qr_sign")
        notificationId = arguments?.getInt("notification_id")

        // A missing link is parsed as an empty string, which has a null host.
        val host = Uri.parse(link ?: "").host

        val trustedDomains =
            RemoteConfig.getTrustedDomains("mobileSign_trusted_domains")

        signMethod = arguments?.getString("sign_method")

        // Only a listed host leads to a network request; any other host gets a non-cancelable
        // dialog that closes the activity.
        if (host in trustedDomains) {
            link?.let { viewModel.getOtbasyObject(it) }
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.not_valid_domain)
            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                // Assumes the host activity is a BaseActivity; any other activity makes this cast
                // throw.
                val activity = (activity as BaseActivity)
                activity.finish()
                closeWithAnimation(activity)
            }
            builder.setCancelable(false)
            builder.create().show()
        }
    }

    /**
     * Stores the request object, shows its title and expiry text, then asks the view model to load
     * the document it describes; the answer arrives as a later state.
     */
    private fun initData(data: OtbasyBankObjectResponse) {
        otbasyMainObject = data

        binding.tvTitle.text =
            data.organisation?.getLocalizedOrganisation() + ": " + data.description
        binding.tvQrCodeExpiryDate.apply {
            visibility = View.VISIBLE
            text = String.format(getString(R.string.qr_code_work_time), data.parsedExpiryDate())
        }

        data.document?.let {
            viewModel.makeRequestToUrl(it)
        }

    }

    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is SignVerifyDocumentViewModel.State.ShowLoading -> {
                    binding.ltValidation.visibility = View.VISIBLE
                }
                is SignVerifyDocumentViewModel.State.HideLoading -> {
                    binding.ltValidation.visibility = View.GONE
                }

                is SignVerifyDocumentViewModel.State.Error -> {
                    // An error string of exactly "403" shows the fixed check-failed dialog and
                    // reports REJECTED. Any other error reports TECH_ERROR and shows the error
                    // text, or a generic retry message when it is null.
                    if (it.error == "403") {
                        showErrorDialog()
                        if (signMethod == "PUSH_BY_REQUEST") {
                            notificationId?.let { id ->
                                viewModel.sendStatus(id, "REJECTED")
                            }
                        }
                    } else {
                        if (signMethod == "PUSH_BY_REQUEST") {
                            notificationId?.let { id ->
                                viewModel.sendStatus(id, "TECH_ERROR")
                            }
                        }
                        requireContext().showDialog {
                            setTitle(R.string.dialog_title_error)
                            setMessage(
                                it.error ?: getString(R.string.try_again)
                            )
                            positiveButton("Ок") {
                                requireActivity().finish()
                                closeWithAnimation(requireActivity())
                            }
                        }
                    }
                }

                is SignVerifyDocumentViewModel.State.OtbasyObjectResult -> {
                    initData(it.otbasyObject)
                }

                is SignVerifyDocumentViewModel.State.OtbasyObjectError -> {
                    requireContext().showDialog {
                        setTitle(R.string.dialog_title_error)
                        setMessage(
                            it.errorMessage ?: getString(R.string.try_again)
                        )
                        positiveButton("Ок") {
                            requireActivity().finish()
                            closeWithAnimation(requireActivity())
                        }
                    }
                }

                // The request asks for a signed XML login instead of a document list, so the PIN
                // flow starts at once.
                SignVerifyDocumentViewModel.State.OtbsayObjectEdsTypeRequest -> {
                    signXmlWithPinCode()
                }

                is SignVerifyDocumentViewModel.State.OtbsayObjectDocumentResult -> {
                    // The document goes through a version check before it is validated or shown.
                    checkVersion(it.data)
                }

                is SignVerifyDocumentViewModel.State.OtbasyFinalObjectSent -> {

                    // COMPLETE is reported before the success dialog, whatever the user taps next.
                    if (signMethod == "PUSH_BY_REQUEST") {
                        notificationId?.let { id ->
                            viewModel.sendStatus(id, "COMPLETE")
                        }
                    }

                    // The event name is built from signMethod, so DEEP_LINK gives "sign_DEEP_LINK"
                    // and a null method gives "sign_null".
                    firebaseAnalytics.logEvent("sign_${signMethod}", Bundle().apply {
                        putString("url", link?.let { url -> Uri.parse(url) }?.host)
                    })

                    requireContext().showDialog {
                        setTitle(getString(R.string.successful_sign_process))
                        positiveButton("Ок") { _ ->
                            // Deep-link callers are returned to the calling app via its back URL
                            if (!it.backUrl.isNullOrEmpty() && signMethod == "DEEP_LINK") {
                                // In this branch the current activity stays open; only the other
                                // branch finishes it.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.backUrl))
                                startActivity(intent)
                            } else {
                                requireActivity().finish()
                                closeWithAnimation(requireActivity())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a small XML with the document URI and the current time in milliseconds. It stores the
     * XML in the view model for the PIN screen to sign; the result comes back in
     * resultPinCodeEdsSignLauncher.
     */
    private fun signXmlWithPinCode() {
        val xmlToSign =
            """<?xml version="1.0" encoding="UTF-8"?>

            <login>

                <url>${otbasyMainObject?.document?.uri}</url>

                <timeStamp>${System.currentTimeMillis()}</timeStamp>

            </login>"""

        val navArgs = bundleOf(
            "SCREEN" to "PIN_CODE_SIGN",
            "sign_method" to "XML_EDS"
        )

        viewModel.saveDataForSign(xmlToSign)

        PinCodeActivity.start(
            this,
            resultLauncher = resultPinCodeEdsSignLauncher,
            bundle = navArgs
        )
    }

    private fun initDocument(document: DocumentDetail?, type: String?) {
        documentToSign = document
        // A null document or an empty list gets the "no documents" message, with the buttons shown
        // dimmed. Otherwise validateContent checks the content against the sign method, and a null
        // method is passed as an empty string.
        if (document?.documentsToSign.isNullOrEmpty()) {
            showError(false)
        } else {
            document?.validateContent(type.orEmpty(),
                success = {
                    binding.tvDocumentError.visibility = View.GONE
                    enableButtons()
                    initAdapter(document?.documentsToSign, true)

                },
                error = {
                    showError()
                    initAdapter(document?.documentsToSign, false)
                }
            )
        }
    }

    /**
     * Builds the expandable document list. The first callback opens a "Document" file as a PDF and
     * treats every other type as XML. The second opens the signer details for a signed entry.
     */
    private fun initAdapter(documents: List<DocumentToSign>?, isValid: Boolean) {

        val adapter = SignDocumentsAdapter(
            binding.rvDocuments.context,
            isValid,
            documents.orEmpty(),
            { type, file ->
                when (type) {
                    "Document" -> {
                        showPdf(file)
                    }
                    else -> {
                        openXml(file.data)
                    }
                }
            },
            { navigateToSignersPage(it) })

        binding.rvDocuments.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Remembers the last expanded group: expanding group 2 while group 0 is open collapses
            // 0, so only one group stays open.
            var previousGroup = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup) binding.rvDocuments.collapseGroup(
                    previousGroup
                )
                previousGroup = groupPosition
            }
        })

        binding.rvDocuments.setAdapter(adapter as ExpandableListAdapter?)

        binding.rvDocuments.visibility = View.VISIBLE
        // The loading indicator is hidden here because the list is now ready.
        binding.ltValidation.visibility = View.GONE
    }

    /**
     * Non-cancelable dialog for the 403 case; its only button closes the host activity.
     */
    private fun showErrorDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.qr_sign_check_error_title)
        builder.setMessage(R.string.qr_sign_check_error_message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            val activity = (activity as BaseActivity)
            activity.finish()
            closeWithAnimation(activity)
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * With hasData true it shows the invalid-document text and disables the list; with false it
     * shows the no-documents text. Both texts are formatted with the organisation name.
     */
    private fun showError(hasData: Boolean = true) {
        binding.tvDocumentError.text =
            String.format(
                getString(
                    if (hasData) {
                        R.string.invalid_document_error
                    } else {
                        R.string.no_documents_error
                    }
                ),
                otbasyMainObject?.organisation?.getLocalizedOrganisation()
            )
        if (hasData) {
            binding.rvDocuments.isEnabled = false
            binding.rvDocuments.isClickable = false
        }
        disableButtons()
        binding.tvDocumentError.visibility = View.VISIBLE
        binding.ltValidation.visibility = View.GONE
    }

    /**
     * Shows both buttons dimmed (sign at 30% alpha, cancel in grey) but attaches no click
     * listeners.
     */
    private fun disableButtons() {
        binding.apply {
            btnSign.alpha = 0.3f
            btnCancel.setTextColor(
                ContextCompat.getColor(
                    btnCancel.context,
                    R.color.greyC5
                )
            )
            btnSign.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
        }
    }

    /**
     * Called only after validation succeeds, so signing can start only from a validated document.
     */
    private fun enableButtons() {
        binding.apply {
            btnSign.alpha = 1f
            btnCancel.setTextColor(
                ContextCompat.getColor(
                    btnCancel.context,
                    R.color.red
                )
            )
            btnSign.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            // Reads documentToSign when the button is tapped; if the converted DTO has no
            // signMethods, the tap does nothing.
            btnSign.setOnClickListener {
                val docToSign = documentToSign
                val xmlArrDto = docToSign?.toXmlArrDto()
                xmlArrDto?.signMethods?.let {
                    signDocument(xmlArrDto, it.name)
                }
            }
            btnCancel.setOnClickListener {
                if (signMethod == "PUSH_BY_REQUEST") {
                    notificationId?.let { id ->
                        viewModel.sendStatus(id, "CANCELED")
                    }
                }
                // The CANCELED request is only started, not awaited; the activity closes after a
                // fixed 200 ms delay.
                Handler().postDelayed({
                    activity?.finish()
                    activity?.let { closeWithSlideDownAnimation(it) }
                }, 200)
            }
        }
    }

    /**
     * Opens the signer-information screen for one signed entry, passing its signed data as given.
     */
    private fun navigateToSignersPage(signedData: String) {
        val navArgs = bundleOf(
            "SCREEN" to "DOCUMENT_SIGNER_INFORMATION",
            "data" to signedData
        )

        ContainerActivity.start(this, navArgs)
    }

    /**
     * Serializes the DTO to JSON and stores it as the data to sign. It then starts the PIN screen
     * with the chosen method; the signed JSON returns through resultPinCodeLauncher.
     */
    private fun signDocument(xmlArrDto: XmlArrDto, method: String) {

        val navArgs = bundleOf(
            "SCREEN" to "PIN_CODE_SIGN",
            "sign_method" to method
        )

        val json = gson.toJson(xmlArrDto)

        viewModel.saveDataForSign(json)

        PinCodeActivity.start(
            this,
            resultLauncher = resultPinCodeLauncher,
            bundle = navArgs
        )
    }

    /**
     * Registered as a property initializer, so it exists at fragment construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val resultPinCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The signed data is parsed back into an XmlArrDto; if Gson yields null, as it
                // does for null input, nothing is sent. A missing auth token is sent as an empty
                // string.
                viewModel.getSignedData().let {
                    val xmlArrDto = gson.fromJson(it, XmlArrDto::class.java)
                    xmlArrDto?.let {
                        logger("sendFinalResult", xmlArrDto.toString())
                        viewModel.sendFinalResult(
                            otbasyMainObject?.document?.uri.toString(),
                            xmlArrDto,
                            otbasyMainObject?.document?.auth_token ?: ""
                        )
                    }
                }
            }
        }

    /**
     * Decodes the Base64 data and writes it to a temporary .pdf file on the IO thread, then opens
     * it on the main thread. The temp-file prefix comes from the MIME type with '/' replaced, so
     * "application/pdf" becomes "application_pdf". A decode or write failure shows the
     * invalid-document dialog.
     */
    private fun showPdf(file: File): Disposable {
        return Single.fromCallable {
            val decodedBytes: ByteArray = Base64.decode(file.data, Base64.NO_WRAP)
            // With no context, cacheDir is null and createTempFile falls back to the system's
            // default temp directory.
            val tempFile = java.io.File.createTempFile(
                file.mime.replace('/', '_'),
                ".pdf",
                context?.cacheDir
            )

            FileOutputStream(tempFile).use { fos ->
                fos.write(decodedBytes)
            }

            FileItem(
                file.mime,
                tempFile.absolutePath,
                false,
                0,
                System.currentTimeMillis()
            )
        }.subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            context?.documentOpenIntent(it.filePath)
        }, {
            this.alertInvalidDoc()
        })
    }

    /**
     * Runs isValidXml on the IO thread. On success it stores the XML in the view model and opens
     * the web view screen with the "xml_from_otbasy" marker. An exception thrown during the check
     * shows the invalid-document dialog.
     */
    private fun openXml(xml: String): Disposable {
        return Single.fromCallable {
            isValidXml(xml)
        }.subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            val navArgs = bundleOf(
                "SCREEN" to "SIGN_DOCUMENT_DETAIL",
                "document_data" to "xml_from_otbasy"
            )

            viewModel.saveDataForSign(xml)

            WebViewContainerActivity.start(this, navArgs)
        }, {
            this.alertInvalidDoc()
        })
    }

    /**
     * Shows the same invalid-document text as showError, formatted with the organisation name.
     */
    private fun alertInvalidDoc() {
        context?.showDialogMessage(
            String.format(
                getString(R.string.invalid_document_error),
                otbasyMainObject?.organisation?.getLocalizedOrganisation()
            )
        )
    }

    /**
     * A null version is accepted; version 1 goes on to initDocument, while 2 or higher shows a
     * warning whose button closes the activity.
     */
    private fun checkVersion(result: DocumentDetail) {
        logger("result.version", result.version.toString())
        if (result.version != null && result.version!! > CURRENT_SIGN_MODEL_VERSION) {
            requireContext().showDialog {
                setTitle(getString(R.string.attention_text))
                setMessage(getString(R.string.version_sign))
                positiveButton("Ок") {
                    requireActivity().finish()
                    closeWithAnimation(requireActivity())
                }
            }
        } else {
            // The document's own signMethod is the type used to validate its content.
            initDocument(result, result.signMethod)
        }
    }

    /**
     * After a successful PIN result, sends the signed login XML with the document URI; missing
     * signed data is sent as an empty string.
     */
    private val resultPinCodeEdsSignLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.makeRequestEDS(
                    viewModel.getSignedData() ?: "",
                    otbasyMainObject?.document?.uri.toString()
                )
            }
        }
}
