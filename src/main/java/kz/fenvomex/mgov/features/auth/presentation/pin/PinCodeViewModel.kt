/*
 * Backs the PIN screen. It creates a PIN by comparing two entries and storing the PIN, account
 * password and signing password encrypted under it. It checks an entered PIN online or offline,
 * logs in by fingerprint, loads the profile and fetches technical pauses. Each result goes to the
 * UI as a State value through one `state` event stream. The online paths decrypt the stored
 * password, pick an auth-capable .p12 file, sign in with it and store the returned sso before
 * updating the citizen record. A missing, expired or revoked signature, or too many wrong PINs,
 * triggers clearData, which resets the stored session.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import androidx.lifecycle.LiveData

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.GetTechnicalPausesQuery.Technical_pause
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.DigitalSignatureExpiredException
import kz.fenvomex.mgov.core.exceptions.DigitalSignatureNotExistException
import kz.fenvomex.mgov.core.exceptions.DigitalSignatureRevokedException
import kz.fenvomex.mgov.core.exceptions.PinCodeTriesException
import kz.fenvomex.mgov.core.exceptions.PinCodeTriesLimitException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem

/**
 * Every async method subscribes immediately and hands its Disposable to addDisposable from
 * BaseViewModel. The UI reads the outcome only from liveData and technicalPauses.
 */
class PinCodeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val encryptionServices: EncryptionServices,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val fileRepository: FileRepository,
    private val schedulers: RxSchedulers,
    private val appResourceUtils: AppResourceUtils,
    private val apolloClient: ApolloClient
) : BaseViewModel() {

    /**
     * First PIN entry during PIN creation. While it is null or empty, the next savePinCode call is
     * stored as the first entry instead of being compared.
     */
    private var firstPinCode: String? = null
    /**
     * Counts mismatched confirmations during PIN creation only. It is held in memory, unlike
     * sessionRepository.pinCodeTries, which counts wrong PINs during verification. It starts at 0
     * and is reset only when the limit branch in savePinCode runs.
     */
    private var tries: Int = 0
    /**
     * Assigned through `value`, which is LiveData.setValue and must run on the main thread.
     * Several handlers set two values in a row, such as CorrectPinCode then HideLoading, and
     * observers see them in that order.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State>
        get() = state

    /**
     * Filled with postValue, so the Apollo success callback may run on any thread. The posted list
     * is null when the response has no data or no technical_pause field.
     */
    val technicalPauses = SingleLiveEvent<List<Technical_pause>>()

    /**
     * Computed once in init and not refreshed, so hardware availability is fixed for this
     * ViewModel's lifetime.
     */
    private var fingerprintHardwareExist: Boolean = false

    /**
     * Runs on creation. It starts the local profile load and may emit FirstLaunch, clearing the
     * stored flag before any screen code calls isFirstLaunch.
     */
    init {
        getLocalProfileData()
        checkFirstLaunch()
        // Only a canAuthenticate result of exactly 0 counts as usable fingerprint hardware. Any
        // other value disables fingerprint login.
        fingerprintHardwareExist = sessionRepository.canAuthenticate == 0
        logger("is_touch_id_enable", sessionRepository.isTouchIdEnable.toString())
    }

    /**
     * Runs GetTechnicalPausesQuery through the Rx2 Apollo adapter. Success goes to technicalPauses
     * and failure goes to the shared state as Error, with "error" when the exception has no
     * message.
     */
    fun checkTechnicalPauses() {
        val observable = Rx2Apollo.from(apolloClient.query(GetTechnicalPausesQuery()))
            .compose(schedulers.applySchedulersObservable())

        val disposable = observable.subscribe({
            technicalPauses.postValue(it?.data()?.technical_pause())
        }, {
            state.value = State.Error(it.localizedMessage ?: "error")
            it.printStackTrace()
        })

        addDisposable(disposable)
    }

    /**
     * Passes when at least one .p12 file exists and emits EdsFileExist. An empty list becomes
     * DigitalSignatureNotExistException. Any error, including one from getP12Files itself, runs
     * clearData first and then emits Logout.
     */
    fun checkEdsFiles() {
        val single = fileRepository.getP12Files()
            .flatMap {
                return@flatMap if (it.isEmpty()) Single.error(DigitalSignatureNotExistException())
                else Single.just(true)
            }
            .doOnError {
                clearData()
            }
            .compose(schedulers.applySchedulersSingle())

        val disposable = single.subscribe({
            state.value = State.EdsFileExist
        }, {
            state.value = State.Logout
        })
        addDisposable(disposable)
    }

    /**
     * true fetches from the network with loading states; false reads the locally stored profile
     * without them.
     */
    fun getProfileData(refreshing: Boolean) {
        if (refreshing) getProfileData() else getLocalProfileData()
    }

    /**
     * Needs all three conditions: usable hardware, a non-empty encrypted PIN (meaning a PIN has
     * already been saved), and the user's touch ID setting enabled.
     */
    fun isFingerprintExist() =
        fingerprintHardwareExist
                && sessionRepository.pinCode.isNotEmpty()
                && sessionRepository.isTouchIdEnable

    fun isPinCodeFirstOpened() = sessionRepository.isPinCodeFirstOpened

    /**
     * Calls getSso with no PIN, so the stored password goes through the single-argument decrypt
     * instead of the PIN-keyed one. The last login screen is recorded only after an sso is
     * obtained, and then the citizen record is updated.
     */
    fun loginWithFingerprint() {
        state.value = State.ShowLoading
        val single = getSso()
            .doOnSuccess { sessionRepository.lastLoginScreen = "PIN_CODE_VIEW" }
            .doOnError { e ->
                if (e is DigitalSignatureNotExistException) {
                    // For the three signature exceptions, clearData resets the session before the
                    // error reaches the subscriber. The session is therefore already cleared when
                    // Logout, EdsFileExpired or EdsFileRevoked is emitted.
                    clearData()
                    Single.error<String>(DigitalSignatureNotExistException())
                }
                if (e is DigitalSignatureExpiredException) {
                    clearData()
                    Single.error<String>(DigitalSignatureExpiredException())
                }
                if (e is DigitalSignatureRevokedException) {
                    clearData()
                    Single.error<String>(DigitalSignatureRevokedException())
                }
            }
            .flatMap { userRepository.updateCitizen() }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { }
            .doFinally { }


        // HideLoading comes after CorrectPinCode, so the success state is dispatched first.
        val disposable = single.subscribe({
            state.value = State.CorrectPinCode
            state.value = State.HideLoading
        }, {
            state.value = State.HideLoading
            // Maps known signature failures to dedicated states. Any other error, such as the
            // incorrect_auth_level error from getSso, becomes Error with its message or an empty
            // string.
            when {
                it is DigitalSignatureNotExistException -> state.value = State.Logout
                it is DigitalSignatureExpiredException -> state.value = State.EdsFileExpired
                it is DigitalSignatureRevokedException -> state.value = State.EdsFileRevoked
                else -> state.value = State.Error(it.localizedMessage ?: "")
            }
            // Every failure is reported to Crashlytics after the UI state is set, whatever its
            // type.
            FirebaseCrashlytics.getInstance().recordException(it)
        })
        addDisposable(disposable)
    }

    /**
     * Offline variant: it only reads the stored auth level on the scheduler and makes no network
     * or signature call. Success emits CorrectPinCodeOffline.
     */
    fun loginWithFingerprintOffline() {
        state.value = State.ShowLoading
        val single = Single.fromCallable { sessionRepository.authLevel }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doOnError { e ->
                if (e is DigitalSignatureNotExistException) {
                    clearData()
                    Single.error<String>(DigitalSignatureNotExistException())
                }
                if (e is DigitalSignatureExpiredException) {
                    clearData()
                    Single.error<String>(DigitalSignatureExpiredException())
                }
                if (e is DigitalSignatureRevokedException) {
                    clearData()
                    Single.error<String>(DigitalSignatureRevokedException())
                }
                e.printStackTrace()
            }
            .doFinally { }

        val disposable = single.subscribe({
            state.value = State.CorrectPinCodeOffline
            state.value = State.HideLoading
        }, {
            state.value = State.HideLoading
            when {
                it is PinCodeTriesException -> {
                    state.value = State.Error(it.message ?: "")
                    state.value = State.ClearPinCode
                }
                it is PinCodeTriesLimitException -> {
                    state.value = State.Error(it.message ?: "")
                    state.value = State.NewPinCode
                }
                it is DigitalSignatureNotExistException -> state.value = State.Logout
                it is DigitalSignatureExpiredException -> state.value = State.EdsFileExpired
                it is DigitalSignatureRevokedException -> state.value = State.EdsFileRevoked
                else -> state.value = State.Error(it.localizedMessage ?: "")
            }
            FirebaseCrashlytics.getInstance().recordException(it)
        })
        addDisposable(disposable)
    }

    /**
     * Checks a PIN by decrypting the stored encrypted PIN with the entered PIN as key. A match
     * means the result equals the entered PIN, because encryptPasswords stored the PIN encrypted
     * with itself. A correct PIN continues to getSso(pinCode) and updateCitizen and ends in
     * CorrectPinCode.
     */
    fun checkForPinCode(pinCode: String) {
        state.value = State.ShowLoading
        val single = Single.fromCallable {
            encryptionServices.decrypt(sessionRepository.pinCode, pinCode)
        }
            .flatMap {
                val single: Single<String>
                if (it == pinCode) {
                    // The persisted counter resets on success, so only consecutive failures count
                    // toward the limit.
                    sessionRepository.pinCodeTries = 0
                    encryptionServices.setPincode(pinCode)
                    single = Single.just(it)
                } else {
                    // Traced from 0: wrong entries one to three raise the counter to 1, 2 and 3,
                    // each giving PinCodeTriesException (Error then ClearPinCode). The fourth
                    // wrong entry finds 3, resets the counter, runs clearData and gives
                    // PinCodeTriesLimitException (Error then NewPinCode).
                    if (sessionRepository.pinCodeTries != 3) {
                        sessionRepository.pinCodeTries++
                        single = Single.error(
                            PinCodeTriesException(
                                appResourceUtils.getString(R.string.incorrect_pin_code)
                            )
                        )
                    } else {
                        sessionRepository.pinCodeTries = 0
                        clearData()

                        single = Single.error(
                            PinCodeTriesLimitException(
                                appResourceUtils.getString(R.string.limit_try_pin_code)
                            )
                        )
                    }
                }
                return@flatMap single
            }
            .flatMap { getSso(pinCode) }
            .flatMap { userRepository.updateCitizen() }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doOnError { e ->
                if (e is DigitalSignatureNotExistException) {
                    clearData()
                    Single.error<String>(DigitalSignatureNotExistException())
                }
                if (e is DigitalSignatureExpiredException) {
                    clearData()
                    Single.error<String>(DigitalSignatureExpiredException())
                }
                if (e is DigitalSignatureRevokedException) {
                    clearData()
                    Single.error<String>(DigitalSignatureRevokedException())
                }
                e.printStackTrace()
            }
            .doFinally { }

        val disposable = single.subscribe({
            state.value = State.CorrectPinCode
            state.value = State.HideLoading
        }, {
            state.value = State.HideLoading
            when {
                it is PinCodeTriesException -> {
                    state.value = State.Error(it.message ?: "")
                    state.value = State.ClearPinCode
                }
                it is PinCodeTriesLimitException -> {
                    state.value = State.Error(it.message ?: "")
                    state.value = State.NewPinCode
                }
                it is DigitalSignatureNotExistException -> state.value = State.Logout
                it is DigitalSignatureExpiredException -> state.value = State.EdsFileExpired
                it is DigitalSignatureRevokedException -> state.value = State.EdsFileRevoked
                else -> state.value = State.Error(it.localizedMessage ?: "")
            }
            FirebaseCrashlytics.getInstance().recordException(it)
        })
        addDisposable(disposable)
    }

    /**
     * Same PIN check and persisted try counter as checkForPinCode, so wrong entries in both modes
     * add to one count. It stops after the match and emits CorrectPinCodeOffline, with no sign-in
     * or citizen update.
     */
    fun checkForPinCodeOffline(pinCode: String) {
        state.value = State.ShowLoading

        val single = Single.fromCallable {
            encryptionServices.decrypt(sessionRepository.pinCode, pinCode)
        }
            .flatMap {
                val single: Single<String>
                if (it == pinCode) {
                    sessionRepository.pinCodeTries = 0
                    encryptionServices.setPincode(pinCode)
                    single = Single.just(it)
                } else {
                    if (sessionRepository.pinCodeTries != 3) {
                        sessionRepository.pinCodeTries++
                        single = Single.error(
                            PinCodeTriesException(
                                appResourceUtils.getString(R.string.incorrect_pin_code)
                            )
                        )
                    } else {
                        sessionRepository.pinCodeTries = 0
                        clearData()
                        single = Single.error(
                            PinCodeTriesLimitException(
                                appResourceUtils.getString(R.string.limit_try_pin_code)
                            )
                        )
                    }
                }
                return@flatMap single
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doOnError { e ->
                if (e is DigitalSignatureNotExistException) {
                    clearData()
                    Single.error<String>(DigitalSignatureNotExistException())
                }
                if (e is DigitalSignatureExpiredException) {
                    clearData()
                    Single.error<String>(DigitalSignatureExpiredException())
                }
                if (e is DigitalSignatureRevokedException) {
                    clearData()
                    Single.error<String>(DigitalSignatureRevokedException())
                }
                e.printStackTrace()
            }
            .doFinally { }

        val disposable = single.subscribe({
            state.value = State.CorrectPinCodeOffline
            state.value = State.HideLoading
        }, {
            state.value = State.HideLoading
            when {
                it is PinCodeTriesException -> {
                    state.value = State.Error(it.message ?: "")
                    state.value = State.ClearPinCode
                }
                it is PinCodeTriesLimitException -> {
                    state.value = State.Error(it.message ?: "")
                    state.value = State.NewPinCode
                }
                it is DigitalSignatureNotExistException -> state.value = State.Logout
                it is DigitalSignatureExpiredException -> state.value = State.EdsFileExpired
                it is DigitalSignatureRevokedException -> state.value = State.EdsFileRevoked
                else -> state.value = State.Error(it.localizedMessage ?: "")
            }
            FirebaseCrashlytics.getInstance().recordException(it)
        })
        addDisposable(disposable)
    }

    /**
     * Emits FirstPinEntered so the screen can ask for the confirmation entry.
     */
    fun setFirstPinCode(pinCode: String?) {
        firstPinCode = pinCode
        state.value = State.FirstPinEntered
    }

    /**
     * Call once per PIN entry. The first non-empty call only remembers the PIN; the second
     * compares. sso, password and signPassword are used only when the two entries match.
     */
    fun savePinCode(
        pinCode: String?,
        sso: String?,
        password: String,
        signPassword: String
    ) {
        // Null or empty input is ignored, with no state change and no count.
        if (pinCode.isNullOrEmpty()) return

        if (firstPinCode.isNullOrEmpty()) {
            setFirstPinCode(pinCode)
            return
        }

        // Traced from tries = 0: mismatches one to three raise tries to 1, 2 and 3 with a
        // not-match Error and ClearPinCode. The fourth finds 3, resets tries and firstPinCode, and
        // emits PinCodeMatchError then the limit Error.
        if (pinCode != firstPinCode) {
            if (tries != 3) {
                tries++
                state.value = State.Error(appResourceUtils.getString(R.string.pin_code_not_match))
                state.value = State.ClearPinCode
            } else {
                // Clearing the first entry makes the next call start PIN creation over as a new
                // first entry.
                firstPinCode = null
                tries = 0

                state.value = State.PinCodeMatchError
                state.value = State.Error(appResourceUtils.getString(R.string.limit_try_pin_code))
            }
        } else {
            state.value = State.ShowLoading

            // Order matters here: encryptPasswords creates the master key from the PIN before
            // anything is encrypted with it. Only then is the PIN marked as set up, the sso stored
            // and the profile fetched. Success emits PinCodeSaved; HideLoading is set only on
            // failure.
            val single = Single.fromCallable {
                encryptPasswords(pinCode, password, signPassword)
                // Set back to true by clearData, so a session reset sends the user through PIN
                // creation again.
                sessionRepository.isPinCodeFirstOpened = false
                sessionRepository.lastLoginScreen = "PIN_CODE_VIEW"
                authRepository.sso = sso
                encryptionServices.setPincode(pinCode)
            }
                .flatMap { userRepository.getProfileData() }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { }
                .doFinally { }

            val disposable = single.subscribe({
                state.value = State.PinCodeSaved
            }, {
                state.value = State.HideLoading
                FirebaseCrashlytics.getInstance().recordException(it)
            })
            addDisposable(disposable)
        }
    }

    /**
     * Signed in means the user repository holds a non-empty sso.
     */
    fun isAuthorized(): Boolean = !userRepository.sso.isNullOrEmpty()

    /**
     * Reads the persisted first-launch flag and clears it in the same call, so it returns true at
     * most once per stored flag. Because init already runs checkFirstLaunch, it returns false
     * afterwards in this instance.
     */
    fun isFirstLaunch(): Boolean {
        val isFirst = sessionRepository.isFirstLaunch
        if (isFirst) sessionRepository.isFirstLaunch = false
        return isFirst
    }

    /**
     * Emits FirstLaunch once and clears the flag, so later calls do nothing until the flag is set
     * again.
     */
    fun checkFirstLaunch() {
        if (sessionRepository.isFirstLaunch) {
            state.value = State.FirstLaunch
            sessionRepository.isFirstLaunch = false
        }
    }

    /**
     * Removes the session's document cache and both document folders. clearData also calls it
     * during a session reset.
     */
    fun clearDocsCache() {
        sessionRepository.removeDocsCache()
        fileRepository.removeDocsFolder()
        fileRepository.removeBugReportDocsFolder()
    }

    /**
     * Network profile fetch. doFinally emits HideLoading after either outcome, so loading is
     * paired even on error.
     */
    private fun getProfileData() {
        val single = userRepository.getProfileData().compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
        val disposable = single.subscribe({
            state.value = State.Result(it)
        }, {
            state.value = State.Error(it.localizedMessage ?: "")
            logger("kind_error", it.localizedMessage)
            it.printStackTrace()
        })
        addDisposable(disposable)
    }

    /**
     * Reads the stored profile without loading states. It is used from init and when no refresh is
     * requested.
     */
    private fun getLocalProfileData() {
        val single =
            userRepository.localProfileData.compose(schedulers.applySchedulersSingle())
        val disposable = single.subscribe({
            state.value = State.Result(it)
        }, {
            state.value = State.Error(it.localizedMessage ?: "")
            it.printStackTrace()
        })
        addDisposable(disposable)
    }

    /**
     * Resolves an sso from stored credentials. A null or empty pinCode uses the single-argument
     * decrypt (the fingerprint path); otherwise the password is decrypted with the PIN. Only
     * AuthLevel.E_SIGN can succeed, and every other level fails with the incorrect_auth_level
     * message. On success the sso is stored in authRepository before it is emitted.
     */
    private fun getSso(pinCode: String? = null): Single<String> {
        return Single
            .fromCallable { sessionRepository.authLevel }
            .flatMap { authLevel ->
                val password = sessionRepository.password
                logger("pincode_obs_enc_psd", password)
                val decodedPassword = when {
                    pinCode.isNullOrEmpty() -> {
                        encryptionServices.decrypt(password)
                    }
                    else -> {
                        encryptionServices.decrypt(password, pinCode)
                    }
                }

                logger("auth_level", authLevel.name)
                return@flatMap when {
                    // The decoded password is used both to choose the .p12 file and to log in with
                    // it.
                    authLevel == AuthLevel.E_SIGN -> fileRepository
                        .getP12Files()
                        .flatMap { files -> getAuthFile(files, decodedPassword) }
                        .flatMap { file ->
                            authRepository.loginWithESign(file, decodedPassword)
                        }
                    else -> {
                        Single.error(Throwable(appResourceUtils.getString(R.string.incorrect_auth_level)))
                    }

                }

            }
            .map { sso ->
                authRepository.sso = sso
                return@map sso
            }
    }

    /**
     * Picks the signing file for login. An empty list, or no file accepted by isP12ForAuth with
     * this password, gives DigitalSignatureNotExistException. Otherwise the last accepted file
     * wins: for files [a, b, c] where a and c pass, c is used.
     */
    private fun getAuthFile(files: List<FileItem>, password: String): Single<File> {
        return filterAuthFiles(files)
            .map { it.filter { item -> authRepository.isP12ForAuth(item.file, password) } }
            .flatMap { filterAuthFiles(it) }
            .map { it.last().file }
    }

    /**
     * Passes a non-empty list through unchanged and turns an empty one into
     * DigitalSignatureNotExistException. It is generic so both the raw and the filtered FileItem
     * lists go through the same check.
     */
    private fun <T> filterAuthFiles(files: List<T>): Single<List<T>> {
        return Single.just(files).flatMap { filteredFiles ->
             if (filteredFiles.isEmpty()) Single.error(DigitalSignatureNotExistException())
             else Single.just(filteredFiles)
         }
    }

    /**
     * Derives the master key from the PIN first, then adds either a fingerprint key or a
     * confirm-credentials key. isFingerprintExist reads sessionRepository.pinCode before this
     * method replaces it, so on a first setup with no stored PIN the confirm-credentials key is
     * chosen. The PIN is then stored encrypted with itself, which is what the later PIN checks
     * rely on, and both passwords are stored encrypted with the PIN.
     */
    private fun encryptPasswords(
        pinCode: String,
        password: String,
        signPassword: String
    ) {
        encryptionServices.createMasterKey(pinCode)
        when {
            isFingerprintExist() -> encryptionServices.createFingerprintKey()
            else -> encryptionServices.createConfirmCredentialsKey()
        }
        sessionRepository.pinCode = encryptionServices.encrypt(
            pinCode,
            pinCode
        )
        sessionRepository.password = encryptionServices.encrypt(
            password,
            pinCode
        )
        sessionRepository.signPassword = encryptionServices.encrypt(
            signPassword,
            pinCode
        )
    }

    private fun getUserAndUpdateCitizen(): Single<Boolean> {
        return userRepository.getProfileData()
            .flatMap { userRepository.updateCitizen() }
            .map { return@map true }
            .onErrorReturn { return@onErrorReturn false }
    }

    /**
     * Returns the session to signed-out: auth level NONE, next screen the auth container, and PIN
     * creation required again. It then wipes sensitive and secure stored data and the document
     * cache.
     */
    private fun clearData() {
        sessionRepository.authLevel = AuthLevel.NONE
        sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
        sessionRepository.isPinCodeFirstOpened = true
        sessionRepository.removeAllSensitiveData()
        sessionRepository.removeSecureData()
        clearDocsCache()
    }
}
