/*
 * Connects a signing web screen to user and session storage. It hands out the user's SSO value,
 * profile JSON and authentication level. It stores the payload to be signed in the session
 * repository and later returns the signed result once. Screen states are modelled by the sealed
 * State class and posted through a SingleLiveEvent that is also exposed as MutableLiveData.
 */
package kz.fenvomex.mgov.features.cms_web_sign

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.file_explorer.FileItem

class UniversalSignWebViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val fileRemoteFileRepository: RemoteFileRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {
    private val state = SingleLiveEvent<State>()
    /**
     * This is the same object as state, cast so observers can use the MutableLiveData type; the
     * cast works only because SingleLiveEvent is a MutableLiveData.
     */
    val liveData = state as MutableLiveData<State>

    fun getSso(): String? = userRepository.sso
    /**
     * Falls back to an empty string when no profile JSON is stored, so callers never receive null.
     */
    fun userDataJson(): String = userRepository.profileDataJson.orEmpty()
    fun getAuthLevel(): AuthLevel = sessionRepository.authLevel

    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val item: FileItem) : State()
        data class Error(val error: String) : State()
    }

    /**
     * Reads the signed data first, then calls removeSignedData before returning the value read, so
     * a later call does not hand back the same stored result.
     */
    fun getSignedData(): String {
        val signedData = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return signedData
    }
}
