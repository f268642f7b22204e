/*
 * Loads two separate profile sections through UserServiceRepository: individual-entrepreneur
 * registration and participation in legal entities. Each section is an Rx Single with the
 * RxSchedulers transform applied, and each has its own event holder. The entrepreneur call sends
 * no loading states and turns any failure into an all-null response. The legal-entity call
 * surrounds the request with ShowLoading and HideLoading, and maps a failure to Error. Each
 * subscription goes to addDisposable on the base class.
 */
package kz.fenvomex.mgov.features.profile.presentation.business

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.EntrepreneurResponse
import kz.fenvomex.mgov.features.profile.data.model.LegalEntity
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

/**
 * Individual-entrepreneur registration and participation in legal entities.
 */
class BusinessStatusViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val individualEntrepreneurState = SingleLiveEvent<EntrepreneurResponse>()
    /**
     * The public property is the same object as the private holder, typed as MutableLiveData, so
     * the class and its observers share one instance.
     */
    val individualEntrepreneurStateLiveData: MutableLiveData<EntrepreneurResponse> = individualEntrepreneurState

    private val legalEntityState = SingleLiveEvent<LegalEntityState>()
    val legalEntityStateLiveData: MutableLiveData<LegalEntityState> = legalEntityState

    fun getEntrepreneurInfo() {
        addDisposable(
            userServiceRepository.getEntrepreneurInfo()
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    individualEntrepreneurState.value = it
                }, {
                    // An empty response (no response info) is shown as "not an entrepreneur".
                    individualEntrepreneurState.value = EntrepreneurResponse(null, null, null)
                })
        )
    }

    fun getLegalEntities() {
        addDisposable(
            userServiceRepository.getLegalEntities()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { legalEntityState.value = LegalEntityState.ShowLoading }
                .doFinally { legalEntityState.value = LegalEntityState.HideLoading }
                .subscribe({
                    // The repository's pair holds the update date first and the entity list
                    // second, matching Result's parameter order.
                    legalEntityState.value = LegalEntityState.Result(it.first, it.second)
                }, {
                    // A throwable with no message gives an empty string, never null.
                    legalEntityState.value = LegalEntityState.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /**
     * Observers of getLegalEntities see ShowLoading, then Result or Error, then HideLoading.
     * doFinally runs after either terminal callback, so HideLoading also follows a failure.
     */
    sealed class LegalEntityState {
        object ShowLoading : LegalEntityState()
        object HideLoading : LegalEntityState()
        data class Result(val updateDate: String, val list: List<LegalEntity>) : LegalEntityState()
        data class Error(val error: String) : LegalEntityState()
    }
}
