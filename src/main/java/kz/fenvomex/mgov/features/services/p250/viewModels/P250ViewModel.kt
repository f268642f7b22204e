/*
 * Holds the state of a multi-step declaration form and talks to P250ServiceRepository for
 * reference data, prefill data, XML generation, submission and status. Setting currentUser fills
 * iin and email, and most loaders, including the ones firstInit starts, query by that iin. Each
 * loader runs in viewModelScope and publishes results through LiveData fields or plain lists that
 * the screens read. Screens also write choices and entries straight into the mutable fields.
 * generateXml copies them into a P250Request, signed XML goes to sendSignedXml, and the returned
 * request number is passed to getStatus.
 */
package kz.fenvomex.mgov.features.services.p250.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.fenvomex.mgov.common.calendar.utils.Dates
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.features.services.p250.data.AdditionalDeclByNotification
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ
import kz.fenvomex.mgov.features.services.p250.data.DataResponse
import kz.fenvomex.mgov.features.services.p250.data.DictionaryResponse
import kz.fenvomex.mgov.features.services.p250.data.GridResponse
import kz.fenvomex.mgov.features.services.p250.data.OtherActivesAndResponsibilities
import kz.fenvomex.mgov.features.services.p250.data.P250Request
import kz.fenvomex.mgov.features.services.p250.data.P250ResponseXML
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.RealEstateDTO
import kz.fenvomex.mgov.features.services.p250.data.RequestResult
import kz.fenvomex.mgov.features.services.p250.data.SignedXmlResponse
import kz.fenvomex.mgov.features.services.p250.data.SocPaymentsResponse
import kz.fenvomex.mgov.features.services.p250.data.TaxOrgan
import kz.fenvomex.mgov.features.services.p250.presentation.AddBuildingInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddCashInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddCreditDebitArrearsAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddJobSpaceFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddLegalEntityShareInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddOtherPropertiesInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddRealEstateFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddSecuritiesAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddUnitInvestFundAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddVehicleFragment
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem

/**
 * Each repository call runs in its own viewModelScope coroutine, so LiveData values are set on the
 * main thread and nothing outlives the view model; results count only when the call returns
 * RequestResult.Success.
 */
