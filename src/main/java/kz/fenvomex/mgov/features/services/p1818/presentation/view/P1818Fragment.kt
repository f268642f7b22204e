/*
 * Runs a two-step application form and submits it for signing. Choices, lookups, uploads and dates
 * are written into ApplicationP1818 and its parts as the user works. P1818ViewModel performs every
 * request, and initializeViewModel dispatches its single p1818LiveData stream back into the
 * fragment's lists, fields and views. Submitting clears the built parts, validates and rebuilds
 * them, then chains verification types, XML generation, PinCodeActivity signing and sending,
 * ending on the status screen. Picked files come back through onActivityResult and are uploaded;
 * each returned id waits in its slot until validation adds it. Rating availability and a 90 second
 * timer steer the back handler.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Calendar

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.readFromFile
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.databinding.FragmentP1818Binding
import kz.fenvomex.mgov.databinding.ViewP1818Step1Binding
import kz.fenvomex.mgov.databinding.ViewP1818Step2Binding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.eds.helpers.EmailValidator
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeP1818
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomePayload
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeSingleP1818
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomesP1818
import kz.fenvomex.mgov.features.services.p1818.data.ApplicationDocumentSingleP1818
import kz.fenvomex.mgov.features.services.p1818.data.ApplicationDocumentsP1818
import kz.fenvomex.mgov.features.services.p1818.data.ApplicationP1818
import kz.fenvomex.mgov.features.services.p1818.data.CategoryP1818
import kz.fenvomex.mgov.features.services.p1818.data.CategoryPayload
import kz.fenvomex.mgov.features.services.p1818.data.CrashedAprtP1818
import kz.fenvomex.mgov.features.services.p1818.data.FamilyMemberP1818
import kz.fenvomex.mgov.features.services.p1818.data.GeneratedXMLP1818
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationP1818
import kz.fenvomex.mgov.features.services.p1818.data.JobP1818
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINP1818
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflP1818
import kz.fenvomex.mgov.features.services.p1818.data.ReasonP1818
import kz.fenvomex.mgov.features.services.p1818.data.ReasonPayload
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipP1818
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipPayload
import kz.fenvomex.mgov.features.services.p1818.data.SickFamilyMember
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLP1818
import kz.fenvomex.mgov.features.services.p1818.data.SigningParamsP1818
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryP1818
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryPayload
import kz.fenvomex.mgov.features.services.p1818.data.TrusteeP1818
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeP1818
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypePayload
import kz.fenvomex.mgov.features.services.p1818.presentation.adapters.P1818AdditionalIncomeAdapter
import kz.fenvomex.mgov.features.services.p1818.presentation.adapters.P1818FamilyAdapter
import kz.fenvomex.mgov.features.services.p1818.presentation.adapters.P1818SickFamilyAdapter
import kz.fenvomex.mgov.features.services.p1818.presentation.interfaces.P1818AdditionalIncomeListener
import kz.fenvomex.mgov.features.services.p1818.presentation.interfaces.P1818FamilyListener
import kz.fenvomex.mgov.features.services.p1818.presentation.interfaces.P1818SickFamilyListener
import kz.fenvomex.mgov.features.services.p1818.viewmodel.P1818ViewModel

/**
 * Implements the date, income, sick member and family callbacks itself, so adapters and the date
 * dialog report straight into this fragment's state. The single-slot fields currentDateField,
 * currentChangedIncome and currentSickFamilyMember tell each callback which row or field the
 * answer belongs to.
 */
