/*
 * Holds the state of a multi-section declaration form, checks it and submits it to the server in
 * two steps. Each input is a LiveData or ObservableField that the view binds to, and most sections
 * pair a Boolean flag with a list of entries and an error field. Construction starts loading the
 * declaration types, countries and currencies from P250ServiceRepository. sendToOgd runs
 * isFormValid, which clears and recomputes every error field; only when no check fails does it
 * build a P250RequestNew with generateXml and post it through sendRequest, whose successful result
 * lands in xmlLiveData. sendSignedXml then submits a signed XML string and publishes the returned
 * request number, and every call except initEstatesInfo toggles the shared isLoadingState.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.calendar.utils.Utils
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.services.p250.data.AdditionalDeclByNotification
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ
import kz.fenvomex.mgov.features.services.p250.data.CreditDebitArrearsAvailability
import kz.fenvomex.mgov.features.services.p250.data.DictionaryResponse
import kz.fenvomex.mgov.features.services.p250.data.IntellectualProperties
import kz.fenvomex.mgov.features.services.p250.data.InvestmentGolds
import kz.fenvomex.mgov.features.services.p250.data.OtherProperty
import kz.fenvomex.mgov.features.services.p250.data.P250RequestNew
import kz.fenvomex.mgov.features.services.p250.data.P250ResponseXML
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity
import kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust
import kz.fenvomex.mgov.features.services.p250.data.RealEstateDTO
import kz.fenvomex.mgov.features.services.p250.data.RequestResult
import kz.fenvomex.mgov.features.services.p250.data.ResponseError
import kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability
import kz.fenvomex.mgov.features.services.p250.data.TaxOrgan
import kz.fenvomex.mgov.features.services.p250.data.UnitInvestFundAvailability
import kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.BottomChoiceItem
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment

class P250ViewModelNew @Inject constructor(
    val p250ServiceRepository: P250ServiceRepository,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {
    /**
     * One flag shared by the loading coroutines. Each one sets it to true when it starts and to
     * false when it ends.
     */
    val isLoadingState = MutableLiveData(false)
    val handleResponseError = MutableLiveData<ResponseError>()
    /**
     * getOtherPersonInfo sets this to true when a lookup succeeds without a payload, and to false
     * when a payload arrives. representedPersonIinHasError reads it to show the not-found message.
     */
    val representedPersonIinNotFound = MutableLiveData(false)
    /**
     * Set only by sendRequest, and only when the call succeeds. A failed call keeps the previous
     * value.
     */
    val xmlLiveData = MutableLiveData<P250ResponseXML>()
    /**
     * Set by sendSignedXml from a successful response. It can be set to null when the response
     * carries no request number.
     */
    val requestNumberLiveData = MutableLiveData<String?>()

    val currentUser = MutableLiveData<CurrentUser>()
    /**
     * Defaults to the current calendar year. declInfoDateHasError fails only when this is null.
     */
    val declInfoDate: MutableLiveData<Int?> = MutableLiveData(Calendar.getInstance().get(Calendar.YEAR))
    /**
     * Supplies the category choice, year and month to both the validation and generateXml. init
     * replaces the starting null with an all-null category.
     */
    val taxPayerCategory: MutableLiveData<TaxPayerCategoryViewModel.TaxPayerCategory?> = MutableLiveData()
    val taxpayerCategory: MutableLiveData<String?> = MutableLiveData("")
    val taxpayerCategoryA: MutableLiveData<Boolean?> = MutableLiveData()
    val iin: MutableLiveData<String?> = MutableLiveData("")
    val legalRepresentative: MutableLiveData<Boolean> = MutableLiveData(false)
    val representedPersonIin: MutableLiveData<String?> = MutableLiveData("")
    val representedPersonFullName: MutableLiveData<String?> = MutableLiveData()
    val phone: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Read once at construction, when currentUser holds no value yet, so it starts as null. Later
     * changes to currentUser do not reach it, and generateXml sends null as an empty string.
     */
    val email: ObservableField<String?> = ObservableField(currentUser.value?.person?.email)
    /**
     * Declaration type id 3 also needs the notification number and date below, in both
     * selectedDeclTypeHasError and generateXml.
     */
    val selectedDeclType: MutableLiveData<BaseDictionary?> = MutableLiveData(null)
    val additionalDeclByNotificationNumber: MutableLiveData<String?> = MutableLiveData()
    val additionalDeclByNotificationDate: MutableLiveData<Date?> = MutableLiveData()
    val residenceAttribute = MutableLiveData(true)
    /**
     * Each flag from here to propertiesTransferredToTrust gates one entry list further down. When
     * the flag is true, validation requires that list to be non-empty and generateXml sends it.
     * When the flag is false, an empty list is sent instead.
     */
    val haveBankAccount = MutableLiveData(false)
    val estates = MutableLiveData(false)
    val vehicles = MutableLiveData(false)
    val cashInfoOutsideKZ = MutableLiveData(false)
    val participationInLegalEntity = MutableLiveData(false)
    val participationInConstructions = MutableLiveData(false)
    val investmentGolds = MutableLiveData(false)
    val securitiesAvailability = MutableLiveData(false)
    val unitInvestFundAvailability = MutableLiveData(false)
    val intellectualProperties = MutableLiveData(false)
    val otherProperties = MutableLiveData(false)
    val creditDebitArrearsAvailability = MutableLiveData(false)
    val propertiesTransferredToTrust = MutableLiveData(false)
    /**
     * Must be true to pass iAmResponsibleHasError, which rejects only false.
     */
    val iAmResponsible = MutableLiveData(false)
    /**
     * init sets an all-null TaxOrgan here. taxOrganHasError fails until an organ with a non-empty
     * id is set, and generateXml copies only its id, code and nameRu.
     */
    val taxOrgan: MutableLiveData<TaxOrgan?> = MutableLiveData()
    val taxParent: MutableLiveData<BaseDictionary?> = MutableLiveData()
    val taxOrg: MutableLiveData<BaseDictionary?> = MutableLiveData()
    val taxOrgs: MutableLiveData<List<BaseDictionary?>> = MutableLiveData()
    val taxOrgChilds: MutableLiveData<List<BaseDictionary?>> = MutableLiveData()
    /**
     * Filled by initEstatesInfo with the real-estate records the repository returns for an IIN.
     * generateXml sends estateInfos, not this list.
     */
    val estatesLiveData = MutableLiveData<MutableList<RealEstateDTO>>()
    /**
     * Unfiltered dictionary responses, kept exactly as loadCurrencies received them. The filtered
     * and labelled form is in currencies.
     */
    val currenciesLiveData = MutableLiveData<List<DictionaryResponse>?>()
    val countriesLiveData = MutableLiveData<List<DictionaryResponse>?>()
    val taxOrgsLiveData = MutableLiveData<List<DictionaryResponse>?>()
    val taxOrgsChildsLiveData = MutableLiveData<List<DictionaryResponse>?>()
    /**
     * Built by loadCountries: each item is keyed by the country's value and labelled "title
     * value". It stays empty until that load succeeds.
     */
    var countriesChoiceItems: List<BottomChoiceItem> = listOf()

    /**
     * Sorted by label, with entries whose value is null or empty left out. Labels read "title -
     * value".
     */
    val currencies = MutableLiveData<List<BaseDictionary>?>()
    val countries = MutableLiveData<List<BaseDictionary>?>()
    /**
     * These lists start empty rather than null. checkBoxHasError reports an empty list under a
     * ticked box, but lets a null list pass.
     */
    val cashInfos: MutableLiveData<MutableList<CashInfoFragment.CashEntity>?> = MutableLiveData(mutableListOf())
    val estateInfos: MutableLiveData<MutableList<EstateInfoFragment.EstateInfo>?> = MutableLiveData(mutableListOf())
    val vehicleEntities: MutableLiveData<MutableList<VehiclesInfoFragment.VehicleEntity>?> = MutableLiveData(mutableListOf())
    val cashInfoOutsideKZData: MutableLiveData<MutableList<CashInfoOutsideKZ>?> = MutableLiveData(mutableListOf())
    val participationInLegalEntities: MutableLiveData<MutableList<ParticipationInLegalEntity>?> = MutableLiveData(
        mutableListOf()
    )
    val participationInConstructionList: MutableLiveData<MutableList<ParticipationInConstruction>?> = MutableLiveData(
        mutableListOf()
    )
    val investmentGoldList: MutableLiveData<MutableList<InvestmentGolds>?> = MutableLiveData(mutableListOf())
    val securitiesAvailabilities: MutableLiveData<MutableList<SecuritiesAvailability>?> = MutableLiveData(mutableListOf())
    val unitInvestFundAvailabilities: MutableLiveData<MutableList<UnitInvestFundAvailability>?> = MutableLiveData(
        mutableListOf()
    )
    val intellectualPropertiesList: MutableLiveData<MutableList<IntellectualProperties>?> = MutableLiveData(
        mutableListOf()
    )
    val otherPropertiesList: MutableLiveData<MutableList<OtherProperty>?> = MutableLiveData(mutableListOf())
    val creditDebitArrearsAvailabilityList: MutableLiveData<MutableList<CreditDebitArrearsAvailability>?> =
        MutableLiveData(mutableListOf())
    val propertiesTransferredToTrustList: MutableLiveData<MutableList<PropertiesTransferredToTrust>?> = MutableLiveData(
        mutableListOf()
    )

    /**
     * Set to true by sendToOgd when validation fails. Nothing in this class sets it back to false.
     */
    val isFormInValid = MutableLiveData(false)
    /**
     * Each error field holds either a message or null. clearErrors sets them all to null, and each
     * field's matching HasError method sets or clears it.
     */
    val declInfoDateError: MutableLiveData<String?> = MutableLiveData(null)
    val representedPersonIinError: MutableLiveData<String?> = MutableLiveData(null)
    val taxPayerCategoryError: MutableLiveData<String?> = MutableLiveData(null)
    val iinError: MutableLiveData<String?> = MutableLiveData(null)
    val phoneError: MutableLiveData<String?> = MutableLiveData(null)
    val selectedDeclTypeError: MutableLiveData<String?> = MutableLiveData(null)
    val additionalDeclByNotificationNumberError: MutableLiveData<String?> = MutableLiveData(null)
    val additionalDeclByNotificationDateError: MutableLiveData<String?> = MutableLiveData(null)
    val taxOrganError: MutableLiveData<String?> = MutableLiveData(null)
    val haveBankAccountError: MutableLiveData<String?> = MutableLiveData(null)
    val estatesError: MutableLiveData<String?> = MutableLiveData(null)
    val vehiclesError: MutableLiveData<String?> = MutableLiveData(null)
    val cashInfoOutsideKZError: MutableLiveData<String?> = MutableLiveData(null)
    val participationInLegalEntityError: MutableLiveData<String?> = MutableLiveData(null)
    val participationInConstructionsError: MutableLiveData<String?> = MutableLiveData(null)
    val investmentGoldsError: MutableLiveData<String?> = MutableLiveData(null)
    val securitiesAvailabilityError: MutableLiveData<String?> = MutableLiveData(null)
    val unitInvestFundAvailabilityError: MutableLiveData<String?> = MutableLiveData(null)
    val intellectualPropertiesError: MutableLiveData<String?> = MutableLiveData(null)
    val otherPropertiesError: MutableLiveData<String?> = MutableLiveData(null)
    val creditDebitArrearsAvailabilityError: MutableLiveData<String?> = MutableLiveData(null)
    val propertiesTransferredToTrustError: MutableLiveData<String?> = MutableLiveData(null)
    val iAmResponsibleError: MutableLiveData<String?> = MutableLiveData(null)

    lateinit var taxParents: List<BaseDictionary>
    /**
     * Assigned only when getDeclarationTypes_2 succeeds with a payload. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var declarationTypes: List<BaseDictionary>

    /**
     * The three loads run in separate coroutines and can finish in any order. The placeholders set
     * afterwards make taxPayerCategoryHasError and taxOrganHasError fail until the user fills
     * those fields.
     */
    init {
        getDeclarationTypes_2()
        loadCountries()
        loadCurrencies()
        taxPayerCategory.value = TaxPayerCategoryViewModel.TaxPayerCategory(null, null, null)
        taxOrgan.value = TaxOrgan(null, null, null, null, null, null)
    }

    /**
     * True only when the session's auth level is E_SIGN.
     */
    fun isEds() = sessionRepository.authLevel == AuthLevel.E_SIGN

    /**
     * Looks up the represented person by IIN and fills representedPersonFullName. The text watcher
     * calls this once the IIN field reaches 12 characters.
     */
    fun getOtherPersonInfo(otherIIN: String) {
        viewModelScope.launch {
            isLoadingState.value = true
            p250ServiceRepository.getPersonInfo(otherIIN).let {
                if (it is RequestResult.Success) {
                    // Only the first params entry is read. If that entry, its payload or the
                    // response data is missing, payload is null and the not-found branch runs.
                    val payload = it.result?.data?.params?.elementAtOrNull(0)?.payload
                    if (payload != null) {
                        // lastOrNull takes the last entry with each id, so a repeated id resolves
                        // to its final occurrence. A missing part becomes an empty string but
                        // keeps its separating space, so a person with no middle name gets a
                        // trailing space.
                        val otherFirstName = payload.lastOrNull { it.id == "firstName" }?.value ?: ""
                        val otherLastName = payload.lastOrNull { it.id == "lastName" }?.value ?: ""
                        val otherMiddleName = payload.lastOrNull { it.id == "middleName" }?.value ?: ""
                        representedPersonFullName.value = "$otherLastName $otherFirstName $otherMiddleName"
                        representedPersonIinNotFound.value = false
                        representedPersonIinError.value = null
                        isLoadingState.value = false
                    } else {
                        // A successful call without a payload keeps the entered IIN but marks it
                        // as not found. Validation then shows the not-found message.
                        representedPersonFullName.value = ""
                        representedPersonIinNotFound.value = true
                    }
                } else {
                    // A failed call clears the IIN and the name, but leaves
                    // representedPersonIinNotFound as it was.
                    representedPersonIin.value = ""
                    representedPersonFullName.value = ""
                }
            }
            // Runs on every path, including the success branch that has already cleared the flag.
            isLoadingState.value = false
        }
    }

    /**
     * Builds the request from the current form state. Call it only after isFormValid returns true:
     * the !! reads throw NullPointerException when selectedDeclType, taxPayerCategory or a flag
     * read with !! is null.
     */
    fun generateXml(): P250RequestNew {
        val prn = P250RequestNew()
        prn.requestNumber = null
        prn.iin = iin.value ?: ""
        // Both identifiers are filled from the same iin field.
        prn.declarantUin = iin.value ?: ""
        prn.email = email.get() ?: ""
        prn.taxablePeriod = declInfoDate.value
        prn.taxPayerCategoryA = taxPayerCategory.value?.taxPayerCategoryA ?: false
        // Category A sends year and month, with the first of that month as the candidate date.
        // Category B sends only the year, with 31 December. A null category sets neither. Year and
        // month are inserted as they stand, so year 2023 with month 12 gives "2023-12-01" for A
        // and "2023-12-31" for B.
        when (taxPayerCategory.value?.taxPayerCategoryA) {
            true -> {
                prn.aCategoryYear = taxPayerCategory.value?.taxablePeriodYear
                prn.aCategoryMonth = taxPayerCategory.value?.taxablePeriodMonth
                prn.declInfoDateForCandidates =
                    "${taxPayerCategory.value!!.taxablePeriodYear}-${taxPayerCategory.value!!.taxablePeriodMonth}-01"
            }
            false -> {
                prn.bCategoryYear = taxPayerCategory.value?.taxablePeriodYear
                prn.declInfoDateForCandidates = "${taxPayerCategory.value!!.taxablePeriodYear}-12-31"
            }
            else -> {}
        }
        // This date string comes from the category year, while taxablePeriod above comes from the
        // separate declInfoDate field, so the two can differ.
        prn.declInfoDate = taxPayerCategory.value?.taxablePeriodYear?.toString()
        prn.selectedDeclType = selectedDeclType.value?.id!!
        // The notification number is parsed with toIntOrNull, so text that is not a number is sent
        // as null. The date is formatted as yyyy-MM-dd.
        if (selectedDeclType.value?.id == 3) {
            prn.additionalDeclByNotification = AdditionalDeclByNotification(
                null,
                Utils.getFormattedDate(additionalDeclByNotificationDate.value, "yyyy-MM-dd"),
                additionalDeclByNotificationNumber.value?.toIntOrNull()
            )
        }
        prn.phone = phone.value
        prn.residenceAttribute = residenceAttribute.value!!
        prn.representedPersonIin = representedPersonIin.value ?: ""
        // Only id, code and nameRu are copied. The other three TaxOrgan fields are sent as null.
        taxOrgan.value?.let { prn.taxOrgan = TaxOrgan(it.id, it.code, it.nameRu, null, null, null) }
        // The send date is the moment the request is built, formatted with a literal Z suffix.
        prn.declarationSendDate = Utils.getFormattedDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        prn.realEstateInForeignState = estates.value!!
        // Each section follows the same pattern: first the flag is copied, then its list is sent
        // when the flag is true and an empty list when it is false.
        when (estates.value) {
            true -> prn.estates = estateInfos.value!!
            false -> prn.estates = emptyList()
            else -> {}
        }
        prn.vehicleInForeignState = vehicles.value!!
        when (vehicles.value) {
            true -> prn.vehicles = vehicleEntities.value!!
            false -> prn.vehicles = emptyList()
            else -> {}
        }
        // One flag, haveBankAccount, fills two request fields as well as choosing the list.
        prn.cashLessThan10000Mrp = haveBankAccount.value!!
        prn.haveBankAccount = haveBankAccount.value!!
        when (haveBankAccount.value) {
            true -> prn.cashInfo = cashInfos.value!!
            false -> prn.cashInfo = emptyList()
            else -> {}
        }
        // This flag is read without !!, as is otherProperties below. A null flag is therefore sent
        // as null and matches neither list branch.
        prn.participationInLegalEntitySelect = participationInLegalEntity.value
        when (participationInLegalEntity.value) {
            true -> prn.participationInLegalEntity = participationInLegalEntities.value!!
            false -> prn.participationInLegalEntity = emptyList()
            else -> {}
        }
        prn.participationAgreementInRealEstateConstruction = participationInConstructions.value!!
        when (participationInConstructions.value) {
            // This list is read without !!, so a null list is sent as null.
            true -> prn.participationInConstructions = participationInConstructionList.value
            false -> prn.participationInConstructions = emptyList()
            else -> {}
        }
        prn.investmentGold = investmentGolds.value!!
        when (investmentGolds.value) {
            true -> prn.investmentGolds = investmentGoldList.value!!
            false -> prn.investmentGolds = emptyList()
            else -> {}
        }
        prn.intellectualPropertyObjects = intellectualProperties.value!!
        when (intellectualProperties.value) {
            true -> prn.intellectualProperties = intellectualPropertiesList.value!!
            false -> prn.intellectualProperties = emptyList()
            else -> {}
        }
        prn.otherPropertiesSelect = otherProperties.value
        when (otherProperties.value) {
            true -> prn.otherProperties = otherPropertiesList.value!!
            false -> prn.otherProperties = emptyList()
            else -> {}
        }
        prn.securitiesAvailabilitySelect = securitiesAvailability.value
        prn.securities = securitiesAvailability.value!!
        when (securitiesAvailability.value) {
            true -> prn.securitiesAvailability = securitiesAvailabilities.value!!
            false -> prn.securitiesAvailability = emptyList()
            else -> {}
        }
        prn.sharesInMutualFunds = unitInvestFundAvailability.value!!
        prn.unitInvestFundAvailabilitySelect = unitInvestFundAvailability.value
        when (unitInvestFundAvailability.value) {
            true -> prn.unitInvestFundAvailability = unitInvestFundAvailabilities.value!!
            false -> prn.unitInvestFundAvailability = emptyList()
            else -> {}
        }
        prn.trustProperty = propertiesTransferredToTrust.value!!
        when (propertiesTransferredToTrust.value) {
            true -> prn.propertiesTransferredToTrust = propertiesTransferredToTrustList.value!!
            false -> prn.propertiesTransferredToTrust = emptyList()
            else -> {}
        }
        prn.creditDebitArrearsAvailabilitySelect = creditDebitArrearsAvailability.value
        prn.debitCreditArrears = creditDebitArrearsAvailability.value!!
        when (creditDebitArrearsAvailability.value) {
            true -> prn.creditDebitArrearsAvailability = creditDebitArrearsAvailabilityList.value!!
            false -> prn.creditDebitArrearsAvailability = emptyList()
            else -> {}
        }
        // One flag fills three request fields and also chooses the list.
        prn.cashInfoOutsideKZSelect = cashInfoOutsideKZ.value
        prn.otherPropertyPriceMoreThan1000Mrp = cashInfoOutsideKZ.value!!
        prn.moneyInForeignBanks = cashInfoOutsideKZ.value!!
        when (cashInfoOutsideKZ.value) {
            true -> prn.cashInfoOutsideKZ = cashInfoOutsideKZData.value!!
            false -> prn.cashInfoOutsideKZ = emptyList()
            else -> {}
        }
        prn.iAmResponsible = iAmResponsible.value!!
        return prn
    }

    /**
     * Posts the built request. On success the result goes to xmlLiveData, and a success carrying a
     * null result throws from the !!. On failure only the loading flag is cleared.
     */
    fun sendRequest(request: P250RequestNew) {
        viewModelScope.launch {
            isLoadingState.value = true
            p250ServiceRepository.generateP250NewXML(request).let {
                if (it is RequestResult.Success) {
                    xmlLiveData.value = it.result!!
                }
            }
            isLoadingState.value = false
        }
    }

    /**
     * Submits the signed XML string. On success requestNumberLiveData receives the number the
     * server returned.
     */
    fun sendSignedXml(xml: String) {
        viewModelScope.launch {
            isLoadingState.value = true
            p250ServiceRepository.sendSignedXml(xml).let {
                if (it is RequestResult.Success) {
                    requestNumberLiveData.value = it.result?.requestNumber
                }
                isLoadingState.value = false
            }
        }
    }

    /**
     * Converts each payload item to a BaseDictionary, parsing its id with toInt, which throws
     * NumberFormatException for an id that is not a number. If the call fails, declarationTypes
     * stays unassigned.
     */
    fun getDeclarationTypes_2() {
        viewModelScope.launch {
            isLoadingState.value = true
            p250ServiceRepository.getDeclarationTypes().let {
                if (it is RequestResult.Success) {
                    it.result?.data?.params?.firstOrNull()?.payload?.let {
                        declarationTypes = it.map { data ->
                            BaseDictionary(data.id.toInt(), data.title)
                        }
                    }
                }
            }
            isLoadingState.value = false
        }
    }

    fun loadCountries() {
        viewModelScope.launch {
            isLoadingState.value = true
            p250ServiceRepository.getCountries().let {
                if (it is RequestResult.Success) {
                    it.result?.data?.params?.firstOrNull()?.payload?.let {
                        countriesLiveData.value = it
                        // The choice items keep every country, including those the countries list
                        // below leaves out for an empty value.
                        countriesChoiceItems = it.map { data ->
                            BottomChoiceItem(data.value, data.title + " " + data.value)
                        }
                        // postValue queues the update for the main thread, so countries reaches
                        // observers after countriesLiveData, which is set directly.
                        countries.postValue(
                            it.filter { !it.value.isNullOrEmpty() }
                                .map { BaseDictionary(it.id.toInt(), it.title + " - " + it.value) }
                                .sortedBy { it.name })
                    }
                }
            }
            isLoadingState.value = false
        }
    }

    /**
     * Same flow as loadCountries, but builds no choice items. A non-numeric id throws from toInt
     * here as well.
     */
    fun loadCurrencies() {
        viewModelScope.launch {
            isLoadingState.value = true
            p250ServiceRepository.getCurrencies().let {
                if (it is RequestResult.Success) {
                    it.result?.data?.params?.firstOrNull()?.payload?.let {
                        currenciesLiveData.value = it
                        currencies.postValue(
                            it.filter { !it.value.isNullOrEmpty() }
                                .map { BaseDictionary(it.id.toInt(), it.title + " - " + it.value) }
                                .sortedBy { it.name })
                    }
                }
            }
            isLoadingState.value = false
        }
    }

    /**
     * Unlike the other loads, this never touches isLoadingState. A failed call leaves
     * estatesLiveData unchanged.
     */
    fun initEstatesInfo(iin: String) {
        viewModelScope.launch {
            p250ServiceRepository.getRealEstatesInfo(iin).let {
                if (it is RequestResult.Success) {
                    estatesLiveData.value = it.result?.toMutableList()
                }
            }
        }
    }

    /**
     * Returns a new watcher on each call. A lookup fires after every edit that leaves exactly 12
     * characters, so retyping the last digit repeats it. Other lengths never trigger a lookup.
     */
    fun representedPersonIinWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(p0: Editable) {
                if (p0.length == 12) {
                    getOtherPersonInfo(p0.toString())
                }
            }
        }
    }

    /**
     * Sets every error field to null. isFormValid calls this first, because
     * selectedDeclTypeHasError does not clear the notification errors when its id 3 branch passes.
     */
    fun clearErrors() {
        declInfoDateError.value = null
        representedPersonIinError.value = null
        taxPayerCategoryError.value = null
        iinError.value = null
        phoneError.value = null
        selectedDeclTypeError.value = null
        additionalDeclByNotificationNumberError.value = null
        additionalDeclByNotificationDateError.value = null
        taxOrganError.value = null
        haveBankAccountError.value = null
        estatesError.value = null
        vehiclesError.value = null
        cashInfoOutsideKZError.value = null
        participationInLegalEntityError.value = null
        participationInConstructionsError.value = null
        haveBankAccountError.value = null
        estatesError.value = null
        vehiclesError.value = null
        participationInLegalEntityError.value = null
        participationInConstructionsError.value = null
        investmentGoldsError.value = null
        securitiesAvailabilityError.value = null
        unitInvestFundAvailabilityError.value = null
        intellectualPropertiesError.value = null
        otherPropertiesError.value = null
        creditDebitArrearsAvailabilityError.value = null
        propertiesTransferredToTrustError.value = null
        iAmResponsibleError.value = null
    }

    /**
     * Every check runs without an early exit, so all invalid fields show their messages together.
     * Only whether the count is zero matters.
     */
    fun isFormValid(context: Context): Boolean {
        var errorExits = 0
        clearErrors()
        if (declInfoDateHasError(context)) {
            ++errorExits
        }
        if (taxPayerCategoryHasError(context)) {
            ++errorExits
        }
        if (iinHasError(context)) {
            ++errorExits
        }
        if (representedPersonIinHasError(context)) {
            ++errorExits
        }
        if (phoneHasError(context)) {
            ++errorExits
        }
        if (selectedDeclTypeHasError(context)) {
            ++errorExits
        }
        if (haveBankAccountHasError(context)) {
            ++errorExits
        }
        if (estatesHasError(context)) {
            ++errorExits
        }
        if (vehiclesHasError(context)) {
            ++errorExits
        }
        if (cashInfoOutsideKZHasError(context)) {
            ++errorExits
        }
        if (participationInLegalEntityHasError(context)) {
            ++errorExits
        }
        if (participationInConstructionsHasError(context)) {
            ++errorExits
        }
        if (investmentGoldsHasError(context)) {
            ++errorExits
        }
        if (securitiesAvailabilityHasError(context)) {
            ++errorExits
        }
        if (unitInvestFundAvailabilityHasError(context)) {
            ++errorExits
        }
        if (intellectualPropertiesHasError(context)) {
            ++errorExits
        }
        if (otherPropertiesHasError(context)) {
            ++errorExits
        }
        if (creditDebitArrearsAvailabilityHasError(context)) {
            ++errorExits
        }
        if (propertiesTransferredToTrustHasError(context)) {
            ++errorExits
        }
        if (iAmResponsibleHasError(context)) {
            ++errorExits
        }
        if (taxOrganHasError(context)) {
            ++errorExits
        }
        return errorExits == 0
    }

    /**
     * Entry point for submission. It sends the request only when the form is valid, and otherwise
     * raises isFormInValid.
     */
    fun sendToOgd(context: Context) {
        if (isFormValid(context)) {
            sendRequest(generateXml())
        } else {
            isFormInValid.value = true
        }
    }

    // A checked box whose list is present but empty is an error
    private fun <T> checkBoxHasError(
        context: Context,
        checkBoxData: MutableLiveData<Boolean>,
        checkBoxError: MutableLiveData<String?>,
        list: MutableLiveData<MutableList<T>?>
    ): Boolean {
        // Only a true flag is checked. A false or null flag clears the error, and so does a null
        // list.
        return if (checkBoxData.value == true) {
            if (list.value?.isEmpty() == true) {
                checkBoxError.value = context.getString(R.string.required_field)
                true
            } else {
                checkBoxError.value = null
                false
            }
        } else {
            checkBoxError.value = null
            false
        }
    }

    fun declInfoDateHasError(context: Context): Boolean {
        // Any non-null year passes. Only null fails.
        return if (declInfoDate.value == null) {
            declInfoDateError.value = context.getString(R.string.required_field)
            true
        } else {
            declInfoDateError.value = null
            false
        }
    }

    fun taxPayerCategoryHasError(context: Context): Boolean {
        // Checks only that category A or B has been chosen. The year and month are not validated
        // here.
        return if (taxPayerCategory.value?.taxPayerCategoryA == null) {
            taxPayerCategoryError.value = context.getString(R.string.required_field)
            true
        } else {
            taxPayerCategoryError.value = null
            false
        }
    }

    fun iinHasError(context: Context): Boolean {
        // Only a null or empty IIN fails. Its length and characters are not checked here.
        return if (iin.value.isNullOrEmpty()) {
            iinError.value = context.getString(R.string.required_field)
            true
        } else {
            iinError.value = null
            false
        }
    }

    fun representedPersonIinHasError(context: Context): Boolean {
        // Runs only while legalRepresentative is true; false or null clears the error. The order
        // of branches decides which message shows: an empty field gets the required message, a
        // wrong length such as 11 digits gets the minimum-length message for 12, and a finished
        // lookup that found no one gets the not-found message.
        return when (legalRepresentative.value) {
            true -> {
                when {
                    representedPersonIin.value.isNullOrEmpty() -> {
                        representedPersonIinError.value = context.getString(R.string.required_field)
                        true
                    }

                    representedPersonIin.value.isNullOrEmpty()
                        || representedPersonIin.value?.length != 12 -> {
                        representedPersonIinError.value =
                            AppResourceUtils.getMessageFormat(context.getString(R.string.min_length), 12)
                        true
                    }
                    representedPersonIinNotFound.value == true -> {
                        representedPersonIinError.value = context.getString(R.string.p2019_person_check_iin_not_found)
                        true
                    }
                    else -> {
                        representedPersonIinError.value = null
                        false
                    }
                }
            }
            else -> {
                representedPersonIinError.value = null
                false
            }
        }
    }

    fun phoneHasError(context: Context): Boolean {
        return when {
            phone.value.isNullOrEmpty() -> {
                phoneError.value = context.getString(R.string.required_field)
                true
            }
            // The phone must both match Patterns.PHONE and be exactly 11 characters long. An
            // 11-digit string passes, while a 12-character string with a leading plus fails.
            Patterns.PHONE.matcher(phone.value ?: "").matches()
                && phone.value?.length == 11 -> {
                phoneError.value = null
                false
            }
            else -> {
                phoneError.value = context.getString(R.string.incorrect_phone_format)
                true
            }
        }
    }

    /**
     * For type id 3, a null notification number or date fails. An empty number string passes,
     * because only null is checked.
     */
    fun selectedDeclTypeHasError(context: Context): Boolean {
        if (selectedDeclType.value == null) {
            selectedDeclTypeError.value = context.getString(R.string.required_field)
            return true
        } else {
            selectedDeclTypeError.value = null
            if (selectedDeclType.value?.id == 3) {
                var error = false
                if (additionalDeclByNotificationNumber.value == null) {
                    additionalDeclByNotificationNumberError.value = context.getString(R.string.required_field)
                    error = true
                }
                if (additionalDeclByNotificationDate.value == null) {
                    additionalDeclByNotificationDateError.value = context.getString(R.string.required_field)
                    error = true
                }
                if (error)
                    return true
            } else {
                additionalDeclByNotificationNumberError.value = null
                additionalDeclByNotificationDateError.value = null
                return false
            }
        }
        return false
    }

    /**
     * Each wrapper below links one section flag to its error field and entry list. These pairings
     * match the ones generateXml uses.
     */
    fun haveBankAccountHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = haveBankAccount,
        checkBoxError = haveBankAccountError,
        list = cashInfos
    )

    fun estatesHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = estates,
        checkBoxError = estatesError,
        list = estateInfos
    )

    fun vehiclesHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = vehicles,
        checkBoxError = vehiclesError,
        list = vehicleEntities
    )

    fun cashInfoOutsideKZHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = cashInfoOutsideKZ,
        checkBoxError = cashInfoOutsideKZError,
        list = cashInfoOutsideKZData
    )

    fun participationInLegalEntityHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = participationInLegalEntity,
        checkBoxError = participationInLegalEntityError,
        list = participationInLegalEntities
    )

    fun participationInConstructionsHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = participationInConstructions,
        checkBoxError = participationInConstructionsError,
        list = participationInConstructionList
    )

    fun investmentGoldsHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = investmentGolds,
        checkBoxError = investmentGoldsError,
        list = investmentGoldList
    )

    fun securitiesAvailabilityHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = securitiesAvailability,
        checkBoxError = securitiesAvailabilityError,
        list = securitiesAvailabilities
    )

    fun unitInvestFundAvailabilityHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = unitInvestFundAvailability,
        checkBoxError = unitInvestFundAvailabilityError,
        list = unitInvestFundAvailabilities
    )

    fun intellectualPropertiesHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = intellectualProperties,
        checkBoxError = intellectualPropertiesError,
        list = intellectualPropertiesList
    )

    fun otherPropertiesHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = otherProperties,
        checkBoxError = otherPropertiesError,
        list = otherPropertiesList
    )

    fun creditDebitArrearsAvailabilityHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = creditDebitArrearsAvailability,
        checkBoxError = creditDebitArrearsAvailabilityError,
        list = creditDebitArrearsAvailabilityList
    )

    fun propertiesTransferredToTrustHasError(context: Context) = checkBoxHasError(
        context,
        checkBoxData = propertiesTransferredToTrust,
        checkBoxError = propertiesTransferredToTrustError,
        list = propertiesTransferredToTrustList
    )

    fun iAmResponsibleHasError(context: Context): Boolean {
        // Only false fails. A null value passes.
        return if (iAmResponsible.value == false) {
            iAmResponsibleError.value = context.getString(R.string.required_field)
            true
        } else {
            iAmResponsibleError.value = null
            false
        }
    }

    fun taxOrganHasError(context: Context): Boolean {
        // A null organ or a null or empty id fails, which includes the all-null placeholder that
        // init sets.
        if (taxOrgan.value == null || taxOrgan.value?.id.isNullOrEmpty()) {
            taxOrganError.value = context.getString(R.string.required_field)
            return true
        } else {
            taxOrganError.value = null
        }
        return false
    }


}
