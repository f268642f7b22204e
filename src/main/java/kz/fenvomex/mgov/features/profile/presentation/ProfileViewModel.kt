package kz.fenvomex.mgov.features.profile.presentation

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.request_history.data.InboxRepository

/**
 * The session side of the profile tab and of MenuActivity: authorisation, first launch, the PIN
 * screen's first opening, unread notifications, the pending deep link and logout.
 */
class ProfileViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val userRepository: UserRepository,
    private val inboxRepository: InboxRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    /** Signed in means an SSO ticket is held. */
    fun isAuthorized(): Boolean = !userRepository.sso.isNullOrEmpty()

    fun isPinCodeFirstOpened(): Boolean = sessionRepository.isPinCodeFirstOpened

    fun isTotalOff(): Boolean = sessionRepository.isTotalOff

    fun checkAuth() {
        state.value = State.AuthorizedResult(isAuthorized())
    }

    /** On the very first launch the language chooser opens. */
    fun checkFirstLaunch() {
        if (sessionRepository.isFirstLaunch) {
            state.value = State.FirstLaunch
        }
    }

    /** Posts the unread count when signed in; failures post nothing. */
    fun isUserHaveUnreadNotifications() {
        if (!isAuthorized()) return
        addDisposable(
            inboxRepository.getNotificationCount()
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.ResultNotificationCount(it)
                }, {})
        )
    }

    fun getProfileData() {
        if (!isAuthorized()) return
        addDisposable(
            userRepository.localProfileData
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.ProfileInfo(it)
                }, {
                    state.value = State.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    fun saveDeepLink(deepLink: String) {
        sessionRepository.deeplink = deepLink
    }

    fun getDeeplink(): String = sessionRepository.deeplink

    fun deleteDeeplink() {
        sessionRepository.deleteDeepLink()
    }

    /**
     * Signs the user out of the device: no auth level, the PIN set up again, the stored and
     * secure data removed.
     */
    fun logout() {
        try {
            sessionRepository.authLevel = AuthLevel.NONE
            sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
            sessionRepository.isPinCodeFirstOpened = true
            sessionRepository.removeAllSensitiveData()
            sessionRepository.removeSecureData()
            state.value = State.Logout
        } catch (e: Exception) {
            state.value = State.Error(e.localizedMessage.orEmpty())
        }
    }

    /**
     * Not sealed: each observer handles only the states it cares about.
     */
    abstract class State {
        object FirstLaunch : State()
        object Logout : State()
        data class AuthorizedResult(private val authorized: Boolean) : State() {
            fun isAuthorized(): Boolean = authorized
        }
        data class ResultNotificationCount(val count: Int) : State()
        data class ProfileInfo(val profileData: ProfileData) : State()
        data class Error(val error: String) : State()
    }
}
