/*
 * Loads the user's agreement status from `UserRepository` and publishes the progress of that load
 * as `State` values through one `SingleLiveEvent`. The work runs on the IO scheduler and the
 * results are delivered on the main thread. The subscription is handed to `addDisposable`.
 */
package kz.fenvomex.mgov.features.policy_agreement

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.policy_agreement.data.Agreement

class PolicyAgreementViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {
    private val state = SingleLiveEvent<PolicyAgreementViewModel.State>()

    val liveData: MutableLiveData<State>
        get() = state

    /**
     * A null SSO value from the repository is returned as an empty string.
     */
    fun getSso(): String =
        userRepository.sso.orEmpty()
    fun getCode(): String =
        userRepository.code

    /**
     * Emits ShowLoading when subscribed, then StatusResult or Error, then HideLoading from
     * `doFinally`. A null error message becomes "Error".
     */
    fun getStatusAgreement() {
        userRepository.statusAgreement
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { state.value = State.ShowLoading}
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { state.value = State.StatusResult(it) },
                { state.value = State.Error(it.localizedMessage ?: "Error") }
            )
            .let { addDisposable(it) }
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class StatusResult(val result: Agreement?) : State()
        data class Error(val error: String) : State()
    }
}
