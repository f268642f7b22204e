/*
 * Loads the user's consents and recalls single consents through UserRepository, reporting progress
 * and results to the screen as State values on one observable stream. Each call wraps a repository
 * Single with the injected schedulers, emits ShowLoading on subscribe and HideLoading when it
 * ends, and registers the subscription with addDisposable from BaseViewModel.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.recall_consent

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent

class RecallConsentViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class ListConsents(val listConsents: List<Consent>) : State()
        data class RecallSuccess(val isSuccess: Boolean) : State()
        data class Error(val error: String) : State()

    }

    /**
     * Observers get ShowLoading, then ListConsents or Error, then HideLoading, because doFinally
     * fires after the terminal signal has reached the subscriber.
     */
    fun getListConsents(){
       addDisposable(userRepository.consentList
           .compose(schedulers.applySchedulersSingle())
           .doOnSubscribe { state.value = State.ShowLoading }
           .doFinally { state.value = State.HideLoading }
           .subscribe({
               state.value = State.ListConsents(it)
           },{
               // A throwable with no message still produces an Error, with empty text.
               state.value = State.Error(it.message.orEmpty())
           }))
    }

    fun recallConsent(id:String){
        addDisposable(userRepository.recallConsent(id)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.RecallSuccess(it)
            },{
                state.value = State.Error(it.message.orEmpty())
            }))

    }
}
