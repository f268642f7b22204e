/*
 * Loads the budget classification list once through a POST request, parses the JSON into
 * BudgetClassificationData items and publishes them through LiveData for a searchable screen.
 * onCreate either republishes the cached list or starts the load. The load sets the progress flag
 * while the request runs and sends failures to errorLiveData. A successful result is kept in
 * budgetClassificationDataCopy, which onSearchQueryChanged filters by title, so the full list
 * survives while the shown list shrinks.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.services.p2019.presentation.model.BudgetClassificationData

class BudgetClassificationsViewModel @Inject constructor(
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val schedulers: RxSchedulers,
    private val gson: Gson
) : BaseViewModel(), Injectable {

    /**
     * Holds the full, unfiltered list from the last successful load. It stays uninitialized until
     * then, and onCreate and onSearchQueryChanged check exactly that to tell whether data exists.
     */
    private lateinit var budgetClassificationDataCopy: List<BudgetClassificationData>
    private val budgetClassificationMutableLiveData: MutableLiveData<List<BudgetClassificationData>> =
        MutableLiveData()
    private val progressMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val errorMutableLiveData: SingleLiveEvent<Throwable> = SingleLiveEvent()

    val budgetClassificationLiveData: LiveData<List<BudgetClassificationData>> =
        budgetClassificationMutableLiveData
    val progressLiveData: LiveData<Boolean> = progressMutableLiveData
    val errorLiveData: LiveData<Throwable> = errorMutableLiveData

    fun onCreate() {
        // On a call after a successful load, the cached list is republished and no new request is
        // made.
        if (::budgetClassificationDataCopy.isInitialized) {
            budgetClassificationMutableLiveData.value = budgetClassificationDataCopy
        } else {
            addDisposable(getBudgetClassificationsDisposable())
        }

    }

    /**
     * Does nothing until a load has completed, since budgetClassificationDataCopy is lateinit
     * and only set by a successful load.
     */
    fun onSearchQueryChanged(newText: String?) {
        if (!::budgetClassificationDataCopy.isInitialized) return
        // A null query restores the full list.
        if (newText == null){
            budgetClassificationMutableLiveData.value = budgetClassificationDataCopy
            return
        }

       // Keeps titles that contain the query, ignoring case; for example, the query "tax" keeps a
       // title "Property Tax".
       budgetClassificationMutableLiveData.value = budgetClassificationDataCopy
            .filter {
                it.title.contains(newText, true)
            }
    }

    private fun getBudgetClassificationsDisposable(): Disposable {
        return dynamicServicesRepository.makePostRequest(
            AppSettings.url("https://m.egov.kz/egovmobile/egov/linear/P20.19"),
            hashMapOf("type" to "BudgetClassifications"),
            0,
            null
        )
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { progressMutableLiveData.value = true }
            .doFinally { progressMutableLiveData.value = false }
            .map {
                // Parsing and mapping run inside map, so malformed JSON or a mapper exception
                // reaches the error branch of subscribe.
                val serviceResponse = gson.fromJson(it, ServiceResponse::class.java)
                ServiceResponseToBudgetClassificationMapper().map(serviceResponse)
            }
            .subscribe(
                {
                    budgetClassificationMutableLiveData.value = it
                    // The cache is set only on success, so after a failed first load the next
                    // onCreate requests again.
                    budgetClassificationDataCopy = it
                },
                {
                    // On failure the cache and the shown list are left untouched.
                    errorMutableLiveData.value = it
                }
            )
    }
}
