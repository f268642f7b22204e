/*
 * Loads the user's social statuses with loading states and, separately, the PP_SOCIAL_STATUS
 * subscription flag into one State holder. Observers distinguish the two by subtype. Status
 * failures become Error with the throwable's message. Subscription failures are only printed and
 * never reach observers.
 */
package kz.fenvomex.mgov.features.profile.presentation.social_status

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.SubscriptionCode
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.data.model.SocialStatus
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

/**
 * The user's social statuses and the section's subscription.
 */
class SocialStatusViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun getSocialStatus() {
        addDisposable(
            userServiceRepository.getSocialStatus()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    // The pair gives the update date first and the status list, which may be null,
                    // second.
                    state.value = State.Result(it.first, it.second)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /**
     * Sends no loading states. On failure no Status is published, so the screen keeps its previous
     * switch state.
     */
    fun getServiceStatus() {
        addDisposable(
            userServiceRepository.getServiceSubscriptionById(SubscriptionCode.PP_SOCIAL_STATUS)
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    // The subscription's isEnable() result becomes Status.enable.
                    state.value = State.Status(it.isEnable())
                }, { it.printStackTrace() })
        )
    }

    /**
     * One sealed type serves both calls because they share a single holder.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val updateDate: String, val list: List<SocialStatus>?) : State()
        data class Status(val enable: Boolean) : State()
        data class Error(val error: String) : State()
    }
}
