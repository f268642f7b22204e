/*
 * Drives a temporary-password sign-in screen: it loads the locally stored profile on creation,
 * requests an SMS code, then validates it, reporting each step as a State through one LiveData.
 * Validation chains the code check into a profile fetch and a citizen update, so the screen sees a
 * result only after both have run. A profile fetch error is swallowed, but an update error
 * surfaces as Error. Technical pauses from a GraphQL query go to a separate event stream, and
 * every subscription is handed to the base class for disposal.
 */
package kz.fenvomex.mgov.features.auth.presentation.temp

import androidx.lifecycle.LiveData
import com.apollographql.apollo.rx2.Rx2Apollo
import javax.inject.Inject
import kz.fenvomex.mgov.GetTechnicalPausesQuery
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.formattedPhoneNumber
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import com.apollographql.apollo.ApolloClient

class TempPasswordSignInViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,

    private val sessionRepository: SessionRepository,

    private val fileRepository: FileRepository,

    private val schedulers: RxSchedulers,
    private val apolloClient: ApolloClient

) : BaseViewModel() {

    /**
     * Exposed read-only through liveData. Each request sets ShowLoading first, then HideLoading
     * immediately followed by the result or Error, so observers get two events per finished
     * request.
     */
    private val state = SingleLiveEvent<State>()
    val technicalPauses: SingleLiveEvent<List<GetTechnicalPausesQuery.Technical_pause>> =
        SingleLiveEvent()

    /**
     * True only when the stored sign password is non-empty and a p12 file exists in internal
     * storage. If either is missing, the result is false.
     */
    fun isEdsFilesExist(): Boolean {
        val signPasswordWithoutPin = sessionRepository.signPasswordWithoutPin
        val p12ExistInInternalStorage = fileRepository.isP12ExistInInternalStorage()
        return signPasswordWithoutPin.isNotEmpty() && p12ExistInInternalStorage
    }

    fun getIin() = sessionRepository.iin

    val liveData: LiveData<State>
        get() = state

    /**
     * The profile load starts at construction, before the screen can call any other method.
     */
    init {
        getUserData()
    }

    fun checkTechnicalPauses() {
        val observable = Rx2Apollo
            .from(apolloClient.query(GetTechnicalPausesQuery()))
            .compose(schedulers.applySchedulersObservable())

        // A response without data posts null as the pause list. A failure goes to the main state
        // as Error, with "error" as the fallback text.
        val disposable = observable
            .subscribe(
                { response ->
                    technicalPauses.postValue(response.data()?.technical_pause())
                },
                { error ->
                    state.value = State.Error(error.localizedMessage ?: "error")
                    error.printStackTrace()
                })

        addDisposable(disposable)
    }

    fun clearDocsCache() {
        sessionRepository.removeDocsCache()
        fileRepository.removeDocsFolder()
        fileRepository.removeBugReportDocsFolder()
    }

    fun getSmsCode(iin: String? = null, phone: String? = null) {
        // Returns with no state change when either argument is null or empty. Blank strings still
        // pass here, unlike in validateSmsCode.
        if (iin.isNullOrEmpty() || phone.isNullOrEmpty()) return
        state.value = State.ShowLoading
        val disposable = authRepository
            .getSmsCode(iin, phone.formattedPhoneNumber("[000000000000]"))
            .doAfterSuccess {
                sessionRepository.authLevel = AuthLevel.OTP
                sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.HideLoading
                // Success means response code 100. The raw code is passed along so the screen can
                // tell other codes apart.
                state.value = State.SmsResult(it.code == 100, it.code)
            },
                { it ->
                    state.value = State.HideLoading
                    state.value = State.Error(it.localizedMessage ?: "")
                })

        addDisposable(disposable)
    }

    fun validateSmsCode(
        iin: String?,
        phone: String?,
        code: String?,
    ) {
        if (iin.isNullOrBlank() || phone.isNullOrBlank() || code.isNullOrBlank()) return
        state.value = State.ShowLoading
        // Each flatMap maps back to the original validation result, so only result.code decides
        // Auth success. An error from the citizen update is not caught and ends in Error.
        val disposable = authRepository
            .validateSmsCode(iin, phone.formattedPhoneNumber("[000000000000]"), code)
            .flatMap { result -> userRepository.getProfileData().map { result }.onErrorReturn { result } }
            .flatMap { result -> userRepository.updateCitizen().map { result } }
            .doAfterSuccess {
                sessionRepository.authLevel = AuthLevel.OTP
                sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ it ->
                state.value = State.HideLoading
                state.value = State.Auth(it.code == 100)
            },
                {
                    state.value = State.HideLoading
                    state.value = State.Error(it.localizedMessage ?: "")
                })

        addDisposable(disposable)
    }

    /**
     * A failed local read yields ProfileResult(null) rather than Error, so the screen treats it as
     * having no profile.
     */
    private fun getUserData() {
        val disposable = userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ profileData ->
                state.value = State.ProfileResult(profileData)
            },
                { error -> state.value = State.ProfileResult(null) })
        addDisposable(disposable)
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Auth(val success: Boolean) : State()
        data class SmsResult(val success: Boolean, val code: Int? = null) : State()
        data class Error(val error: String) : State()
        data class ProfileResult(val profileData: ProfileData?) : State()
    }

}
