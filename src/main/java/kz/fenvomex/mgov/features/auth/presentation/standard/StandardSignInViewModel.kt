/*
 * Runs the standard IIN-and-password sign-in screen and reports every outcome as a State through
 * one private event source exposed as resultLiveData. Creating the ViewModel starts loading the
 * locally stored profile. login checks the inputs, then signs in and fetches the profile with the
 * returned token. It then records session flags and posts Auth, with ShowLoading and HideLoading
 * around the request. Fingerprint availability depends on flags shared through SessionRepository
 * and on a hardware flag that checkForFingerprintHardware must set before isFingerprintExist can
 * return true.
 */
package kz.fenvomex.mgov.features.auth.presentation.standard

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

import androidx.lifecycle.LiveData

import javax.inject.Inject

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
import java.util.Locale

class StandardSignInViewModel @Inject constructor(private val authRepository: AuthRepository,
                                                  private val userRepository: UserRepository,
                                                                private val sessionRepository: SessionRepository,
                                                                                                                                                                                    private val schedulers: RxSchedulers,
                                                                                                                                                                                    private val appResourceUtil: AppResourceUtils)
    : BaseViewModel() {
    /**
     * Starts false and is set only by checkForFingerprintHardware, so isFingerprintExist reports
     * false until that method has run.
     */
    private var fingerprintHardwareExist: Boolean = false

    /**
     * Kept private and exposed only as read-only LiveData, so only this ViewModel posts states.
     */
    private val state = SingleLiveEvent<State>()
    val resultLiveData: LiveData<State> = state

    /**
     * Starts the cached-profile load as soon as the ViewModel is built, before the screen calls
     * anything.
     */
    init {
        getUserData()
    }

    /**
     * Returns true at most once per stored flag, because the first true result clears the flag and
     * later calls return false.
     */
    fun isFirstSignIn(): Boolean {
        if (sessionRepository.isFirstSignIn) {
            sessionRepository.isFirstSignIn = false
            return true
        }
        return false
    }

    fun showFingerPrintAuth(value: Boolean) {
        sessionRepository.isTouchIdEnable = value
    }

    /**
     * All four must hold: the hardware is present with enrolled fingerprints, a saved password is
     * non-empty, the user has enabled it, and the last sign-in was at STANDARD level.
     */
    fun isFingerprintExist(): Boolean {
        return fingerprintHardwareExist && sessionRepository.password.isNotEmpty()
                && sessionRepository.isTouchIdEnable && sessionRepository.authLevel == AuthLevel.STANDARD
    }

    /**
     * Uses the platform FingerprintManager only on API 23 exactly, and the androidx compat wrapper
     * on every other level.
     */
    fun checkForFingerprintHardware(context: Context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            val fingerprintManager = context.getSystemService(FingerprintManager::class.java)
            fingerprintHardwareExist = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
        } else {
            val fingerprintManagerCompat = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context)
            fingerprintHardwareExist = fingerprintManagerCompat.isHardwareDetected && fingerprintManagerCompat.hasEnrolledFingerprints()
        }
    }

    fun loginWithFingerprint() {
    }

    /**
     * The IIN is checked first, so when both fields are empty only ErrorIin is posted and no
     * request is made.
     */
    fun login(iin: String?, password: String?) {
        if (iin.isNullOrEmpty()) {
            state.value = State.ErrorIin(appResourceUtil.getString(R.string.iin_field_is_empty))
            return
        } else if (password.isNullOrEmpty()) {
            state.value = State.ErrorPassword(appResourceUtil.getString(R.string.password_field_is_empty))
            return
        }
        // Written inside the lambdas below and returned from them, so the value emitted downstream
        // is this same pair.
        var pair: Pair<String, ProfileData?>? = null

        val signPassword = password
        // The token returned by the sign-in call is passed straight to the profile request, so the
        // profile is fetched only after a successful sign-in.
        val disposable = authRepository.loginStandard(iin, password)
                .flatMap { sso ->
                    userRepository.getProfileData(sso)
                            .map { user ->
                                pair = Pair(sso, user)
                                return@map pair
                            }
                            .onErrorReturn {
                                // A failed profile fetch does not fail the sign-in: it yields the
                                // token with a null profile, so Auth is still posted.
                                pair = Pair(sso, null)
                                return@onErrorReturn pair
                            }
                }
                .doOnSuccess {
                    // These session values are written only after a successful sign-in, so a
                    // rejected login leaves them unchanged.
                    sessionRepository.authLevel = AuthLevel.STANDARD
                    sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
                    authRepository.iin = iin
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    // Both subscribe handlers also post HideLoading, so the screen can receive it
                    // twice per attempt and must handle repeats.
                    state.value = State.HideLoading
                }
                .subscribe({ result ->
                    state.value = State.Auth(result!!.first, result.second, signPassword)
                    state.value = State.HideLoading
                },
                        {
                            state.value = State.HideLoading
                            // A null localizedMessage becomes an empty string before it is
                            // translated.
                            state.value = State.Error(getErrorText(it.localizedMessage ?: ""))
                            it.printStackTrace()
                        })
        addDisposable(disposable)
    }

    /**
     * Posts Profile on both success and failure, with null on failure, so the screen gets one
     * Profile state either way.
     */
    fun getUserData() {
        addDisposable(
            userRepository.localProfileData
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.Profile(it)
                }, {
                    state.value = State.Profile(null)
                })
        )
    }

    fun updateCitizen() {
        addDisposable(
            userRepository.updateCitizen()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.HideLoading
                }
                .subscribe({
                    state.value = State.UpdateCitizen
                }, {
                    // Unlike login, the raw message is posted without passing through
                    // getErrorText.
                    state.value = State.Error(it.localizedMessage ?: "")
                })
        )
    }

    // Looks up a localized string resource named after the error message, falling back to the message itself
    private fun getErrorText(errorMessage: String): String {
        // The outer catch also covers Throwables that are not Exceptions, so the caller always
        // gets a string back.
        return try {
            val errorDescription =
                    try {
                        // The message is lowercased and looked up as a string resource name. For
                        // example, "INVALID_PASSWORD" looks up "invalid_password" and returns its
                        // localized text if that resource exists.
                        val resourceId = appResourceUtil.getIdentifier(errorMessage.lowercase(Locale.getDefault()), "string",
                                "kz.fenvomex.mgov")
                        // A zero id means no matching resource, so the original message is
                        // returned unchanged.
                        if (resourceId != 0) {
                            appResourceUtil.getString(resourceId)
                        } else {
                            errorMessage
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        errorMessage
                    }
            errorDescription
        } catch (e: Throwable) {
            errorMessage
        }
        }

    /**
     * The object states carry no data, while each data class holds the message or result the
     * screen needs for that outcome.
     */
    sealed class State {
        data class Auth(val sso: String?, val user: ProfileData?, val signPassword: String?) : State()
        data class Error(val error: String?) : State()
        data class ErrorPassword(val error: String) : State()
        data class ErrorIin(val error: String) : State()
        data class Profile(val profileData: ProfileData?) : State()
        object UpdateCitizen: State()
        object ShowLoading : State()
        object HideLoading : State()
    }
}
