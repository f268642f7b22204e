/*
 * Gives a web signing screen the user's sso value, profile JSON and session auth level, and passes
 * signing data through the session repository. The screen stores the data to sign with
 * saveDataForSign, and later collects the result with getSignedData, which clears it from the
 * session. The screen watches liveData for the State values declared below.
 */
package kz.fenvomex.mgov.features.main.main_services.cms_web_sign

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

    /**
     * The field keeps the SingleLiveEvent type, while liveData exposes the same object upcast to
     * MutableLiveData for observers.
     */
    private val state: SingleLiveEvent<State> = SingleLiveEvent()
    val liveData: MutableLiveData<State> = state

    /**
     * orEmpty returns an empty string in place of null, so callers never receive null here.
     */
    val sso: String
        get() = userRepository.sso.orEmpty()

    fun userDataJson(): String = userRepository.profileDataJson.orEmpty()

    val authLevel: AuthLevel
        get() = sessionRepository.authLevel

    /**
     * Writes to shared session state, which getSignedData and other session users can then read.
     */
    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    // Signed data is consumed once: it is removed from the session after reading.
    fun getSignedData(): String {
        // Reading must come before removal; in the other order the signed value would be lost
        // before it is returned.
        val res = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return res
    }

    /**
     * ShowLoading and HideLoading bracket work, and it ends in either Result carrying a FileItem
     * or Error carrying a message.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val item: FileItem) : State()
        data class Error(val error: String) : State()
    }
}
