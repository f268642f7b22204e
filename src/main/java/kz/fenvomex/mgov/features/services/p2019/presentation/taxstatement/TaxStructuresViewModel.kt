/*
 * Turns a JSON service response into a list of tax structures, lets the user filter it by title
 * and, when an item is picked, asks the server for that item's children. onCreate parses off the
 * main thread with coroutines tied to job, which onCleared cancels. The click request uses Rx
 * through addDisposable and shows progress while it runs. Each click emits one action:
 * ReturnResult when the server sends an empty payload, or ShowChild with the raw response.
 * onSearchQueryChanged filters the list kept by onCreate.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.TaxStructureData

class TaxStructuresViewModel @Inject constructor(
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val schedulers: RxSchedulers,
    val gson: Gson
) : BaseViewModel(), Injectable, CoroutineScope {

    /**
     * Holds the full unfiltered list, so each search filters from every item and not from the last
     * filtered result.
     */
    private lateinit var taxStructureDataCopy: List<TaxStructureData>

    /**
     * Job plus Main means launched coroutines resume on the main thread, and all of them stop when
     * onCleared cancels job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + uiContext
    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO
    private val job: CompletableJob = Job()

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    private val taxStructureLiveData = MutableLiveData<List<TaxStructureData>>()
    private val mutableProgressLiveData = MutableLiveData<Boolean>()
    private val taxStructureAction: MutableLiveData<TaxStructureAction> = SingleLiveEvent<TaxStructureAction>()

    fun getTaxStructureActionLiveData(): LiveData<TaxStructureAction> {
        return taxStructureAction
    }

    fun getTaxStructuresLiveData(): LiveData<List<TaxStructureData>> {
        return taxStructureLiveData
    }

    fun getProgressLiveData(): LiveData<Boolean> {
        return mutableProgressLiveData
    }

    fun onCreate(jsonString: String) {
        launch {
            // Parsing and mapping run on the IO dispatcher; the result comes back to the main
            // context, where LiveData.value may be set.
            val list = withContext(ioContext) {
                val serviceResponse = gson.fromJson(
                    jsonString,
                    ServiceResponse::class.java
                )
                ServiceResponseToTaxStructureDataMapper().map(
                    serviceResponse
                )
            }
            taxStructureLiveData.value = list
            // onSearchQueryChanged reads this lateinit copy and does nothing until this load
            // has finished.
            taxStructureDataCopy = list
        }
    }

    fun onTaxStructureClicked(data: TaxStructureData) {
        // The request is fixed to type TAXSTRUCTURES with the clicked item's id as parentId, which
        // asks for that item's children.
        val params = hashMapOf<String, Any>("type" to "TAXSTRUCTURES")
        params["parentId"] = data.id
        addDisposable(
            dynamicServicesRepository.makePostRequest(
                AppSettings.url("https://m.egov.kz/egovmobile/egov/hierarchical/P20.19"),
                params, 0, null
            )
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    mutableProgressLiveData.value = true
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the progress flag is
                    // cleared in each case.
                    mutableProgressLiveData.value = false
                }
                .subscribe({
                    val response = gson.fromJson(
                        it,
                        ServiceResponse::class.java
                    )
                    // This is true only when the first param's payload exists and is empty; a null
                    // anywhere in the chain gives false, which leads to ShowChild.
                    val isEmpty = response?.data?.params?.get(0)?.payload?.isEmpty() == true

                    if (isEmpty) {
                        taxStructureAction.value = TaxStructureAction.ReturnResult(data)
                    } else {
                        // The raw response string is passed on; it is the same ServiceResponse
                        // JSON that onCreate parses.
                        val jsonString = it.toString()
                        taxStructureAction.value = TaxStructureAction.ShowChild(
                            jsonString
                        )
                    }
                }, {
                    // request errors are ignored
                })
        )
    }

    fun onSearchQueryChanged(newText: String?) {
        if (!::taxStructureDataCopy.isInitialized) return
        if(newText == null) {
            taxStructureLiveData.value = taxStructureDataCopy
        } else {
            // This is a case-insensitive substring match: "tax" keeps "Tax office" and "SYNTAX".
            // An empty query keeps every item, since any title contains "".
            taxStructureLiveData.value = taxStructureDataCopy.filter {
                it.title.contains(newText, true)
            }
        }
    }
}
