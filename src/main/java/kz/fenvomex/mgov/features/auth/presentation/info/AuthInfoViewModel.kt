/*
 * Drives fingerprint login: it reads the saved auth level and encrypted password from the session,
 * decrypts the password, and logs in either with a matching P12 signing file or with the stored
 * IIN. The returned sso is saved on the auth repository. On success the last login screen is
 * recorded as the PIN code view. Progress and outcome reach the screen as State values through
 * liveData.
 */
package kz.fenvomex.mgov.features.auth.presentation.info

import androidx.lifecycle.LiveData
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem

class AuthInfoViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val encryptionServices: EncryptionServices,
    private val sessionRepository: SessionRepository,
    private val schedulers: RxSchedulers,
    private val fileRepository: FileRepository,
    private val appResourceUtils: AppResourceUtils
) : BaseViewModel() {

    /**
     * Kept private so only this view model can post states; the screen sees it read-only through
     * liveData.
     */
    private val state: SingleLiveEvent<State> = SingleLiveEvent()

    val liveData: LiveData<State> = state

    fun touchIdState(value: Boolean) {
        sessionRepository.isTouchIdEnable = value
        logger("touch_id_state", sessionRepository.isTouchIdEnable.toString())
    }

    /**
     * вход с помощью отпечатка пальца
     * */
    fun loginWithFingerprint() {
        // Posted before the chain is built, so the loader shows while the session is read and
        // login runs.
        state.value = State.ShowLoading
        addDisposable(
            Single.fromCallable {
                // fromCallable defers reading the level until subscription, so the chain uses the
                // current session value.
                sessionRepository.authLevel
            }.flatMap { authLevel ->
                val decryptPassword = encryptionServices.decrypt(sessionRepository.password)
                // E_SIGN uses a signing file and STANDARD uses the IIN. Any other level fails with
                // a localized message, which reaches the error handler.
                val single = when {
                    authLevel == AuthLevel.E_SIGN -> {
                        return@flatMap fileRepository.getP12Files()
                            .map { files -> getAuthFile(files, decryptPassword) }
                            .flatMap { file ->
                                authRepository.loginWithESign(file, decryptPassword)
                            }.map {
                                // sso is stored inside the chain, before the success callback
                                // posts its states.
                                authRepository.sso = it
                                return@map it
                            }
                    }
                    authLevel == AuthLevel.STANDARD -> {
                        val iin = authRepository.iin
                        authRepository.loginStandard(iin, decryptPassword).map {
                            authRepository.sso = it
                            return@map it
                        }
                    }
                    else -> {
                        Single.error(Throwable(appResourceUtils.getString(R.string.incorrect_auth_level)))
                    }
                }
                single
            }
                .doOnSuccess { sessionRepository.lastLoginScreen = "PIN_CODE_VIEW" }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe(
                    {
                        // The observer gets LoginWithFingerPrint first, then HideLoading.
                        state.value = State.LoginWithFingerPrint
                        state.value = State.HideLoading
                    }
                ) {
                    state.value = State.HideLoading
                    // An empty string is posted when the throwable has no message.
                    state.value = State.Error(it.localizedMessage ?: "")
                    it.printStackTrace()
                }
        )
    }

    /**
     * Keeps only files that isP12ForAuth accepts with this password and returns the first. If none
     * match, first() throws NoSuchElementException inside map, so the Single fails and the error
     * path runs.
     */
    private fun getAuthFile(files: List<FileItem>, decryptPassword: String): File {
        return files
            .filter { authRepository.isP12ForAuth(it.file, decryptPassword) }
            .first().file
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val error: String) : State()
        object LoginWithFingerPrint : State()
    }
}
