/*
 * Loads two bank lists on demand, one per BankSelectionType, and exposes them to the screen as
 * LiveData along with a progress flag and errors. onCreate records the active type. It then either
 * re-emits a cached list or starts a POST request, whose JSON reply is parsed into ServiceResponse
 * and mapped to BankSelectionData. Each successful load is kept in a copy field, and search
 * filtering reads that copy, so typing never triggers another request. onCreate must run before
 * onSearchQueryChanged, which reads the lateinit type.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.bank

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.BankSelectionData

class BankSelectionViewModel @Inject constructor(
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val schedulers: RxSchedulers,
    private val gson: Gson
) : BaseViewModel() {

    private val _referenceBankSelectionLiveData = MutableLiveData<List<BankSelectionData>>()
    val referenceBankSelectionLiveData: LiveData<List<BankSelectionData>>
        get() = _referenceBankSelectionLiveData

    private val _allBankSelectionLiveData = MutableLiveData<List<BankSelectionData>>()
    val allBankSelectionLiveData: LiveData<List<BankSelectionData>>
        get() = _allBankSelectionLiveData

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean>
        get() = _progressLiveData

    private val _errorLiveData: MutableLiveData<Throwable> = SingleLiveEvent()
    val errorLiveData: LiveData<Throwable>
        get() = _errorLiveData

    /**
     * Set only by onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bankSelectionType: BankSelectionType

    /**
     * Unfiltered results of the last successful load. They stay uninitialized after a failed
     * request, so the next onCreate for that type retries.
     */
    private lateinit var referenceBankSelectionDataCopy: List<BankSelectionData>
    private lateinit var allBankSelectionDataCopy: List<BankSelectionData>

    fun onCreate(bankSelectionType: BankSelectionType) {
        this.bankSelectionType = bankSelectionType

        when (bankSelectionType) {
            BankSelectionType.REFERENCE -> {
                // A cached list is pushed straight to LiveData, so returning to the same type
                // costs no request.
                if (::referenceBankSelectionDataCopy.isInitialized) {
                    _referenceBankSelectionLiveData.value = referenceBankSelectionDataCopy
                } else {
                    addDisposable(getReferenceBanksDisposable())
                }
            }

            BankSelectionType.ALL -> {
                if (::allBankSelectionDataCopy.isInitialized) {
                    _allBankSelectionLiveData.value = allBankSelectionDataCopy
                } else {
                    addDisposable(getAllBanksDisposable())
                }
            }
        }
    }

    fun onSearchQueryChanged(newText: String?) {
        when (bankSelectionType) {
            BankSelectionType.REFERENCE -> {
                filterReferenceBanks(newText)
            }

            BankSelectionType.ALL -> {
                filterAllBanks(newText)
            }
        }
    }

    private fun filterAllBanks(newText: String?) {
        // A query that arrives before the first load finishes is ignored, and the list stays as it
        // was.
        if (!::allBankSelectionDataCopy.isInitialized) return
        // A null query restores the full list. An empty string also keeps every item, because
        // contains("") is true.
        if (newText == null) {
            _allBankSelectionLiveData.value = allBankSelectionDataCopy
        } else {
            // Case-insensitive substring match on the name: the query "an" keeps a bank named
            // "Bank" but drops one named "Credit".
            _allBankSelectionLiveData.value =
                allBankSelectionDataCopy.filter { it.name.contains(newText, true) }
        }
    }

    private fun filterReferenceBanks(newText: String?) {
        // Same rules as filterAllBanks, applied to the reference list.
        if (!::referenceBankSelectionDataCopy.isInitialized) return
        if (newText == null) {
            _referenceBankSelectionLiveData.value = referenceBankSelectionDataCopy
        } else {
            _referenceBankSelectionLiveData.value =
                referenceBankSelectionDataCopy.filter {
                    it.name.contains(
                        newText,
                        true
                    )
                }
        }
    }

    private fun getReferenceBanksDisposable(): Disposable {
        val serviceUrl = AppSettings.url("https://m.egov.kz/egovmobile/egov/referenceBanks/P20.19")
        val params = hashMapOf<String, Any>(
            "type" to "referenceBanks"
        )

        // The JSON parse and the mapping run inside the chain, so their exceptions reach the error
        // callback below, as network failures do.
        return dynamicServicesRepository
            .makePostRequest(serviceUrl, params, 0, null)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                _progressLiveData.value = true
            }
            .doFinally {
                // Clears the flag on success, error or disposal alike.
                _progressLiveData.value = false
            }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .map { ServiceResponseToReferenceBankSelectionDataMapper().map(it) }
            .subscribe(
                {
                    _referenceBankSelectionLiveData.value = it
                    // Caching happens only here, after success, so onCreate and the filters see
                    // the list only once it has arrived.
                    referenceBankSelectionDataCopy = it
                },
                {
                    _errorLiveData.value = it
                }
            )
    }

    private fun getAllBanksDisposable(): Disposable {
        // Same flow as the reference request. Only the endpoint, the type parameter and the mapper
        // differ.
        val serviceUrl = AppSettings.url("https://m.egov.kz/egovmobile/egov/linear/P20.19")
        val params = hashMapOf<String, Any>(
            "type" to "BANK"
        )

        return dynamicServicesRepository
            .makePostRequest(serviceUrl, params, 0, null)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                _progressLiveData.value = true
            }
            .doFinally {
                _progressLiveData.value = false
            }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .map { ServiceResponseToAllBankSelectionDataMapper().map(it) }
            .subscribe(
                {
                    _allBankSelectionLiveData.value = it
                    allBankSelectionDataCopy = it
                },
                {
                    _errorLiveData.value = it
                }
            )
    }
}
