/*
 * Drives the e-signature login screen, reporting every outcome through one state stream. At
 * creation it starts loading the stored certificate files and records whether biometric
 * authentication is available. Login runs a chain of steps: certificate login, a profile fetch,
 * saving the certificates and updating the session. It then emits Auth or ErrorAuth. Other calls
 * check for technical pauses, update the citizen record and check whether EDS creation is
 * available. Each subscription is registered with addDisposable.
 */
package kz.fenvomex.mgov.features.auth.presentation.esign

import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.UserNotRegisterException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.storage.EdsProductionUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.eds.data.repository.EdsCreationRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem
import retrofit2.HttpException

class ESignViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    val fileRepository: FileRepository,
    private val sessionRepository: SessionRepository,
    private val edsProductionUtils: EdsProductionUtils,
    private val edsCreationRepository: EdsCreationRepository,
    private val schedulers: RxSchedulers,
    private val appResourceUtils: AppResourceUtils,
    private val apolloClient: ApolloClient
) : BaseViewModel() {

    /**
     * The async calls below write their outcomes here, and views read them through the read-only
     * liveData.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> get() = state
    /**
     * Technical pauses go to this separate stream, so observers of liveData never receive them.
     */
    val technicalPauses = SingleLiveEvent<List<GetTechnicalPausesQuery.Technical_pause>>()

    private var fingerprintHardwareExist: Boolean = false


    init {
        // Loading starts at construction, and its P12File result arrives later through state.
        getP12File()
        // This is computed once, so later changes to canAuthenticate are not seen by
        // isFingerprintExist.
        fingerprintHardwareExist = sessionRepository.canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isEdsFilesExist(): Boolean {
        sessionRepository.signPasswordWithoutPin
        return fileRepository.isP12ExistInInternalStorage()
    }

    fun isFirstSignIn(): Boolean {
        val result = sessionRepository.isFirstSignIn
        // Returns true only once: the first true read clears the flag, so the next call returns
        // false.
        if (result)
            sessionRepository.isFirstSignIn = false
        return result
    }

    fun showFingerPrintAuth(value: Boolean) {
        sessionRepository.isTouchIdEnable = value
    }

    fun checkTechnicalPauses() {
        val disposable: Disposable =
            Rx2Apollo.from(apolloClient.query(GetTechnicalPausesQuery()))
                .compose(schedulers.applySchedulersObservable())
                .subscribe({ dataResponse ->
                    technicalPauses.postValue(dataResponse.data()?.technical_pause())
                }, { error ->
                    state.value = State.Error(error.localizedMessage ?: "error")
                    error.printStackTrace()
                })
        addDisposable(disposable)
    }

    /**
     * All four must hold: biometric success at construction, a non-empty stored password, touch ID
     * enabled and a last auth level of E_SIGN.
     */
    fun isFingerprintExist(): Boolean =
        fingerprintHardwareExist && sessionRepository.password
            .isNotEmpty() && sessionRepository.isTouchIdEnable && sessionRepository.authLevel == AuthLevel.E_SIGN

    fun login(
        certificateFile: File?,
        certificateFileForSign: File?,
        password: String,
        passwordForSign: String,
        hasTwoPasswords: Boolean?
    ) {
        // With a single password the auth password also signs
        var signPasswordForAuth: String = passwordForSign
        // Only an explicit false switches to the auth password; null is handled like true and
        // keeps passwordForSign.
        if (hasTwoPasswords == false)
            signPasswordForAuth = password

        // A failed profile fetch does not fail the login, because onErrorReturn pairs the sso with
        // a null profile.
        val disposable = authRepository.loginWithESignAndSaveCertificates(
            certificateFile,
            certificateFileForSign,
            password,
            signPasswordForAuth
        )
            .flatMap { sso ->
                userRepository.getProfileData(sso).map<Pair<String, ProfileData?>> { user -> sso to user }
                    .onErrorReturn { sso to null }
            }
            .map {
                // Certificates are saved only after login succeeds and only when both files are
                // non-null; the pair then passes through unchanged.
                if (certificateFile != null && certificateFileForSign != null) {
                    fileRepository.saveCertificatesToInternalStorage(certificateFile, certificateFileForSign)
                }
                it
            }
            .doOnSuccess {
                // These session updates run before the subscriber receives Auth.
                sessionRepository.authLevel = AuthLevel.E_SIGN
                sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
                edsProductionUtils.clearAll()
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                // Auth carries the sso, a profile that may be null, the auth password and the
                // effective sign password chosen above.
                state.value = State.Auth(it.first, it.second, password, signPasswordForAuth)
            }, {
                it.printStackTrace()
                logger("auth_error_check", it.toString())
                // For an unregistered user, the sign password and both certificates are still
                // persisted although login failed; other errors persist nothing.
                if (it is UserNotRegisterException) {
                    sessionRepository.signPasswordWithoutPin = signPasswordForAuth
                    if (certificateFile != null && certificateFileForSign != null) {
                        fileRepository.saveCertificatesToInternalStorage(certificateFile, certificateFileForSign)
                    }
                }
                state.value = State.ErrorAuth(it)
                // doFinally emits HideLoading as well, so observers may receive it twice on
                // failure.
                state.value = State.HideLoading
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * A new FileItem is built on every call from the directory's current absolute path.
     */
    fun getP12Directory(): FileItem =
        FileItem(
            "eds_package",
            fileRepository.getP12Directory().absolutePath,
            false,
            0,
            System.currentTimeMillis()
        )

    fun getP12File() {
        val disposable: Disposable = fileRepository.getP12Files()
            .map {
                // Files are sorted by name, so for b.p12 and a.p12, authFile is a.p12 and signFile
                // is b.p12. An empty list maps to null, which RxJava 2 rejects, so the error
                // branch emits P12File(null, null).
                if (it.isNotEmpty()) it.sortedBy { file -> file.name }
                else null
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                if (!it.isNullOrEmpty()) {
                    when {
                        // Any files beyond the second are ignored, and a single file leaves
                        // signFile null.
                        it.size > 1 -> state.value = State.P12File(it[0], it[1])
                        else -> state.value = State.P12File(it[0], null)
                    }
                }
            }, { state.value = State.P12File(null, null) })

        addDisposable(disposable)
    }

    fun updateCitizen() {
        val disposable = userRepository.updateCitizen()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.UpdateCitizen
            }, {
                // If the error has no localized message, Error carries an empty string.
                state.value = State.Error(it.localizedMessage ?: "")
            })
        addDisposable(disposable)
    }

    fun isEdsCreationAvailable() {
        val disposable = edsCreationRepository.isEdsCreationAvailable()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.EdsCreationAvailable
            }, {
                state.value = State.Error(errorInspect(it))
            })
        addDisposable(disposable)
    }

    /**
     * For an HTTP error the raw error body text becomes the message; with no body, or any other
     * error, the common_error string is used.
     */
    private fun errorInspect(error: Throwable): String = when (error) {
        is HttpException -> error.response()?.errorBody()?.string()
            ?: appResourceUtils.getString(R.string.common_error)
        else -> appResourceUtils.getString(R.string.common_error)
    }

    /**
     * These are the states that the view reacts to.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object UpdateCitizen : State()
        object EdsCreationAvailable : State()
        data class Profile(val profileData: ProfileData?) : State()
        data class Error(val error: String) : State()
        data class ErrorException(val error: Exception) : State()
        /**
         * The sso and signPassword are nullable here, although login always fills signPassword.
         */
        data class Auth(
            val sso: String?,
            val user: ProfileData?,
            val authPassword: String,
            val signPassword: String?
        ) : State()

        data class ErrorAuth(val error: Throwable) : State()
        /**
         * The auth file comes from the first sorted file and the sign file from the second.
         */
        data class P12File(val authFile: FileItem?, val signFile: FileItem?) : State()
    }
}
