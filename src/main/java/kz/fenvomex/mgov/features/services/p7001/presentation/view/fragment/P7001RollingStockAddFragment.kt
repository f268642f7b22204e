/*
 * Collects the data for one rolling-stock unit and returns it as a Wagon to the fragment that
 * opened this screen. The data comes from dictionary choices, date pickers, text fields, a
 * technical-state radio group and two uploaded documents. onViewCreated binds the views, attaches
 * text watchers, click listeners and LiveData observers, then requests the dictionaries that do
 * not depend on the stock type. Dictionary choices come back through a selector fragment's
 * LiveData. Choosing a type resets series and category, clears four repair dates, switches which
 * layouts are visible and requests the type-specific dictionaries. Saving runs a validation that
 * stops at the first missing value, shows it in a snackbar and returns the Wagon only when every
 * required field is set.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.GeneralSelectorButton
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.readFromFile
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.services.p7001.data.ApplicationTypePayload
import kz.fenvomex.mgov.features.services.p7001.data.EpaymentCheque
import kz.fenvomex.mgov.features.services.p7001.data.OwnRightsPayload
import kz.fenvomex.mgov.features.services.p7001.data.ProcessStatus
import kz.fenvomex.mgov.features.services.p7001.data.RegionOfCourse
import kz.fenvomex.mgov.features.services.p7001.data.Reregister
import kz.fenvomex.mgov.features.services.p7001.data.RollingStockCategoriesItems
import kz.fenvomex.mgov.features.services.p7001.data.RollingStockSerialItems
import kz.fenvomex.mgov.features.services.p7001.data.RollingStockTypesItems
import kz.fenvomex.mgov.features.services.p7001.data.Scan
import kz.fenvomex.mgov.features.services.p7001.data.ScanDocs
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesParams
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockCategoriesPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsParams
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegionsPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonParams
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockRegistrationsReasonPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesParams
import kz.fenvomex.mgov.features.services.p7001.data.TBDStockSeriesPayload
import kz.fenvomex.mgov.features.services.p7001.data.TBDStocksTypesParams
import kz.fenvomex.mgov.features.services.p7001.data.TBDStocksTypesPayload
import kz.fenvomex.mgov.features.services.p7001.data.Wagon
import kz.fenvomex.mgov.features.services.p7001.data.WagonDocument
import kz.fenvomex.mgov.features.services.p7001.presentation.view.viewmodels.P7001RollingStockRegistrationViewModel

/**
 * One instance listens to every date dialog, radio change and click on the form, so the callbacks
 * tell their sources apart by view id.
 */
