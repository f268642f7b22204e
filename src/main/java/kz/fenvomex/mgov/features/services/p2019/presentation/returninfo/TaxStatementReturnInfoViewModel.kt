/*
 * Runs the bank-details step of a tax statement return. The user picks a bank from a reference
 * list or from all banks and enters an account, and the step's result is stored for later steps.
 * For a reference bank, onMainBankCheckClicked fetches XML for the account and the view signs it.
 * onBankXmlSigned then sends the signed XML and loads the full bank list, joining both replies to
 * confirm the account and find its bank. selectedBank, isMainBankCheckPassed and the two IBAN
 * fields are shared with setNextButtonState, which decides when the next button opens;
 * onNextButtonClicked stores the result in TaxDeclarationPostData.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.returninfo

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.services.p2019.data.model.steps.ThirdStepModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxDeclarationPostData
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankBiFunctionResultData
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData
import kz.fenvomex.mgov.features.services.p2019.domain.model.DocumentData
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionType
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.ServiceResponseToAllBankSelectionDataMapper
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.ServiceResponseToBankCheckResultMapper
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.TaxStatementReturnPageAction

/**
 * When a bank with this id is picked from the reference list, the page switches to
 * TaxReturnBankState.Additional; any other id yields Main.
 */
private const val HARDCODED_ANOTHER_BANK_ID: Int = 4

