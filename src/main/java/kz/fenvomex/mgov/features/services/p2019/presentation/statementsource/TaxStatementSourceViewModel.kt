/*
 * Collects the inputs of a tax statement form (tax structure, budget classification, payment type
 * and amount) and runs the request steps that use them. Each selection handler stores its value
 * and recomputes whether the next button is enabled. The request handler first checks the inputs
 * and writes them into TaxDeclarationPostData, and only then generates the XML. RxJava chains
 * registered through addDisposable fetch tax structures, generate XML and send signed XML, while a
 * coroutine tied to job loads payment types at construction. Progress, errors and results reach
 * the view through LiveData, with SingleLiveEvent carrying the one-off results and errors.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.statementsource

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.network.Response
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.services.p2019.data.P2019RequestGenerator
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.LastStepModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope lets launch inside the class use coroutineContext, so cancelling job
 * in onCleared also stops a payment type load that is still running.
 */
class TaxStatementSourceViewModel @Inject constructor(
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val schedulers: RxSchedulers,
    internal val taxStatementRepository: TaxStatementRepository,
    private val sessionRepository: SessionRepository
) : BaseViewModel(), Injectable, CoroutineScope {


    /**
     * This getter runs each time it is read. The job and uiContext fields it uses are declared
     * below it, but they are set before the init block calls launch.
     */
    override val coroutineContext: CoroutineContext
        get() = job + uiContext

    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO
    private val job = Job()
    /**
     * This is set only when a payment type changes from unselected to selected, and nothing here
     * sets it back to null.
     */
    private var selectedPaymentTypeData: PaymentTypeData? = null

    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    /**
     * The value is removed from the session right after it is read, so each stored value is
     * returned once.
     */
    fun getDataForSign(): String {
        val result = sessionRepository.dataForSign
        sessionRepository.removeDataForSign()
        return result
    }

    /**
     * This reads and removes in the same way as getDataForSign. Nothing in this class writes the
     * signed data.
     */
    fun getSignedData(): String {
        val result = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return result
    }

    private val _paymentTypeLiveData: MutableLiveData<List<PaymentTypeData>> = MutableLiveData()
    private val _selectedTaxStructureLiveData: MutableLiveData<TaxStructureData> = MutableLiveData()
    private val _budgetClassificationLiveData: MutableLiveData<BudgetClassificationData> =
        MutableLiveData()

    /**
     * Holds the tax structure response as JSON text, made by calling toString on the response
     * object.
     */
    private val _taxStructureDataLiveData = SingleLiveEvent<String>()
    private val _errorLiveData = SingleLiveEvent<Throwable>()
    private val _resultXmlLiveData = SingleLiveEvent<String>()
    private val _requestCodeLiveData = SingleLiveEvent<String?>()
    private val _nextButtonEnabledLiveData = MutableLiveData<Boolean>()
    private val _progressLiveData = MutableLiveData<Boolean>()


    val selectedTaxStructureLiveData: LiveData<TaxStructureData> = _selectedTaxStructureLiveData
    val budgetClassificationData: LiveData<BudgetClassificationData> =
        _budgetClassificationLiveData
    val paymentTypeLiveData: LiveData<List<PaymentTypeData>> = _paymentTypeLiveData
    val taxStructureDataLiveData: LiveData<String> = _taxStructureDataLiveData
    val progressLiveData: LiveData<Boolean> = _progressLiveData
    val errorLiveData: LiveData<Throwable> = _errorLiveData
    val resultXmlLiveData: LiveData<String> = _resultXmlLiveData
    val requestCodeLiveData: LiveData<String?> = _requestCodeLiveData
    /**
     * On first read, if nothing has been computed yet, the getter sets the value to false.
     * Observers then start with a disabled button instead of no value.
     */
    val nextButtonEnabledLiveData: LiveData<Boolean>
        get() {
            val nextButtonEnabled = _nextButtonEnabledLiveData.apply {
                if (value == null) {
                    value = false
                }
            }
            return nextButtonEnabled
        }

    /**
     * The amount is kept as raw text. It is only parsed to a number in saveData.
     */
    private var amount: String = ""

    init {
        loadPaymentTypes()
    }

    /**
     * The coroutine job is cancelled before the base class clears the Rx disposables.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }


    fun onTaxStructureSelected(taxStructureData: TaxStructureData) {
        _selectedTaxStructureLiveData.value = taxStructureData
        setNextButtonState()
    }

    fun onBudgetClassificationSelected(budgetClassificationData: BudgetClassificationData) {
        _budgetClassificationLiveData.value = budgetClassificationData
        setNextButtonState()
    }

    /**
     * Items are matched by value and changed in place. For example, if A is selected and B is
     * chosen, B becomes selected and is stored, A is deselected, and the same list is posted
     * again. Choosing the item that is already selected only posts the list again. Before the list
     * has loaded, the call does nothing.
     */
    fun onPaymentTypeSelected(paymentTypeData: PaymentTypeData) {
        val paymentTypes = _paymentTypeLiveData.value ?: return
        paymentTypes.forEach {
            if (it.value == paymentTypeData.value) {
                if (!it.isSelected) {
                    it.isSelected = true
                    selectedPaymentTypeData = it
                    setNextButtonState()
                }
            } else {
                it.isSelected = false
            }
        }

        _paymentTypeLiveData.value = paymentTypes
    }

    fun onTaxStructureButtonClicked() {
        addDisposable(getTaxStructuresDisposable())
    }

    fun onAmountTextChanged(amount: String) {
        this.amount = amount
        setNextButtonState()
    }

    /**
     * Nothing is sent unless saveData succeeds. Any failure is posted as a generic exception, and
     * the original error is dropped.
     */
    fun onRequestFeatureButtonClicked() {
        if (!saveData()) return
        val requestBody = P2019RequestGenerator().generateRequestBody()
        addDisposable(taxStatementRepository.generateXmlP2019(requestBody)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { _progressLiveData.value = true }
            .doFinally { _progressLiveData.value = false }
            .subscribe(
                { response ->
                    _resultXmlLiveData.value = response
                }, {
                    _errorLiveData.value = Exception("generate xml error")
                })
        )
    }

    /**
     * The response of the signed XML request is posted as the request code.
     */
    fun onBankXmlSigned(signedXml: String) {
        addDisposable(taxStatementRepository.sendSignedXml(signedXml)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { _progressLiveData.value = true }
            .doFinally { _progressLiveData.value = false }
            .subscribe({ response ->
                _requestCodeLiveData.value = response
            }, {
                _errorLiveData.value = Exception("send xml error")
            })
        )
    }

    private fun loadPaymentTypes() {
        // The repository call runs on the IO dispatcher, and the result is posted back on the main
        // dispatcher. Only a success response fills the list. Otherwise an error is posted, the
        // list stays null and payment selection is ignored.
        launch(uiContext) {
            // The repository is called on the IO dispatcher, and the code continues on the main
            // dispatcher when the result comes back.
            val paymentType = withContext(ioContext) {
                taxStatementRepository.getPaymentTypes()
            }
            when (paymentType) {
                is Response.Success -> _paymentTypeLiveData.value = paymentType.result
                else -> _errorLiveData.value = Exception("load payment types error")
            }
        }
    }

    /**
     * Returns false, and stores nothing, when any of the four inputs is missing or the amount is
     * blank. These are the same four checks that enable the next button. An amount that is not a
     * whole number also returns false and posts an error.
     */
    private fun saveData(): Boolean {
        val budgetClassificationData: BudgetClassificationData =
            _budgetClassificationLiveData.value ?: return false
        val taxStructureData: TaxStructureData =
            _selectedTaxStructureLiveData.value ?: return false
        val paymentTypeData: PaymentTypeData =
            selectedPaymentTypeData ?: return false
        if (amount.isBlank()) return false
        // Leading and trailing spaces are trimmed first. For example, " 1500 " gives 1500. Input
        // such as "15.5", "abc" or "3000000000" (outside the Int range) gives null.
        val intAmount = amount.trim().toIntOrNull() ?: run {
            _errorLiveData.value = NumberFormatException("invalid amount")
            return false
        }
        // The four validated inputs are stored in TaxDeclarationPostData, replacing any earlier
        // stored model.
        TaxDeclarationPostData.lastStepModel = LastStepModel(
                budgetClassificationData,
                paymentTypeData,
                intAmount,
                taxStructureData
            )
        return true
    }

    private fun getTaxStructuresDisposable(): Disposable {
        // The request sends the type parameter, with 0 and null passed as the last two arguments.
        val requestParams: HashMap<String, Any> = hashMapOf("type" to "TAXSTRUCTURES")
        return dynamicServicesRepository.makePostRequest(
            AppSettings.url("https://m.egov.kz/egovmobile/egov/hierarchical/P20.19"),
            requestParams,
            0,
            null
        )
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { _progressLiveData.value = true }
            .doFinally { _progressLiveData.value = false }
            .map { jsonObject -> jsonObject.toString() }
            .subscribe({
                // Observers receive the JSON text and can use it to show a tax structure choice.
                _taxStructureDataLiveData.value = it
            }, {
                // Unlike the XML requests, this chain posts the original error.
                _errorLiveData.value = it
            })
    }

    /**
     * The button is enabled only when all four inputs are present. The amount only has to be
     * non-blank, so "abc" enables the button, but saveData then rejects it with an error.
     */
    private fun setNextButtonState() {
        val isBudgetClassificationSelected = _budgetClassificationLiveData.value != null
        val isTaxStructureSelected = _selectedTaxStructureLiveData.value != null
        val isPaymentTypeSelected = selectedPaymentTypeData != null
        val isAmountSet = amount.isNotBlank()
        _nextButtonEnabledLiveData.value = isBudgetClassificationSelected
                && isTaxStructureSelected
                && isPaymentTypeSelected
                && isAmountSet
    }
}
