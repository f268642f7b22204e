/*
 * Shows a preview of a digital document described by the fragment arguments, and offers sharing,
 * an access bottom sheet and an error-report menu. onViewCreated copies the arguments into fields,
 * asks DocumentPreviewViewModel for the preview, then observes its states to toggle progress,
 * render the returned file or show an error view. The menu sends authorized users either to a web
 * service screen, for the certificate codes listed in showMenu, or to an appeal page built from
 * generateLink's pair, and sends everyone else to AuthActivity. A second observer on
 * ServicesViewModel launches the dynamic or templated service screens. The click handlers and
 * fetchData read fields that bindViews fills, so bindViews must run first.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.sharePdfDocuments
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.databinding.FragmentDigitalDocPreviewBinding
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.digidocs.helpers.Ministry
import kz.fenvomex.mgov.features.digidocs.presentation.access.DigitalDocAccessFragment
import kz.fenvomex.mgov.features.digidocs.presentation.other.OtherDocAccessFragment
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class DigitalDocPreviewFragment : BaseFragment(), Injectable {

    /**
     * Must be injected before either lazy view model is first read, because both providers are
     * built from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this fragment, so it keeps its state while the
     * fragment instance lives.
     */
    private val viewModel: DocumentPreviewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DocumentPreviewViewModel::class.java]
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }

    /**
     * Fixed service identifiers used by openReactWebViewServices and by SingleServiceChecker for
     * the certificate codes handled as web services.
     */
    private val serviceId = "4360"
    private val serviceCode = "SR.18"
    /**
     * These stay null until bindViews reads the arguments, and stay null when the matching key is
     * absent.
     */
    private var uri: String? = null
    private var documentUrl: String? = null
    private var path: String? = null
    private var title: String? = null
    private var code: String? = null
    private var docTypeId: String? = null
    private var owner: String? = null
    private var otherDocs: Boolean? = null
    private var documentType: String? = null
    /**
     * Set only when a Result state arrives; until then the share button does nothing.
     */
    private var document: File? = null

    companion object {

        /**
         * The bundle becomes the arguments, whose keys bindViews reads back.
         */
        fun newInstance(
            data: Bundle? = null
        ): DigitalDocPreviewFragment =
            DigitalDocPreviewFragment().apply { arguments = data }
    }

    private var _binding: FragmentDigitalDocPreviewBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDigitalDocPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later read of binding would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // bindViews must come first: it shows progress and fills the fields that fetchData
            // checks.
            bindViews()
            fetchData()
            setupObservers()
            observeServicesData()
        }
    }

    private fun FragmentDigitalDocPreviewBinding.bindViews() {
        showProgress()

        ivOptionsButton.setOnClickListener {
            showMenu()
        }

        uri = arguments?.getString("document_URI")
        documentUrl = arguments?.getString("document_url")
        path = arguments?.getString("document_path")
        title = arguments?.getString("document_title")
        code = arguments?.getString("document_code")
        docTypeId = arguments?.getString("doc_type_id")
        owner = arguments?.getString("doc_owner_iin")
        // getBoolean yields false for a missing key, so otherDocs is null only when there are no
        // arguments at all.
        otherDocs = arguments?.getBoolean("other_doc")
        documentType = arguments?.getString("document_type")

        tvToolbarTitle.text = title
        bvOpenAccess.setOnClickListener {
            // Other docs get their own sheet; the three remaining branches all open the same
            // sheet, so documentType changes nothing outside the other-docs case.
            if (otherDocs == true) openOtherDigiDocDialogBottomSheet()
            else if (documentType.equals("TEMPLATE", false)) openDigiDocDialogBottomSheet()
            else if (documentType.equals("URL", false)) openDigiDocDialogBottomSheet()
            else openDigiDocDialogBottomSheet()
        }
        ivBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
        ibShare.setOnClickListener {
            document?.let { sharePdfDocuments(listOf(it)) }
        }
    }

    private fun FragmentDigitalDocPreviewBinding.fetchData() {
        // All five values must be present; if any is null, no request is made and the progress
        // shown in bindViews stays visible.
        if (otherDocs == true) {
            // Catches exceptions thrown while starting the request; on failure it shows a toast,
            // hides progress and leaves the screen.
            kotlin.runCatching {
                if (uri != null && path != null && code != null && documentType != null && documentUrl != null) {
                    logger(
                        "otherdocument fragment",
                        "$documentType, $documentUrl, $uri, $code"
                    )
                    viewModel.getOtherDocumentPreview(
                        documentType!!,
                        false,
                        documentUrl!!,
                        path!!,
                        uri!!,
                        code!!
                    )
                }
            }.onFailure {
                Toast.makeText(
                    context,
                    getString(R.string.lk_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                dismissProgress()
                activity?.onBackPressed()
            }
        } else if (uri != null && path != null) kotlin.runCatching {
            viewModel.getDocumentPreview(path!!, uri!!)
        }.onFailure {
            Toast.makeText(
                context,
                getString(R.string.lk_error_message),
                Toast.LENGTH_SHORT
            ).show()
            dismissProgress()
            activity?.onBackPressed()
        }
    }

    private fun FragmentDigitalDocPreviewBinding.setupObservers() {
        // Bound to the view lifecycle, so states are not delivered after onDestroyView.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DocumentPreviewViewModel.State.ShowLoading -> showProgress()

                is DocumentPreviewViewModel.State.HideLoading -> dismissProgress()

                is DocumentPreviewViewModel.State.Result -> {
                    // Kept so the share button can send the same file that is shown.
                    document = state.file
                    ivDocumentPreview.fromFile(state.file).load()
                }

                is DocumentPreviewViewModel.State.Error -> showError()
                else -> {}
            }
        }
    }

    private fun showMenu() {
        // Codes in this list open the service screen instead of an appeal.
        val dynamic = listOf(
            "MarriageCertificate",
            "BirthCertificate",
            "DivorceCertificate",
            "ChangeFioCertificate"
        )

        val popup = PopupMenu(binding.ivOptionsButton.context, binding.ivOptionsButton)
        popup.menuInflater.inflate(R.menu.menu_error_report, popup.menu)
        // Returning true marks the click as consumed whatever branch ran.
        popup.setOnMenuItemClickListener {
            if (viewModel.isAuthorized()) {
                code?.let { logger("code", it) }
                if (otherDocs == true) {
                    // For other docs, only a URI containing "Insurance" leads anywhere; any other
                    // URI makes the click do nothing.
                    if (uri?.contains("Insurance") == true) {
                        sendAppeal(generateLink("Insurance"))
                    }
                } else {
                    // For example, "BirthCertificate" is in the list, so it opens service 4360 /
                    // SR.18 even though generateLink also maps it. A null code fails contains and
                    // then skips the let, so nothing opens.
                    if (dynamic.contains(code)) {
                        code?.let {
                            openReactWebViewServices(
                                serviceId,
                                serviceCode
                            )
                        }
                    } else {
                        // For example, "DriverLicense" maps to Ministry.MIA; an unmapped code
                        // yields Pair("", ""), which leaves orgId and typeId empty in the URL.
                        code?.let { sendAppeal(generateLink(it)) }
                    }
                }
            } else {
                // Opens the login flow with request code 100.
                AuthActivity.start(context, requestCode = 100)
            }
            true
        }
        popup.show()
    }

    /**
     * Replaces the preview and the actions row with the no-data text.
     */
    private fun FragmentDigitalDocPreviewBinding.showError() {
        tvNoData.visibility = View.VISIBLE
        ivDocumentPreview.visibility = View.GONE
        actions.visibility = View.GONE
        dismissProgress()
    }

    /**
     * Passes the identity fields only; unlike the other-docs sheet, documentType is not included.
     */
    private fun openDigiDocDialogBottomSheet() {
        val data = Bundle().apply {
            putString("document_URI", uri)
            putString("document_title", title)
            putString("doc_type_id", docTypeId)
            putString("document_code", code)
            putString("doc_owner_iin", owner)
        }

        DigitalDocAccessFragment.newInstance(data).show(
            requireActivity().supportFragmentManager,
            DigitalDocAccessFragment::class.java.name
        )
    }

    private fun openOtherDigiDocDialogBottomSheet() {
        val data = Bundle().apply {
            putString("document_URI", uri)
            putString("document_title", title)
            putString("doc_type_id", docTypeId)
            putString("document_code", code)
            putString("doc_owner_iin", owner)
            putString("document_type", documentType)
        }

        OtherDocAccessFragment.newInstance(data).show(
            requireActivity().supportFragmentManager,
            OtherDocAccessFragment::class.java.name
        )
    }

    // Maps a document code to the (orgId, typeId) pair used by the appeal form
    private fun generateLink(documentCode: String): Pair<String, String> {
        // Several codes share one ministry, e.g. "Pension" and "SocialId" both give Ministry.MLSP;
        // "Insurance" is reached only from the other-docs branch of showMenu.
        return when(documentCode) {
            "Vaccination" -> Ministry.ofHealth
            "DriverLicense" -> Ministry.MIA
            "BirthCertificate" -> Ministry.ofJustice
            "LargeFamilyCertificate" -> Ministry.MLSP
            "AspCertificate" -> Ministry.MLSP
            "DisabilityCertificate" -> Ministry.MLSP
            "Diploma" -> Ministry.ofHigherEducation
            "DivorceCertificate" -> Ministry.ofJustice
            "StudentCard" -> Ministry.ofHigherEducation
            "MarriageCertificate" -> Ministry.ofJustice
            "SRTS" -> Ministry.MIA
            "IdentityCard" -> Ministry.MIA
            "PcrCertificate" -> Ministry.ofHealth
            "Oralman" -> Ministry.MLSP
            "Pension" -> Ministry.MLSP
            "TechPassport" -> Ministry.ofJustice
            "ChangeFioCertificate" -> Ministry.ofJustice
            "SocialId" -> Ministry.MLSP
            "Insurance" -> Ministry.Insurance
            else -> Pair("", "")
        }
    }

    private fun openReactWebViewServices(serviceId: String, serviceCode: String) {
        val bundle = Bundle()
        // These keys tell WebViewContainerActivity which screen to open; request code 777 matches
        // the one used for DynamicContainerActivity.
        bundle.putString("web_service_page", "service_page")
        bundle.putString("serviceId", serviceId)
        bundle.putString("SCREEN", "WEB_SERVICES_FRAGMENT")
        bundle.putString("service_code", serviceCode)
        WebViewContainerActivity.start(context, bundle = bundle, requestCode = 777)
    }

    private fun sendAppeal(params: Pair<String, String>) {
        logger("eotinish_sendappeal_params", params.first + " ; " + params.second)
        val reactBundle = Bundle()
        reactBundle.putString("SCREEN", "UNIVERSAL_WEB_SIGN_FRAGMENT")
        // The pair's values go into the query string as they are, without encoding.
        reactBundle.putString(
            "url",
            "https://eotinish.kz/sendAppeal?orgId=${params.first}&typeId=${params.second}"
        )
        // The same SSO value is stored under both "sso" and "auth_code".
        reactBundle.putString("sso", viewModel.getSso())
        reactBundle.putString("auth_code", viewModel.getSso())
        reactBundle.putString("user_json", viewModel.getUserJson())
        WebViewContainerActivity.start(context, bundle = reactBundle)
    }

    private fun observeServicesData() {
        // Reacts to the service lookup started through SingleServiceChecker and turns each result
        // into a screen or a toast.
        serviceViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesViewModel.State.DynamicUIJson -> {
                    val bundle = Bundle().apply {
                        // The cast throws ClassCastException if the json object is not
                        // Serializable.
                        putSerializable("DYNAMIC_VIEW_DATA", state.json as Serializable)
                        putString("serviceId", state.serviceId)
                        putString("SCREEN", "DYNAMIC_SERVICE_VIEW")
                    }
                    DynamicContainerActivity.start(
                        context,
                        bundle,
                        777
                    )
                }

                is ServicesViewModel.State.CurrentUserResult -> {
                    // Lets the checker choose between the template and the native screen for the
                    // fixed service id and code.
                    SingleServiceChecker.openServiceTemplateOrNative(
                        state.serviceResponse,
                        requireContext(),
                        serviceViewModel, serviceCode, serviceId
                    )
                }

                is ServicesViewModel.State.Error -> {
                    showToast(state.error)
                }
                else -> {}
            }
        }
    }
}
