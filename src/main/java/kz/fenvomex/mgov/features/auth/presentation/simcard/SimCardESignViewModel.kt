/*
 * Runs the SIM-card e-signature login and reports each step to the screen through one state
 * stream. On creation it loads the locally stored profile. simCardLogin checks the IIN and phone,
 * then asks the repository for a code. It shows that code while it listens to a socket stream, and
 * a true value from the stream starts the second signing request. A true result from that request
 * also sets the session's auth level. Every subscription is passed to addDisposable.
 */
package kz.fenvomex.mgov.features.auth.presentation.simcard

import androidx.lifecycle.LiveData
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import javax.inject.Inject

class SimCardESignViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val appResourceUtils: AppResourceUtils,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Every outcome the screen reacts to; an empty phone is reported through ErrorPassword.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class ShowLoadingSocket(val code: String) : State()
        object HideLoadingSocket : State()
        data class Auth(val success: Boolean) : State()
        data class Profile(val user: ProfileData?) : State()
        data class Error(val error: String) : State()
        data class ErrorPassword(val error: String) : State()
        data class ErrorIin(val error: String) : State()
    }

    /**
     * All steps post here, and resultLiveData exposes it read-only to the view.
     */
    private val state = SingleLiveEvent<State>()
    val resultLiveData: LiveData<State> = state

    /**
     * Hold the inputs of the latest attempt, set before the first request starts.
     */
    private var validIIn = ""
    private var validPhone = ""

    /**
     * Profile can therefore be posted before any login is attempted.
     */
    init {
        getUserData()
    }

    fun simCardLogin(iin: String?, phone: String?) {
        // The IIN is checked first, so with both fields empty only ErrorIin is posted.
        if (iin.isNullOrEmpty()) {
            state.value = State.ErrorIin("Empty iin")
            return
        }
        if (phone.isNullOrEmpty()) {
            state.value = State.ErrorPassword("Empty phone")
            return
        }
        // Keeps only the digits of the phone number, at most 12 of them
        val formattedPhone = Mask("[000000000000]")
            .apply(CaretString(phone, phone.length), true)
            .formattedText
            .string

        // For example, "+7 (701) 123-45-67" is stored as "77011234567".
        validIIn = iin
        validPhone = formattedPhone

        // The first step yields a code; doFinally posts HideLoading after the subscriber has run,
        // so it follows ShowLoadingSocket on success.
        val disposable = authRepository.loginWithSimCardESign(iin, formattedPhone)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.HideLoading
            }
            .subscribe({ code ->
                simCardLoginSocket(code)
            }, {
                it.printStackTrace()
                // Any failure of the first step maps to the same certificate error text.
                state.value = State.Error(appResourceUtils.getString(R.string.error_receive_certificate))
            })
        addDisposable(disposable)
    }

    fun getUserData() {
        val disposable = userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.Profile(it)
            }, {
                state.value = State.Profile(null)
            })
        addDisposable(disposable)
    }

    private fun simCardLoginSocket(code: String) {
        // The code is posted first so the screen can show it while the socket is open.
        state.value = State.ShowLoadingSocket(code)
        // Only true emissions continue to the second step; false ones are ignored.
        val disposable = authRepository.loginWithSimCardSocket()
            .compose(schedulers.applySchedulersFlowable())
            .subscribe({ isSuccess ->
                if (isSuccess) {
                    simCardLoginPart2()
                }
            }, {
                state.value = State.HideLoadingSocket
                // The socket loader is hidden before the error, so the view sees both events in
                // that order.
                state.value = State.Error(appResourceUtils.getString(R.string.error_receive_certificate))
            })
        addDisposable(disposable)
    }

    private fun simCardLoginPart2() {
        // Second step; its boolean decides whether login succeeded.
        val disposable = authRepository.loginWithSimCardESign2()
            .compose(schedulers.applySchedulersSingle())
            .doAfterSuccess { success ->
                // This runs after the success handler below has posted Auth; the session is
                // updated only for a true result.
                if (success) {
                    // Marks the session as signed in by SIM e-signature for later checks of auth
                    // level.
                    sessionRepository.authLevel = AuthLevel.E_SIM_SIGN
                    sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
                }
            }
            .subscribe({ success ->
                if (success) {
                    // A false result posts only Auth(false) and leaves the socket loading state as
                    // it was.
                    state.value = State.HideLoadingSocket
                }
                state.value = State.Auth(success)
            }, {
                state.value = State.HideLoadingSocket
                state.value = State.Error(appResourceUtils.getString(R.string.error_receive_certificate))
            })
        addDisposable(disposable)
    }
}