class TaxStatementReturnInfoViewModel @Inject constructor(
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val schedulers: RxSchedulers,
    private val taxStatementRepository: TaxStatementRepository,
    private val gson: Gson,
    private val sessionRepository: SessionRepository
) :
    BaseViewModel(),
    Injectable {

    /**
     * The bank that onNextButtonClicked submits. It is set on each selection and replaced by a
     * ConstructorBankData after a passed account check, so its type decides which branch
     * setNextButtonState takes.
     */
    private var selectedBank: BankSelectionData? = null
    /**
     * Reset to false on each reference selection, so a newly picked bank must pass the account
     * check again before the next button opens.
     */
    private var isMainBankCheckPassed: Boolean = false

    private val mutableMainBankSelectionLiveData = MutableLiveData<BankSelectionData>()
    private val mutableAdditionalBankSelectionLiveData = MutableLiveData<BankSelectionData>()
    private val mutableTaxReturnBankStateLiveData = MutableLiveData<TaxReturnBankState>()
    private val mutableTaxReturnActionLiveData =
        SingleLiveEvent<TaxStatementReturnPageAction>()
    private val mutableProgressLiveData = MutableLiveData<Boolean>()
    private val mutableErrorLiveData = MutableLiveData<Throwable>()
    private val mutableDocumentLiveData = MutableLiveData<DocumentData>()
    private val mutableNextButtonStateLiveData = MutableLiveData<Boolean>()
    private val mutableMainBankCheckButtonStateLiveData = MutableLiveData<Boolean>()

    /**
     * Chooses which IBAN onNextButtonClicked submits: additionalBankIban for ALL, mainIban for any
     * other type.
     */
    private var bankSelectionType: BankSelectionType = BankSelectionType.REFERENCE

    /**
     * Set only when the check button is pressed, not on each keystroke of the main account field.
     */
    private var mainIban: String = ""

    /**
     * Updated on every keystroke of the custom account field and read by setNextButtonState.
     */
    private var additionalBankIban: String = ""

    /**
     * Kept in the session repository rather than in this ViewModel, so the value is held outside
     * it while signing happens elsewhere.
     */
    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    /**
     * Read-once: the session copy is removed as it is returned, so each stored value is handed out
     * a single time.
     */
    fun getDataForSign(): String {
        val dataForSign = sessionRepository.dataForSign
        sessionRepository.removeDataForSign()
        return dataForSign
    }

    /**
     * Also read-once: the signed result is removed from the session as it is returned.
     */
    fun getSignedData(): String? {
        val signedData = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return signedData
    }

    fun getMainBankSelectionLiveData(): LiveData<BankSelectionData> {
        return mutableMainBankSelectionLiveData
    }

    fun getAdditionalBankSelectionLiveData(): LiveData<BankSelectionData> {
        return mutableAdditionalBankSelectionLiveData
    }

    fun getTaxReturnBankState(): LiveData<TaxReturnBankState> {
        return mutableTaxReturnBankStateLiveData
    }

    fun getTaxReturnPageActionLiveData(): LiveData<TaxStatementReturnPageAction> {
        return mutableTaxReturnActionLiveData
    }

    fun getProgressLiveData(): LiveData<Boolean> {
        return mutableProgressLiveData
    }

    fun getErrorLiveData(): LiveData<Throwable> {
        return mutableErrorLiveData
    }

    fun getDocumentLiveData(): LiveData<DocumentData> {
        return mutableDocumentLiveData
    }

    /**
     * Seeds false on first access so an observer sees a disabled button instead of no value.
     */
    fun getNextButtonStateLiveData(): LiveData<Boolean> {
        if (mutableNextButtonStateLiveData.value == null) {
            mutableNextButtonStateLiveData.value = false
        }
        return mutableNextButtonStateLiveData
    }

    /**
     * Seeds false on first access, matching the account validation in onMainBankAccountChanged
     * before any text is typed.
     */
    fun getMainBankCheckButtonStateLiveData(): LiveData<Boolean> {
        if (mutableMainBankCheckButtonStateLiveData.value == null) {
            mutableMainBankCheckButtonStateLiveData.value = false
        }
        return mutableMainBankCheckButtonStateLiveData
    }

    /**
     * The type is stored before setNextButtonState runs, so the recomputation sees the new
     * selection. A reference bank clears the check flag and sets the page state; any other type is
     * published as the additional bank.
     */
    fun onBankSelected(bankSelectionData: BankSelectionData, bankSelectionType: BankSelectionType) {
        this.bankSelectionType = bankSelectionType
        selectedBank = bankSelectionData
        if (bankSelectionType == BankSelectionType.REFERENCE) {
            isMainBankCheckPassed = false
            mutableMainBankSelectionLiveData.value = bankSelectionData
            setTaxReturnBankState(bankSelectionData)
        } else {
            // Forced off first; setNextButtonState below turns it back on if a custom account was
            // already typed.
            mutableNextButtonStateLiveData.value = false
            mutableAdditionalBankSelectionLiveData.value = bankSelectionData
        }
        setNextButtonState()
    }

    fun onMainBankAccountChanged(text: String) {
        // Only text that starts with "KZ" and is exactly 20 characters long enables the check. For
        // example, "KZ" plus 18 characters passes, while 19 or 21 characters in total do not.
        mutableMainBankCheckButtonStateLiveData.value = text.startsWith("KZ") && text.length == 20
    }

    fun onCustomBankAccountChanged(text: String) {
        additionalBankIban = text
        setNextButtonState()
    }

    /**
     * Keeps the number for onNextButtonClicked and posts it. It then reads data.params[0].value
     * from the reply as the XML to sign and hands it to the view as SignXml; the signed result
     * should come back through onBankXmlSigned. Progress is shown while the request runs, and
     * request errors go to the error live data.
     */
    fun onMainBankCheckClicked(accountNumber: String) {
        mainIban = accountNumber
        dynamicServicesRepository.makePostRequest(
            AppSettings.url("https://m.egov.kz/egovmobile/egov/paymentIbanXml/P20.19"),
            hashMapOf("iban" to accountNumber),
            requestVersion = 0,
            contractId = null
        )
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { mutableProgressLiveData.value = true }
            .doFinally { mutableProgressLiveData.value = false }
            .subscribe(
                { json ->
                    val data: String =
                        json.getAsJsonObject("data").getAsJsonArray("params").get(0).asJsonObject.getAsJsonPrimitive(
                            "value"
                        ).asString
                    mutableTaxReturnActionLiveData.value = TaxStatementReturnPageAction.SignXml(data)
                },
                { mutableErrorLiveData.value = it }
            )
            .let { addDisposable(it) }
    }

    /**
     * Returns silently unless the published main bank is a reference bank. zipWith runs the
     * signed-XML request and the all-banks request together, and getBankBiFunction combines them
     * only when both succeed.
     */
    fun onBankXmlSigned(signedBankXml: String) {
        val selectedBank = mutableMainBankSelectionLiveData.value as? BankSelectionData.ReferenceBankSelectionData ?: return
        dynamicServicesRepository.makePostRequest(
            url = AppSettings.url("https://m.egov.kz/egovmobile/egov/paymentIbanAccount/P20.19"),
            params = hashMapOf(
                "signedXml" to signedBankXml,
                "bankCode" to selectedBank.value
            ),
            requestVersion = 0,
            contractId = null
        ).zipWith(getAllBanks(), getBankBiFunction())
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                mutableProgressLiveData.value = true
            }
            .doFinally {
                mutableProgressLiveData.value = false
            }
            .subscribe(
                {
                    // Passes only when the title is "ALLOWANCE" and the account's bank was found
                    // in the full list. The selection then becomes a ConstructorBankData built
                    // from the found bank and the returned iic, and the next button is opened
                    // directly.
                    if (it.title == "ALLOWANCE" && it.foundBank != null) {
                        this.selectedBank = BankSelectionData.ConstructorBankData(
                            bankId = it.foundBank!!.bankId,
                            bankName = it.foundBank.bankName,
                            bankSelectionValue = it.foundBank.bankValue,
                            bankIic = it.iic
                        )
                        mutableNextButtonStateLiveData.value = true
                        mutableTaxReturnActionLiveData.value = TaxStatementReturnPageAction.MainBankCheckPassed
                        isMainBankCheckPassed = true
                    } else {
                        // Any other title, or no matching bank, marks the check failed and leaves
                        // the next button state as it was.
                        mutableTaxReturnActionLiveData.value = TaxStatementReturnPageAction.MainBankCheckFailed
                        isMainBankCheckPassed = false
                    }
                },
                {
                    // A failure in either zipped request closes the next button as well as
                    // reporting the error.
                    mutableTaxReturnActionLiveData.value = TaxStatementReturnPageAction.MainBankCheckError
                    mutableNextButtonStateLiveData.value = false
                    isMainBankCheckPassed = false
                    mutableErrorLiveData.value = it
                }
            ).let { addDisposable(it) }
    }

    /**
     * Uploads the picked file under the fixed document type "Z1002". The result is shown through
     * the document live data and attached later by onNextButtonClicked.
     */
    fun onFileSelected(path: String) {
        val file = File(path)
        Single.just(file)
            .flatMap {
                taxStatementRepository.uploadFileDocument(it, file.name, "Z1002")
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { mutableProgressLiveData.value = true }
            .doFinally { mutableProgressLiveData.value = false }
            .subscribe({
                mutableDocumentLiveData.value = it
            }) {
                // Any failure is replaced by a fixed message, so the original cause is not passed
                // on.
                mutableErrorLiveData.value = java.lang.Exception("Не удалось загрузить файл")
            }
            .let { addDisposable(it) }
    }

    fun onNextButtonClicked() {
        // Without a selected bank, this emits an error and skips GoNext.
        if (selectedBank == null) {
            mutableErrorLiveData.value = java.lang.Exception("Не заполнены данные банка")
            return
        } else {
            // The bank step is written into TaxDeclarationPostData before GoNext, so the next page
            // reads it there. The attachment is null when no file was uploaded.
            TaxDeclarationPostData.thirdStepModel = ThirdStepModel.BankData(
                    bankSelectionData = selectedBank!!,
                    iban = if (bankSelectionType == BankSelectionType.ALL) additionalBankIban else mainIban,
                    documentAttachment = mutableDocumentLiveData.value
                )
            mutableTaxReturnActionLiveData.value = TaxStatementReturnPageAction.GoNext
        }
    }

    private fun setTaxReturnBankState(bankSelectionData: BankSelectionData) {
        if (bankSelectionData.id == HARDCODED_ANOTHER_BANK_ID) {
            mutableTaxReturnBankStateLiveData.value = TaxReturnBankState.Additional
        } else {
            mutableTaxReturnBankStateLiveData.value = TaxReturnBankState.Main
        }
    }

    /**
     * Parses the check reply and the all-banks reply into ServiceResponse, maps both, and matches
     * banks by rnn. Every list entry is cast to AllBanksSelectionData. If no entry matches,
     * foundBank is null, which onBankXmlSigned treats as a failed check.
     */
    private fun getBankBiFunction(): BiFunction<JsonObject, JsonObject, BankBiFunctionResultData> {
        return BiFunction<JsonObject, JsonObject, BankBiFunctionResultData> { value1, value2 ->
            val service = gson.fromJson(value1, ServiceResponse::class.java)
            val allBanks = gson.fromJson(value2, ServiceResponse::class.java)
            val bankValue = ServiceResponseToBankCheckResultMapper().map(service)
            val allBankSelectionData = ServiceResponseToAllBankSelectionDataMapper().map(allBanks)
            val foundBank = allBankSelectionData.firstOrNull {
                (it as BankSelectionData.AllBanksSelectionData).bankValue.rnn == bankValue.value.rnn
            } ?: return@BiFunction BankBiFunctionResultData(
                bankValue.title,
                bankValue.value.iic,
                null
            )
            BankBiFunctionResultData(bankValue.title, bankValue.value.iic, foundBank as BankSelectionData.AllBanksSelectionData)
        }
    }

    /**
     * The bank list is fetched again on every signed check rather than cached.
     */
    private fun getAllBanks(): Single<JsonObject> {
        return dynamicServicesRepository.makePostRequest(
            url = AppSettings.url("https://m.egov.kz/egovmobile/egov/linear/P20.19"),
            params = hashMapOf("type" to "BANK"),
            requestVersion = 0,
            contractId = null
        )
    }

    /**
     * With no bank, the button stays closed; a reference bank opens it only after a passed check.
     * Any other bank needs both a published additional bank and a non-blank IBAN, so "   " keeps
     * the button closed.
     */
    private fun setNextButtonState() {
        if (selectedBank == null) {
            mutableNextButtonStateLiveData.value = false
        } else {
            if (selectedBank is BankSelectionData.ReferenceBankSelectionData) {
                mutableNextButtonStateLiveData.value = isMainBankCheckPassed
            } else {
                if (mutableAdditionalBankSelectionLiveData.value == null || additionalBankIban.isBlank())
                {
                    mutableNextButtonStateLiveData.value = false
                }
                else {
                    mutableNextButtonStateLiveData.value = true
                }
            }
        }
    }
}
