/*
 * Collects one step of a tax statement form: the receiver number, budget classification, tax
 * structure and payment type. It enables the Next button only when every choice is made and the
 * number has been looked up, and on Next it stores the choices in
 * TaxDeclarationPostData.thirdStepModel. Payment types load through a coroutine as soon as the
 * model is built. The tax structure list and the receiver lookups go through RxJava requests on
 * DynamicServicesRepository. Each selection handler and each lookup result ends in
 * setNextButtonState, which reads the shared fields receiverIin, isPersonChecked and
 * selectedPaymentTypeData along with the current LiveData values.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.setinfo

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.network.Response
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.ThirdStepModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.TaxStatementAction

/**
 * The class is its own CoroutineScope, so every launch inside it is a child of job and is
 * cancelled by onCleared.
 */
class TaxStatementSetInfoViewModel @Inject constructor(
        private val taxStatementRepository: TaxStatementRepository,
        private val dynamicServicesRepository: DynamicServicesRepository,
        private val schedulers: RxSchedulers,
        private val gson: Gson
) : BaseViewModel(), Injectable, CoroutineScope {

    private val uiContext = Dispatchers.Main
    private val ioContext = Dispatchers.IO
    /**
     * This is the parent of all coroutines launched here; cancelling it stops a payment type load
     * that is still running.
     */
    private val job: CompletableJob = Job()

    private val _paymentTypeLiveData = MutableLiveData<List<PaymentTypeData>>()
    private val _budgetClassificationLiveData = MutableLiveData<BudgetClassificationData>()
    private val _selectedTaxStructureDataLiveData = MutableLiveData<TaxStructureData>()
    /**
     * Holds the raw tax structure response as text, while _selectedTaxStructureDataLiveData holds
     * the parsed item the user picked from it.
     */
    private val _taxStructureDataLiveData = SingleLiveEvent<String>()
    private val _progressLiveData = MutableLiveData<Boolean>()
    private val _taxStatementActionLiveData = SingleLiveEvent<TaxStatementAction>()
    private val _nextButtonEnabledLiveData = MutableLiveData<Boolean>()
    private val _personCheckLiveData = SingleLiveEvent<PersonCheckStatus>()

    /**
     * Set only in onPaymentTypeSelected and never reset to null, so once a type is chosen this
     * check stays passed.
     */
    private var selectedPaymentTypeData: PaymentTypeData? = null
    private var receiverIin = ""
    /**
     * True only while the last lookup of the current receiverIin returned data, either as a person
     * or as an organization.
     */
    private var isPersonChecked = false

    /**
     * Main is the default dispatcher, so code in launch blocks may set LiveData values directly.
     */
    override val coroutineContext: CoroutineContext
        get() = job + uiContext

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /**
     * This block sits below the fields that loadPaymentTypes uses. If it were moved above them, it
     * would run before job and _paymentTypeLiveData exist.
     */
    init {
        loadPaymentTypes()
    }

    val budgetClassificationLiveData: LiveData<BudgetClassificationData>
        get() = _budgetClassificationLiveData

    val paymentTypeLiveData: LiveData<List<PaymentTypeData>>
        get() = _paymentTypeLiveData

    val selectedTaxStructureDataLiveData: LiveData<TaxStructureData>
        get() = _selectedTaxStructureDataLiveData

    val taxStructureDataLiveData: LiveData<String>
        get() = _taxStructureDataLiveData

    val progressLiveData: LiveData<Boolean>
        get() = _progressLiveData

    val taxStatementActionLiveData: LiveData<TaxStatementAction>
        get() = _taxStatementActionLiveData

    val nextButtonEnabledLiveData: LiveData<Boolean>
        get() {
            // The first read seeds false, so observers see a disabled button before any selection
            // is made.
            if (_nextButtonEnabledLiveData.value == null) _nextButtonEnabledLiveData.value = false
            return _nextButtonEnabledLiveData
        }

    val personCheckLiveData: LiveData<PersonCheckStatus>
        get() = _personCheckLiveData

    fun onNextButtonClicked() {
        // saveData returns false if the budget classification, the tax structure or the payment
        // type is still missing; in that case no action is emitted.
        val saved = saveData()
        if (!saved) return

        _taxStatementActionLiveData.value = TaxStatementAction.GoNext("")
    }

    fun onBudgetClassificationSelected(budgetClassificationData: BudgetClassificationData) {
        _budgetClassificationLiveData.value = budgetClassificationData
        setNextButtonState()
    }

    fun onTaxStatementSelected(taxStructureData: TaxStructureData) {
        _selectedTaxStructureDataLiveData.value = taxStructureData
        setNextButtonState()
    }

    fun onPaymentTypeSelected(paymentTypeData: PaymentTypeData) {
        // If payment types have not loaded yet, the list is null and the selection is ignored.
        _paymentTypeLiveData.value?.let { list ->
            for (item in list) {
                // Example with items A, B and C where B is selected. Choosing C marks C, clears A
                // and B, and stores C. Choosing B again leaves it marked and skips the button
                // update.
                if (item.value == paymentTypeData.value) {
                    if (!item.isSelected) {
                        item.isSelected = true
                        selectedPaymentTypeData = item
                        setNextButtonState()
                    }
                } else {
                    item.isSelected = false
                }
            }
            // The items are changed in place, so the same list is assigned again to notify
            // observers.
            _paymentTypeLiveData.value = list
        }
    }

    fun onIinTyped(iin: String) {
        // Only a full 12-character number starts a lookup. Any edit clears isPersonChecked until a
        // lookup of the new number finishes.
        if (iin != receiverIin) isPersonChecked = false
        // Each change that results in a 12-character value starts its own lookup. Pasting one full
        // number over another therefore starts a second lookup, and the earlier one is not
        // cancelled here.
        if (iin.length == 12) {
            receiverIin = iin
            checkPersonsGdbfl(receiverIin)
        } else receiverIin = iin
        // Example: "1234" is stored, and because its length is not 12 the button is disabled.
        setNextButtonState()
    }

    fun onTaxStructureButtonClicked() {
        val disposable = getTaxStructuresDisposable()
        addDisposable(disposable)
    }

    /**
     * The repository call runs on IO, and the value is set back on Main. A response other than
     * Success leaves the list empty, so payment selection has no effect.
     */
    private fun loadPaymentTypes() {
        launch(uiContext) {
            val response = withContext(ioContext) {
                taxStatementRepository.getPaymentTypes()
            }
            if (response is Response.Success) _paymentTypeLiveData.value = response.result
        }
    }

    /**
     * Progress turns on when the request is subscribed and off when it ends. The error handler is
     * empty, so a failure emits no event and only hides the progress.
     */
    private fun getTaxStructuresDisposable(): Disposable {
        val params = hashMapOf<String, Any>("type" to "TAXSTRUCTURES")

        return dynamicServicesRepository.makePostRequest(
                AppSettings.url(STRUCTURE_LINK),
                params,
                0,
                null
        ).compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { _progressLiveData.value = true }
                .doFinally { _progressLiveData.value = false }
                .subscribe(
                        { response -> _taxStructureDataLiveData.value = response.toString() },
                        { }
                )
    }

    private fun saveData(): Boolean {
        // The nested lets return true only when all three values are present. If any one is null,
        // control falls through to false and thirdStepModel keeps its previous value.
        _budgetClassificationLiveData.value?.let { budgetClassificationData ->
            _selectedTaxStructureDataLiveData.value?.let { taxStructureData ->
                selectedPaymentTypeData?.let { paymentTypeData ->
                    TaxDeclarationPostData.thirdStepModel = ThirdStepModel.ReceiverData(
                            receiverIin,
                            budgetClassificationData,
                            paymentTypeData,
                            taxStructureData
                    )
                    return true
                }
            }
        }
        return false
    }

    private fun setNextButtonState(){
        val isBudgetClBnChoosed = _budgetClassificationLiveData.value != null
        val isTaxStructureChoosed = _selectedTaxStructureDataLiveData.value != null
        val isPaymentTypeChoosed = selectedPaymentTypeData != null
        // The isNotBlank check adds nothing once the length is exactly 12. Twelve spaces would
        // pass both checks, and isPersonChecked is what blocks them.
        val isIinEntered = receiverIin.isNotBlank() && receiverIin.length == 12

        // All five conditions must hold. For example, a complete selection with a number whose
        // lookup failed still leaves the button disabled.
        _nextButtonEnabledLiveData.value = isBudgetClBnChoosed && isTaxStructureChoosed &&
                isPaymentTypeChoosed && isIinEntered && isPersonChecked
    }

    /**
     * This is the second lookup for the same number, reached only from checkPersonsGdbfl.
     */
    private fun checkOrganizationGdbfl(bin: String) {
        val params = hashMapOf<String, Any>("bin" to bin)
        val disposable = dynamicServicesRepository.makePostRequest(
                AppSettings.url(ORGANIZATION_LINK),
                params,
                0
        ).compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { _progressLiveData.value = true }
                .doFinally { _progressLiveData.value = false }
                .subscribe(
                        {
                            val serviceResponseData = gson.fromJson(it, ServiceResponse::class.java)
                            // A response without data counts as not found, and the user is shown a
                            // fixed string resource instead of the server text.
                            if (serviceResponseData.data == null) {
                                _personCheckLiveData.value = PersonCheckStatus.ErrorRes(R.string.p2019_person_check_iin_not_found)
                                isPersonChecked = false
                            } else {
                                // The name comes from the title of the first params entry, and
                                // falls back to an empty string when any part of the chain is
                                // null.
                                val personName = serviceResponseData.data?.params?.get(0)?.title
                                _personCheckLiveData.value =
                                        PersonCheckStatus.Success(personName ?: "")
                                isPersonChecked = true
                            }
                            // Recomputed on the main thread after the lookup, because
                            // isPersonChecked has just changed.
                            setNextButtonState()
                        },
                        {
                            _personCheckLiveData.value =
                                    PersonCheckStatus.Error(it.localizedMessage ?: "")
                            isPersonChecked = false
                            setNextButtonState()
                        }
                )
        addDisposable(disposable)
    }

    private fun checkPersonsGdbfl(iin: String) {
        val params = hashMapOf<String, Any>("iin" to iin)
        // The person lookup sends the number together with infotype "short".
        params["infotype"] = "short"
        val disposable = dynamicServicesRepository.makePostRequest(
                AppSettings.url(PERSON_LINK),
                params,
                0
        ).compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { _progressLiveData.value = true }
                .doFinally { _progressLiveData.value = false }
                .subscribe(
                        {
                            val serviceResponseData = gson.fromJson(it, ServiceResponse::class.java)
                            if (serviceResponseData.data == null) {
                                isPersonChecked = false
                                // Not found as a person: look the number up as an organization
                                checkOrganizationGdbfl(iin)
                            } else {
                                val personName = serviceResponseData.data?.params?.get(0)?.title
                                _personCheckLiveData.value =
                                        PersonCheckStatus.Success(personName ?: "")
                                // A person match marks the number as checked, and the organization
                                // lookup is skipped.
                                isPersonChecked = true
                            }
                            setNextButtonState()
                        },
                        {
                            // A failed person lookup emits the error, disables the button, and
                            // then tries the same number as an organization. The screen may
                            // therefore receive an Error event followed by that lookup's result.
                            _personCheckLiveData.value =
                                    PersonCheckStatus.Error(it.localizedMessage ?: "")
                            isPersonChecked = false
                            setNextButtonState()
                            checkOrganizationGdbfl(iin)
                        }
                )
        addDisposable(disposable)
    }

    /**
     * Each address is passed through AppSettings.url before a request is made.
     */
    private companion object {
        const val STRUCTURE_LINK = "https://api.example/mobile/hierarchical/P20.19"
        const val ORGANIZATION_LINK = "https://api.example/mobile/gbdulOrganizations/P30.02"
        const val PERSON_LINK = "https://api.example/mobile/personsGbdfl/P1.21"
    }

}
