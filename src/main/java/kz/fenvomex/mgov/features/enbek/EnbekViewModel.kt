/*
 * Gets an authorization code for a client in two steps: it loads the approved scope, then requests
 * a code for that scope. It reports loading, result and failure to the UI as one-shot State
 * events. When the user has no SSO value, it emits AuthError at once and makes no request. The
 * subscription is registered with the base view model through addDisposable.
 */
package kz.fenvomex.mgov.features.enbek

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.IdpRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent

class EnbekViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val idpRepository: IdpRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {
    private val _liveData = SingleLiveEvent<State>()
    /**
     * Exposed as MutableLiveData, but backed by a SingleLiveEvent.
     */
    val liveData: MutableLiveData<State> = _liveData

    val sso: String?
        get() = userRepository.sso

    fun getAuthorizationCode(clientId: String, mainUrl: String) {
        if (sso.isNullOrEmpty()) {
            // AuthError always carries an empty message here.
            _liveData.value = State.AuthError("")
            return
        }

        // The approvals result is passed as the scope to the code request; if either call fails,
        // the chain ends with that error.
        val auth: Single<String> =
            idpRepository.getApprovals(clientId).flatMap { scope ->
                idpRepository.getAuthorizationCode(
                    clientId,
                    scope
                )
            }.compose(
                schedulers.applySchedulersSingle()
            )
        val disposable = auth
            .doOnSubscribe { _liveData.value = State.ShowLoading }
            .doFinally { _liveData.value = State.HideLoading }
            .subscribe({ authCode ->
                _liveData.value = State.AuthCode(
                    authCode,
                    mainUrl
                )
            }) { error ->
                _liveData.value = State.Error(error.localizedMessage.orEmpty())
                error.printStackTrace()
            }
        addDisposable(disposable)
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class AuthError(val msg: String) : State()
        data class AuthCode(val authCode: String, val mainUrl: String) : State()
        data class Error(val error: String) : State()
    }
}
