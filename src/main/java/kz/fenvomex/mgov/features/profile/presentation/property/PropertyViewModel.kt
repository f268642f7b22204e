/*
 * Runs three repository reads that all publish into one State holder: the realty list, the
 * housing-queue places and the residents of one property. The realty and residents reads are
 * surrounded by ShowLoading and HideLoading, and pass failures on as Error with the whole
 * Throwable. The queue read sends no loading states and replaces any failure with
 * PropertyQueueInfo(null).
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.AccommodationQueue
import kz.fenvomex.mgov.features.profile.data.model.Realty
import kz.fenvomex.mgov.features.profile.data.model.Tenant
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

/**
 * Real estate, housing-queue places and a property's registered residents.
 */
class PropertyViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun getPropertyInfo() {
        addDisposable(
            userServiceRepository.getRealtyList()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.Result(it.first, it.second)
                }, {
                    // Error keeps the Throwable itself, unlike the other profile view models here,
                    // which pass only its message.
                    state.value = State.Error(it)
                })
        )
    }

    fun getQueueInfo() {
        addDisposable(
            userServiceRepository.getAccommodationQueues()
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.PropertyQueueInfo(it)
                }, {
                    // No queue data shows the "no queue" placeholder.
                    state.value = State.PropertyQueueInfo(null)
                })
        )
    }

    /**
     * propertyId goes to the repository unchanged. Results arrive as PropertyResidences in the
     * same holder that carries the realty list.
     */
    fun getResidences(propertyId: String) {
        addDisposable(
            userServiceRepository.getResidences(propertyId)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.PropertyResidences(it)
                }, {
                    state.value = State.Error(it)
                })
        )
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        /**
         * The pair gives the update date first and the realty list, which may be null, second.
         */
        data class Result(val updateDate: String, val data: List<Realty>?) : State()
        /**
         * A null list here means either the queue request failed or the repository returned null.
         */
        data class PropertyQueueInfo(val listAccom: List<AccommodationQueue>?) : State()
        data class PropertyResidences(val data: List<Tenant>?) : State()
        /**
         * Observers get the full Throwable and choose their own message for it.
         */
        data class Error(val error: Throwable) : State()
    }
}