class P7001RollingStockAddFragment : BaseFragment(),
    DatePickerDialog.OnDateSetListener,
    RadioGroup.OnCheckedChangeListener,
    Injectable,
    View.OnClickListener {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate below passes this
     * factory to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Dictionary replies cached by the observers in initializeViewModel. An empty list makes the
     * matching button fire a new request instead of opening the selector.
     */
    private var tbdStockTypes = listOf<TBDStocksTypesParams>()
    private var tbdStockSeries = listOf<TBDStockSeriesParams>()
    private var tbdStockCategories = listOf<TBDStockCategoriesParams>()
    private var tbdStockRegions = listOf<TBDStockRegionsParams>()
    private var tbdStockRegistrationReason = listOf<TBDStockRegistrationsReasonParams>()

    /**
     * Scoped to requireActivity(), so other fragments of the same activity get the same instance.
     * Its state outlives this fragment's view, and the observers are tied to viewLifecycleOwner.
     */
    private val viewModel: P7001RollingStockRegistrationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(P7001RollingStockRegistrationViewModel::class.java)
    }

    /**
     * Buttons that open the dictionary selectors. The selection observer replaces each button's
     * text with the chosen item's title.
     */
    private var tbdStockTypesLinkButton: LinkButton? = null
    private var seriesLinkButton: LinkButton? = null
    private var regionLinkButton: LinkButton? = null
    private var categoryLinkButton: LinkButton? = null
    private var additionalDataLinkButton: LinkButton? = null

    /**
     * Optional blocks of the form. The type-specific ones are switched in
     * processSelectedTBDStockType. The additional-data and rent blocks are only ever made visible,
     * once, from the arguments.
     */
    private var vagonTypeLayout: LinearLayout? = null
    private var fixDPLayout: LinearLayout? = null
    private var vehiclePowerLayout: LinearLayout? = null
    private var fixKBPLayout: LinearLayout? = null
    private var fixKP2Layout: LinearLayout? = null
    private var fixKPRCLayout: LinearLayout? = null
    private var additionalDataLayout: LinearLayout? = null
    private var rentUserLayout: LinearLayout? = null
    private var rentDateLayout: LinearLayout? = null

    /**
     * Each selector opens the same date dialog. Its text shows the picked date as day.month.year,
     * while the matching String field below keeps the TimeUtils-formatted timestamp.
     */
    private var buildDateSelector: GeneralSelectorButton? = null
    private var fixDateKP1Selector: GeneralSelectorButton? = null
    private var fixKP2Selector: GeneralSelectorButton? = null
    private var fixDateDPSelector: GeneralSelectorButton? = null
    private var fixNextSelector: GeneralSelectorButton? = null
    private var fixKBPSelector: GeneralSelectorButton? = null
    private var fixKPRCSelector: GeneralSelectorButton? = null
    private var usabilityDateSelector: GeneralSelectorButton? = null
    private var rentDateSelector: GeneralSelectorButton? = null
    /**
     * lateinit, unlike the other views, because initializeListeners, initializeFileChooserViews
     * and initiateCheckEnteredData use them without null checks. initializeViews must assign them
     * before any of those run.
     */
    private lateinit var rightsToOwnSelector: GeneralSelectorButton
    private lateinit var passportSelector: GeneralSelectorButton

    /**
     * Its changes arrive in onCheckedChanged, which fills techCondition.
     */
    private var radioGroupTechState: RadioGroup? = null

    /**
     * Each EditText is mirrored into a String field of the same stem by initializeTextWatchers.
     * Validation reads those fields, not the views.
     */
    private var vagonTypeEditText: EditText? = null
    private var factoryNumberEditText: EditText? = null
    private var serviceYearsEditText: EditText? = null
    private var inventoryNumerEditText: EditText? = null
    private var factServiceYearsEditText: EditText? = null
    private var signedDepoEditText: EditText? = null
    private var rentUserEditText: EditText? = null
    private var additionalDataNumberEditText: EditText? = null
    private var additionalDataApprovalEditText: EditText? = null
    private var vehiclePowerEditText: EditText? = null

    private lateinit var buttonSave: ButtonView
    private var toolbar: MGovToolbar? = null

    /**
     * Kept so that processUploadedFile can show the file name once the upload reply arrives, which
     * happens after onActivityResult has returned.
     */
    private var rightsToOwnFile: File? = null
    private var passportFile: File? = null

    /**
     * The selector whose date dialog was opened last. onDateSet writes the result to this
     * selector, so only one pending dialog is tracked at a time.
     */
    private var currentDateField: GeneralSelectorButton? = null

    /**
     * Document ids taken from the upload reply. They stay null until an upload succeeds, and the
     * save check rejects a null id for either document.
     */
    private var rightsToOwnFileId: String? = null
    private var passportFileId: String? = null

    /**
     * Choices returned by the selector fragment. Series and categories depend on the chosen type
     * and are reset to null whenever a type is picked.
     */
    private var selectedTBDStockType: TBDStocksTypesPayload? = null
    private var selectedTBDStockSeries: TBDStockSeriesPayload? = null
    private var selectedTBDStockCategories: TBDStockCategoriesPayload? = null
    private var selectedTBDStockRegion: TBDStockRegionsPayload? = null
    private var selectedTBDRegistrationReason: TBDStockRegistrationsReasonPayload? = null
    private var selectedOwnRights: OwnRightsPayload? = null
    private var selectedApplicationType: ApplicationTypePayload? = null

    /**
     * Dates formatted by TimeUtils.formatTimestamp, with null meaning not picked yet. Build,
     * usability and, for rented stock, rent date are required; the repair dates are optional.
     */
    private var buildDate: String? = null
    private var nextFixDate: String? = null
    private var rentDate: String? = null
    private var dpFixDate: String? = null
    private var kp1FixDate: String? = null
    private var kp2FixDate: String? = null
    private var kbpFixDate: String? = null
    private var kprcFixDate: String? = null
    private var usabilityDate: String? = null
    /**
     * Set to "1" or "0" by onCheckedChanged. It stays null until a radio button is checked, which
     * fails validation.
     */
    private var techCondition: String? = null

    /**
     * The last request code seen in onActivityResult. processUploadedFile reads it to decide which
     * document an upload reply belongs to. If two uploads overlap, both replies are assigned to
     * the later code.
     */
    private var currentRequestCode: Int? = null

    /**
     * Request codes passed to readFromFile and compared in onActivityResult and
     * processUploadedFile. They must differ for the two documents to be told apart.
     */
    private var FILE_RIGHTS_TO_OWN = 1
    private var FILE_PASSPORT = 2

    /**
     * Text mirrors filled by the watchers. An empty string means nothing was entered, and
     * validation tests them with isNotEmpty.
     */
    private var vagonType = ""
    private var factoryNumber = ""
    private var serviceYears = ""
    private var signedDepo = ""
    private var rentUser = ""
    private var additionalDataNumber = ""
    private var additionalDataApproval = ""
    private var inventoryNumer = ""
    private var vehiclePower = ""
    private var factServiceYears = ""

    companion object {
        /**
         * The bundle becomes the fragment arguments. initializeArguments reads the keys
         * SELECTED_APPLICATION_TYPE and SELECTED_OWN_RIGHTS from it.
         */
        fun newInstance(data: Bundle? = null): P7001RollingStockAddFragment {
            val fragment = P7001RollingStockAddFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated, so the selections are already set when
        // initializeAdditionalDataViews and initializeRentViews check them.
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_p7001_rolling_stock_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first because every later step touches them. The lateinit selectors and
        // buttonSave would throw if they were read earlier.
        initializeViews(view)
        initializeAdditionalDataViews()
        initializeRentViews()
        initializeTextWatchers()
        initializeListeners()
        initializeFileChooserViews()
        // Observers are attached here, and this is also where the lazy viewModel is first created.
        // Both happen before initiateDefaultRequests sends the first requests.
        initializeViewModel()
        initiateDefaultRequests()
    }

    /**
     * A missing key or a null value leaves the field null. A null application type never shows or
     * requires the re-registration block, and null own rights never require rent data.
     */
    fun initializeArguments() {
        arguments?.let { arguments ->
            (arguments.getSerializable("SELECTED_APPLICATION_TYPE") as ApplicationTypePayload?)?.let {
                selectedApplicationType = it
            }
            (arguments.getSerializable("SELECTED_OWN_RIGHTS") as OwnRightsPayload?)?.let {
                selectedOwnRights = it
            }
        }
    }

    /**
     * The host is cast to BaseActivity, so this fragment only works inside one. onBackPressed pops
     * this screen and closeWithAnimation runs afterwards on the same activity.
     */
    private fun close() {
        (activity as BaseActivity).apply {
            onBackPressed()
            closeWithAnimation()
        }
    }

    /**
     * Binds every view used by the fragment from the inflated layout. The nullable fields stay
     * null if an id is not found, while the lateinit ones would fail on first use.
     */
    fun initializeViews(rootView: View) {
        toolbar = rootView.findViewById(R.id.fragment_p7001_toolbar)
        tbdStockTypesLinkButton = rootView.findViewById(R.id.fragment_p7001_rolling_stock_types)
        seriesLinkButton = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_series)
        regionLinkButton = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_region)
        categoryLinkButton = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_category)
        additionalDataLinkButton =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_reason_reregistration)

        vagonTypeLayout = rootView.findViewById(R.id.fragment_p7001_add_vagon_type_layout)
        fixDPLayout = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_fix_date_dp_layout)
        vehiclePowerLayout = rootView.findViewById(R.id.fragment_p7001_service_vehicle_power_layout)
        fixKBPLayout = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_kbp_layout)
        fixKP2Layout = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_kp_2_layout)
        fixKPRCLayout = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_kprc_layout)
        additionalDataLayout =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_additional_data)
        rentUserLayout = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_rent_user_layout)
        rentDateLayout = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_rent_date_layout)

        buildDateSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_build_date)
        fixDateKP1Selector =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_last_date_fix_kp_1)
        fixKP2Selector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_last_date_fix_kp_2)
        fixDateDPSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_last_date_fix_dp)
        fixNextSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_next_date_fix)
        fixKBPSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_last_date_fix_kbp)
        fixKPRCSelector =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_last_date_fix_krpc)
        usabilityDateSelector =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_usability_date)
        rentDateSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_rent_date)
        rightsToOwnSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_rights_to_own)
        passportSelector = rootView.findViewById(R.id.fragment_p7001_rolling_stock_passport)

        radioGroupTechState = rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_tech_state)

        vagonTypeEditText = rootView.findViewById(R.id.fragment_p7001_add_vagon_type)
        factoryNumberEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_factory_number)
        serviceYearsEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_normal_service_years)
        inventoryNumerEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_inventory_number)
        factServiceYearsEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_service_years)
        signedDepoEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_signed_depo)
        rentUserEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_rent_user)
        additionalDataNumberEditText =
            rootView.findViewById(R.id.fragment_p7001_add_additional_information_number)
        additionalDataApprovalEditText =
            rootView.findViewById(R.id.fragment_p7001_add_additional_information_approval)
        vehiclePowerEditText =
            rootView.findViewById(R.id.fragment_p7001_rolling_stock_add_vehicle_power)

        buttonSave = rootView.findViewById(R.id.fragment_p7001_add_save)
    }

    /**
     * Every watcher does the same thing: after each edit it copies the whole text into its field,
     * or "" when the text is empty. For example, clearing the factory number sets factoryNumber to
     * "", and save then stops with the factory number error.
     */
    fun initializeTextWatchers() {
        vagonTypeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Calls to setText from the type handlers also pass through here, so clearing a view
            // through code keeps its field in step.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    vagonType = s.toString()
                } else {
                    vagonType = ""
                }
            }
        })

        factoryNumberEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    factoryNumber = s.toString()
                } else {
                    factoryNumber = ""
                }
            }
        })

        serviceYearsEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    serviceYears = s.toString()
                } else {
                    serviceYears = ""
                }
            }
        })

        signedDepoEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    signedDepo = s.toString()
                } else {
                    signedDepo = ""
                }
            }
        })

        rentUserEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    rentUser = s.toString()
                } else {
                    rentUser = ""
                }
            }
        })

        additionalDataNumberEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    additionalDataNumber = s.toString()
                } else {
                    additionalDataNumber = ""
                }
            }
        })
        additionalDataApprovalEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    additionalDataApproval = s.toString()
                } else {
                    additionalDataApproval = ""
                }
            }
        })
        inventoryNumerEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    inventoryNumer = s.toString()
                } else {
                    inventoryNumer = ""
                }
            }
        })

        vehiclePowerEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    vehiclePower = s.toString()
                } else {
                    vehiclePower = ""
                }
            }
        })

        factServiceYearsEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    factServiceYears = s.toString()
                } else {
                    factServiceYears = ""
                }
            }
        })
    }

    /**
     * Shows the reason, number and approval inputs. The same "REREGISTRATION" value later makes
     * those three inputs required in initiateCheckEnteredData.
     */
    fun initializeAdditionalDataViews() {
        if (selectedApplicationType?.value == "REREGISTRATION") {
            additionalDataLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Own-rights values "30" and "40" show the renter and rent date inputs. The same two values
     * make both required during validation.
     */
    fun initializeRentViews() {
        if (selectedOwnRights?.value == "30" || selectedOwnRights?.value == "40") {
            rentDateLayout?.visibility = View.VISIBLE
            rentUserLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Only the dictionaries that need no stock type are requested up front. Series and categories
     * take the selected type, so they are fetched after a type is chosen.
     */
    fun initiateDefaultRequests() {
        initiateGetTBDStockTypes()
        initiateGetTBDStockRegions()
        initiateGetTBDRegistrationReason()
    }

    /**
     * Sends fixed dictionary identifiers together with the user's IIN from the view model. A
     * TBDStockTypes reply is stored by the observer in initializeViewModel.
     */
    fun initiateGetTBDStockTypes() {
        viewModel.initiateTBDStockTypesRequest(
            "ktk-dictionary",
            "tbd_stock_types",
            viewModel.getCurrentUserIIN()
        )
    }

    /**
     * Sends the selected type's value and id, or empty strings when no type is set. onClick only
     * calls this once a type exists, and the selection observer calls it right after storing a new
     * type.
     */
    fun initiateGetTBDStockSeries() {
        viewModel.initiateGetTBDStockSeries(
            "ktk-dictionary",
            "tbd_stock_series",
            viewModel.getCurrentUserIIN(),
            selectedTBDStockType?.value ?: "",
            selectedTBDStockType?.id ?: ""
        )
    }

    /**
     * Same inputs as the series request. Its reply refills tbdStockCategories through the
     * categories observer.
     */
    fun initiateGetTBDStockCategories() {
        viewModel.initiateGetTBDStockCategories(
            "ktk-dictionary",
            "tbd_stock_categories",
            viewModel.getCurrentUserIIN(),
            selectedTBDStockType?.value ?: "",
            selectedTBDStockType?.id ?: ""
        )
    }

    /**
     * Requests the region dictionary, which is stored in tbdStockRegions and shown by the region
     * button.
     */
    fun initiateGetTBDStockRegions() {
        viewModel.initiateGetTBDStockRegions(
            "ktk-dictionary",
            "tbd_cruising_areas",
            viewModel.getCurrentUserIIN()
        )
    }

    /**
     * Requests the re-registration reasons, which are used only when the additional-data block is
     * shown.
     */
    fun initiateGetTBDRegistrationReason() {
        viewModel.initiateGetTBDStockRegistrationReason(
            "ktk-dictionary",
            "tbd_rereg_reason",
            viewModel.getCurrentUserIIN()
        )
    }

    /**
     * All controls share onClick as their listener. The toolbar's listener set here is replaced by
     * the lambda at the end, so toolbar clicks close the screen and never reach onClick.
     */
    fun initializeListeners() {
        tbdStockTypesLinkButton?.setOnClickListener(this)
        seriesLinkButton?.setOnClickListener(this)
        categoryLinkButton?.setOnClickListener(this)
        regionLinkButton?.setOnClickListener(this)
        rightsToOwnSelector.setOnClickListener(this)
        passportSelector.setOnClickListener(this)
        additionalDataLinkButton?.setOnClickListener(this)
        toolbar?.setOnClickListener(this)
        buttonSave.setOnClickListener(this)
        buildDateSelector?.setOnClickListener(this)
        fixDateKP1Selector?.setOnClickListener(this)
        fixNextSelector?.setOnClickListener(this)
        rentDateSelector?.setOnClickListener(this)
        usabilityDateSelector?.setOnClickListener(this)
        fixKP2Selector?.setOnClickListener(this)
        fixKBPSelector?.setOnClickListener(this)
        fixKPRCSelector?.setOnClickListener(this)
        fixDateDPSelector?.setOnClickListener(this)
        radioGroupTechState?.setOnCheckedChangeListener(this)
        toolbar?.setOnClickListener { close() }
    }

    /**
     * A date selector opens the picker, a document selector starts file selection, and a
     * dictionary button either fetches or opens the selector. When a list is still empty, the
     * first tap only sends the request, and the user must tap again after the reply arrives.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_p7001_rolling_stock_add_build_date -> {
                initiateDisplayDateDialog(buildDateSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_kp_1 -> {
                initiateDisplayDateDialog(fixDateKP1Selector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_next_date_fix -> {
                initiateDisplayDateDialog(fixNextSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_rent_date -> {
                initiateDisplayDateDialog(rentDateSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_usability_date -> {
                initiateDisplayDateDialog(usabilityDateSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_kp_2 -> {
                initiateDisplayDateDialog(fixKP2Selector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_kbp -> {
                initiateDisplayDateDialog(fixKBPSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_krpc -> {
                initiateDisplayDateDialog(fixKPRCSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_dp -> {
                initiateDisplayDateDialog(fixDateDPSelector!!)
            }
            R.id.fragment_p7001_rolling_stock_rights_to_own -> {
                initiateSelectFile(FILE_RIGHTS_TO_OWN)
            }
            R.id.fragment_p7001_rolling_stock_passport -> {
                initiateSelectFile(FILE_PASSPORT)
            }
            R.id.fragment_p7001_rolling_stock_types -> {
                if (tbdStockTypes.isEmpty()) {
                    initiateGetTBDStockTypes()
                } else {
                    // Only the first params entry of a reply is used, and its payload list becomes
                    // the selector's options.
                    initiateDisplaySelectCategory(tbdStockTypes[0].payload)
                }
            }
            R.id.fragment_p7001_rolling_stock_add_series -> {
                // Series and categories are requested with the selected type, so without a type
                // the user is told to choose one first.
                if (selectedTBDStockType != null) {
                    if (tbdStockSeries.isEmpty()) {
                        initiateGetTBDStockSeries()
                    } else {
                        initiateDisplaySelectCategory(tbdStockSeries[0].payload)
                    }
                } else {
                    displayMessage(getString(R.string.p7001_add_rolling_stock_choose_category))
                }
            }
            R.id.fragment_p7001_rolling_stock_add_category -> {
                if (selectedTBDStockType != null) {
                    if (tbdStockCategories.isEmpty()) {
                        initiateGetTBDStockCategories()
                    } else {
                        initiateDisplaySelectCategory(tbdStockCategories[0].payload)
                    }
                } else {
                    displayMessage(getString(R.string.p7001_add_rolling_stock_choose_category))
                }
            }
            R.id.fragment_p7001_rolling_stock_add_region -> {
                if (tbdStockRegions.isEmpty()) {
                    initiateGetTBDStockRegions()
                } else {
                    initiateDisplaySelectCategory(tbdStockRegions[0].payload)
                }
            }
            R.id.fragment_p7001_rolling_stock_add_reason_reregistration -> {
                if (tbdStockRegistrationReason.isEmpty()) {
                    initiateGetTBDRegistrationReason()
                } else {
                    initiateDisplaySelectCategory(tbdStockRegistrationReason[0].payload)
                }
            }
            // On success the Wagon goes to the target fragment through onActivityResult with
            // request code 2 and result code 1, and then the screen closes. A null result means a
            // validation message is already showing, so the form stays open.
            R.id.fragment_p7001_add_save -> {
                initiateCheckEnteredData()?.let { wagon ->
                    val intent = Intent()
                    intent.putExtra("WAGON", wagon)
                    targetFragment?.onActivityResult(2, 1, intent)
                    close()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and returns null.
     * Required values are type, series, category, region, build date, factory number, service
     * years, usability date, inventory number, tech state and depot. Power is required for type
     * value "20" and wagon kind for "10" or "30". Rent data and re-registration data are required
     * only when their conditions hold. Both document ids come last.
     */
    private fun initiateCheckEnteredData(): Wagon? {
        val wagon = Wagon()
        val registration = Reregister()
        val scanDocs = ScanDocs()
        val epayment = EpaymentCheque()

        val type = selectedTBDStockType
        if (type == null) {
            displayMessage(getString(R.string.p7001_add_rolling_stock_select_type_error))
            return null
        }
        // The three nested item objects below are built before the category and region checks, but
        // a Wagon is only returned if both are non-null. In a returned Wagon, their titles and
        // values are therefore always filled.
        wagon.rollingStockType = type.value
        wagon.rollingStockTypeTitle = type.title
        wagon.rollingStockTypesItems = RollingStockTypesItems(
            null,
            selectedTBDStockCategories?.title,
            selectedTBDStockCategories?.title,
            null,
            selectedTBDStockRegion?.value
        )

        val series = selectedTBDStockSeries
        if (series == null) {
            displayMessage(getString(R.string.p7001_add_rolling_stock_series_error))
            return null
        }
        wagon.rollingStockSerial = series.value
        wagon.rollingStockSerialItems = RollingStockSerialItems(
            null,
            selectedTBDStockCategories?.title,
            selectedTBDStockCategories?.title,
            selectedTBDStockRegion?.value,
            selectedTBDStockRegion?.title
        )

        val category = selectedTBDStockCategories
        if (category == null) {
            displayMessage(getString(R.string.p7001_add_rolling_stock_category_error))
            return null
        }
        wagon.category = category.value
        wagon.categoryTitle = category.title
        wagon.rollingStockCategoiesItems = RollingStockCategoriesItems(
            null,
            category.title,
            category.title,
            selectedTBDStockRegion?.value,
            selectedTBDStockRegion?.value
        )

        val region = selectedTBDStockRegion
        if (region == null) {
            displayMessage(getString(R.string.p7001_add_rolling_stock_region_error))
            return null
        }
        wagon.regionOfCourse = region.value
        wagon.regionOfCourseItems = RegionOfCourse(
            null,
            category.title,
            category.title,
            null,
            region.value
        )

        // buildDate is a String?, so the null check decides the error and the inner let only
        // unwraps the value.
        if (buildDate != null) {
            buildDate?.let {
                wagon.constructionDate = it
            }
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_build_date_error))
            return null
        }
        if (factoryNumber.isNotEmpty()) {
            wagon.factoryNumber = factoryNumber
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_factory_number_error))
            return null
        }
        if (serviceYears.isNotEmpty()) {
            wagon.standardServiceLife = serviceYears
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_service_years_error))
            return null
        }
        if (usabilityDate != null) {
            usabilityDate?.let {
                wagon.expirDate = it
            }
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_usability_error))
            return null
        }
        if (inventoryNumer.isNotEmpty()) {
            wagon.inventoryNumber = inventoryNumer
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_inventory_number_error))
            return null
        }
        // Actual service years and the six repair-date fields are optional. They are copied when
        // present, and leaving them empty never blocks saving.
        if (factServiceYears.isNotEmpty()) {
            wagon.faktServiceLife = factServiceYears
        }
        if (nextFixDate != null) {
            nextFixDate?.let {
                wagon.nextRepairDate = it
            }
        }
        if (kp1FixDate != null) {
            kp1FixDate?.let {
                wagon.lastRepairDateKP1 = it
            }
        }
        if (kp2FixDate != null) {
            kp2FixDate?.let {
                wagon.lastRepairDateKR2 = it
            }
        }
        if (dpFixDate != null) {
            dpFixDate?.let {
                wagon.lastRepairDateDR = it
            }
        }
        if (kprcFixDate != null) {
            kprcFixDate?.let {
                wagon.lastRepairDateKRP = it
            }
        }
        if (kbpFixDate != null) {
            kbpFixDate?.let {
                wagon.lastRepairDateKVR = it
            }
        }
        if (techCondition != null) {
            techCondition?.let {
                wagon.techCondition = it
            }
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_tech_state_error))
            return null
        }
        if (signedDepo.isNotEmpty()) {
            wagon.registrationDepo = signedDepo
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_signed_error))
            return null
        }
        // Stock type is matched here by its value, whereas processSelectedTBDStockType chooses
        // layouts by the type's id.
        if (type.value == "20") {
            if (vehiclePower.isNotEmpty()) {
                wagon.power = vehiclePower
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_power_error))
                return null
            }
        }
        if (type.value == "10" || type.value == "30") {
            if (vagonType.isNotEmpty()) {
                wagon.wagonKind = vagonType
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_wagon_type_error))
                return null
            }
        }
        // Uses the same own-rights values as initializeRentViews, so the rent fields are required
        // exactly when they are visible.
        if (selectedOwnRights?.value == "30" || selectedOwnRights?.value == "40") {
            if (rentDate != null) {
                rentDate?.let {
                    wagon.rentLife = it
                }
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_rent_date_error))
                return null
            }
            if (rentUser.isNotEmpty()) {
                wagon.renter = rentUser
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_renter_error))
                return null
            }
        }
        // registration is always attached to the Wagon. Outside re-registration it stays a freshly
        // constructed Reregister with nothing set here.
        if (selectedApplicationType?.value == "REREGISTRATION") {
            if (additionalDataNumber.isNotEmpty()) {
                registration.certNumber = additionalDataNumber
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_additional_number_error))
                return null
            }
            if (selectedTBDRegistrationReason != null) {
                selectedTBDRegistrationReason?.let {
                    registration.reregisterCause = it.value
                    registration.title = it.title
                }
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_additional_reason_error))
                return null
            }
            if (additionalDataApproval.isNotEmpty()) {
                registration.reregisterConfirm = additionalDataApproval
            } else {
                displayMessage(getString(R.string.p7001_add_rolling_stock_additional_approval_error))
                return null
            }
        }
        // Each document is wrapped with the selector's current text as its name, the id from the
        // upload reply and a fixed ProcessStatus literal.
        if (passportFileId != null) {
            scanDocs.techPassport = WagonDocument(
                passportSelector.getText(),
                Scan(
                    passportFileId,
                    ProcessStatus("Success", "SD-001", null),
                    passportSelector.getText()
                )
            )
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_passport_file_error))
            return null
        }
        if (rightsToOwnFileId != null) {
            scanDocs.rightsDocs = WagonDocument(
                rightsToOwnSelector.getText(),
                Scan(
                    rightsToOwnFileId,
                    ProcessStatus("Success", "SD-001", null),
                    rightsToOwnSelector.getText()
                )
            )
        } else {
            displayMessage(getString(R.string.p7001_add_rolling_stock_own_rights_file_error))
            return null
        }
        // An empty EpaymentCheque is attached, since this screen never fills payment data.
        scanDocs.epaymentCheque = epayment
        wagon.scanDocs = scanDocs
        wagon.reregister = registration
        Log.d("WAGON", wagon.toString())
        return wagon
    }

    private fun initializeFileChooserViews() {
        initializeFileChooserSize(rightsToOwnSelector)
        initializeFileChooserSize(passportSelector)
    }

    /**
     * Lets a long file name wrap. The title becomes multi-line with wrap-content height and 12sdp
     * padding on each side. The cast requires the title's parent to be a LinearLayout.
     */
    fun initializeFileChooserSize(generalSelectorButton: GeneralSelectorButton) {
        generalSelectorButton.titleText.isSingleLine = false
        val layoutParams = generalSelectorButton.titleText.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        generalSelectorButton.titleText.setPadding(
            resources.getDimension(R.dimen._12sdp).toInt(), resources.getDimension(R.dimen._12sdp)
                .toInt(),
            resources.getDimension(R.dimen._12sdp).toInt(),
            resources.getDimension(R.dimen._12sdp).toInt()
        )
        // The params object is assigned back so the view requests a new layout with the changed
        // height.
        generalSelectorButton.titleText.layoutParams = layoutParams
    }

    /**
     * Reads the whole file into an array sized from file.length(). readFully throws an
     * EOFException if the file turns out shorter than that size. use closes the DataInputStream,
     * which also closes the buffered and file streams under it.
     */
    fun initiateConvertFileToByteArray(file: File): ByteArray {
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        val buf = BufferedInputStream(FileInputStream(file))
        DataInputStream(buf).use { it.readFully(bytes) }
        return bytes
    }

    /**
     * Shows an indefinite red snackbar inside the activity's base_container. It stays until the
     * user taps the close action, whose empty lambda only lets the default dismissal run. The !!
     * makes a missing container throw.
     */
    private fun displayMessage(message: String) {
        val rootView: FrameLayout = activity?.findViewById(R.id.base_container)!!
        val snackbar = Snackbar
            .make(
                rootView, message,
                Snackbar.LENGTH_INDEFINITE
            )
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setAction(getString(R.string.p7001_snackbar_close_message)) { }
        snackbar.view.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
        val textView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
        // Raised to 5 so longer server and validation messages are not cut to the snackbar's
        // default line count.
        textView.maxLines = 5
        snackbar.show()
    }

    /**
     * The file code passed here is the request code that onActivityResult later compares against
     * FILE_RIGHTS_TO_OWN and FILE_PASSPORT.
     */
    private fun initiateSelectFile(fileCode: Int) {
        readFromFile(false, fileCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Recorded before branching because the upload reply arrives later, through the observer,
        // and processUploadedFile needs to know which document it was.
        currentRequestCode = requestCode
        // resultCode is not checked. Any result carrying a "path" extra is uploaded, and a null
        // intent or missing path does nothing.
        if (requestCode == FILE_RIGHTS_TO_OWN) {
            if (data != null) {
                data.getStringExtra("path")?.let {
                    val file = File(it)
                    rightsToOwnFile = file
                    // The file is read on the calling thread. Both documents are uploaded with the
                    // same fixed document-type literal, and the reply comes back through
                    // uploadDocument().observe.
                    viewModel.uploadDocument(
                        initiateConvertFileToByteArray(file),
                        file.name,
                        "D12146"
                    )
                }
            }
        } else if (requestCode == FILE_PASSPORT) {
            if (data != null) {
                data.getStringExtra("path")?.let {
                    val file = File(it)
                    passportFile = file
                    viewModel.uploadDocument(
                        initiateConvertFileToByteArray(file),
                        file.name,
                        "D12146"
                    )
                }
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view. All of them
     * share the same progress dialog. P7001Error states appear as snackbars, while errors from
     * errorLiveData appear as toasts.
     */
    private fun initializeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            showToast(it.localizedMessage)
        })
        viewModel.uploadDocument().observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> {
                    showProgress()
                }
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> {
                    dismissProgress(true)
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(state.message)
                }
                is P7001RollingStockRegistrationViewModel.State7001.UploadFile -> {
                    state.uploadedFile?.let {
                        // The id is the first param's first payload value. Any missing step along
                        // the chain yields "" rather than null.
                        val fileId =
                            it.data?.params?.get(0)?.payload?.get(0)?.value ?: ""
                        processUploadedFile(fileId)
                    }
                }
                else -> {}
            }
        })
        viewModel.tbdStockTypes().observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> {
                    showProgress()
                }
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> {
                    dismissProgress(true)
                }
                is P7001RollingStockRegistrationViewModel.State7001.TBDStockTypes -> {
                    // Replaces the whole cached list. The next tap on the matching button then
                    // opens the selector instead of requesting again.
                    tbdStockTypes = state.stockTypesResponse.data.params
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(state.message)
                }
                else -> {}
            }
        })
        viewModel.tbdStockSeries().observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> {
                    showProgress()
                }
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> {
                    dismissProgress(true)
                }
                is P7001RollingStockRegistrationViewModel.State7001.TBDStockSeries -> {
                    tbdStockSeries = state.stockSeriesResponse.data.params
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(state.message)
                }
                else -> {}
            }
        })
        viewModel.tbdStockCategories().observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> {
                    showProgress()
                }
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> {
                    dismissProgress(true)
                }
                is P7001RollingStockRegistrationViewModel.State7001.TBDStockCategories -> {
                    tbdStockCategories = state.stockCategoriesResponse.data.params
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(state.message)
                }
                else -> {}
            }
        })
        viewModel.tbdStockRegions().observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> {
                    showProgress()
                }
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> {
                    dismissProgress(true)
                }
                is P7001RollingStockRegistrationViewModel.State7001.TBDStockRegions -> {
                    tbdStockRegions = state.stockRegionsResponse.data.params
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(state.message)
                }
                else -> {}
            }
        })
        viewModel.tbdStockRegistrationReason().observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is P7001RollingStockRegistrationViewModel.State7001.ShowProgress -> {
                    showProgress()
                }
                is P7001RollingStockRegistrationViewModel.State7001.HideProgress -> {
                    dismissProgress(true)
                }
                is P7001RollingStockRegistrationViewModel.State7001.TBDStockRegistrationReason -> {
                    tbdStockRegistrationReason = state.stockRegistrationReason.data.params
                }
                is P7001RollingStockRegistrationViewModel.State7001.P7001Error -> {
                    displayMessage(state.message)
                }
                else -> {}
            }
        })
    }

    /**
     * Picks the visible repair-date, power and wagon-type blocks for the type's id. An id outside
     * "1" to "4" leaves the current layout unchanged.
     */
    fun processSelectedTBDStockType() {
        when (selectedTBDStockType?.id) {
            "1" -> {
                // грузовой
                initiateDisplayCargoTypeViews()
            }
            "2" -> {
                // специальный
                initiateDisplaySpecialTypeViews()
            }
            "3" -> {
                // Id "3" shows power and the KP-2 date but hides wagon type.
                initiateDisplayCarryTypeViews()
            }
            "4" -> {
                // пассажирский
                initiateDisplayPassengerTypeViews()
            }
        }
    }

    /**
     * Shows KPRC, DP and wagon type; hides KP-2, KBP and power. Power is cleared because its block
     * is hidden and validation only asks for power on type value "20".
     */
    fun initiateDisplayCargoTypeViews() {
        fixKP2Layout?.visibility = View.GONE
        vehiclePowerLayout?.visibility = View.GONE
        fixKBPLayout?.visibility = View.GONE
        fixKPRCLayout?.visibility = View.VISIBLE
        vagonTypeLayout?.visibility = View.VISIBLE
        fixDPLayout?.visibility = View.VISIBLE
        vehiclePower = ""
        vehiclePowerEditText?.setText(vehiclePower)
    }

    /**
     * Leaves only the KP-2 date visible among the switched blocks. Both wagon type and power are
     * cleared so hidden inputs carry no old text.
     */
    fun initiateDisplaySpecialTypeViews() {
        vehiclePowerLayout?.visibility = View.GONE
        fixKBPLayout?.visibility = View.GONE
        fixKPRCLayout?.visibility = View.GONE
        vagonTypeLayout?.visibility = View.GONE
        fixDPLayout?.visibility = View.GONE
        fixKP2Layout?.visibility = View.VISIBLE
        vagonType = ""
        vehiclePower = ""
        vagonTypeEditText?.setText(vagonType)
        vehiclePowerEditText?.setText(vehiclePower)
    }

    /**
     * Wagon type is cleared since its block is hidden. Power is kept because this layout shows it.
     */
    fun initiateDisplayCarryTypeViews() {
        fixKBPLayout?.visibility = View.GONE
        fixKPRCLayout?.visibility = View.GONE
        vagonTypeLayout?.visibility = View.GONE
        fixDPLayout?.visibility = View.GONE
        fixKP2Layout?.visibility = View.VISIBLE
        vehiclePowerLayout?.visibility = View.VISIBLE
        vagonType = ""
        vagonTypeEditText?.setText(vagonType)
    }

    /**
     * Shows every switched block except power, which is therefore cleared.
     */
    fun initiateDisplayPassengerTypeViews() {
        vehiclePowerLayout?.visibility = View.GONE
        fixKBPLayout?.visibility = View.VISIBLE
        fixKPRCLayout?.visibility = View.VISIBLE
        vagonTypeLayout?.visibility = View.VISIBLE
        fixDPLayout?.visibility = View.VISIBLE
        fixKP2Layout?.visibility = View.VISIBLE
        vehiclePower = ""
        vehiclePowerEditText?.setText(vehiclePower)
    }

    /**
     * Series and categories depend on the type, so old choices are dropped and the buttons go back
     * to their default titles. Region and reason do not depend on type and are kept.
     */
    fun initializeSelectedTypeData() {
        selectedTBDStockSeries = null
        selectedTBDStockCategories = null
        seriesLinkButton?.setText(getString(R.string.p7001_add_rolling_stock_series_title))
        categoryLinkButton?.setText(getString(R.string.p7001_add_rolling_stock_category_title))
    }

    /**
     * Accepts any payload list. A null or empty list shows an error instead of opening a selector
     * with nothing to pick.
     */
    private fun <T> initiateDisplaySelectCategory(selectable: List<T>?) {
        val selectableSize = selectable?.size ?: 0
        if (selectableSize > 0) {
            // The selection observer is attached before the fragment is shown, so a choice made
            // there is not missed.
            val selectorFragment = initializeSelectorFragment(arrayListOf(), selectable)
            initializeSelectorFragmentLiveData(selectorFragment)
            initiateDisplayFragment(selectorFragment)
        } else {
            displayMessage(getString(R.string.p7001_category_empty_error))
        }

    }

    /**
     * Copies the options into an ArrayList because Bundle.putSerializable needs a Serializable
     * list. The callers only pass non-empty lists, so get(0) here has an element.
     */
    private fun <T> initializeSelectorFragment(
        items: ArrayList<T>,
        selectable: List<T>?
    ): P7001RollingStockSelectorFragment<T> {
        selectable?.forEach {
            items.add(it)
        }
        val bundle = Bundle()
        bundle.putSerializable("options_map", items)
        initializeBundleData(
            bundle, selectable?.get(0)
        )
        return P7001RollingStockSelectorFragment.newInstance(bundle)
    }

    /**
     * The runtime type of the first option decides which cached list supplies the selector title
     * and which current choice is pre-selected. A type matching none of the branches adds neither
     * key. Each branch reads index 0 of its list, which holds because the options came from that
     * list.
     */
    fun <T> initializeBundleData(data: Bundle, categoryType: T) {
        if (categoryType is TBDStocksTypesPayload) {
            data.putString("title", tbdStockTypes[0].title)
            data.putSerializable("selected", selectedTBDStockType)
        } else if (categoryType is TBDStockSeriesPayload) {
            data.putString("title", tbdStockSeries[0].title)
            data.putSerializable("selected", selectedTBDStockSeries)
        } else if (categoryType is TBDStockCategoriesPayload) {
            data.putString("title", tbdStockCategories[0].title)
            data.putSerializable("selected", selectedTBDStockCategories)
        } else if (categoryType is TBDStockRegionsPayload) {
            data.putString("title", tbdStockRegions[0].title)
            data.putSerializable("selected", selectedTBDStockRegion)
        } else if (categoryType is TBDStockRegistrationsReasonPayload) {
            data.putString("title", tbdStockRegistrationReason[0].title)
            data.putSerializable("selected", selectedTBDRegistrationReason)
        }
    }

    /**
     * Clears the four dates whose blocks change visibility with the type, so a date entered for
     * one type does not carry over. Build, usability, rent, KP-1 and next repair dates are kept.
     */
    fun initiateClearNonMandatoryDates() {
        dpFixDate = null
        kprcFixDate = null
        kp2FixDate = null
        kbpFixDate = null
        fixKBPSelector?.setText(getString(R.string.p7001_add_rolling_stock_fix_date_enter))
        fixKPRCSelector?.setText(getString(R.string.p7001_add_rolling_stock_fix_date_enter))
        fixKP2Selector?.setText(getString(R.string.p7001_add_rolling_stock_fix_date_enter))
        fixDateDPSelector?.setText(getString(R.string.p7001_add_rolling_stock_fix_date_enter))
    }

    /**
     * Each opened selector gets its own observer. A chosen value is routed by its payload type to
     * the matching field and button.
     */
    private fun <T> initializeSelectorFragmentLiveData(p7001SelectorFragmentFragment: P7001RollingStockSelectorFragment<T>) {
        p7001SelectorFragmentFragment.positionLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    is TBDStocksTypesPayload -> {
                        // The type must be stored first, because the calls below read
                        // selectedTBDStockType. Dates are cleared and layouts switched before
                        // series and categories are reset and requested again with the new type.
                        selectedTBDStockType = it
                        tbdStockTypesLinkButton?.setText(it.title)
                        initiateClearNonMandatoryDates()
                        processSelectedTBDStockType()
                        initializeSelectedTypeData()
                        initiateGetTBDStockSeries()
                        initiateGetTBDStockCategories()
                    }
                    is TBDStockSeriesPayload -> {
                        selectedTBDStockSeries = it
                        seriesLinkButton?.setText(it.title)
                    }
                    is TBDStockCategoriesPayload -> {
                        selectedTBDStockCategories = it
                        categoryLinkButton?.setText(it.title)
                    }
                    is TBDStockRegionsPayload -> {
                        selectedTBDStockRegion = it
                        regionLinkButton?.setText(it.title)
                    }
                    is TBDStockRegistrationsReasonPayload -> {
                        selectedTBDRegistrationReason = it
                        additionalDataLinkButton?.setText(it.title)
                    }
                }
            }
        })
    }

    /**
     * Opens the selector over base_container with a slide animation, tagged with the selector's
     * class name.
     */
    fun <T> initiateDisplayFragment(fragment: P7001RollingStockSelectorFragment<T>) {
        (activity as BaseActivity).showFragment(
            fragment,
            P7001RollingStockSelectorFragment::class.java.name,
            R.id.base_container,
            NavigationAnimation.SLIDE,
            false,
            true
        )
    }

    /**
     * Applies an upload reply to the document named by currentRequestCode, showing the file name
     * and storing the id. Any other code is ignored.
     */
    fun processUploadedFile(documentId: String) {
        when (currentRequestCode) {
            FILE_RIGHTS_TO_OWN -> {
                rightsToOwnSelector.setText(rightsToOwnFile?.name ?: "")
                rightsToOwnFileId = documentId
            }
            FILE_PASSPORT -> {
                passportSelector.setText(passportFile?.name ?: "")
                passportFileId = documentId
            }
        }
    }

    /**
     * The target selector is stored before the dialog opens so that onDateSet knows which field to
     * fill. The dialog starts at today's date.
     */
    private fun initiateDisplayDateDialog(currentTextField: GeneralSelectorButton) {
        currentDateField = currentTextField

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(requireContext(), this, year, month, day).show()
    }

    /**
     * The month arrives zero-based from DatePicker, and Calendar.MONTH is zero-based too, so it is
     * passed through unchanged.
     */
    private fun initializeSelectedDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (currentDateField?.id) {
            R.id.fragment_p7001_rolling_stock_add_build_date -> {
                buildDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(year, monthOfYear, dayOfMonth).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_kp_1 -> {
                kp1FixDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_next_date_fix -> {
                nextFixDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_rent_date -> {
                rentDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_usability_date -> {
                usabilityDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_kp_2 -> {
                kp2FixDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_kbp -> {
                kbpFixDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_krpc -> {
                kprcFixDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
            R.id.fragment_p7001_rolling_stock_add_last_date_fix_dp -> {
                dpFixDate =
                    TimeUtils.formatTimestamp(
                        initializeCalendar(
                            year,
                            monthOfYear,
                            dayOfMonth
                        ).time
                    )
            }
        }
    }

    /**
     * Starts from the current moment and overrides only year, month and day. The resulting
     * timestamp therefore carries the current time of day.
     */
    fun initializeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        return calendar
    }

    fun initializeCurrentDateField(date: String) {
        currentDateField?.apply {
            setText(date)
        }
    }

    /**
     * Stores the formatted value first, then shows day.month.year without zero padding, adding one
     * to the zero-based month. For example, day 5 with month index 0 is shown as "5.1." followed
     * by the year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        initializeSelectedDate(year, month, dayOfMonth)
        initializeCurrentDateField(
            "$dayOfMonth" + "." + "${month.plus(1)}" + "." + "$year"
        )
    }

    /**
     * Maps the two radio ids to "1" and "0". Any other id, such as -1 after a cleared check,
     * leaves the last value in place.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.fragment_p7001_rolling_stock_add_tech_state_approved -> {
                techCondition = "1"
            }
            R.id.fragment_p7001_rolling_stock_add_tech_state_denied -> {
                techCondition = "0"
            }
        }
    }
}
