/*
 * Builds a long declaration form in which the user lists jobs, real estate, vehicles, cash, debts,
 * fund units, securities, company shares, other property, building participation and foreign bank
 * accounts, and picks a declaration type, date, tax codes and who submits it. Each list section
 * pairs an add button, a dialog fragment and a RecyclerView adapter that keeps the entries, while
 * checkboxes, radio groups and text watchers copy choices into the activity-scoped P250ViewModel.
 * Submission runs as a chain: generateXml, xmlLiveData, signing in PinCodeActivity,
 * onActivityResult, sendSignedXml, requestNumberLiveData, and finally the status screen.
 * onViewCreated must store the argument user in the view model before the contact fields are
 * filled from it.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.services.p250.presentation.adapters.OneInfoAdapter
import kz.fenvomex.mgov.features.services.p250.presentation.adapters.ThreeInfoAdapter
import kz.fenvomex.mgov.features.services.p250.presentation.adapters.TwoInfoAdapter
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.ChoiceBottomFragment
import kz.fenvomex.mgov.features.services.p250.viewModels.P250ViewModel

/**
 * Injectable marks the fragment for field injection, so viewModelFactory has to be set before
 * p250ViewModel is first read.
 */
class P250MainScreenFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to requireActivity(), so other fragments in the same activity share this view model
     * and it outlives this fragment's view. The lazy delegate delays creation until first use,
     * which must come after injection and after the fragment is attached, or requireActivity()
     * throws.
     */
    val p250ViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(P250ViewModel::class.java)
    }

    lateinit var addBuildingInfoButton: ButtonView
    lateinit var addCashInfoButton: ButtonView
    lateinit var addCreditDebitArrearsAvailabilityLayout: LinearLayout
    lateinit var addJobSpaceButton: ButtonView
    lateinit var addLEShareInfoButton: ButtonView
    lateinit var addRealEstateButton: ButtonView
    lateinit var addVehicleButton: ButtonView
    lateinit var bankInfoCheckBox: AppCompatCheckBox
    lateinit var bankInfoLayout: LinearLayout
    lateinit var cashRecyclerView: RecyclerView
    lateinit var choseDateTextView: TextView
    lateinit var creditDebitArrearsAvailabilityButton: ButtonView
    lateinit var creditDebitArrearsAvailabilityCheckBox: AppCompatCheckBox
    lateinit var creditDebitArrearsAvailabilityRecyclerView: RecyclerView
    lateinit var declarationInfoTextView: TextView
    lateinit var declarationTypeRadioGroup: RadioGroup
    lateinit var jobsRecyclerView: RecyclerView
    lateinit var layoutLE: LinearLayout
    lateinit var leShareInfoCheckBox: AppCompatCheckBox
    lateinit var legalEntitiesShareRecyclerView: RecyclerView
    /**
     * Created in onViewCreated. The loading observer reaches it through safe calls, so a state
     * arriving while it is still null is ignored.
     */
    private var loadingDialog: LoadingDialog? = null
    lateinit var numberDeclarationByNotificationEditText: MGovEditText
    lateinit var realEstatesRecyclerView: RecyclerView
    lateinit var vehiclesRecyclerView: RecyclerView

    /**
     * The adapters belong to the fragment instance, not to its view. Entries added through the
     * dialogs stay in them when the view is rebuilt, and the new RecyclerViews are attached to the
     * same adapters again.
     */
    val jobsAdapter = OneInfoAdapter()
    val realEstateAdapter = TwoInfoAdapter()
    val vehicleAdapter = ThreeInfoAdapter()
    val cashAdapter = TwoInfoAdapter()
    val arrearAdapter = ThreeInfoAdapter()
    val unitInvestAdapter = ThreeInfoAdapter()
    val securitiesAdapter = ThreeInfoAdapter()
    val legalEntityShareAdapter = ThreeInfoAdapter()
    val otherPropertiesAdapter = ThreeInfoAdapter()
    val participationInConstructionAdapter = ThreeInfoAdapter()
    val bankInfoOutSideRKAdapter = ThreeInfoAdapter()
    /**
     * These hold the last object each LiveData delivered. A new view-lifecycle observer receives
     * the current value again, and since the adapters outlive the view, the identity checks below
     * stop the same job, estate list or vehicle list from being appended a second time.
     */
    private var lastJobPlace: Any? = null
    private var lastEstateList: Any? = null
    private var lastVehiclesList: Any? = null

    /**
     * Closes the hosting activity first. finish() only schedules the close, so requireContext() is
     * still usable to start P250StatusActivity with the request number under the "requestNumber"
     * key.
     */
    fun initiateDisplayStatusPage(requestNumber: String) {
        activity?.finish()
        P250StatusActivity.start(requireContext(), Bundle().apply {
            putString("requestNumber", requestNumber)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        // The user passed under "p250_user" replaces the view model's user only when present. This
        // has to happen before the contact fields are filled from p250ViewModel.currentUser
        // further down.
        arguments?.getParcelable<CurrentUser?>("p250_user")?.let { user->
            p250ViewModel.currentUser = user
        }

        // Maps the view model's loading state onto the dialog. hideLoading is called with false.
        p250ViewModel.loadingStateLiveData.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                P250ViewModel.LoadingState.SHOW_LOADING -> loadingDialog?.showLoading()
                P250ViewModel.LoadingState.HIDE_LOADING -> loadingDialog?.hideLoading(false)
            }
        }

        addJobSpaceButton = view.findViewById(R.id.addJobPlaceButton)
        // Each add button follows one pattern: it opens a dialog fragment whose callback appends
        // the new entity to the matching adapter. The list shown here is that adapter's content.
        addJobSpaceButton.setOnClickListener {
            AddJobSpaceFragment().apply {
                addJobCallback = { jobEntity -> jobsAdapter.addItem(jobEntity) }
            }.show(parentFragmentManager, "")
        }

        addRealEstateButton = view.findViewById(R.id.addRealEstateButton)
        addRealEstateButton.setOnClickListener {
            AddRealEstateFragment().apply {
                addReealEstateCallback = { realEstate -> realEstateAdapter.addItem(realEstate) }
            }.show(parentFragmentManager, "")
        }

        addVehicleButton = view.findViewById(R.id.addVehicleButton)
        addVehicleButton.setOnClickListener {
            // A null country list becomes an empty list, so the vehicle dialog still opens before
            // the countries are loaded.
            AddVehicleFragment.build(
                { vehicle -> vehicleAdapter.addItem(vehicle) },
                p250ViewModel.countriesChoiceItems ?: emptyList()
            ).show(parentFragmentManager, "")
        }

        addCashInfoButton = view.findViewById(R.id.addCashInfoButton)
        addCashInfoButton.setOnClickListener {
            AddCashInfoFragment.build(
                { cashEntity -> cashAdapter.addItem(cashEntity) },
                p250ViewModel.currenciesChoiceItems ?: emptyList()
            ).apply {
                // addCashInfoCallback is assigned after build returns and only redraws the whole
                // cash list; the item itself is added by the lambda given to build.
                addCashInfoCallback = { cashAdapter.notifyDataSetChanged() }
            }.show(parentFragmentManager, "")
        }

        view.findViewById<RecyclerView>(R.id.buildingDevelopersRecyclerView).apply {
            adapter = participationInConstructionAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }
        addBuildingInfoButton = view.findViewById(R.id.addBuildingInfoButton)
        addBuildingInfoButton.setOnClickListener {
            // Unlike the vehicle and cash dialogs, these builders receive the country and currency
            // lists as they are, including null.
            AddBuildingInfoFragment.build(
                p250ViewModel.countriesChoiceItems,
                p250ViewModel.currenciesChoiceItems,
                { buildingInfo -> participationInConstructionAdapter.addItem(buildingInfo) }
            ).show(parentFragmentManager, "")
        }

        addLEShareInfoButton = view.findViewById(R.id.addLEShareInfoButton)
        addLEShareInfoButton.setOnClickListener {
            AddLegalEntityShareInfoFragment.build(
                p250ViewModel.countriesChoiceItems,
                { shareInfo -> legalEntityShareAdapter.addItem(shareInfo) }
            ).show(parentFragmentManager, "")
        }

        layoutLE = view.findViewById(R.id.layoutLE)
        leShareInfoCheckBox = view.findViewById(R.id.leShareInfoCheckBox)
        // Each section checkbox shows or hides its section and stores the choice in the view
        // model. Unchecking only hides the section; entries already in the adapter are kept.
        leShareInfoCheckBox.setOnCheckedChangeListener { _, isChecked ->
            layoutLE.visibility = if (isChecked) View.VISIBLE else View.GONE
            p250ViewModel.participationInLegalEntitySelect = isChecked
        }

        bankInfoLayout = view.findViewById(R.id.layoutBankInfoOutsideCountry)
        bankInfoCheckBox = view.findViewById(R.id.bankInfoCheckBox)
        bankInfoCheckBox.setOnCheckedChangeListener { _, isChecked ->
            bankInfoLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            p250ViewModel.cashInfoOutsideKZSelect = isChecked
        }

        val addBankInfoButton = view.findViewById<ButtonView>(R.id.addBankInfoButton)
        val bankInfoOutsideCountryRecyclerView: RecyclerView =
            view.findViewById(R.id.bankInfoOutsideCountryRecyclerView)
        bankInfoOutsideCountryRecyclerView.adapter = bankInfoOutSideRKAdapter
        bankInfoOutsideCountryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Bank accounts outside the country go into bankInfoOutSideRKAdapter, which has no field
        // of its own for its RecyclerView.
        addBankInfoButton.setOnClickListener {
            AddBankInfoOutSideRK.build(
                p250ViewModel.countriesChoiceItems,
                p250ViewModel.currenciesChoiceItems,
                { bankInfo -> bankInfoOutSideRKAdapter.addItem(bankInfo) }
            ).show(parentFragmentManager, "")
        }

        jobsRecyclerView = view.findViewById<RecyclerView>(R.id.jobPlaceRecyclerView).apply {
            adapter = jobsAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }

        realEstatesRecyclerView =
            view.findViewById<RecyclerView>(R.id.realEstatesRecyclerView).apply {
                adapter = realEstateAdapter
                layoutManager = LinearLayoutManager(requireActivity())
            }

        vehiclesRecyclerView = view.findViewById<RecyclerView>(R.id.vehicleRecyclerView).apply {
            adapter = vehicleAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }

        cashRecyclerView = view.findViewById<RecyclerView>(R.id.cashInfoRecyclerView).apply {
            adapter = cashAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }

        declarationInfoTextView = view.findViewById(R.id.declarationInfoTextView)
        declarationTypeRadioGroup = view.findViewById<RadioGroup>(R.id.declarationTypeRadioGroup)
        numberDeclarationByNotificationEditText =
            view.findViewById(R.id.numberDeclarationByNotificationEditText)
        // Limits the notification number field to a numeric keyboard; the text is still parsed
        // below.
        numberDeclarationByNotificationEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Every declaration type sets its explanation text, shows the notification number field
        // only for EXTRA_BY_NOTIFICATION, puts the date label back to a prompt, and stores the
        // type that the date click handler reads. Only the label is reset; a date or year already
        // sent to the view model is left as it is here.
        declarationTypeRadioGroup.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.anotherDeclarationRadioButton -> {
                    declarationInfoTextView.text = getString(R.string.declaration_info_date)
                    numberDeclarationByNotificationEditText.visibility = View.GONE
                    choseDateTextView.text = "Выберите дату"
                    p250ViewModel.selectedDeclType = P250ViewModel.DeclarationTypes.ANOTHER
                }
                R.id.extraDeclarationRadioButton -> {
                    declarationInfoTextView.text = getString(R.string.declaration_info_date_2)
                    numberDeclarationByNotificationEditText.visibility = View.GONE
                    choseDateTextView.text = "Выберите год"
                    p250ViewModel.selectedDeclType = P250ViewModel.DeclarationTypes.EXTRA
                }
                R.id.firstDeclarationRadioButton -> {
                    declarationInfoTextView.text = getString(R.string.declaration_info_date_2)
                    numberDeclarationByNotificationEditText.visibility = View.GONE
                    choseDateTextView.text = "Выберите год"
                    p250ViewModel.selectedDeclType = P250ViewModel.DeclarationTypes.FIRST
                }
                R.id.extraByNotificationRadioButton -> {
                    declarationInfoTextView.text = getString(R.string.declaration_info_date_3)
                    numberDeclarationByNotificationEditText.visibility = View.VISIBLE
                    choseDateTextView.text = "Выберите дату"
                    p250ViewModel.selectedDeclType =
                        P250ViewModel.DeclarationTypes.EXTRA_BY_NOTIFICATION
                }
            }
        }

        numberDeclarationByNotificationEditText.editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no impl
            }

            // Any text that Integer.parseInt rejects, such as "", "12a" or a number beyond Int
            // range, leaves value null, so the view model then holds null instead of a stale
            // number. "007" is stored as 7.
            override fun afterTextChanged(editable: Editable?) {
                var value: Int? = null
                try {
                    value = Integer.parseInt(editable.toString())
                } catch (e: Exception) {
                }
                p250ViewModel.additionalDeclByNotificationNumber = value
            }
        })

        legalEntitiesShareRecyclerView =
            view.findViewById<RecyclerView>(R.id.legalEntitiesShareRecyclerView).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = legalEntityShareAdapter
            }

        p250ViewModel.firstInit()

        choseDateTextView = view.findViewById(R.id.choseDateTextView)
        // The stored type picks the dialog. Any type other than FIRST or EXTRA, including the
        // value held before any radio button is checked, gets the full date picker.
        choseDateTextView.setOnClickListener {
            // first and extra declarations are chosen by year, the others by date
            if (p250ViewModel.selectedDeclType == P250ViewModel.DeclarationTypes.FIRST || p250ViewModel.selectedDeclType == P250ViewModel.DeclarationTypes.EXTRA) {
                // First and extra declarations show a bare year such as "2015". The other types
                // show a date in the standard format. Both also go to the view model.
                showNumberPicker { year ->
                    choseDateTextView.text = year.toString()
                    // Only the year reaches the view model for these types; the date branch passes
                    // the formatted string to declDateSelected.
                    p250ViewModel.declYearSeleted(year)
                }
            } else {
                showDatePicker { date ->
                    choseDateTextView.text = date
                    p250ViewModel.declDateSelected(date)
                }
            }
        }

        view.findViewById<TextView>(R.id.choseDateDeclarationTextView).apply {
            // Shows today's date as the filing date. It is for display only and is not sent to the
            // view model here.
            text = Dates.format(Date(), Dates.getStandartFormat())
        }

        creditDebitArrearsAvailabilityCheckBox =
            view.findViewById(R.id.creditDebitArrearsAvailabilityCheckBox)
        addCreditDebitArrearsAvailabilityLayout =
            view.findViewById(R.id.addCreditDebitArrearsAvailabilityLayout)
        creditDebitArrearsAvailabilityCheckBox.setOnCheckedChangeListener { _, isChecked ->
            addCreditDebitArrearsAvailabilityLayout.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            p250ViewModel.creditDebitArrearsAvailabilitySelect = isChecked
        }

        creditDebitArrearsAvailabilityButton =
            view.findViewById(R.id.addCreditDebitArrearsAvailabilityButton)
        creditDebitArrearsAvailabilityRecyclerView =
            view.findViewById<RecyclerView>(R.id.addCreditDebitArrearsAvailabilityRecyclerView)
                .apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = arrearAdapter
                }

        creditDebitArrearsAvailabilityButton.setOnClickListener {
            AddCreditDebitArrearsAvailabilityFragment.build(
                p250ViewModel.countriesChoiceItems,
                p250ViewModel.currenciesChoiceItems,
                { arrear -> arrearAdapter.addItem(arrear) }
            ).show(parentFragmentManager, "")
        }

        val taxCodeTextView = view.findViewById<TextView>(R.id.choseTaxCodeTextView)
        val taxOrgTextView = view.findViewById<TextView>(R.id.choseTaxOrgTextView)
        val taxOrgChildTextView = view.findViewById<TextView>(R.id.choseTaxOrgChildTextView)

        // The tax code list is always offered, copied into a new mutable list. Each chooser gets
        // its own listener, which is given the text view and this fragment.
        taxCodeTextView.setOnClickListener {
            ChoiceBottomFragment.build("", p250ViewModel.taxParents.toMutableList(), callback = TaxCodeChoiceListener(taxCodeTextView, this))
                .show(parentFragmentManager, "")
        }

        taxOrgTextView.setOnClickListener {
            // The organisation and sub-organisation choosers open only when their item lists are
            // non-null, so a tap before those lists exist does nothing.
            p250ViewModel.taxOrgsBottomChoiceItems?.let { bottomChoiceItems ->
                ChoiceBottomFragment.build("", bottomChoiceItems.toMutableList(), callback = TaxOrgChoiceListener(taxOrgTextView, this))
                    .show(parentFragmentManager, "")
            }
        }

        taxOrgChildTextView.setOnClickListener {
            p250ViewModel.taxOrgsChildsBottomChoiceItems?.let { bottomChoiceItems ->
                ChoiceBottomFragment.build("", bottomChoiceItems.toMutableList(), callback = TaxOrgChildChoiceListener(taxOrgChildTextView, this))
                    .show(parentFragmentManager, "")
            }
        }

        val unitInvestFundCheckBox =
            view.findViewById<AppCompatCheckBox>(R.id.unitInvestFundAvailabilityCheckBox)
        val unitInvestFundLayout =
            view.findViewById<LinearLayout>(R.id.addUnitInvestFundAvailabilityLayout)
        unitInvestFundCheckBox.setOnCheckedChangeListener { _, isChecked ->
            unitInvestFundLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            p250ViewModel.unitInvestFundAvailabilitySelect = isChecked
        }

        val addUnitInvestButton =
            view.findViewById<ButtonView>(R.id.addUnitInvestFundAvailabilityLayoutButtonView)
        val unitInvestRecyclerView =
            view.findViewById<RecyclerView>(R.id.addUnitInvestFundAvailabilityLayoutRecyclerView)
        unitInvestRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        unitInvestRecyclerView.adapter = unitInvestAdapter
        addUnitInvestButton.setOnClickListener {
            AddUnitInvestFundAvailabilityFragment.build(
                p250ViewModel.countriesChoiceItems,
                p250ViewModel.currenciesChoiceItems,
                { unitInvest -> unitInvestAdapter.addItem(unitInvest) }
            ).show(parentFragmentManager, "")
        }

        val securitiesCheckBox = view.findViewById<AppCompatCheckBox>(
            R.id.securitiesAvailabilityCheckBox
        )
        val securitiesLayout =
            view.findViewById<LinearLayout>(R.id.addSecuritiesAvailabilityLayout)
        securitiesCheckBox.setOnCheckedChangeListener { _, isChecked ->
            securitiesLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            p250ViewModel.securitiesAvailabilitySelect = isChecked
        }

        val securitiesAddButton =
            view.findViewById<ButtonView>(R.id.addSecuritiesAvailabilityLayoutButtonView)
        val securitiesRecyclerView = view.findViewById<RecyclerView>(
            R.id.addSecuritiesAvailabilityLayoutRecyclerView
        )
        securitiesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        securitiesRecyclerView.adapter = securitiesAdapter

        securitiesAddButton.setOnClickListener {
            AddSecuritiesAvailabilityFragment.build(
                p250ViewModel.countriesChoiceItems,
                p250ViewModel.currenciesChoiceItems,
                { securities -> securitiesAdapter.addItem(securities) }
            ).show(parentFragmentManager, "")
        }

        val otherPropertiesCheckBox = view.findViewById<AppCompatCheckBox>(R.id.otherPropertiesCheckBox)
        val otherPropertiesLayout = view.findViewById<LinearLayout>(R.id.otherPropertiesLayout)
        val otherPropertiesRecyclerView = view.findViewById<RecyclerView>(R.id.otherPropertiesRecyclerView)
        val otherPropertiesButton = view.findViewById<ButtonView>(R.id.otherPropertiesButtonView)
        otherPropertiesRecyclerView.adapter = otherPropertiesAdapter
        otherPropertiesRecyclerView.layoutManager = LinearLayoutManager(requireActivity())

        otherPropertiesCheckBox.setOnCheckedChangeListener { _, isChecked ->
            otherPropertiesLayout.visibility = if(isChecked) View.VISIBLE else View.GONE
            p250ViewModel.otherPropertiesSelect = isChecked
        }

        otherPropertiesButton.setOnClickListener {
            AddOtherPropertiesInfoFragment.build(
                p250ViewModel.countriesChoiceItems,
                { otherProperty -> otherPropertiesAdapter.addItem(otherProperty) }
            ).show(parentFragmentManager, "")
        }

        // mySelfRadioButton is checked before the group's listener is attached further down, so
        // this first check does not run the myself branch, and declarationSubmitter is not set by
        // it.
        val declarationForWhomRadioGroup = view.findViewById<RadioGroup>(R.id.declarationForWhomRadioGroup).apply {
            this.findViewById<RadioButton>(R.id.mySelfRadioButton).isChecked = true
        }

        val lawRepresentativeLayout = view.findViewById<LinearLayout>(R.id.lawRepresentativeLayout)
        val lawRepresentativeIinEditText = view.findViewById<IINEditText>(R.id.lawRepresentativeIinEditText)
        val lawRepresentativeFullNameTextView = view.findViewById<TextView>(R.id.lawRepresentativeFullNameTextView)

        lawRepresentativeIinEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val iin = s.toString()
                // Looks up the representative only when the text is exactly 12 characters. Shorter
                // or longer text triggers no call and leaves the name shown earlier in place. Each
                // edit that brings the length back to 12 sends a new request.
                if (iin.length == 12) {
                    p250ViewModel.getOtherPersonInfo(iin)
                }
            }

        })

        p250ViewModel.lawRepresentativeLiveData.observe(viewLifecycleOwner) {
             lawRepresentativeFullNameTextView.text = it
        }

        declarationForWhomRadioGroup.setOnCheckedChangeListener { _, i ->
            when(i) {
                R.id.forOtherRadioButton -> {
                    // declarationSubmitter is stored as the string "1" for someone else and "0"
                    // for oneself.
                    p250ViewModel.declarationSubmitter = "1"
                    lawRepresentativeLayout.visibility = View.VISIBLE
                }
                R.id.mySelfRadioButton-> {
                    p250ViewModel.declarationSubmitter = "0"
                    // Clearing the IIN runs the watcher above with empty text; its length is 0, so
                    // no lookup is made.
                    lawRepresentativeIinEditText.editText.setText("")
                    p250ViewModel.forMeSelected()
                    lawRepresentativeLayout.visibility = View.GONE
                }
            }
        }

        val fioTextView = view.findViewById<TextView>(R.id.fioTextView)
        p250ViewModel.declarantFullNameLiveData.observe(viewLifecycleOwner) {
            fioTextView.text = it
        }

        val phoneEditText = view.findViewById<PhoneEditText>(R.id.phoneEditText)
        val iinEditText = view.findViewById<IINEditText>(R.id.iinEditText)
        val recipientLawFullNameEditText = view.findViewById<TextView>(R.id.recipientLawFullNameEditText)

        // Fills the contact fields from the current user when there is one. A null phone is stored
        // in the view model as an empty string before it is shown.
        p250ViewModel.currentUser?.let { currentUser ->
            p250ViewModel.phone = currentUser.person.phone.orEmpty()
            phoneEditText.setText(p250ViewModel.phone)
            iinEditText.setText(currentUser.person.iin)
            recipientLawFullNameEditText.setText(currentUser.person.fullName)
        }


        val wifeHusbandIINEditText = view.findViewById<IINEditText>(R.id.wifeHusbandIINEditText)
        val wifeHusbandNameTextView = view.findViewById<TextView>(R.id.wifeHusbandNameTextView)

        // Each spouse emission overwrites both the IIN field and the name label.
        p250ViewModel.wifeHusbandInfoLiveData.observe(viewLifecycleOwner) { wifeHusbandInfo ->
            wifeHusbandIINEditText.setText(wifeHusbandInfo.spouseIin)
            wifeHusbandNameTextView.setText(wifeHusbandInfo.spouseFullName)
        }


        // Appends the job only when a different object arrives. A repeat of the same instance, as
        // after the view is rebuilt, is skipped.
        p250ViewModel.jobPlaceLiveData.observe(viewLifecycleOwner) { jobPlace ->
            if (jobPlace !== lastJobPlace) {
                lastJobPlace = jobPlace
                jobsAdapter.addItem(jobPlace)
            }
        }

        // Only the two known button ids change residenceAttribute; any other id leaves it
        // unchanged.
        view.findViewById<RadioGroup>(R.id.residenceAttributeRadioGroup)
            .setOnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.rkResidentTrueButton -> {
                        p250ViewModel.residenceAttribute = true
                    }
                    R.id.rkResidentFalseButton -> {
                        p250ViewModel.residenceAttribute = false
                    }
                }

            }
        // This check comes after the listener is attached, unlike mySelfRadioButton's, so
        // residenceAttribute is set to true right away.
        view.findViewById<RadioButton>(R.id.rkResidentTrueButton).isChecked = true

        // Adds every estate in a newly delivered list. A new list instance is appended to the
        // existing entries rather than replacing them.
        p250ViewModel.estatesLiveData.observe(viewLifecycleOwner) { estateList ->
            if (estateList !== lastEstateList) {
                lastEstateList = estateList
                estateList.forEach { realEstateAdapter.addItem(it) }
            }
        }

        p250ViewModel.vehiclesLiveData.observe(viewLifecycleOwner) { vehiclesList ->
            if (vehiclesList !== lastVehiclesList) {
                lastVehiclesList = vehiclesList
                vehiclesList.forEach { vehicleAdapter.addItem(it) }
            }
        }

        // haveBankAccount is written only when the box changes, so its starting value comes from
        // the view model, not from this checkbox.
        view.findViewById<AppCompatCheckBox>(R.id.haveBankAccountCheckBox)
            .setOnCheckedChangeListener { _, b ->
                p250ViewModel.haveBankAccount = b
            }

        // Starts submission. The view model builds the XML and posts it to xmlLiveData, where the
        // observer below sends it for signing.
        view.findViewById<ButtonView>(R.id.makeRequestButton).setOnClickListener {
            p250ViewModel.generateXml()
        }
        p250ViewModel.xmlLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped, so only a real XML opens the signing screen.
            it?.let { signServiceXml(it.xml) }
        }
        // The request number arrives after sendSignedXml and closes this screen in favour of the
        // status page.
        p250ViewModel.requestNumberLiveData.observe(viewLifecycleOwner) { number ->
            initiateDisplayStatusPage(number)
        }

    }

    /**
     * The "SCREEN" and "xml_for_sign" extras tell PinCodeActivity what to show and what to sign.
     * Passing this fragment as the caller sends the result back to this fragment's
     * onActivityResult under E_SIGN_REQUEST.
     */
    private fun signServiceXml(serviceXml: String){
        val bundle = Bundle()
        bundle.putString("SCREEN", "OTP_DYNAMIC_FRAGMENT")
        bundle.putString("xml_for_sign", serviceXml)
        PinCodeActivity.start(this, null, bundle, null, RequestsConstants.E_SIGN_REQUEST)
    }

    /**
     * Opens on today's date. Calendar months are 0-based and are passed through unchanged, so
     * picking 5 March gives monthOfYear 2, which Calendar.set reads correctly, before Dates
     * formats it in the standard format.
     */
    fun showDatePicker(callback: (String) -> Unit) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                val newDate = Calendar.getInstance()
                // Only year, month and day are set, so newDate keeps the current time of day; only
                // the formatted date is passed on.
                newDate.set(year, monthOfYear, dayOfMonth)
                val selectedDate: String = Dates.format(newDate.time, Dates.getStandartFormat())
                callback.invoke(selectedDate)
            },
            year,
            month,
            day
        ).show()
    }

    /**
     * Lets the user pick a single year from 1990 up to the current calendar year, shown in an
     * AlertDialog built around the number_picker_dialog layout.
     */
    fun showNumberPicker(callback: (Int) -> Unit) {
        val builder =  AlertDialog.Builder(requireContext())
        val inflater: LayoutInflater = layoutInflater
        val dialoglayout: View = inflater.inflate(R.layout.number_picker_dialog, null)
        builder.apply {
            setTitle("Title")
            setMessage("Message")
            setView(dialoglayout)
        }
        val picker = dialoglayout.findViewById<NumberPicker>(R.id.dialog_number_picker).apply {
            maxValue = Calendar.getInstance().get(Calendar.YEAR)
            minValue = 1990
            // With wrapping off, scrolling stops at 1990 and at the current year instead of
            // jumping from one end to the other.
            wrapSelectorWheel = false
            setOnValueChangedListener { picker, oldVal, newVal ->
                Log.d("numberPicker", "onValueChange: ")
            }
        }
        // Done reads picker.value when it is pressed. Cancel and dismissing the dialog never
        // invoke the callback, so the label and the view model stay unchanged.
        builder.setPositiveButton("Done") { _, _ ->
            callback.invoke(picker.value)
        }
        builder.apply {
            setNegativeButton("Cancel") { _, _ ->
                // nothing
            }
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Handles only the signing result. Whether the signed XML is sent depends on the
     * "xml_for_sign" extra alone: a missing intent or an empty string sends nothing, and
     * resultCode is not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode) {
            RequestsConstants.E_SIGN_REQUEST -> {
                val signedXml = data?.getStringExtra("xml_for_sign").orEmpty()
                if (signedXml.isNotEmpty())
                    p250ViewModel.sendSignedXml(data?.getStringExtra("xml_for_sign").orEmpty())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates without attaching to the container, as fragments require. All view lookups and
     * listeners are set up afterwards in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_p250_main_screen, container, false)
    }
}
