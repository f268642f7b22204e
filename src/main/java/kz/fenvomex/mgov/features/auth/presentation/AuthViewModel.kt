/*
 * Decides whether the app is on its first launch and posts the answer as a State event for the
 * auth screens to act on.
 */
package kz.fenvomex.mgov.features.auth.presentation

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent

class AuthViewModel @Inject constructor(private val sessionRepository: SessionRepository) :
    BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    /**
     * Read-only view, so only this ViewModel can post states.
     */
    val liveData: LiveData<State>
        get() = state

    fun getLastLoginScreen(): String {
        return sessionRepository.lastLoginScreen
    }

    /**
     * Assigns value directly, so it must be called on the main thread. Each call posts exactly one
     * of the two states.
     */
    fun checkFirstLaunch() {
        if (sessionRepository.isFirstLaunch) {
            state.value = State.FirstLaunch
        } else {
            state.value = State.SecondLaunch
        }
    }

    fun checkDigitalSignature() {

    }

    sealed class State {
        object FirstLaunch : State()
        object SecondLaunch : State()
    }
}