class P250ViewModel @Inject constructor(
    private val p250ServiceRepository: P250ServiceRepository
) : BaseViewModel() {

    /**
     * Filled only on a successful load with a non-null payload; otherwise it keeps its previous
     * value.
     */
    val currenciesLiveData = MutableLiveData<List<DictionaryResponse>>()
    val countriesLiveData = MutableLiveData<List<DictionaryResponse>>()

    /**
     * Built from the same payload as the LiveData above, each item keyed by the dictionary value
     * with text "title value"; empty until the load succeeds.
     */
    var currenciesChoiceItems: List<BottomChoiceItem> = emptyList()
    var countriesChoiceItems: List<BottomChoiceItem> = emptyList()

    /**
     * Assigning a user also overwrites iin and email, and a null user resets both to empty
     * strings, so set this before firstInit or any iin-based load.
     */
    var currentUser: CurrentUser? = null
        set(value) {
            field = value
            iin = value?.person?.iin ?: ""
            email = field?.person?.email ?: ""
        }

    /**
     * Sent only when selectedDeclType is EXTRA_BY_NOTIFICATION; generateXml ignores it otherwise.
     */
    var additionalDeclByNotificationNumber: Int? = null

    var phone = ""

    /**
     * Decides which field declDateSelected writes and whether generateXml attaches the
     * notification block.
     */
    var selectedDeclType = DeclarationTypes.FIRST

    /**
     * The keys of these items are what loadTaxOrgs sends to the repository as the parent code.
     */
    val taxParents = listOf(
        BottomChoiceItem("1", "Комитет государственных доходов Министерства финансов"),
        BottomChoiceItem("477", "Органы местного самоуправления"),
    )

    var chosenTaxParent: BottomChoiceItem? = null

    var chosenTaxOrg: BottomChoiceItem? = null

    var chosenTaxOrganChild: BottomChoiceItem? = null

    /**
     * Holds a DeclarationTypes id string; generateXml parses it with toInt, so it must stay
     * numeric.
     */
    var declarationSubmitter: String = DeclarationTypes.FIRST.id

    var declarantFullName = ""

    /**
     * Updated both by initPersonInfo and by getOtherPersonInfo, whichever finishes last sets the
     * shown name.
     */
    val declarantFullNameLiveData = MutableLiveData<String>()

    val wifeHusbandInfoLiveData = MutableLiveData<WifeHusbandInfo>()

    /**
     * Only loadTaxOrgs posts here; loadTaxOrgsChilds updates just the choice-item lists.
     */
    var taxOrgsLiveData = MutableLiveData<List<DictionaryResponse>>()

    /**
     * Null until a tax organ load succeeds; a successful response without a payload sets it back
     * to null.
     */
    var taxOrgsBottomChoiceItems: List<BottomChoiceItem>? = null
    var taxOrgsChildsBottomChoiceItems: List<BottomChoiceItem>? = null

    /**
     * Loaders that show a spinner post SHOW_LOADING first and HIDE_LOADING on every exit path,
     * including the early return and the failed response.
     */
    val loadingStateLiveData = MutableLiveData<LoadingState>()

    var iin = ""
    var email = ""

    /**
     * Backing list for vehiclesLiveData; initVehicles appends to it and posts the same list
     * object.
     */
    val vehicles = mutableListOf<AddVehicleFragment.VehicleEntity>()
    val vehiclesLiveData = MutableLiveData<List<AddVehicleFragment.VehicleEntity>>()

    val participationInConstructions =
        mutableListOf<AddBuildingInfoFragment.ParticipationInConstruction>()

    val otherActivesAndResponsibilities =
        mutableListOf<AddLegalEntityShareInfoFragment.LegalEntityShare>()
    val cashInfoOutsideKZ = mutableListOf<CashInfoOutsideKZ>()
    val creditDebitArrearsAvailability =
        mutableListOf<AddCreditDebitArrearsAvailabilityFragment.ArrearEntity>()
    val securitiesAvailability =
        mutableListOf<AddSecuritiesAvailabilityFragment.SecuritiesFundEntity>()
    val unitInvestFundAvailability =
        mutableListOf<AddUnitInvestFundAvailabilityFragment.UnitInvestFundEntity>()
    val otherProperties =
        mutableListOf<AddOtherPropertiesInfoFragment.OtherProperty>()

    /**
     * Backing list for estatesLiveData; initEstatesInfo appends converted entries rather than
     * replacing existing ones.
     */
    val estates = mutableListOf<AddRealEstateFragment.RealEstate>()
    val estatesLiveData = MutableLiveData<List<AddRealEstateFragment.RealEstate>>()

    val jobPlaceLiveData = MutableLiveData<AddJobSpaceFragment.JobEntity>()
    /**
     * Receives the job entry derived in getSocialPaymentInfo and is sent as is by generateXml.
     */
    val workOrEducationPlace = mutableListOf<AddJobSpaceFragment.JobEntity>()
    var residenceAttribute = true

    val cashInfo = mutableListOf<AddCashInfoFragment.CashEntity>()

    val xmlLiveData = MutableLiveData<P250ResponseXML>()

    val requestNumberLiveData = MutableLiveData<String>()

    val statusLiveData = MutableLiveData<DataResponse>()

    /**
     * Nullable flags passed unchanged into the request; false until a screen sets them.
     */
    var participationInLegalEntitySelect: Boolean? = false
    var cashInfoOutsideKZSelect: Boolean? = false
    var creditDebitArrearsAvailabilitySelect: Boolean? = false
    var securitiesAvailabilitySelect: Boolean? = false
    var unitInvestFundAvailabilitySelect: Boolean? = false
    var otherPropertiesSelect: Boolean? = false

    var haveBankAccount = false
    /**
     * Stays null until forMeSelected or a successful getOtherPersonInfo; generateXml turns null
     * into an empty string.
     */
    var lawRepresentativeIin: String? = null
    var lawRepresentativeFullName: String? = null

    var lawRepresentativeLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Written only by declYearSeleted and sent as the main declaration date.
     */
    var declInfoDate: String = ""

    /**
     * Written by declDateSelected only while the type is ANOTHER.
     */
    var declInfoDateForCandidates: String = ""

    /**
     * Written by declDateSelected only while the type is EXTRA_BY_NOTIFICATION, then used in the
     * notification block.
     */
    var additionalDeclByNotificationDate: String = ""

    /**
     * For FIRST and EXTRA the chosen date is dropped, since neither branch matches.
     */
    fun declDateSelected(it: String) {
        if (selectedDeclType == DeclarationTypes.ANOTHER) {
            declInfoDateForCandidates = it
        }

        if (selectedDeclType == DeclarationTypes.EXTRA_BY_NOTIFICATION) {
            additionalDeclByNotificationDate = it
        }
    }

    /**
     * Turns a year into the last day of that year, so year N yields "31/12/N".
     */
    fun declYearSeleted(it: Int) {
        declInfoDate = "31/12/$it"
    }

    /**
     * The result is not shown through loadingStateLiveData; a failure leaves the earlier lists
     * untouched.
     */
    fun loadCountries() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getCountries()
            if (res is RequestResult.Success) {
                // The dictionary entries sit in the payload of the first param; an empty params
                // list gives null and nothing is published.
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                if (result != null) {
                    countriesLiveData.value = result!!
                    countriesChoiceItems = result.map { BottomChoiceItem(it.value, it.title + " " + it.value) }
                }
            }
        }
    }

    /**
     * Requires chosenTaxParent; without it the spinner is shown and hidden at once and no request
     * is made.
     */
    fun loadTaxOrgs() {
        viewModelScope.launch {
            loadingStateLiveData.value = LoadingState.SHOW_LOADING
            if (chosenTaxParent == null) {
                loadingStateLiveData.value = LoadingState.HIDE_LOADING
                return@launch
            }
            // Sends the parent item's key, for example "477" for the second entry of taxParents.
            val res = p250ServiceRepository.getTaxOrgs(chosenTaxParent?.key ?: "")
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                taxOrgsLiveData.value = result
                taxOrgsBottomChoiceItems =
                    result?.map { BottomChoiceItem(key = it.value, text = it.title, id = it.id) }
            }
            loadingStateLiveData.value = LoadingState.HIDE_LOADING
        }
    }

    /**
     * Loads the level below chosenTaxOrg through the same getTaxOrgs call, passing its id instead
     * of a key.
     */
    fun loadTaxOrgsChilds(){
        viewModelScope.launch {
            loadingStateLiveData.value = LoadingState.SHOW_LOADING
            if (chosenTaxOrg == null) {
                loadingStateLiveData.value = LoadingState.HIDE_LOADING
                return@launch
            }
            val res = p250ServiceRepository.getTaxOrgs(chosenTaxOrg?.id ?: "")
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                taxOrgsChildsBottomChoiceItems = result?.map { BottomChoiceItem(key = it.value, text = it.title, id = it.id) }
                // Also replaces taxOrgsBottomChoiceItems with the child list, so readers of the
                // first-level list now see the children.
                taxOrgsBottomChoiceItems = result?.map { BottomChoiceItem(key = it.value, text = it.title, id = it.id) }
            }
            loadingStateLiveData.value = LoadingState.HIDE_LOADING
        }
    }

    /**
     * Same flow as loadCountries, filling the currency LiveData and choice items instead.
     */
    fun loadCurrencies() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getCurrencies()
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                if (result != null) {
                    currenciesLiveData.value = result!!
                    currenciesChoiceItems = result.map { BottomChoiceItem(it.value, it.title + " " + it.value) }
                }
            }
        }
    }

    /**
     * Entries are appended to vehicles, and the LiveData receives the whole accumulated list.
     */
    fun initVehicles() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getVehicles(iin)
            if (res is RequestResult.Success) {
                // Unchecked cast: a result of another type becomes null and the LiveData is still
                // posted with the current list.
                val result = res.result as? List<AddVehicleFragment.VehicleEntity>
                result?.forEach {
                    vehicles.add(it)
                }
                vehiclesLiveData.value = vehicles
            }
        }
    }

    /**
     * Reads both partners' IINs from the payload entries by id, using the last match for each.
     */
    fun initMarriage() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getMarriageInfo(iin)
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                result?.apply {
                    val wifeIin = findLast { it.id == "womanIin" }?.value ?: ""
                    val spouseIin = findLast { it.id == "manIin" }?.value ?: ""

                    // The spouse is the partner whose IIN is not the current user's
                    if (spouseIin == iin) {
                        // Missing entries fall back to empty strings, so WifeHusbandInfo can hold
                        // blank fields.
                        val wifeFullName = findLast { it.id == "womanFullName" }?.value ?: ""
                        wifeHusbandInfoLiveData.value = WifeHusbandInfo(wifeIin, wifeFullName)
                    } else {
                        val husbandFullName = findLast { it.id == "manFullName" }?.value ?: ""
                        wifeHusbandInfoLiveData.value = WifeHusbandInfo(spouseIin, husbandFullName)
                    }
                }
            }
        }
    }

    /**
     * Clears the representative fields to empty strings rather than null.
     */
    fun forMeSelected() {
        lawRepresentativeLiveData.value = ""
        lawRepresentativeFullName = ""
        lawRepresentativeIin = ""
    }

    /**
     * Looks up another person by IIN and stores them as the legal representative.
     */
    fun getOtherPersonInfo(otherIIN: String) {
        viewModelScope.launch {
            val res = p250ServiceRepository.getPersonInfo(otherIIN)
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                // Set before the payload is checked, so a success without a payload keeps the IIN
                // but leaves the name unchanged.
                lawRepresentativeIin = otherIIN
                result?.apply {
                    val firstName = findLast { it.id == "firstName" }?.value ?: ""
                    val lastName = findLast { it.id == "lastName" }?.value ?: ""
                    lawRepresentativeIin = otherIIN
                    // With both names missing this gives a single space.
                    lawRepresentativeFullName = firstName + " " + lastName
                    declarantFullNameLiveData.value = lawRepresentativeFullName
                    lawRepresentativeLiveData.value = lawRepresentativeFullName
                }
            } else {
                lawRepresentativeLiveData.value = ""
                lawRepresentativeFullName = ""
            }
        }
    }

    /**
     * Full name is built as "firstName lastName" from the last matching payload entries.
     */
    fun initPersonInfo() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getPersonInfo(iin)
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)?.data?.params?.firstOrNull()?.payload
                result?.apply {
                    val firstName = findLast { it.id == "firstName" }?.value ?: ""
                    val lastName = findLast { it.id == "lastName" }?.value ?: ""
                    declarantFullName = firstName + " " + lastName
                    declarantFullNameLiveData.value = declarantFullName
                }
            }
        }
    }

    /**
     * Maps each returned DTO to a RealEstate with only cadastral number and address, appends it to
     * estates and then posts the list.
     */
    fun initEstatesInfo() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getRealEstatesInfo(iin)
            if (res is RequestResult.Success) {
                val result = res.result as? List<RealEstateDTO>
                result?.forEach {
                    val estate = AddRealEstateFragment.RealEstate(
                        cadastrialNumber = it.cadastralNumber,
                        location = it.realEstateAddress
                    )

                    estates.add(estate)
                }
                estatesLiveData.value = estates
            }
        }
    }

    /**
     * Picks the payment with the greatest period and uses its payer name as a job place; an empty
     * or missing list adds nothing.
     */
    fun getSocialPaymentInfo() {
        viewModelScope.launch {
            val res = p250ServiceRepository.getSocialPaymentInfo(iin)
            if (res is RequestResult.Success) {
                val socPayments = (res.result as? SocPaymentsResponse)?.socPayments
                val lastSocInfo = socPayments?.maxByOrNull { it.period }
                lastSocInfo?.let {
                    jobPlaceLiveData.value =
                        AddJobSpaceFragment.JobEntity(place = it.payerName)
                    // The value was set on the line above on the same thread, so the non-null
                    // assertion holds.
                    val element = jobPlaceLiveData.value!!
                    workOrEducationPlace.add(element)
                }
            }
        }
    }

    /**
     * Starts seven independent coroutines; they run concurrently, so results arrive in any order
     * and all depend on iin already being set.
     */
    fun firstInit() {
        loadCountries()
        loadCurrencies()
        initEstatesInfo()
        initMarriage()
        initPersonInfo()
        getSocialPaymentInfo()
        initVehicles()
    }

    /**
     * Publishes the request number from a successful response; a response of another type posts
     * null.
     */
    fun sendSignedXml(xml: String) {
        viewModelScope.launch {
            val res = p250ServiceRepository.sendSignedXml(xml)
            if (res is RequestResult.Success) {
                val result = (res.result as? SignedXmlResponse)
                val requestNumber = result?.requestNumber
                requestNumberLiveData.value = requestNumber
            }
        }
    }

    /**
     * Posts the data part of the grid response, or null if the result is not a GridResponse.
     */
    fun getStatus(requestNumber: String) {
        viewModelScope.launch {
            loadingStateLiveData.value = LoadingState.SHOW_LOADING
            val res = p250ServiceRepository.getStatus(requestNumber)
            if (res is RequestResult.Success) {
                val result = (res.result as? GridResponse)
                statusLiveData.value = result?.data
            }
            loadingStateLiveData.value = LoadingState.HIDE_LOADING
        }
    }

    /**
     * The request is assembled synchronously from current fields before the network coroutine
     * starts, so later edits are not picked up by this call.
     */
    fun generateXml() {
        val p250Request = P250Request().apply {
            iin = this@P250ViewModel.iin
            phone = this@P250ViewModel.phone
            taxOrgan = TaxOrgan(
                id = chosenTaxOrganChild?.id,
                code = chosenTaxOrganChild?.key,
                nameRu = chosenTaxOrganChild?.text,
                type = null,
                taxParentSelected = null,
                taxOrgSelected = null
            )
            cashInfo = this@P250ViewModel.cashInfo
            haveBankAccount = this@P250ViewModel.haveBankAccount
            // The send date is the current moment formatted by Dates.getStandartFormat.
            declarationSendDate = Dates.format(Date(), Dates.getStandartFormat())
            spouseIin = wifeHusbandInfoLiveData.value?.spouseIin ?: ""
            // Overwritten further down by the view model's lawRepresentativeIin, so that later
            // value is what is sent.
            lawRepresentativeIin = iin
            estates = this@P250ViewModel.estates
            cashInfo = this@P250ViewModel.cashInfo
            vehicles = this@P250ViewModel.vehicles
            workOrEducationPlace = this@P250ViewModel.workOrEducationPlace
            residenceAttribute = this@P250ViewModel.residenceAttribute
            // Parses the enum's id, for example EXTRA_BY_NOTIFICATION becomes 3.
            selectedDeclType = this@P250ViewModel.selectedDeclType.id.toInt()
            declarantFullName = currentUser?.person?.fullName ?: ""
            taxpayerFullName = currentUser?.person?.fullName ?: ""
            declarantUin = iin
            // With the default of FIRST.id this sends 0.
            declarationSubmitter = this@P250ViewModel.declarationSubmitter.toInt()
            declInfoDate = this@P250ViewModel.declInfoDate
            participationInLegalEntitySelect = this@P250ViewModel.participationInLegalEntitySelect
            cashInfoOutsideKZSelect = this@P250ViewModel.cashInfoOutsideKZSelect
            creditDebitArrearsAvailabilitySelect =
                this@P250ViewModel.creditDebitArrearsAvailabilitySelect
            otherPropertiesSelect = this@P250ViewModel.otherPropertiesSelect
            securitiesAvailabilitySelect = this@P250ViewModel.securitiesAvailabilitySelect
            unitInvestFundAvailabilitySelect = this@P250ViewModel.unitInvestFundAvailabilitySelect
            // Explicit this targets the request's own properties; nulls become empty strings.
            this.lawRepresentativeIin = this@P250ViewModel.lawRepresentativeIin ?: ""
            this.lawRepresentativeFullName = this@P250ViewModel.lawRepresentativeFullName ?: ""
            this.otherActivesAndResponsibilities = OtherActivesAndResponsibilities(
                participationInLegalEntity = this@P250ViewModel.otherActivesAndResponsibilities,
                cashInfoOutsideKZ = this@P250ViewModel.cashInfoOutsideKZ,
                creditDebitArrearsAvailability = this@P250ViewModel.creditDebitArrearsAvailability,
                securitiesAvailability = this@P250ViewModel.securitiesAvailability,
                unitInvestFundAvailability = this@P250ViewModel.unitInvestFundAvailability,
                otherProperties = this@P250ViewModel.otherProperties
            )
            declInfoDateForCandidates = this@P250ViewModel.declInfoDateForCandidates

            // Only this declaration type carries the notification date and number; for other types
            // the field keeps its default.
            if (this@P250ViewModel.selectedDeclType == DeclarationTypes.EXTRA_BY_NOTIFICATION) {
                additionalDeclByNotification = AdditionalDeclByNotification(
                    date = this@P250ViewModel.additionalDeclByNotificationDate,
                    number = this@P250ViewModel.additionalDeclByNotificationNumber
                )
            }
        }

        // Shows the spinner during generation and hides it whether or not the call succeeds; a
        // result of another type posts null.
        viewModelScope.launch {
            loadingStateLiveData.value = LoadingState.SHOW_LOADING
            val res = p250ServiceRepository.generateP250XML(p250Request)
            if (res is RequestResult.Success) {
                val result = res.result as? P250ResponseXML
                xmlLiveData.value = result
            }
            loadingStateLiveData.value = LoadingState.HIDE_LOADING
        }
    }

    /**
     * Spouse data derived in initMarriage; generateXml sends spouseIin, or an empty string while
     * none has loaded.
     */
    data class WifeHusbandInfo(
        val spouseIin: String,
        val spouseFullName: String
    )

    /**
     * Values posted to loadingStateLiveData around network calls.
     */
    enum class LoadingState {
        SHOW_LOADING, HIDE_LOADING
    }

    /**
     * type is a display label and id a numeric string; generateXml and declarationSubmitter rely
     * on id parsing as an Int.
     */
    enum class DeclarationTypes(val type: String, val id: String) {
        FIRST("Первоначальная", "0"),
        ANOTHER("Очередная", "1"),
        EXTRA("Дополнительная", "2"),
        EXTRA_BY_NOTIFICATION("Дополнительная по уведомлению", "3");
    }
}
