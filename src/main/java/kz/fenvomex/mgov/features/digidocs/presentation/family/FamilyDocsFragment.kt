/*
 * Shows the documents of a spouse and children in an expandable list, and sends taps on a
 * document, on an add-child button or on a remote-config hint link to other screens. The family
 * data comes serialized in the fragment arguments. onViewCreated subscribes to ServicesViewModel
 * states, asks for children information, builds the adapter and listeners, and only then fills the
 * list, so the adapter exists before fetchData uses it. The add-child button appears only after a
 * ResultInformation state carries correction-service data. Tapping it stores that service's id,
 * code and React flag before requesting the current user, whose result state reads those stored
 * values.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.family

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.io.Serializable

import javax.inject.Inject

import kz.fenvomex.mgov.GetProfileSectionsQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.getCompatColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.extensions.extractServiceURL
import kz.fenvomex.mgov.core.utils.SingleServiceChecker
import kz.fenvomex.mgov.databinding.FragmentFamilyDocsBinding
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.models.PersonDocs
import kz.fenvomex.mgov.features.digidocs.presentation.DigitalDocsViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.sheet.DigitalDocsHelpSheet
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class FamilyDocsFragment : BaseFragment(), Injectable {

    companion object {

        /**
         * The bundle becomes the fragment arguments unchanged. fetchData later expects it to hold
         * an IssuedDocs under family_documents, so a null or incomplete bundle makes that cast
         * fail.
         */
        fun newInstance(data: Bundle? = null): FamilyDocsFragment {
            return FamilyDocsFragment().apply {
                arguments = data
            }
        }
    }

    private var _binding: FragmentFamilyDocsBinding? = null
    private var expandableAdapter: ExpandableFamilyDocsAdapter? = null
    /**
     * Digital data of the first correction service in the children information result. The
     * ResultInformation state fills it, and the add-child tap reads it.
     */
    private var correctionService: List<GetProfileSectionsQuery.Digital_datum1>? = null
    /**
     * Set together with serviceId and isReact on the add-child tap, then passed to
     * SingleServiceChecker when the current-user result arrives.
     */
    private var serviceCode: String? = null
    private var serviceId: String? = null
    private var isReact: Boolean? = null
    /**
     * Assigned at the end of onViewCreated. Only the document click callback reads it, and that
     * runs after setup is done.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the refresh request goes to a view model shared with other
     * fragments of that activity. serviceViewModel below lives only as long as this fragment.
     */
    private val viewModel: DigitalDocsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DigitalDocsViewModel::class.java)
    }

    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    /**
     * Valid only between onCreateView and onDestroyView; once _binding is cleared, this getter
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFamilyDocsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the children information request so the loading and result states of
        // that request reach the observer.
        setDataForService()

        serviceViewModel.getInformation(InformationKeyWord.CHILDREN.value)

        // bindViews creates the adapter that fetchData hands to the list, so it has to run first.
        bindViews()

        fetchData()
        firebaseAnalytics = Firebase.analytics
    }

    private fun showNoData() {
        binding.elvMain.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvNoData.visibility = View.VISIBLE
    }

    private fun fetchData() {
        // The cast does not accept null, so the arguments must hold an IssuedDocs under this key.
        val response: IssuedDocs = arguments?.getSerializable("family_documents") as IssuedDocs

        val childrenListData: MutableList<PersonDocs> = mutableListOf()
        // The spouse, when present, goes first. With a spouse and two children the list holds
        // three entries, and the spouse's group is the one initAdapter expands.
        if (response.spouse != null)
            childrenListData.add(response.spouse!!)

        childrenListData.addAll(response.children)

        initAdapter(childrenListData)

        // First entry toggles the hint, last entry holds the link it opens
        val serviceKey = RemoteConfig.getConfigParams("remove_child_service")
        // The hint shows only when at least one family member is listed and the first config entry
        // equals true; otherwise it stays hidden.
        if (childrenListData.isNotEmpty() && serviceKey.first() == true) {
            binding.tvOtherChild.visibility = View.VISIBLE
            initTextOtherChild(serviceKey)
        } else binding.tvOtherChild.visibility = View.GONE
    }

    private fun setDataForService() {
        serviceViewModel.apply {
            // Tied to the view lifecycle so no state touches the binding after onDestroyView.
            liveData.observe(viewLifecycleOwner) {
                when (it) {
                    is ServicesViewModel.State.ShowLoading -> {
                        this@FamilyDocsFragment.showProgress()
                    }
                    is ServicesViewModel.State.HideLoading -> {
                        this@FamilyDocsFragment.dismissProgress()
                    }
                    is ServicesViewModel.State.DynamicUIJson -> {
                        // Hands the dynamic UI json and its service id to the dynamic container
                        // with request code 777.
                        val bundle = Bundle().apply {
                            putSerializable(
                                "DYNAMIC_VIEW_DATA",
                                it.json as Serializable
                            )
                            putString("serviceId", it.serviceId)
                            putString(
                                "SCREEN",
                                "DYNAMIC_SERVICE_VIEW"
                            )
                        }
                        DynamicContainerActivity.start(context, bundle, 777)
                    }
                    is ServicesViewModel.State.CurrentUserResult -> {
                        // Uses the service code, id and React flag that the add-child tap stored.
                        SingleServiceChecker.checkService(
                            it.serviceResponse,
                            context,
                            serviceViewModel,
                            serviceCode,
                            serviceId,
                            isReact = isReact
                        )
                    }
                    is ServicesViewModel.State.Error -> showToast(it.error)
                    is ServicesViewModel.State.ResultInformation -> {
                        // The button is hidden first, so it shows only when this result carries a
                        // non-empty list. A null anywhere in the data chain leaves it hidden.
                        binding.addChildBtn.visibility = View.GONE
                        correctionService = it.data?.correction_service()?.firstOrNull()?.digital_data()
                        if (correctionService?.isNotEmpty() == true)
                            binding.addChildBtn.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initTextOtherChild(serviceKey : List<Any>) {
        val serviceData = getString(R.string.other_child)
        // The link word is inserted into the full message, and only that substring becomes
        // clickable.
        val text = getString(R.string.full_message_other_child, serviceData)
        val spannableString = SpannableString(text)
        // Taken from the last config entry; its text decides which screen the tap opens.
        val navigateUrl = serviceKey.last().toString()
        val spanClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {

                // Links containing m-services open as a web service help page, with the service id
                // taken from the URL. Any other link opens the universal web sign screen.
                if (navigateUrl.contains("m-services")) {
                    val serviceId = navigateUrl.extractServiceURL()
                    openReactService(context, navigateUrl, serviceId)

                } else openUniversalWebSignFragment(navigateUrl)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    color = this@FamilyDocsFragment.getCompatColor(R.color.colorPrimary)
                    isUnderlineText = false
                }
            }

        }

        // Start offset of the link word. For example, with the word at index 15 and length 4, the
        // span covers offsets 15 to 19. If the word is not found, the text is set without a link.
        val buyParking = text.indexOf(serviceData)
        if (buyParking != -1) {
            spannableString.setSpan(
                spanClick,
                buyParking,
                buyParking + serviceData.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvOtherChild.text = spannableString
        // Without this movement method the ClickableSpan would not receive taps.
        binding.tvOtherChild.movementMethod = LinkMovementMethod.getInstance()


    }

    fun openUniversalWebSignFragment(url: String) {
        val bundle = Bundle().apply {
            putString("SCREEN", "UNIVERSAL_WEB_SIGN_FRAGMENT")
            putString("url", url)
            // The same SSO value is sent under both the sso and auth_code keys.
            putString("sso", serviceViewModel.getSso())
            putString("auth_code", serviceViewModel.getSso())
            putString("user_json", serviceViewModel.userJson)
        }
        WebViewContainerActivity.start(context, bundle)
    }

    fun openReactService(context: Context?, url: String, serviceId: String?) {
        val bundle = Bundle().apply {
            putString(
                "SCREEN",
                "WEB_SERVICES_FRAGMENT"
            )
            putString(
                "web_service_page",
                "help_page"
            )
            putString(
                "serviceId",
                serviceId
            )
            putString(
                "doc_help_url",
                url
            )
        }

        // Uses the passed context rather than the fragment's, with the same 777 request code as
        // dynamic services.
        WebViewContainerActivity.start(context, bundle, 777)
    }

    private fun initAdapter(data: List<PersonDocs>) {
        // Empty input hides the list and progress bar and shows the no-data text instead.
        if (data.isNotEmpty()) {
            binding.elvMain.setAdapter(expandableAdapter)
            expandableAdapter?.addData(data)

            // Opens the first member's group. This also runs the expand listener, which records
            // group 0 as the open one.
            binding.elvMain.expandGroup(0)
            binding.progressBar.visibility = View.GONE
        } else showNoData()
    }

    private fun bindViews() {
        binding.ivRefresh.setOnClickListener {
            // The refresh goes through the activity-scoped view model.
            viewModel.updateIssuedDocumentsFromFamily()
        }

        binding.extendedFab.setOnClickListener {
            openHelpSheet()
        }

        // Starts empty; initAdapter adds the family data once it is read from the arguments.
        expandableAdapter = ExpandableFamilyDocsAdapter(
            binding.elvMain.context,
            emptyList()
        ) { uri, path, title, code, id, iin ->
            val bundle = Bundle()
            bundle.putString("document_code", code)
            // Logs the document code before opening the preview.
            firebaseAnalytics.logEvent("open_digital_docs", bundle)
            onFamilyMemberDocClicked(uri, path, title, code, id, iin)
        }

        // Keep only one group expanded at a time
        binding.elvMain.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Kept inside the listener object, so it persists between expansions; -1 means no
            // group has been expanded yet.
            var previousGroup = -1

            override fun onGroupExpand(groupPosition: Int) {
                // Re-expanding the same group collapses nothing. Expanding group 2 while group 0
                // is open collapses 0 and records 2.
                if (groupPosition != previousGroup)
                    binding.elvMain.collapseGroup(previousGroup)
                previousGroup = groupPosition
            }
        })

        binding.addChildBtn.setOnClickListener {
            // first() relies on the button being visible only when correctionService is non-empty.
            // The three fields must be set before getCurrentUser, because the current-user state
            // reads them.
            serviceId = correctionService?.first()?.service_id()
            serviceCode = correctionService?.first()?.service_code()
            isReact = correctionService?.first()?.is_react()
            // A missing code is sent as an empty string.
            serviceViewModel.getCurrentUser(serviceCode ?: "")
        }
    }

    private fun onFamilyMemberDocClicked(
        uri: String,
        path: String,
        title: String,
        code: String,
        docTypeId: String,
        ownerIin: String
    ) {
        // Passes the tapped document's identifiers and its owner's IIN to the preview screen.
        val bundle = Bundle().apply {
            putString("SCREEN", "DIGITAL_DOCS_PREVIEW")
            putString("document_path", path)
            putString("document_URI", uri)
            putString("document_title", title)
            putString("document_code", code)
            putString("doc_type_id", docTypeId)
            putString("doc_owner_iin", ownerIin)
        }
        ContainerActivity.start(context, bundle)
    }

    private fun openHelpSheet() {
        val helpSheet = DigitalDocsHelpSheet()
        // The sheet gets an empty arguments bundle and is tagged with its class name in the child
        // fragment manager.
        helpSheet.arguments = Bundle()
        helpSheet.show(childFragmentManager, DigitalDocsHelpSheet::class.java.name)
    }
}
