/*
 * Shows one signing request: a header with organisation, description, expiry date and status, a
 * list of documents to inspect, and approve or reject buttons. A serialized SignRequest from the
 * arguments fills the header at once, while PushSignViewModel loads the full request by id. Its
 * live data then drives the progress indicator, the detail header, document validation and the
 * result toast. Whether the loaded document passes validation decides whether the list is
 * clickable and whether the buttons get listeners. Replies go back through the view model, which
 * reports the outcome, and the screen then closes.
 */
package kz.fenvomex.mgov.features.notifications.sign.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.databinding.FragmentSignDetailBinding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.notifications.data.DocumentToSign
import kz.fenvomex.mgov.features.notifications.data.File
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.SignRequestDetail
import kz.fenvomex.mgov.features.notifications.data.Status
import kz.fenvomex.mgov.features.notifications.data.isValidXml
import kz.fenvomex.mgov.features.notifications.data.validateContent
import kz.fenvomex.mgov.features.notifications.sign.PushSignViewModel

class SignDetailFragment : BaseFragment(), Injectable {
    private var _binding: FragmentSignDetailBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding, so every view access must come
     * after the view is inflated.
     */
    private val binding get() = _binding!!
    /**
     * The loaded detail and document are kept so later callbacks can read ids, status and
     * organisation names; signRequest from the arguments is the fallback when the detail has not
     * arrived.
     */
    private var signRequestDetail: SignRequestDetail? = null
    private var signRequest: SignRequest? = null
    private var documentToSign: DocumentDetail? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the view model is first built on use, after the injected factory has been set.
     */
    private val viewModel: PushSignViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PushSignViewModel::class.java)
    }

    companion object {
        /**
         * The bundle may carry "sign_request_data" (a Serializable SignRequest) and
         * "sign_request_id" (a Long); both are read in fetchData.
         */
        fun newInstance(data: Bundle? = null): SignDetailFragment {
            return SignDetailFragment().apply {
                arguments = data
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignDetailBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is started before observing; LiveData hands the latest value to a new active
        // observer, so a result that arrives early is still shown.
        fetchData()
        setupObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 101 is the request code used when asking for the PIN code before signing
            resultCode == Activity.RESULT_OK && requestCode == 101 -> {
                // Prefers the id of the loaded detail and falls back to the argument request; the
                // result comes back as State.SignStatusResult.
                viewModel.setSignStatus(
                    signRequestDetail?.id ?: signRequest?.id,
                    true
                )
            }
        }
    }

    private fun fetchData() {
        binding.ivBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // The safe cast yields null when the key is absent, and then nothing is shown until the
        // view model delivers the detail.
        signRequest = arguments?.getSerializable("sign_request_data") as SignRequest?
        signRequest?.let { initData(it) }
        // Bundle.getLong returns 0 for a missing key, and null is passed only when there are no
        // arguments at all.
        viewModel.getSignRequestById(arguments?.getLong("sign_request_id"))
        checkIntent()
    }

    private fun checkIntent() {
        val signRequestId = arguments?.getLong("sign_request_id")
        // Only exceptions thrown synchronously by this call are caught here; failures reported
        // through live data arrive as State.Error.
        try {
            viewModel.getSignRequestById(signRequestId)
        } catch (e: Throwable) {
            noDataError()
        }
    }

    private fun noDataError() {
        showToast(getString(R.string.no_data))
        activity?.onBackPressed()
    }

    private fun initData(data: SignRequest) {
        // Fills the same header views as loadData; the loaded detail later overwrites these values
        // from the argument copy.
        initStatus(data.status)
        binding.tvTitle.text = "${data.organisation.getLocalizedOrganisation()}: ${data.description}"
        binding.tvDate.text = data.parsedExpiryDate()
    }

    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PushSignViewModel.State.Error -> noDataError()
                is PushSignViewModel.State.ShowLoading -> showProgress()
                is PushSignViewModel.State.HideLoading -> dismissProgress()
                is PushSignViewModel.State.Request -> {
                    // detail is a pair of the request detail and a possibly null document.
                    // loadData runs first so that signRequestDetail is set before initDocument's
                    // button helpers read its status.
                    loadData(state.detail.first)
                    initDocument(state.detail.second, state.detail.first.document.type)
                }
                is PushSignViewModel.State.SignStatusResult -> {
                    // Any status other than exactly "OK" is reported as a failure, and the screen
                    // closes in both cases.
                    showToast(getString(if (state.status == "OK") R.string.sign_was_successful else R.string.sign_was_failed))
                    activity?.onBackPressed()
                }
                else -> {}
            }
        }
    }

    private fun loadData(detail: SignRequestDetail) {
        signRequestDetail = detail
        initStatus(detail.status)
        binding.tvTitle.text = "${detail.organisation.getLocalizedOrganisation()}: ${detail.description}"
        binding.tvDate.text = detail.parsedExpiryDate()
    }

    private fun initDocument(document: DocumentDetail?, type: String) {
        documentToSign = document
        val documentsToSign = document?.documentsToSign
        // Either a null document or an empty list shows the "no documents" text; in that case the
        // list is not disabled.
        if (document == null || documentsToSign.isNullOrEmpty()) {
            showError(false)
        } else {
            // validateContent calls one of the two callbacks. On success the error is hidden, the
            // buttons are enabled and the adapter is built as valid; on failure the invalid text
            // is shown and the adapter gets false.
            document.validateContent(type, {
                binding.tvDocumentError.visibility = View.GONE
                enableButtons()
                initAdapter(documentsToSign, true)
            }, {
                showError()
                initAdapter(documentsToSign, false)
            })
        }
    }

    private fun initAdapter(documents: List<DocumentToSign>, isValid: Boolean) {
        // The click callback opens "Document" entries as PDF; every other type has its data
        // treated as an XML string.
        val adapter = SignDocumentsAdapter(
            binding.rvDocuments.context,
            isValid,
            documents,
            { type, file ->
                when (type) {
                    "Document" -> showPdf(file)
                    else -> openXml(file.data)
                }
            }
        )

        binding.rvDocuments.apply {
            // Keeps only one group expanded at a time
            setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                // Remembers the last expanded group. For example, expanding group 2 and then group
                // 0 collapses 2 and stores 0.
                var previousGroup = -1
                override fun onGroupExpand(groupPosition: Int) {
                    if (groupPosition != previousGroup) binding.rvDocuments.collapseGroup(
                        previousGroup
                    )
                    previousGroup = groupPosition
                }
            })
            setAdapter(adapter)
            visibility = View.VISIBLE
            // Hides the validation indicator once the list is ready.
            binding.ltValidation.visibility = View.GONE
        }
    }

    private fun alertInvalidDoc() {
        context?.let {
            // The argument request's organisation name is preferred over the loaded one, the same
            // order showError uses.
            it.showDialogMessage(String.format(
                    getString(R.string.invalid_document_error),
                    signRequest?.organisation?.getLocalizedOrganisation()
                        ?: signRequestDetail?.organisation?.getLocalizedOrganisation()
                )
            )
        }
    }

    /**
     * hasData defaults to true, meaning documents exist but failed validation; false selects the
     * "no documents" message.
     */
    private fun showError(hasData: Boolean = true) {
        binding.tvDocumentError.text = String.format(
            getString(
                if (hasData) R.string.invalid_document_error
                else R.string.no_documents_error
            ), signRequest?.organisation?.getLocalizedOrganisation()
                ?: signRequestDetail?.organisation?.getLocalizedOrganisation()
        )
        // Only invalid documents lock the list, so an empty list stays enabled.
        if (hasData) {
            binding.rvDocuments.isEnabled = false
            binding.rvDocuments.isClickable = false
        }
        disableButtons()
        binding.tvDocumentError.visibility = View.VISIBLE
        binding.ltValidation.visibility = View.GONE
    }

    private fun disableButtons() {
        // Only PENDING requests change the buttons: sign is dimmed and cancel greyed, with no
        // listeners attached. For other statuses the buttons keep their layout state.
        when (signRequestDetail?.status?.cname) {
            "PENDING" -> {
                binding.btnSign.alpha = 0.3f
                binding.btnCancel.setTextColor(
                    ContextCompat.getColor(
                        binding.btnCancel.context, R.color.greyC5
                    )
                )
                binding.btnSign.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
            }
        }
    }

    private fun enableButtons() {
        when (signRequestDetail?.status?.cname) {
            "PENDING" -> {
                binding.btnSign.alpha = 1f
                binding.btnCancel.setTextColor(
                    ContextCompat.getColor(
                        binding.btnCancel.context, R.color.red
                    )
                )
                binding.btnSign.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE

                // Listeners are attached only here, so the buttons react to taps only after a
                // PENDING request passes validation.
                binding.btnSign.setOnClickListener { sendReply(true) }
                binding.btnCancel.setOnClickListener { sendReply(false) }
            }
        }
    }

    private fun initStatus(status: Status) {
        binding.tvAppealStatus.text = status.getLocalizedStatus()
        // A cname not listed keeps the text colour and icon from the layout; the localized text is
        // still set.
        when (status.cname) {
            "COMPLETE" -> {
                binding.tvAppealStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.tvAppealStatus.context, R.color.statusGreenColor
                    )
                )
                binding.viewStatusPoint.background = ContextCompat.getDrawable(
                    binding.viewStatusPoint.context, R.drawable.ic_tick
                )
            }
            "PENDING" -> {
                binding.tvAppealStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.tvAppealStatus.context, R.color.colorStatusPending
                    )
                )
                binding.viewStatusPoint.background = ContextCompat.getDrawable(
                    binding.viewStatusPoint.context, R.drawable.ic_clock
                )
            }
            "TECH_ERROR", "EXPIRED", "REJECTED_BY_USER", "REJECTED_BY_ORIGIN" -> {
                binding.tvAppealStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.tvAppealStatus.context, R.color.colorStatusError
                    )
                )
                binding.viewStatusPoint.background = ContextCompat.getDrawable(
                    binding.viewStatusPoint.context, R.drawable.ic_status_reject
                )
            }
        }
    }

    private fun showPdf(file: File) = Single.fromCallable {
        // Expects base64 without line breaks. Malformed input throws inside the callable and
        // reaches alertInvalidDoc through the error callback.
        val decodedBytes = Base64.decode(file.data, Base64.NO_WRAP)
        // The prefix comes from the mime type with slashes replaced, so "application/pdf" becomes
        // "application_pdf". With a null context, the cache directory is null and createTempFile
        // uses the system temp directory.
        val fileWrap = java.io.File.createTempFile(file.mime.replace('/', '_'), ".pdf", context?.cacheDir)
        val fileOutputStream = FileOutputStream(fileWrap)
        // use closes the stream even if the write throws.
        fileOutputStream.use { it.write(decodedBytes) }

        FileItem(file.mime, fileWrap.absolutePath, false, 0, System.currentTimeMillis())
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                // The temp file's path is passed under "url" to ContainerActivity, on the main
                // thread after decoding finished on the IO scheduler.
                val data = Bundle().apply { putString("url", it.filePath) }
                ContainerActivity.start(this, data)
            }, { alertInvalidDoc() }
        )

    private fun openXml(xml: String) = Single.fromCallable {
        // The viewer opens whenever isValidXml returns without throwing; an exception shows the
        // invalid-document dialog.
        isValidXml(xml)
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                // The raw XML string itself is passed in the bundle, not a file path.
                val data = Bundle().apply {
                    putSerializable("SCREEN", "SIGN_DOCUMENT_DETAIL")
                    putSerializable("document_data", xml)
                }
                WebViewContainerActivity.start(this, data)
            }, { alertInvalidDoc() }
        )

    private fun sendReply(approved: Boolean) {
        // Only document version 1 is answered. Any other version, or a detail that has not loaded,
        // shows the update-app message.
        if (signRequestDetail?.document?.version == 1) {
            // approved is passed straight through as the status flag, and the id falls back as in
            // onActivityResult.
            if (approved) viewModel.setSignStatus(
                signRequestDetail?.id ?: signRequest?.id,
                true
            )
            else viewModel.setSignStatus(
                signRequestDetail?.id ?: signRequest?.id,
                false
            )
        } else context?.let {
            it.showDialogMessage(getString(R.string.update_app_version_message)
            )
        }
    }

    /**
     * Opens the PIN screen with request code 101; when it returns RESULT_OK, onActivityResult
     * sends an approval for the current request.
     */
    private fun signCmsWithPinCode() {
        val bundle = Bundle()
        bundle.putString("SCREEN", "PIN_CODE_SIGN")
        bundle.putString("test", "test")
        PinCodeActivity.start(
            requireContext(),
            null,
            bundle,
            requestCode = 101
        )
    }
}
