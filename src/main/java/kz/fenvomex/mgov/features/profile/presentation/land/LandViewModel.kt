/*
 * Loads a user's land records and the land subscription status through the repository, and reports
 * every outcome as a LandState written into one event holder. Each request runs on the injected
 * schedulers, and its disposable is passed to the base class through addDisposable. Loading states
 * bracket the land fetch and the subscription toggles. A successful toggle of the PP_LAND section
 * starts a fresh land fetch.
 */
package kz.fenvomex.mgov.features.profile.presentation.land

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.GzkRegion
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository
import javax.inject.Inject

class LandViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val landState = SingleLiveEvent<LandState>()
    val landLiveData: MutableLiveData<LandState> = landState

    /**
     * Status is true only when the info is non-null and isEnable() returns true; a failure is only
     * printed, so no state is emitted for it.
     */
    fun getServiceStatus() {
        addDisposable(
            userServiceRepository.getServiceSubscriptionById(SubscriptionCode.PP_LAND)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({ info ->
                    landState.value = LandState.Status(info?.isEnable() == true)
                }, { it.printStackTrace() })
        )
    }

    /**
     * doFinally sets HideLoading after Result or Error has been delivered, and also on disposal.
     */
    fun getLandData() {
        addDisposable(
            userServiceRepository.getLandInfo()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { landState.value = LandState.ShowLoading }
                .doFinally { landState.value = LandState.HideLoading }
                .subscribe({
                    // If the second part of the pair is null, Result carries a null land list.
                    landState.value = LandState.Result(it.first, it.second?.gzkRegion)
                }, {
                    // A null message becomes the text "null" through toString.
                    landState.value = LandState.Error(it.message.toString())
                })
        )
    }

    /**
     * isSubscribe true means the section is being left, so it unsubscribes; false subscribes. Here
     * doOnEvent sets HideLoading before the success callback runs, and for PP_LAND getLandData
     * then sets ShowLoading again.
     */
    fun subscribeUnsubscribeSection(isSubscribe: Boolean, section: SubscriptionCode) {
        if (isSubscribe) {
            addDisposable(
                userServiceRepository.unsubscribeFromSection(section)
                    .compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe { landState.value = LandState.ShowLoading }
                    .doOnEvent { _, _ -> landState.value = LandState.HideLoading }
                    .subscribe({
                        when (section) {
                            SubscriptionCode.PP_LAND -> getLandData()
                            else -> Unit
                        }
                    }, { it.printStackTrace() })
            )
        } else {
            addDisposable(
                userServiceRepository.subscribeToSection(section)
                    .compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe { landState.value = LandState.ShowLoading }
                    .doOnEvent { _, _ -> landState.value = LandState.HideLoading }
                    .subscribe({
                        when (section) {
                            SubscriptionCode.PP_LAND -> getLandData()
                            else -> Unit
                        }
                    }, { it.printStackTrace() })
            )
        }
    }

    sealed class LandState {
        object ShowLoading : LandState()
        object HideLoading : LandState()
        data class Status(val enable: Boolean) : LandState()
        data class Result(val updateTime: String, val land: List<GzkRegion>?) : LandState()
        data class Error(val error: String) : LandState()
    }
}