class P1818Fragment: BaseFragment(), Injectable, DatePickerDialog.OnDateSetListener,
    P1818AdditionalIncomeListener, P1818SickFamilyListener, P1818FamilyListener {

    /**
     * viewModel reads this lazily on first access, so it must be set before any code touches
     * viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: FragmentP1818Binding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * lateinit and set in onCreateView, so nothing may use these bindings before that call.
     */
    private lateinit var includedStepOneBinding: ViewP1818Step1Binding
    private lateinit var includedStepTwoBinding: ViewP1818Step2Binding
    /**
     * Scoped to this fragment through its factory, so every state observed here comes from one
     * view model instance.
     */
    private val viewModel: P1818ViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(P1818ViewModel::class.java)
    }

    /**
     * Read from arguments in onCreate. serviceId feeds the service info screen; serviceCode feeds
     * the vote check, the rating sheets and the status screen.
     */
    private var serviceId: String? = null
    private var serviceCode: String? = null

    /**
     * Reference lists filled from view model states. Each selector uses only the first entry's
     * payload and title, so an empty list makes the matching chooser show an error instead of
     * opening.
     */
    private val categories = mutableListOf<CategoryP1818>()
    private val subCategories = mutableListOf<SubCategoryP1818>()
    private val reasons = mutableListOf<ReasonP1818>()
    private val additionalIncome = mutableListOf<AdditionalIncomeP1818>()
    private val workType = mutableListOf<WorkTypeP1818>()
    private val relations = mutableListOf<RelationShipP1818>()
    /**
     * Last organization lookup result, replaced whole on each OrganizationBIN state.
     */
    private val organizationBinInformation = mutableListOf<OrganizationIINP1818>()
    /**
     * Last home lookup result; initializeHomeInformationCadastral reads only its first entry.
     */
    private val homeInformation = mutableListOf<HomeInformationP1818>()
    /**
     * Created in onViewCreated after the listeners are set. Until then they are null, and every
     * use goes through a safe call.
     */
    private var familyAdapter: P1818FamilyAdapter? = null
    private var sickFamilyAdapter: P1818SickFamilyAdapter? = null
    private var additionalIncomeAdapter: P1818AdditionalIncomeAdapter? = null
    /**
     * Index of the income row the last income callback came from. The type selector and the date
     * dialog write into this row, so it must be set before either opens.
     */
    private var currentChangedIncome: Int = 0
    /**
     * Selector button of the open date dialog. onDateSet uses its id to pick the target field and
     * writes the formatted date onto it.
     */
    private var currentDateField: GeneralSelectorButton? = null
    private var currentUserIIN = ""
    /**
     * Row index of the sick family member being looked up; the PersonGbdfl answer overwrites this
     * position in addedSickFamilyMembers.
     */
    private var currentSickFamilyMember = 0
    /**
     * Passed to the family and sick family adapters. Each change here is followed by a notify call
     * on the matching adapter.
     */
    private val addedFamilyMembers = mutableListOf<FamilyMemberP1818>()
    private val addedSickFamilyMembers = ArrayList<SickFamilyMember>()
    /**
     * Its additionalIncomeModel list is handed to the income adapter. When the income box applies,
     * initializeAdditionalIncomeParams attaches the whole object to the request.
     */
    private val additionalIncomeP1818 = AdditionalIncomesP1818(mutableListOf())
    /**
     * Request envelope. initiateClearRequeredParameters replaces it on each submit and
     * initializeSigningData fills it. When verification types arrive, it is passed to generateXML.
     */
    private var signingParamsP1818 = SigningParamsP1818(null, null, null)
    /**
     * Filled piece by piece by text watchers, the date dialog and the trustee IIN lookup. It is
     * attached as guardianshipInfo only when the trustee box applies.
     */
    private var trusteeP1818 = TrusteeP1818(null, null, null, null, null)
    /**
     * Long-lived request body. Choices and lookups write into it as the user goes, and each submit
     * nulls its optional parts before rebuilding them.
     */
    private val applicationP1818 = ApplicationP1818(
        null, null, null,
        "", null, true, false, false, false, null, null,
        false, null, null, null, null,
        null, null, null, null, null, null
    )
    /**
     * Collects document ids during validation. It is cleared at the start of each submit, so
     * repeated presses do not stack duplicate entries.
     */
    private val documents = ApplicationDocumentsP1818(mutableListOf())
    /**
     * type comes from the work type selector, orgNumber from the BIN lookup, position and ipName
     * from text fields, and periodStart from the date dialog.
     */
    private var jobP1818 = JobP1818(null, null, null, null, null)
    /**
     * Filled from the home lookup by initializeHomeInformationCadastral. Its cadNumber is required
     * when the category or reason needs apartment data.
     */
    private var crashedAprtP1818 =
        CrashedAprtP1818(null, null, null, null, null, null, null, null, null, null)
    /**
     * Scratch lists filled by initializeFamilyMembersParams from addedFamilyMembers. That method
     * only appends, so each submit clears them first.
     */
    private val parentIins = ArrayList<String>()
    private val otherRelativesIins = ArrayList<String>()
    private val childIins = ArrayList<String>()
    private var spouseIin: String? = null
    /**
     * Current selector choices. Each is passed back to the selector as the marked entry when it
     * reopens; null means nothing has been chosen yet.
     */
    private var selectedCategory: CategoryPayload? = null
    private var selectedSubCategory: SubCategoryPayload? = null
    private var selectedReason: ReasonPayload? = null
    private var selectedAdditionalIncome: AdditionalIncomePayload? = null
    private var selectedWorkType: WorkTypePayload? = null
    private var selectedRelationShip: RelationShipPayload? = null
    /**
     * Picked dates kept next to their formatted copies in trusteeP1818 and jobP1818.
     */
    private var trusteeDate: Calendar? = null
    private var workStartDate: Calendar? = null
    /**
     * The IIN field whose lookup is pending. processSendedFamilyMemberIIN routes the PersonGbdfl
     * answer by this view's id, so it must be set before initiateApproveUserIIN is called.
     */
    var sendedFamilyMemberView: IINEditText? = null
    /**
     * canRate is set by the CanRate state and cleared after a successful rating. timerFinished is
     * set after 90 seconds. leaveScreenFlag is set once the leave-rating sheet has been shown.
     * Together they steer the back handler.
     */
    private var canRate = false
    private var timerFinished = false
    private var leaveScreenFlag = false

    /**
     * Picked files, one per upload slot. Each supplies the name shown on its chooser once the
     * upload answers.
     */
    private var pregnancyFile: File? = null
    private var disabilityFile: File? = null
    private var disabilitySickFile: File? = null
    private var familyMembersCourtFile: File? = null
    private var homeEmergencyFile: File? = null
    private var homeSanitaryDocumentFile: File? = null
    private var homeBuildAttistatFile: File? = null
    private var familyMemberSickFile: File? = null

    /**
     * Document ids returned by the upload, one per slot and null until that slot's upload answers.
     * Validation requires the ones that its ticks, category or reason call for.
     */
    private var pregnancyFileId: String? = null
    private var disabilityFileId: String? = null
    private var disabilitySickFileId: String? = null
    private var familyMembersCourtFileId: String? = null
    private var homeEmergencyFileId: String? = null
    private var homeSanitaryDocumentFileId: String? = null
    private var homeBuildAttistatFileId: String? = null
    private var familyMemberSickFileId: String? = null

    /**
     * Holds the request code of the most recent activity result that returned a file path. The
     * UploadFile result is matched against this value, not against the
     * request that started the upload, so the returned id lands in whichever slot was picked last.
     * Uploads must therefore finish one at a time for each id to reach its own slot.
     */
    private var currentRequestCode: Int? = null
    /**
     * Request codes for the eight upload slots. onActivityResult and initiateCheckUploadedFileType
     * both dispatch on them, so they must stay distinct from each other and from
     * RequestsConstants.E_SIGN_REQUEST.
     */
    private var FILE_PREGNANCY_REQUEST = 1
    private var FILE_DISABILITY_REQUEST = 2
    private var FILE_DISABILITY_SICK_REQUEST = 3
    private var FILE_FAMILY_MEMBERS_COURT_REQUEST = 4
    private var FILE_HOME_EMERGENCY_REQUEST = 5
    private var FILE_SANITARY_DOCUMENT_REQUEST = 6
    private var FILE_BUILD_ATTESTAT_REQUEST = 7
    private var FILE_FAMILY_MEMBER_SICK_REQUEST = 8
    /**
     * Counts 90000 ms in 1000 ms ticks. Ticks are ignored; only the finish flag matters, and the
     * back handler reads it. Started in onViewCreated and cancelled in onDestroy.
     */
    private val countDownTimer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            timerFinished = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // serviceCode falls back to the literal only when arguments exist but lack the key. With
        // no arguments both stay null, and onViewCreated skips the vote check.
        arguments?.let {
            serviceId = it.getString("serviceId")
            serviceCode = it.getString("service_code") ?: "P18.18"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentP1818Binding.inflate(inflater, container, false)

        binding.let {
            // Both step bindings are bound from the fragment root rather than inflated, so they
            // resolve the included step views inside the layout just inflated.
            includedStepOneBinding = ViewP1818Step1Binding.bind(it.root)
            includedStepTwoBinding = ViewP1818Step2Binding.bind(it.root)
        }

        return binding.root
    }

    /**
     * The observer is attached before initiateDefaultRequests fires the reference lookups.
     * Adapters are created after the listeners, which reach them through safe calls. The user IIN
     * is read here, before any submit can need it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbar()
        initializeViews()
        initializeListeners()
        initializeViewModel()
        initiateDefaultRequests()
        initializeAdditionalIncomeAdapter()
        initializeSickFamilyAdapter()
        initializeFamilyAdapter()
        initializeCurrentUserIIN()
        onBackPressed()
        // Skipped when serviceCode is null. A true CanRate answer shows the rating button and arms
        // the back handler's rating path.
        serviceCode?.let { viewModel.checkCanVote(it) }
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so onFinish cannot fire after the fragment is destroyed.
        countDownTimer.cancel()
    }

    /**
     * Registers a back callback tied to the view lifecycle. Leaving is direct unless rating is
     * allowed and the timer has run out. Example with canRate true and the timer done: press one
     * shows the leave-rating sheet and sets leaveScreenFlag, and press two exits.
     */
    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!canRate) {
                        if (isEnabled) {
                            // Disabling the callback first makes the activity's back dispatch skip
                            // it. The following onBackPressed then performs the default back
                            // instead of landing here again.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    } else {
                        if (timerFinished) {
                            if (leaveScreenFlag) {
                                if (isEnabled) {
                                    isEnabled = false
                                    requireActivity().onBackPressed()
                                }
                            } else {
                                val bundle = Bundle()
                                bundle.putString("service_code", serviceCode)

                                LeaveServiceEvaluationBottomSheet().apply {
                                    arguments = bundle
                                    show(
                                        childFragmentManager,
                                        LeaveServiceEvaluationBottomSheet::class.java.name
                                    )
                                }
                                // Set right after showing the sheet, so the next back press exits
                                // instead of showing it again.
                                leaveScreenFlag = true
                            }
                        } else {
                            if (isEnabled) {
                                isEnabled = false
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Called from onViewCreated after initializeListeners. Before that familyAdapter is null, and
     * the listeners' safe calls skip notifying.
     */
    fun initializeFamilyAdapter() {
        familyAdapter = P1818FamilyAdapter(requireContext(), addedFamilyMembers, this)
        includedStepTwoBinding?.recyclerViewFamilyMembers?.adapter = familyAdapter
        includedStepTwoBinding?.recyclerViewFamilyMembers?.layoutManager =
            LinearLayoutManager(requireContext())
    }

    fun initializeSickFamilyAdapter() {
        sickFamilyAdapter = P1818SickFamilyAdapter(requireContext(), addedSickFamilyMembers, this)
        includedStepTwoBinding?.recyclerViewSickFamilyMembers?.adapter = sickFamilyAdapter
        includedStepTwoBinding?.recyclerViewSickFamilyMembers?.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Used when checkView8 is unticked: empties the list and the recycler's child views before
     * refreshing.
     */
    fun initiateClearSickFamilyMembers() {
        addedSickFamilyMembers.clear()
        includedStepTwoBinding?.recyclerViewSickFamilyMembers?.removeAllViews()
        sickFamilyAdapter?.notifyDataSetChanged()
    }

    /**
     * The adapter works on additionalIncomeP1818.additionalIncomeModel, the same list the request
     * later carries.
     */
    fun initializeAdditionalIncomeAdapter() {
        additionalIncomeAdapter = P1818AdditionalIncomeAdapter(
            additionalIncomeP1818.additionalIncomeModel,
            this,
            requireContext()
        )
        includedStepTwoBinding?.recyclerViewAdditionalIncome?.adapter = additionalIncomeAdapter
        includedStepTwoBinding?.recyclerViewAdditionalIncome?.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Used when checkView5 is unticked, including the programmatic performClick from
     * initiateCheckFieldsStatus.
     */
    fun initiateClearAdditionalIncomes() {
        additionalIncomeP1818.additionalIncomeModel.clear()
        includedStepTwoBinding?.recyclerViewAdditionalIncome?.removeAllViews()
        additionalIncomeAdapter?.notifyDataSetChanged()
    }

    fun initiateAddSingleAdditionalIncome() {
        // Appends an empty row with size 0; the adapter's callbacks fill in type, dates and amount
        // later.
        additionalIncomeP1818.additionalIncomeModel.add(AdditionalIncomeSingleP1818(null, null, 0, null, null))
        additionalIncomeAdapter?.notifyDataSetChanged()
    }

    fun initiateAddSingleFamilySickMember() {
        // An empty row whose IIN and name are filled by the lookup routed through
        // initiateApproveFamilyMember.
        addedSickFamilyMembers.add(SickFamilyMember(null, null))
        sickFamilyAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads only the first person in personData, which must hold at least one entry. It adds one
     * member for each payload item with id iin, tagged with the chooser's current category text
     * and the selected relation value. The caller refreshes the adapter.
     */
    fun initiateAddFamilyMember(personData: MutableList<PersonGbdflP1818>) {
        personData[0].payload?.forEach {
            if(it.id == "iin"){
                addedFamilyMembers.add(
                    FamilyMemberP1818(
                        it.value,
                        personData[0].title,
                        includedStepTwoBinding?.chooserButtonFamilyCategory?.getText() ?: "",
                        selectedRelationShip?.value ?: "",
                        false
                    )
                )
            }
        }
    }

    /**
     * Resets every part that initializeSigningData rebuilds, so each submit starts from the form
     * state alone; without this, documents and the IIN lists would keep entries from earlier
     * presses. Flags, category, reason, phone and mail set elsewhere are left as they are.
     */
    fun initiateClearRequeredParameters() {
        signingParamsP1818 = SigningParamsP1818(null, null, null)
        applicationP1818.documents = null
        applicationP1818.additionalIncomes = null
        applicationP1818.guardianshipInfo = null
        applicationP1818.job = null
        applicationP1818.sickRelatives = null
        documents.applicationDocument.clear()
        otherRelativesIins.clear()
        childIins.clear()
        parentIins.clear()
        spouseIin = null

        applicationP1818.childIins = null
        applicationP1818.parentIins = null
        applicationP1818.otherRelativesIins = null
        applicationP1818.spouseIin = null
        applicationP1818.crashedAprt = null
    }

    /**
     * Shows an indefinite red snackbar of up to five lines with a close action that only dismisses
     * it. It needs a FrameLayout with id base_container in the host activity; the non-null
     * assertion throws otherwise.
     */
    private fun displayMessage(message: String) {
        val snackbar = Snackbar.make(
            activity?.findViewById<FrameLayout>(R.id.base_container)!!,
            message,
            Snackbar.LENGTH_INDEFINITE
        )
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setAction(
                getString(R.string.p1818_snackbar_close)
            ) { }
        snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        val textView =
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setMaxLines(5)
        snackbar.show()
    }

    /**
     * Builds the request in a fixed order and returns null at the first validation failure, after
     * its message is shown. Apartment checks run after the family members, so their document ids
     * follow the court file in documents. Parts added before a failure stay until the next submit
     * clears them.
     */
    fun initializeSigningData(): SigningParamsP1818? {
        if (!initializeGeneralInformationParams()) return null
        initializeAdditionalIncomeParams()
        initializeGuardianShipParams()
        initializeJobInformationParams()
        initializeSickRelativesIinParams()
        initializeFamilyMembersParams()
        if (!initializeCrashedApartmentParams()) return null
        initializeDocumentsParams()
        initializeApplicationParams()
        return signingParamsP1818
    }

    fun initializeApplicationParams() {
        signingParamsP1818.application = applicationP1818
    }

    fun initializeDocumentsParams() {
        applicationP1818.documents = documents
    }

    /**
     * Validates in this order and stops at the first gap: category, subcategory, reason, each
     * ticked evidence file, trustee IIN, workplace type then BIN, at least one sick row, phone,
     * email. On success it also sets phone, mail, the apartment flag, the request type and the
     * declarant IIN.
     */
    fun initializeGeneralInformationParams(): Boolean {
        if (applicationP1818.category == null) {
            displayMessage(getString(R.string.p1818_category_requered))
            return false
        }
        if (applicationP1818.subCategory == null) {
            displayMessage(getString(R.string.p1818_subcategory_requered))
            return false
        }
        if (applicationP1818.applyReason == null) {
            displayMessage(getString(R.string.p1818_reason_requered))
            return false
        }
        // isHavePregnant and its two siblings are set by the checkView2 to checkView4 click
        // handlers, so they follow the ticks.
        if (applicationP1818.isHavePregnant) {
            if (pregnancyFileId == null) {
                displayMessage(getString(R.string.p1818_pregnancy_file_requered))
                return false
            }
            // Appended at once, before later checks run. If a later check fails, the entry stays
            // until the next submit clears documents.
            documents.applicationDocument.add(initializeApplicationSingleDocument(pregnancyFileId ?: ""))
        }
        if (applicationP1818.isHaveInvNotMove) {
            if (disabilityFileId == null) {
                displayMessage(getString(R.string.p1818_disability_file_requered))
                return false
            }
            documents.applicationDocument.add(initializeApplicationSingleDocument(disabilityFileId ?: ""))
        }
        if (applicationP1818.isHaveInvSick) {
            if (disabilitySickFileId == null) {
                displayMessage(getString(R.string.p1818_disability_sick_file_requered))
                return false
            }
            documents.applicationDocument.add(initializeApplicationSingleDocument(disabilitySickFileId ?: ""))
        }
        // Checked regardless of checkView5, so a trustee box left ticked while hidden still
        // requires the trustee IIN.
        if (includedStepTwoBinding?.checkView6?.isChecked() == true) {
            if (trusteeP1818.iin == null) {
                displayMessage(getString(R.string.p1818_iin_trustee_requered))
                return false
            }
        }

        // Type is checked before the BIN, so a missing type is reported first.
        if (includedStepTwoBinding?.checkView7?.isChecked() == true) {
            if (jobP1818.type == null) {
                displayMessage(getString(R.string.p1818_organization_file_requered))
                return false
            } else if (jobP1818.orgNumber == null) {
                displayMessage(getString(R.string.p1818_organization_iin_requred))
                return false
            }
        }
        if (includedStepTwoBinding?.checkView8?.isChecked() == true) {
            // Counts rows, not looked-up members: the row added when checkView8 is ticked passes
            // even before its IIN is filled.
            if (addedSickFamilyMembers.size < 1) {
                displayMessage(getString(R.string.p1818_sick_family_members_file_requered))
                return false
            }
        }
        if (includedStepTwoBinding?.phoneInput?.isPhoneValid() == true) {
            applicationP1818.mobilePhone = includedStepTwoBinding?.phoneInput?.getFormattedPhone()
        } else {
            displayMessage(getString(R.string.p1818_correct_phone_number_requred))
            return false
        }
        // The typed email is checked by EmailValidator and stored only if it passes; a missing
        // field counts as empty text.
        if (EmailValidator.isEmailValid(
                includedStepTwoBinding?.editTextEmail?.text?.toString() ?: ""
            )
        ) {
            applicationP1818.mail = includedStepTwoBinding?.editTextEmail?.text?.toString()
        } else {
            displayMessage(getString(R.string.p1818_correct_email_requred))
            return false
        }
        // Read straight from checkView9's tick on each submit.
        applicationP1818.isNotAgainstAnotherApartment =
            includedStepTwoBinding?.checkView9?.isChecked() ?: false
        // Sets the request type and declarant on the envelope that generateXML later receives.
        signingParamsP1818.type = "dataRequestAppWaiting"
        signingParamsP1818.declarantUin = currentUserIIN

        return true
    }

    fun initializeJobInformationParams() {
        // Validation already required orgNumber when checkView7 is ticked; this step only attaches
        // the job object.
        if (includedStepTwoBinding?.checkView7?.isChecked() == true && jobP1818.orgNumber != null) {
            applicationP1818.job = jobP1818
        }
    }

    fun initializeGuardianShipParams() {
        // The trustee is attached only when its box is ticked and the additional income box is
        // not. This mirrors the checkView5 handler, which hides the trustee section.
        if (includedStepTwoBinding?.checkView6?.isChecked() == true
            && !(includedStepTwoBinding?.checkView5?.isChecked() ?: false)
            && trusteeP1818.iin != null) {
            applicationP1818.guardianshipInfo = trusteeP1818
        }
    }

    fun initializeAdditionalIncomeParams(){
        // Attaches the income object by reference. Later edits to its rows also change the built
        // request until the next submit.
        if (includedStepTwoBinding?.checkView5?.isChecked() == true
            && additionalIncomeP1818.additionalIncomeModel.size > 0) {
            applicationP1818.additionalIncomes = additionalIncomeP1818
        }
    }

    fun initializeSickRelativesIinParams(){
        if (includedStepTwoBinding?.checkView8?.isChecked() == true) {
            // Null IINs become empty strings, and the list goes under the single key "string" of a
            // new map.
            val sickRelativesI = ArrayList<String>()
            addedSickFamilyMembers.forEach { member ->
                sickRelativesI.add(member.iin ?: "")
            }
            applicationP1818.sickRelatives = HashMap<String, List<String>>().also {
                it["string"] = sickRelativesI
            }
        }
    }

    fun initializeFamilyMembersParams(){
        // Sorts members by relationType into the four IIN groups. A spouse overwrites any earlier
        // spouse, and other relation values are skipped. Example: members tagged childIins,
        // childIins, parentIins give two child entries and one parent entry.
        for (member in addedFamilyMembers) {
            when (member.relationType) {
                "spouseIin" -> {
                    spouseIin = member.iin
                }
                "parentIins" -> {
                    parentIins.add(member.iin ?: "")
                }
                "childIins" -> {
                    childIins.add(member.iin ?: "")
                }
                "otherRelativesIins" -> {
                    otherRelativesIins.add(member.iin ?: "")
                }
            }
        }
        // Empty groups leave the request field null, as the clear step set it.
        if (childIins.size > 0) {
            applicationP1818.childIins = HashMap<String, List<String>>().also {
                it["string"] = childIins
            }
        }
        if (parentIins.size > 0) {
            applicationP1818.parentIins = HashMap<String, List<String>>().also {
                it["string"] = parentIins
            }
        }
        if (otherRelativesIins.size > 0) {
            applicationP1818.otherRelativesIins = HashMap<String, List<String>>().also {
                it["string"] = otherRelativesIins
            }
        }
        spouseIin?.let { applicationP1818.spouseIin = it }

        // The court file is optional: it is added only when members exist and an id was uploaded,
        // with no message if it is missing.
        if (addedFamilyMembers.size > 0 && familyMembersCourtFileId != null) {
            documents.applicationDocument.add(initializeApplicationSingleDocument(familyMembersCourtFileId ?: ""))
        }
    }

    /**
     * Category AvarynL1 requires a cadastral lookup and the emergency file. Reasons ApSanitr,
     * ManyFmly and Sick____ require a cadastral lookup, plus the sanitary and attestat files for
     * ApSanitr and the sick approval file for Sick____. Example: AvarynL1 with ApSanitr appends
     * emergency, sanitary and attestat ids in that order.
     */
    fun initializeCrashedApartmentParams(): Boolean {
        if (selectedCategory?.value == "AvarynL1") {
            if (crashedAprtP1818.cadNumber == null) {
                displayMessage(getString(R.string.p1818_home_information_requred))
                return false
            } else if (homeEmergencyFileId == null) {
                displayMessage(getString(R.string.p1818_home_emergency_state_file_requred))
                return false
            }
            // Added only after both checks pass, so a failing AvarynL1 check adds no emergency id.
            documents.applicationDocument.add(initializeApplicationSingleDocument(homeEmergencyFileId ?: ""))
            applicationP1818.crashedAprt = crashedAprtP1818
        }
        if (selectedReason?.value == "ApSanitr" || selectedReason?.value == "ManyFmly" || selectedReason?.value == "Sick____") {
            // Attached before its check runs, so on failure the request already holds crashedAprt
            // until the next submit clears it.
            applicationP1818.crashedAprt = crashedAprtP1818
            if (crashedAprtP1818.cadNumber == null) {
                displayMessage(getString(R.string.p1818_home_information_requred))
                return false
            }
            // ApSanitr requires two files, checked and added in this order: sanitary, then
            // attestat.
            if (selectedReason?.value == "ApSanitr") {
                if (homeSanitaryDocumentFileId == null) {
                    displayMessage(getString(R.string.p1818_home_sanitary_file_requered))
                    return false
                }
                documents.applicationDocument.add(initializeApplicationSingleDocument(homeSanitaryDocumentFileId ?: ""))
            }
            if (selectedReason?.value == "ApSanitr") {
                if (homeBuildAttistatFileId == null) {
                    displayMessage(getString(R.string.p1818_home_build_attestat_file_requred))
                    return false
                }
                documents.applicationDocument.add(initializeApplicationSingleDocument(homeBuildAttistatFileId ?: ""))
            }

            if (selectedReason?.value == "Sick____") {
                if (familyMemberSickFileId == null) {
                    displayMessage(getString(R.string.p1818_family_member_sick_apptove_file_requred))
                    return false
                }
                documents.applicationDocument.add(initializeApplicationSingleDocument(familyMemberSickFileId ?: ""))
            }
        }
        return true
    }

    /**
     * Wraps an uploaded id, with empty strings and a null in its other slots.
     */
    fun initializeApplicationSingleDocument(documentId: String): ApplicationDocumentSingleP1818 {
        return ApplicationDocumentSingleP1818(
            "",
            "",
            null,
            documentId
        )
    }

    fun initializeCurrentUserIIN(){
        // The request IIN and the declarant IIN set at submit both use this value.
        currentUserIIN = viewModel.getCurrentUserIIN()
        applicationP1818.iin = currentUserIIN
    }

    /**
     * An item with id bin stores its value in jobP1818.orgNumber. An item with id organization
     * shows its title as the workplace name. Other ids are ignored.
     */
    fun initializeOrganizationIIN(organizationBinInformation: MutableList<OrganizationIINP1818>) {
        for (bin in organizationBinInformation) {
            if(bin.id == "bin"){
                jobP1818.orgNumber = bin.value
            } else if(bin.id == "organization"){
                // The name view stays hidden until an organization item arrives.
                includedStepTwoBinding?.textviewViewP1818Step2WorkplaceName?.visibility = View.VISIBLE
                includedStepTwoBinding?.textviewViewP1818Step2WorkplaceName?.text = bin.title
            }
        }
    }

    /**
     * Does nothing when infoType is null. With a type, only a 12-character IIN reaches the lookup;
     * other lengths show an error. The answer returns as a PersonGbdfl state.
     */
    fun initiateApproveUserIIN(iin: String, infoType: String? = null) {
        infoType?.let {
            if(iin.length == 12) {
                viewModel.personGbdfl(infoType, iin)
            } else {
                displayMessage(getString(R.string.p1818_correct_iin_requered))
            }
        }
    }

    /**
     * Same 12-character gate for the organization BIN; the answer returns as an OrganizationBIN
     * state.
     */
    fun initiateApproveOrganizationIIN(bin: String) {
        if(bin.length == 12){
            viewModel.organizationBIN(bin)
        } else {
            displayMessage(getString(R.string.p1818_correct_iin_requered))
        }
    }

    /**
     * The back arrow goes through the activity's back dispatch, so the registered back callback
     * and its rating logic apply to it too.
     */
    private fun initializeToolbar() {
        binding.backIcon.setOnClickListener { close() }
        binding.serviceInfo.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("serviceId", serviceId)
            bundle.putString("SCREEN", "SERVICE_PASSPORT_FRAGMENT")
            // Opens the service info screen in ContainerActivity with the service id.
            ContainerActivity.start(context, bundle)
        }
    }

    private fun initializeViews() {

        // First Step Views
        includedStepOneBinding?.checkViewP1818DataRequestAppWaiting?.setTitle(getString(R.string.category_queue))
        // Step one starts on the queue option, matching step two being visible.
        includedStepOneBinding?.checkViewP1818DataRequestAppWaiting?.setChecked(true)

        includedStepOneBinding?.checkViewP1818DataRequestReplDead?.setTitle(getString(R.string.category_replace_death_family_member))
        includedStepOneBinding?.checkViewP1818DataRequestReplDead?.setChecked(false)

        // Second Step Views

        includedStepTwoBinding?.checkView2File?.setText(getString(R.string.title_pregnancy_scan))
        includedStepTwoBinding?.checkView3File?.setText(getString(R.string.title_disability_scan))
        includedStepTwoBinding?.checkView4File?.setText(getString(R.string.title_family_member_sickness_scan))
        includedStepTwoBinding?.filechooserFamilyMembers?.setText(getString(R.string.title_family_members_court_approve_scan))
        includedStepTwoBinding?.homeInformationEmergencyFile?.setText(getString(R.string.title_home_information_emergency_file))
        includedStepTwoBinding?.homeInformationSanitaryFile?.setText(getString(R.string.title_home_information_sanitary_file))
        includedStepTwoBinding?.homeInformationBuildAttestatFile?.setText(getString(R.string.title_home_information_build_attestat_file))
        includedStepTwoBinding?.homeInformationFamilySickFile?.setText(getString(R.string.title_home_information_family_sick_file))
        includedStepTwoBinding?.iinEditTextTrustee?.setHintText(getString(R.string.trustee_iin_hint))

        includedStepTwoBinding?.apply {
            // checkView1 starts ticked and has no click handler. The rest start unticked and are
            // toggled by handlers in initializeListeners.
            checkView1.setTitle(getString(R.string.checkview_one_personal_data_processing))
            checkView1.setChecked(true)
            checkView2.setTitle(getString(R.string.checkview_two_pregnancy))
            checkView2.setChecked(false)
            checkView3.setTitle(getString(R.string.checkview_three_disability))
            checkView3.setChecked(false)
            checkView4.setTitle(getString(R.string.checkview_four_disabled_sick_family_member))
            checkView4.setChecked(false)
            checkView5.setTitle(getString(R.string.checkview_five_additional_income))
            checkView5.setChecked(false)
            checkView6.setTitle(getString(R.string.checkview_six_trustee))
            checkView6.setChecked(false)
            checkView7.setTitle(getString(R.string.checkview_seven_workplace))
            checkView7.setChecked(false)
            checkView8.setTitle(getString(R.string.checkview_eight_sick_family_members))
            checkView8.setChecked(false)
            checkView9.setTitle(getString(R.string.checkview_nine_different_home_size))
            checkView9.setChecked(false)
        }
        // Applied to all eight file choosers, whose text later switches to the picked file's name.
        includedStepTwoBinding?.checkView2File?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.checkView3File?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.checkView4File?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.filechooserFamilyMembers?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.homeInformationEmergencyFile?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.homeInformationSanitaryFile?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.homeInformationBuildAttestatFile?.let { initializeFileChooserSize(it) }
        includedStepTwoBinding?.homeInformationFamilySickFile?.let { initializeFileChooserSize(it) }
    }

    /**
     * Wires every input. Text watchers store only non-empty text, so clearing a field keeps its
     * last value. Check rows toggle themselves by hand on click, flipping both the tick and the
     * section they guard.
     */
    private fun initializeListeners() {
        includedStepTwoBinding?.edittextTrusteeDecisionNumber?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isNotEmpty()) {
                        trusteeP1818.numberOfDecision = s.toString()
                    }
                }
            }
        )
        includedStepTwoBinding?.edittextTrusteeDecisionOrgan?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isNotEmpty()) {
                        trusteeP1818.decisionAuthority = s.toString()
                    }
                }
            }
        )
        includedStepTwoBinding?.edittextTrusteeDecisionOrganReason?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isNotEmpty()) {
                        trusteeP1818.reason = s.toString()
                    }
                }
            }
        )

        includedStepTwoBinding?.edittextWorkPosition?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isNotEmpty()) {
                        jobP1818.position = s.toString()
                    }
                }
            }
        )
        includedStepTwoBinding?.edittextIp?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isNotEmpty()) {
                        jobP1818.ipName = s.toString()
                    }
                }
            }
        )
        // The two step one options act as a pair: choosing one unticks the other and shows or
        // hides step two.
        includedStepOneBinding?.checkViewP1818DataRequestAppWaiting?.setOnClickListener {
            includedStepOneBinding?.checkViewP1818DataRequestAppWaiting?.setChecked(true)
            includedStepOneBinding?.checkViewP1818DataRequestReplDead?.setChecked(false)
            visibilityStep2(true)
        }

        includedStepOneBinding?.checkViewP1818DataRequestReplDead?.setOnClickListener {
            includedStepOneBinding?.checkViewP1818DataRequestReplDead?.setChecked(true)
            includedStepOneBinding?.checkViewP1818DataRequestAppWaiting?.setChecked(false)
            visibilityStep2(false)
        }

        includedStepTwoBinding?.chooserButtonCategory?.setOnClickListener {
            if(categories.size > 0) {
                // Every chooser passes the first reference entry's payload list to the selector;
                // that entry's title becomes the selector title.
                initiateDisplaySelectCategory(categories[0].payload)
            } else {
                displayMessage(getString(R.string.p1818_category_empty_error))
            }
        }
        includedStepTwoBinding?.chooserButtonSubCategory?.setOnClickListener {
            // With no subcategories loaded yet, a tap only requests them. The next tap after the
            // SubCategories state arrives opens the selector.
            if(selectedCategory != null){
                if(subCategories.size < 1){
                    selectedCategory?.let { category -> viewModel.getSubCategories(category.value ?: "") }
                } else {
                    initiateDisplaySelectCategory(subCategories[0].payload)
                }
            } else {
                displayMessage(getString(R.string.p1818_choose_category_error))
            }
        }
        // Work type selector. The pick sets jobP1818.type, which validation needs when checkView7
        // is ticked.
        includedStepTwoBinding?.chooserButtonRightsForm?.setOnClickListener {
            if(workType.size > 0){
                initiateDisplaySelectCategory(workType[0].payload)
            } else {
                displayMessage(getString(R.string.p1818_job_empty))
            }
        }
        includedStepTwoBinding?.chooserButtonBase?.setOnClickListener {
            if(reasons.size > 0){
                initiateDisplaySelectCategory(reasons[0].payload)
            } else {
                displayMessage(getString(R.string.p1818_reasons_empty))
            }
        }

        // Relation selector. The pick is stored in selectedRelationShip and copied into each
        // family member added afterwards.
        includedStepTwoBinding?.chooserButtonFamilyCategory?.setOnClickListener {
            if(relations.size > 0) {
                initiateDisplaySelectCategory(relations[0].payload)
            } else {
                displayMessage(getString(R.string.p1818_relations_empty))
            }
        }

        // Flips the pregnancy flag with the tick and shows the file chooser only while ticked. An
        // uploaded id survives unticking, but it is only required and added while the flag is
        // true.
        includedStepTwoBinding?.checkView2?.setOnClickListener {
            if(includedStepTwoBinding?.checkView2?.isChecked() == true){
                applicationP1818.isHavePregnant = false
                includedStepTwoBinding?.checkView2?.setChecked(false)
                includedStepTwoBinding?.checkView2File?.visibility = View.GONE
            } else {
                applicationP1818.isHavePregnant = true
                includedStepTwoBinding?.checkView2?.setChecked(true)
                includedStepTwoBinding?.checkView2File?.visibility = View.VISIBLE
            }
        }

        includedStepTwoBinding?.checkView3?.setOnClickListener {
            if(includedStepTwoBinding?.checkView3?.isChecked() == true){
                applicationP1818.isHaveInvNotMove = false
                includedStepTwoBinding?.checkView3?.setChecked(false)
                includedStepTwoBinding?.checkView3File?.visibility = View.GONE
            } else {
                applicationP1818.isHaveInvNotMove = true
                includedStepTwoBinding?.checkView3?.setChecked(true)
                includedStepTwoBinding?.checkView3File?.visibility = View.VISIBLE
            }
        }

        includedStepTwoBinding?.checkView4?.setOnClickListener {
            if(includedStepTwoBinding?.checkView4?.isChecked() == true){
                applicationP1818.isHaveInvSick = false
                includedStepTwoBinding?.checkView4?.setChecked(false)
                includedStepTwoBinding?.checkView4File?.visibility = View.GONE
            } else {
                applicationP1818.isHaveInvSick = true
                includedStepTwoBinding?.checkView4?.setChecked(true)
                includedStepTwoBinding?.checkView4File?.visibility = View.VISIBLE
            }
        }

        // Unticking clears all income rows and restores the trustee row, whose section then
        // follows its own tick. Ticking adds one empty income row and hides the trustee row and
        // section, so the two options are never shown together.
        includedStepTwoBinding?.checkView5?.setOnClickListener {
            if(includedStepTwoBinding?.checkView5?.isChecked() == true){
                includedStepTwoBinding?.checkView5?.setChecked(false)
                initiateClearAdditionalIncomes()
                includedStepTwoBinding?.constraintAdditionalIncomeInformation?.visibility = View.GONE
                includedStepTwoBinding?.checkView6?.visibility = View.VISIBLE
                if(includedStepTwoBinding?.checkView6?.isChecked() == true){
                    includedStepTwoBinding?.constraintTrusteeInformation?.visibility = View.VISIBLE
                } else {
                    includedStepTwoBinding?.constraintTrusteeInformation?.visibility = View.GONE
                }
            } else {
                includedStepTwoBinding?.checkView5?.setChecked(true)
                initiateAddSingleAdditionalIncome()
                includedStepTwoBinding?.constraintAdditionalIncomeInformation?.visibility = View.VISIBLE
                includedStepTwoBinding?.checkView6?.visibility = View.GONE
                includedStepTwoBinding?.constraintTrusteeInformation?.visibility = View.GONE
            }
        }
        // The trustee tick only shows or hides its section; trustee data already entered is kept.
        includedStepTwoBinding?.checkView6?.setOnClickListener {
            if(includedStepTwoBinding?.checkView6?.isChecked() == true){
                includedStepTwoBinding?.checkView6?.setChecked(false)
                includedStepTwoBinding?.constraintTrusteeInformation?.visibility = View.GONE
            } else {
                includedStepTwoBinding?.checkView6?.setChecked(true)
                includedStepTwoBinding?.constraintTrusteeInformation?.visibility = View.VISIBLE
            }
        }

        includedStepTwoBinding?.checkView7?.setOnClickListener {
            if(includedStepTwoBinding?.checkView7?.isChecked() == true){
                includedStepTwoBinding?.checkView7?.setChecked(false)
                includedStepTwoBinding?.constraintWorkplaceInformation?.visibility = View.GONE
            } else {
                includedStepTwoBinding?.checkView7?.setChecked(true)
                includedStepTwoBinding?.constraintWorkplaceInformation?.visibility = View.VISIBLE
            }
        }

        // Unticking drops all sick rows; ticking starts with one empty row.
        includedStepTwoBinding?.checkView8?.setOnClickListener {
            if(includedStepTwoBinding?.checkView8?.isChecked() == true){
                includedStepTwoBinding?.checkView8?.setChecked(false)
                initiateClearSickFamilyMembers()
                includedStepTwoBinding?.layoutFamilyMembersSickInformation?.visibility = View.GONE
            } else {
                includedStepTwoBinding?.checkView8?.setChecked(true)
                initiateAddSingleFamilySickMember()
                includedStepTwoBinding?.layoutFamilyMembersSickInformation?.visibility = View.VISIBLE
            }
        }

        includedStepTwoBinding?.checkView9?.setOnClickListener {
            if(includedStepTwoBinding?.checkView9?.isChecked() == true){
                includedStepTwoBinding?.checkView9?.setChecked(false)
                includedStepTwoBinding?.constraintAdditionalInformation?.visibility = View.GONE
            } else {
                includedStepTwoBinding?.checkView9?.setChecked(true)
                includedStepTwoBinding?.constraintAdditionalInformation?.visibility = View.VISIBLE
            }
        }

        // Buttons for the home lookup and for adding one more income row.
        includedStepTwoBinding?.homeInformationSend?.setOnClickListener { initiateSendHomeInformation() }
        includedStepTwoBinding?.additionalIncomeAddMore?.setOnClickListener { initiateAddSingleAdditionalIncome() }
        includedStepTwoBinding?.familyMemberIINAdd?.setOnClickListener {
            // Needs a 12-character IIN and a chosen relation; otherwise the tap does nothing. The
            // field is recorded as the pending view, so the answer is added as a family member.
            if(includedStepTwoBinding?.familyMemberIIN?.getText()?.length ?: 0 == 12 && selectedRelationShip != null) {
                sendedFamilyMemberView = includedStepTwoBinding?.familyMemberIIN
                sendedFamilyMemberView?.setId(includedStepTwoBinding?.familyMemberIIN?.getId() ?: 0)
                initiateApproveUserIIN(includedStepTwoBinding?.familyMemberIIN?.getText() ?: "", "short")
            }
        }

        // A complete trustee IIN is checked right away
        includedStepTwoBinding?.iinEditTextTrustee?.editText?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each time the trustee text reaches 12 characters a lookup starts; the answer
                // sets the trustee name and IIN.
                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().length == 12) {
                        // Marks the trustee field as pending, so processSendedFamilyMemberIIN
                        // routes the answer to initializeTrusteeName.
                        sendedFamilyMemberView = includedStepTwoBinding.iinEditTextTrustee
                        initiateApproveUserIIN(s.toString(), "short")
                    }
                }
            }
        )

        // A complete organization BIN is checked right away
        includedStepTwoBinding?.organizationIIN?.editText?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().length == 12) {
                        initiateApproveOrganizationIIN(s.toString())
                    }
                }
            }
        )
        includedStepTwoBinding?.chooserTrusteeDate?.setOnClickListener {
            // Returns from the click if the field is missing; otherwise opens the date dialog
            // aimed at this button.
            initiateDisplayDateDialog(includedStepTwoBinding?.chooserTrusteeDate ?: return@setOnClickListener)
        }

        includedStepTwoBinding?.chooserWorkDate?.setOnClickListener {
            initiateDisplayDateDialog(includedStepTwoBinding?.chooserWorkDate ?: return@setOnClickListener)
        }

        includedStepTwoBinding?.buttonFamilyMembersSickAddIIN?.setOnClickListener {
            initiateAddSingleFamilySickMember()
        }

        // Each chooser opens the picker with its own request code, which onActivityResult uses to
        // pick the slot.
        includedStepTwoBinding?.checkView2File?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_PREGNANCY_REQUEST)
        }

        includedStepTwoBinding?.checkView3File?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_DISABILITY_REQUEST)
        }

        includedStepTwoBinding?.checkView4File?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_DISABILITY_SICK_REQUEST)
        }

        includedStepTwoBinding?.filechooserFamilyMembers?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_FAMILY_MEMBERS_COURT_REQUEST)
        }

        includedStepTwoBinding?.homeInformationEmergencyFile?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_HOME_EMERGENCY_REQUEST)
        }

        includedStepTwoBinding?.homeInformationSanitaryFile?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_SANITARY_DOCUMENT_REQUEST)
        }

        includedStepTwoBinding?.homeInformationBuildAttestatFile?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_BUILD_ATTESTAT_REQUEST)
        }

        includedStepTwoBinding?.homeInformationFamilySickFile?.setOnClickListener {
            readFromFile(isMultiple = false, requestCode = FILE_FAMILY_MEMBER_SICK_REQUEST)
        }

        // Submit clears the previous build, validates and rebuilds, and asks for verification
        // types only on success; the VerificationTypes state then continues to generateXML.
        binding.nextBnt.setOnClickListener {
            initiateClearRequeredParameters()
            if (initializeSigningData() != null) {
                // Checks the user's own IIN; the answer continues in the VerificationTypes branch.
                viewModel.verificationTypes(currentUserIIN)

            }
        }
        binding.btnEvaluateP1818.setOnClickListener { openRateModal() }
    }

    /**
     * The first callback shows its text in error colours. The trailing one shows it in success
     * colours, then clears canRate and hides the button, so back then leaves without the rating
     * sheet.
     */
    private fun openRateModal() {
        val evaluationBottomSheet = ServiceEvaluationBottomSheet({ description ->
            Snackbar.make(binding.btnEvaluateP1818, description, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.redTextColor))
                .setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorStatusErrorLight
                    )
                )
                .show()
        }) { description ->
            Snackbar.make(binding.btnEvaluateP1818, description, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.statusGreenColor))
                .setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorStatusSuccessLight
                    )
                )
                .show()

            canRate = false
            binding.btnEvaluateP1818.visibility = View.GONE
        }

        val bundle = Bundle()
        bundle.putString("service_code", serviceCode)
        evaluationBottomSheet.arguments = bundle
        // Shown in the child fragment manager, tagged with the class name.
        evaluationBottomSheet.show(
            childFragmentManager,
            ServiceEvaluationBottomSheet::class.java.name
        )
    }

    /**
     * Sizes the array from file.length() converted to Int and fills it with readFully, which
     * throws EOFException if the file holds fewer bytes. use closes the stream either way. An
     * empty file gives an empty array.
     */
    fun initiateConvertFileToByteArray(file: File): ByteArray {
        var bytes = ByteArray(file.length().toInt())
        val buff = DataInputStream(BufferedInputStream(FileInputStream(file)))
        buff.use { it.readFully(bytes) }
        return bytes
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recorded only when a file path came back, so a cancelled pick does not change which
        // slot the next upload result fills.
        if (data?.getStringExtra("path") != null) currentRequestCode = requestCode
        // Each upload slot stores the picked file, reads it whole on the main thread and uploads
        // it under the same type code. Nothing happens when data or its path extra is null, as
        // with a cancelled pick.
        when(requestCode){
            FILE_PREGNANCY_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        pregnancyFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_DISABILITY_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        disabilityFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_DISABILITY_SICK_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        disabilitySickFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_FAMILY_MEMBERS_COURT_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        familyMembersCourtFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_HOME_EMERGENCY_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        homeEmergencyFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_SANITARY_DOCUMENT_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        homeSanitaryDocumentFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_BUILD_ATTESTAT_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        homeBuildAttistatFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            FILE_FAMILY_MEMBER_SICK_REQUEST -> {
                if (data != null) {
                    data.getStringExtra("path")?.let {
                        val file = File(it)
                        familyMemberSickFile = file
                        val byteArray = initiateConvertFileToByteArray(file)
                        viewModel.uploadDocument(byteArray, file.name, "D12146")
                    }
                }
            }
            // 101 is the request code given to PinCodeActivity in signServiceXml. The signed
            // payload is read from the view model, not from the result intent, and is sent only
            // when resultCode is RESULT_OK.
            RequestsConstants.E_SIGN_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    val signedData = viewModel.getSignedData()
                    viewModel.sendSignedXML(signedData ?: "")
                }
            }
        }
    }

    /**
     * Called with the id from an UploadFile state. It shows the file name on the chooser of the
     * slot in currentRequestCode and stores the id there; with a null or unmatched code the id is
     * dropped.
     */
    fun initiateCheckUploadedFileType(documentId: String) {
        when(currentRequestCode) {
            FILE_PREGNANCY_REQUEST -> {
                includedStepTwoBinding?.checkView2File?.setText(pregnancyFile?.name ?: "")
                pregnancyFileId = documentId
            }
            FILE_DISABILITY_REQUEST -> {
                includedStepTwoBinding?.checkView3File?.setText(disabilityFile?.name ?: "")
                disabilityFileId = documentId
            }
            FILE_DISABILITY_SICK_REQUEST -> {
                includedStepTwoBinding?.checkView4File?.setText(disabilitySickFile?.name ?: "")
                disabilitySickFileId = documentId
            }
            FILE_FAMILY_MEMBERS_COURT_REQUEST -> {
                includedStepTwoBinding?.filechooserFamilyMembers?.setText(familyMembersCourtFile?.name ?: "")
                familyMembersCourtFileId = documentId
            }
            FILE_HOME_EMERGENCY_REQUEST -> {
                includedStepTwoBinding?.homeInformationEmergencyFile?.setText(homeEmergencyFile?.name ?: "")
                homeEmergencyFileId = documentId
            }
            FILE_SANITARY_DOCUMENT_REQUEST -> {
                includedStepTwoBinding?.homeInformationSanitaryFile?.setText(homeSanitaryDocumentFile?.name ?: "")
                homeSanitaryDocumentFileId = documentId
            }
            FILE_BUILD_ATTESTAT_REQUEST -> {
                includedStepTwoBinding?.homeInformationBuildAttestatFile?.setText(homeBuildAttistatFile?.name ?: "")
                homeBuildAttistatFileId = documentId
            }
            FILE_FAMILY_MEMBER_SICK_REQUEST -> {
                includedStepTwoBinding?.homeInformationFamilySickFile?.setText(familyMemberSickFile?.name ?: "")
                familyMemberSickFileId = documentId
            }
        }
    }

    /**
     * Recomputes which sections show after a category, subcategory or reason change. The income
     * row shows only for SusnL1__ and BigFamL1, except SusnL1__ with subcategory InvChL2_. Hiding
     * it while ticked goes through performClick, so its handler clears the rows. GosRabL1 forces
     * the workplace row ticked and locked.
     */
    fun initiateCheckFieldsStatus(){
        if (selectedCategory?.value != "SusnL1__") {
            if (selectedCategory?.value != "BigFamL1") {
                if (includedStepTwoBinding?.checkView5?.isChecked() == true) {
                    includedStepTwoBinding?.checkView5?.performClick()
                }

                includedStepTwoBinding?.checkView5?.visibility = View.GONE
            } else {
                includedStepTwoBinding?.checkView5?.visibility = View.VISIBLE
            }
        } else {
            includedStepTwoBinding?.checkView5?.visibility = View.VISIBLE
        }

        if (selectedCategory?.value == "SusnL1__") {
            if (selectedSubCategory?.value == "InvChL2_") {
                if (includedStepTwoBinding?.checkView5?.isChecked() == true) {
                    includedStepTwoBinding?.checkView5?.performClick()
                }
                includedStepTwoBinding?.checkView5?.visibility = View.GONE
            }
        }

        if (selectedCategory?.value == "GosRabL1") {
            includedStepTwoBinding?.checkView7?.setChecked(true)

            includedStepTwoBinding?.constraintWorkplaceInformation?.visibility = View.VISIBLE
            includedStepTwoBinding?.checkView7?.isEnabled = false

        } else {
            // A disabled checkView7 can only mean GosRabL1 forced it, so only that case is undone;
            // a tick the user set by hand survives other category changes. Example: switching from
            // GosRabL1 to BigFamL1 unticks it, hides its section and re-enables it.
            if (includedStepTwoBinding?.checkView7?.isEnabled == false) {
                includedStepTwoBinding?.checkView7?.setChecked(false)

                includedStepTwoBinding?.constraintWorkplaceInformation?.visibility = View.GONE
            }
            includedStepTwoBinding?.checkView7?.isEnabled = true
        }

        // AvarynL1 shows the apartment section with the emergency file. Any other category hides
        // the section, which the reason block below may show again.
        if (selectedCategory?.value == "AvarynL1") {
            includedStepTwoBinding?.constraintHomeInformation?.visibility = View.VISIBLE
            includedStepTwoBinding?.homeInformationEmergencyFile?.visibility = View.VISIBLE
        } else {
            includedStepTwoBinding?.constraintHomeInformation?.visibility = View.GONE
            includedStepTwoBinding?.homeInformationEmergencyFile?.visibility = View.GONE
        }

        // The reason decides which apartment files show. Any other reason leaves the section as
        // the category step above set it.
        when(selectedReason?.value) {
            "ApSanitr" -> {
                includedStepTwoBinding?.constraintHomeInformation?.visibility = View.VISIBLE
                includedStepTwoBinding?.homeInformationSanitaryFile?.visibility = View.VISIBLE
                includedStepTwoBinding?.homeInformationBuildAttestatFile?.visibility = View.VISIBLE
                includedStepTwoBinding?.homeInformationFamilySickFile?.visibility = View.GONE
            }
            "Sick____" -> {
                includedStepTwoBinding?.constraintHomeInformation?.visibility = View.VISIBLE
                includedStepTwoBinding?.homeInformationSanitaryFile?.visibility = View.GONE
                includedStepTwoBinding?.homeInformationBuildAttestatFile?.visibility = View.GONE
                includedStepTwoBinding?.homeInformationFamilySickFile?.visibility = View.VISIBLE
            }
            "ManyFmly" -> {
                includedStepTwoBinding?.constraintHomeInformation?.visibility = View.VISIBLE
                includedStepTwoBinding?.homeInformationSanitaryFile?.visibility = View.GONE
                includedStepTwoBinding?.homeInformationBuildAttestatFile?.visibility = View.GONE
                includedStepTwoBinding?.homeInformationFamilySickFile?.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the home by the user's IIN and the typed cadastral number; the answer arrives as a
     * HomeInformation state.
     */
    fun initiateSendHomeInformation() {
        val cadastralNumer = includedStepTwoBinding?.edittextCadastralNumber?.getText()?.toString() ?: ""
        viewModel.homeInformation(currentUserIIN, cadastralNumer)
    }

    /**
     * Copies data into options, so the bundle carries a serializable ArrayList, then adds the
     * title and the current selection keyed on the first element's type.
     */
    private fun <T> initializeSelectorFragment(
        options: ArrayList<T>,
        data: List<T>?
    ): P1818SelectorFragment<T> {
        data?.let { categories ->
            categories.forEach {
                options.add(it)
            }
        }
        val bundle = Bundle().also {
            it.putSerializable("options_map",options)
        }
        // The first element's type decides the title and selection; initiateDisplaySelectCategory
        // has already ensured data is non-empty.
        initializeBundleData(bundle, data?.get(0))
        return P1818SelectorFragment.newInstance(bundle)
    }

    /**
     * Picks the title and current selection by the runtime type of one element. The title comes
     * from the first entry of the matching reference list, which must not be empty. Other types
     * add nothing.
     */
    fun <T> initializeBundleData(data: Bundle, categoryType: T) {
        when(categoryType){
            is CategoryPayload -> {
                data.putString("title", categories[0].title)
                // selected may be null when nothing is chosen yet.
                data.putSerializable("selected", selectedCategory)
            }
            is SubCategoryPayload -> {
                data.putString("title", subCategories[0].title)
                data.putSerializable("selected", selectedSubCategory)
            }
            is ReasonPayload -> {
                data.putString("title", reasons[0].title)
                data.putSerializable("selected", selectedReason)
            }
            is RelationShipPayload -> {
                data.putString("title", relations[0].title)
                data.putSerializable("selected", selectedRelationShip)
            }
            is WorkTypePayload -> {
                data.putString("title", workType[0].title)
                data.putSerializable("selected", selectedWorkType)
            }
            is AdditionalIncomePayload -> {
                data.putString("title", additionalIncome[0].title)
                data.putSerializable("selected", selectedAdditionalIncome)
            }
            else -> {

            }
        }
    }

    /**
     * Each choice lands here by payload type and is written into the request and the chooser text.
     * A category choice also requests its subcategories, rechecks the sections and resets the
     * subcategory. An income type goes into row currentChangedIncome.
     */
    private fun <T> initializeSelectorFragmentLiveData(selectorFragment: P1818SelectorFragment<T>) {
        // Observed with the view lifecycle, so no choice is delivered once the view is destroyed.
        selectorFragment.positionLiveData.observe(viewLifecycleOwner, Observer {
            when(it){
                is CategoryPayload -> {
                    selectedCategory = it
                    applicationP1818.category = selectedCategory?.value
                    includedStepTwoBinding?.chooserButtonCategory?.setText(
                        selectedCategory?.title ?: ""
                    )

                    viewModel.getSubCategories(selectedCategory?.value ?: "")
                    initiateCheckFieldsStatus()
                    selectedSubCategory = null
                    applicationP1818.subCategory = null
                    includedStepTwoBinding?.chooserButtonSubCategory?.setText(
                        getString(
                            R.string.subcategory_p18
                        )
                    )
                }
                is SubCategoryPayload -> {
                    selectedSubCategory = it
                    applicationP1818.subCategory = selectedSubCategory?.value
                    includedStepTwoBinding?.chooserButtonSubCategory?.setText(
                        selectedSubCategory?.title ?: ""
                    )
                    initiateCheckFieldsStatus()
                }
                is ReasonPayload -> {
                    selectedReason = it
                    applicationP1818.applyReason = selectedReason?.value
                    includedStepTwoBinding?.chooserButtonBase?.setText(
                        selectedReason?.title ?: ""
                    )
                    initiateCheckFieldsStatus()
                }
                is RelationShipPayload -> {
                    selectedRelationShip = it
                    includedStepTwoBinding?.chooserButtonFamilyCategory?.setText(
                        selectedRelationShip?.title ?: ""
                    )
                }
                is WorkTypePayload -> {
                    selectedWorkType = it
                    // Only the job type changes; the rest of jobP1818 is untouched.
                    jobP1818.type = selectedWorkType?.value
                    includedStepTwoBinding?.chooserButtonRightsForm?.setText(
                        selectedWorkType?.title ?: ""
                    )
                }
                is AdditionalIncomePayload -> {
                    selectedAdditionalIncome = it
                    // Indexes the row chosen in incomeTypePressed; that row must still exist when
                    // the selector answers.
                    additionalIncomeP1818.additionalIncomeModel[currentChangedIncome].let { income ->
                        income.type = selectedAdditionalIncome?.value
                        income.title = selectedAdditionalIncome?.title
                        additionalIncomeAdapter?.notifyItemChanged(currentChangedIncome)
                    }
                }
            }
        })
    }

    /**
     * Guards against an empty option list, then builds the selector, observes its choice and shows
     * it.
     */
    private fun <T> initiateDisplaySelectCategory(options: List<T>?) {
        if((options?.size ?: 0) > 0) {
            val selectorFragment = initializeSelectorFragment(ArrayList(), options)
            initializeSelectorFragmentLiveData(selectorFragment)
            initiateDisplayFragment(selectorFragment)
        } else {
            displayMessage(getString(R.string.p1818_category_empty_error))
        }
    }

    /**
     * Routes a person lookup by the id of the view that started it. The family member field adds
     * members, the trustee field sets the name and IIN, and the sick member field updates the row
     * at currentSickFamilyMember. Any other id drops the answer.
     */
    fun processSendedFamilyMemberIIN(personData: MutableList<PersonGbdflP1818>) {
        when(sendedFamilyMemberView?.id) {
            R.id.familyMemberIIN -> {
                initiateAddFamilyMember(personData)
                initiateCheckFamilyMembersVisibility()
                // Whole-list refresh, since several members may have been appended.
                familyAdapter?.notifyDataSetChanged()

            }
            R.id.iinEditTextTrustee -> {
                initializeTrusteeName(personData)
                // The trustee IIN is copied from the field when the answer arrives, not taken from
                // the answer.
                trusteeP1818.iin = includedStepTwoBinding?.iinEditTextTrustee?.getText()
            }
            R.id.edittextFamilyMembersSickIIN -> {
                initiateUpdateSickFamilyMemberInformation(personData)
            }
        }
    }

    /**
     * Builds a new member from the first person's title. For each payload item with id iin, it
     * stores that member over the row at currentSickFamilyMember. An empty answer changes nothing.
     */
    fun initiateUpdateSickFamilyMemberInformation(personData: MutableList<PersonGbdflP1818>){
        if(personData.size > 0){
            val familyMember = SickFamilyMember(null, null).apply {
                name = personData[0].title
            }
            personData[0].payload?.forEach {
                if(it.id == "iin") {
                    familyMember.iin = it.value
                    addedSickFamilyMembers[currentSickFamilyMember] = familyMember
                    sickFamilyAdapter?.notifyItemChanged(currentSickFamilyMember)
                }
            }
        }
    }

    fun initializeTrusteeName(
        personData: MutableList<PersonGbdflP1818>
    ) {
        // Every person overwrites the shown name, so the last one wins.
        personData.forEach {
            includedStepTwoBinding?.titleTrusteeName?.visibility = View.VISIBLE
            includedStepTwoBinding?.titleTrusteeName?.text = it.title
        }
    }

    /**
     * Maps payload ids of the first home entry onto crashedAprtP1818 fields. district and
     * objectType both write typeOfProperty, so whichever comes later in the payload is kept;
     * unknown ids are ignored.
     */
    fun initializeHomeInformationCadastral(){
        if(homeInformation.size > 0) {
            homeInformation[0].payload?.forEach {
                when(it.id) {
                    "cadastralNumber" -> {
                        crashedAprtP1818.cadNumber = it.value
                    }
                    "location" -> {
                        crashedAprtP1818.adrAdr = it.value
                        // The address is the only home field shown on screen.
                        includedStepTwoBinding?.homeInformationAddress?.text = it.value
                        includedStepTwoBinding?.homeInformationAddress?.visibility = View.VISIBLE
                    }
                    "country" -> {
                        crashedAprtP1818.adrCountry = it.value
                    }
                    "region" -> {
                        crashedAprtP1818.adrReg = it.value
                    }
                    "city" -> {
                        crashedAprtP1818.adrObl = it.value
                    }
                    "district" -> {
                        crashedAprtP1818.typeOfProperty = it.value
                    }
                    "street" -> {
                        crashedAprtP1818.adrStreet = it.value
                    }
                    "buildingNumber" -> {
                        crashedAprtP1818.house = it.value
                    }
                    "flatNumber" -> {
                        crashedAprtP1818.apartment = it.value
                    }
                    "objectType" -> {
                        crashedAprtP1818.typeOfProperty = it.value
                    }
                }
            }
        }
    }

    /**
     * Shows the member list only while it has entries.
     */
    fun initiateCheckFamilyMembersVisibility(){
        if(addedFamilyMembers.size > 0){
            includedStepTwoBinding?.familyMembersList?.visibility = View.VISIBLE
        } else {
            includedStepTwoBinding?.familyMembersList?.visibility = View.GONE
        }
    }

    /**
     * Requires the host activity to be P1818Activity, or the cast throws. The selector is placed
     * in base_container with a slide animation.
     */
    fun <T> initiateDisplayFragment(fragment: P1818SelectorFragment<T>) {
        (activity as P1818Activity).showFragment(
            fragment,
            P1818SelectorFragment::class.java.name,
            R.id.base_container,
            NavigationAnimation.SLIDE,
            false,
            true
        )
    }

    /**
     * Records which button asked, then opens a dialog starting on today's date.
     */
    private fun initiateDisplayDateDialog(view: GeneralSelectorButton) {
        currentDateField = view
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // This fragment is the OnDateSetListener, so the dialog answers through onDateSet.
        DatePickerDialog(requireContext(), this, year, month, day).show()
    }

    /**
     * Every item with id xml starts a signing; items with other ids are ignored.
     */
    fun processGeneratedXML(generatedXml: MutableList<GeneratedXMLP1818>) {
        generatedXml.forEach {
            if(it.id == "xml") {
                signServiceXml(it.value ?: "")
            }
        }
    }

    /**
     * Each item with id requestNumber opens the status page.
     */
    fun processSignedXML(signedXML: MutableList<SignXMLP1818>) {
        signedXML.forEach {
            if(it.id == "requestNumber") {
                initiateDisplayStatusPage(it.value ?: "")
            }
        }
    }

    /**
     * Finishes the host activity and starts the status screen with the request number and service
     * code.
     */
    fun initiateDisplayStatusPage(requestNumber: String) {
        activity?.finish()
        P1818StatusActivity.start(
            requireContext(),
            Bundle().apply {
                putString("request_number", requestNumber)
                putString("service_code", serviceCode)
                putString("SCREEN","P1818_STATUS")
            }
        )
    }

    /**
     * Bridges generated XML and sending: it saves the XML, then opens PinCodeActivity for a result
     * with the XML signing method.
     */
    private fun signServiceXml(serviceXml: String) {
        val extras = Bundle().apply {
            putString("SCREEN", "PIN_CODE_SIGN")
            putString("sign_method", "XML_EDS")
        }
        viewModel.saveDataForSign(serviceXml)
        PinCodeActivity.start(this, bundle = extras, requestCode = RequestsConstants.E_SIGN_REQUEST)
    }


    /**
     * Routes a picked date by the id of currentDateField. Income start and end dates go into row
     * currentChangedIncome; the trustee and work dates go into their parts. Each is formatted by
     * TimeUtils.formatTimestamp from a Calendar holding the current time of day.
     */
    private fun initializeSelectedDate(year: Int, month: Int, dayOfMonth: Int) {

        when (currentDateField?.id) {
            R.id.chooserAdditionalIncomeStartDate -> {
                additionalIncomeP1818.additionalIncomeModel[currentChangedIncome].startDate = TimeUtils.formatTimestamp(initializeCalendar(year, month, dayOfMonth).time)
                additionalIncomeAdapter?.notifyItemChanged(currentChangedIncome)
            }
            R.id.chooserAdditionalIncomeEndDate -> {
                additionalIncomeP1818.additionalIncomeModel[currentChangedIncome].endDate = TimeUtils.formatTimestamp(initializeCalendar(year, month, dayOfMonth).time)
                additionalIncomeAdapter?.notifyItemChanged(currentChangedIncome)
            }
            R.id.chooserTrusteeDate -> {
                trusteeDate = initializeCalendar(year, month, dayOfMonth)
                // The Calendar is kept, and its formatted form goes into the trustee request part.
                trusteeP1818.date = TimeUtils.formatTimestamp(trusteeDate?.time)
            }
            R.id.chooserWorkDate -> {
                workStartDate = initializeCalendar(year, month, dayOfMonth)
                jobP1818.periodStart = TimeUtils.formatTimestamp(workStartDate?.time)
            }
        }
    }

    /**
     * Starts from now and replaces year, month and day, so the time of day stays as it was. month
     * is zero-based, as DatePicker gives it.
     */
    fun initializeCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar.getInstance().also {
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.DAY_OF_MONTH, day)
        }
    }

    fun initializeCurrentDateField(date: String){
        currentDateField?.setText(date)
    }

    /**
     * Lets the chooser title wrap over several lines, with 12sdp padding on each side. The title's
     * layout params must be LinearLayout params, or the cast throws.
     */
    fun initializeFileChooserSize(generalSelectorButton: GeneralSelectorButton){
        generalSelectorButton.titleText.setSingleLine(false)
        val params = generalSelectorButton.titleText.layoutParams as LinearLayout.LayoutParams
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Converts the 12sdp dimension to whole pixels by truncation.
        val padding = resources.getDimension(R.dimen._12sdp).toInt()
        generalSelectorButton.titleText.setPadding(padding, padding, padding, padding)
        generalSelectorButton.titleText.layoutParams = params
    }


    /**
     * Fires the five reference lookups by their dictionary names; initializeViewModel puts each
     * answer into its list.
     */
    fun initiateDefaultRequests() {
        viewModel.getCategories(CATEGORY)
        viewModel.getReasons(REASON)
        viewModel.getWorkTypes(JOBS)
        viewModel.getRelationShipRequest(RELATIONSHIPS)
        viewModel.getAdditionalIncome(ADDITIONALINCOME)
    }

    private fun initializeViewModel() {
        // Single dispatch for every view model state. List states replace their list whole and
        // ignore null. Lookup states feed the routing methods. An UploadFile state passes the
        // first payload value of the first params entry, or "", as the document id. Verification,
        // XML and signed XML states chain the submit flow.
        viewModel.p1818LiveData.observe(viewLifecycleOwner, Observer { state ->
            when (val it = state) {
                is P1818ViewModel.StateP1818.ShowProgress -> showProgress()
                is P1818ViewModel.StateP1818.HideProgress -> dismissProgress(true)
                is P1818ViewModel.StateP1818.P1818Error -> displayMessage(it.message)
                is P1818ViewModel.StateP1818.Categories -> it.categories?.let { categories ->
                    this.categories.clear()
                    // Replaced whole; a null list in the state keeps the old entries.
                    this.categories.addAll(categories)
                }
                is P1818ViewModel.StateP1818.SubCategories -> it.subCategories?.let { subCategories ->
                    this.subCategories.clear()
                    this.subCategories.addAll(subCategories)
                }
                is P1818ViewModel.StateP1818.Reasons -> it.reasons?.let { reasons ->
                    this.reasons.clear()
                    this.reasons.addAll(reasons)
                }
                is P1818ViewModel.StateP1818.AdditionalIncome -> it.additionalIncome?.let { additionalIncome ->
                    this.additionalIncome.clear()
                    this.additionalIncome.addAll(additionalIncome)
                }
                is P1818ViewModel.StateP1818.WorkTypes -> it.workType?.let { workType ->
                    this.workType.clear()
                    this.workType.addAll(workType)
                }
                is P1818ViewModel.StateP1818.RelationShip -> it.relationShip?.let { relationShip ->
                    this.relations.clear()
                    this.relations.addAll(relationShip)
                }
                is P1818ViewModel.StateP1818.PersonGbdfl -> it.personGbdfl?.let { personGbdfl ->
                    processSendedFamilyMemberIIN(personGbdfl.toMutableList())
                }
                is P1818ViewModel.StateP1818.OrganizationBIN -> it.organizationBIN?.let { organizationBIN ->
                    organizationBinInformation.clear()
                    organizationBinInformation.addAll(organizationBIN)
                    // The lookup result is kept, then applied to jobP1818 and the workplace name.
                    initializeOrganizationIIN(organizationBinInformation)
                }
                is P1818ViewModel.StateP1818.HomeInformation -> it.homeInformation?.let { homeInformation ->
                    this.homeInformation.clear()
                    this.homeInformation.addAll(homeInformation)
                    // Stored first, then mapped onto crashedAprtP1818.
                    initializeHomeInformationCadastral()
                }
                is P1818ViewModel.StateP1818.UploadFile -> it.uploadedFile?.let { file ->
                    initiateCheckUploadedFileType(file.data?.params?.get(0)?.payload?.get(0)?.value ?: "")
                }
                is P1818ViewModel.StateP1818.VerificationTypes -> {
                    // Continues the submit only when an answer exists, using the envelope built at
                    // the last button press.
                    if(it.verification != null) {
                        viewModel.generateXML(signingParamsP1818)
                    }
                }

                is P1818ViewModel.StateP1818.SigningInformation -> processGeneratedXML(it.generatedXML.toMutableList())
                is P1818ViewModel.StateP1818.SendSignedXML -> processSignedXML(it.signedXML.toMutableList())
                is P1818ViewModel.StateP1818.CanRate -> {
                    // Only a true answer changes anything; canRate is never reset from here.
                    if (it.canRate.responseData) {
                        canRate = true
                        binding.btnEvaluateP1818.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Shows or hides step two as the step one option asks.
     */
    private fun visibilityStep2(isVisible: Boolean) {
        if (isVisible) {
            binding.viewStep2.apply {
                viewStep2.visibility = View.VISIBLE
            }
        } else {
            binding.viewStep2.apply {
                viewStep2.visibility = View.GONE
            }
        }
    }

    private fun close() {
        activity?.onBackPressed()
    }

    /**
     * month is zero-based, so the text shows month + 1. Example: dayOfMonth 5 and month 2 give
     * "5.3." followed by the year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        initializeSelectedDate(year, month, dayOfMonth)
        initializeCurrentDateField("$dayOfMonth.${month + 1}.$year")
    }

    override fun incomeAmountChanged(position: Int, amount: String) {
        // Parsed with Integer.parseInt, so the adapter must pass a whole decimal number that fits
        // in an Int.
        additionalIncomeP1818.additionalIncomeModel[position].size = Integer.parseInt(amount)
    }

    override fun incomeEndDate(position: Int, view: View) {
        // Stores the row before the dialog opens, so onDateSet writes the end date into that row;
        // incomeStartDate does the same for start dates.
        currentChangedIncome = position
        initiateDisplayDateDialog(view as GeneralSelectorButton)
    }

    override fun incomeStartDate(position: Int, view: View) {
        currentChangedIncome = position
        initiateDisplayDateDialog(view as GeneralSelectorButton)
    }

    /**
     * Remembers the row, then opens the income type selector with the first reference entry's
     * payload.
     */
    override fun incomeTypePressed(position: Int) {
        currentChangedIncome = position
        if(additionalIncome.size > 0) {
            initiateDisplaySelectCategory(additionalIncome[0].payload)
        } else {
            displayMessage(getString(R.string.p1818_additional_incomes_empty))
        }

    }

    override fun incomeRemove(position: Int) {
        // Later rows shift down by one after the removal.
        additionalIncomeP1818.additionalIncomeModel.removeAt(position)
        additionalIncomeAdapter?.notifyDataSetChanged()
    }

    override fun initiateRemoveSickFamilyMember(position: Int, iin: String) {
        addedSickFamilyMembers.removeAt(position)
        sickFamilyAdapter?.notifyDataSetChanged()
    }

    override fun initiateRemoveFamilyMember(position: Int) {
        // Refreshes the list and hides it once it is empty.
        addedFamilyMembers.removeAt(position)
        familyAdapter?.notifyDataSetChanged()
        initiateCheckFamilyMembersVisibility()
    }

    /**
     * Records the row and the asking view. When that view's id is the sick member field, the
     * answer replaces that row.
     */
    override fun initiateApproveFamilyMember(view: View, position: Int, iin: String) {
        currentSickFamilyMember = position
        sendedFamilyMemberView = view as IINEditText
        initiateApproveUserIIN(iin,"short")
    }

    /**
     * Dictionary names used by initiateDefaultRequests, and a factory that sets an optional bundle
     * as arguments; onCreate reads serviceId and service_code from it.
     */
    companion object {
        const val CATEGORY = "RefApplicantCategory"
        const val REASON = "RefApplicationApplyReason"
        const val JOBS = "RefJobOpf"
        const val ADDITIONALINCOME = "RefAdditionalIncome"
        const val RELATIONSHIPS = "Relationships"

        @JvmStatic
        fun newInstance(data: Bundle? = null) = P1818Fragment().apply {
            arguments = data
        }
    }
}
