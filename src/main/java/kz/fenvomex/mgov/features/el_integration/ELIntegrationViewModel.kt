/*
 * Supplies the fragment with user and session data from two repositories: the sso value, the
 * profile JSON and the auth level. It also passes the documents to sign and the signed result
 * through the session repository, which the PIN-code screen shares.
 */
package kz.fenvomex.mgov.features.el_integration

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent

class ELIntegrationViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val sessionRepository: SessionRepository
) : BaseViewModel() {

    private val state: SingleLiveEvent<State> = SingleLiveEvent()
    /**
     * Exposes the same SingleLiveEvent object as state, typed as MutableLiveData.
     */
    val liveData: MutableLiveData<State> = state


    /**
     * A missing value becomes an empty string, so callers never get null.
     */
    fun getSso(): String = userRepository.sso.orEmpty()

    fun userDataJson(): String = userRepository.profileDataJson.orEmpty()

    fun getAuthLevel():AuthLevel = sessionRepository.authLevel

    fun saveDataForSign(dataForSign: String) { sessionRepository.dataForSign = dataForSign }
    /**
     * The result is read and then removed, so a second call does not return the same signed data
     * again.
     */
    fun getSignedData(): String {
        val signedData = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return signedData
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val error: String) : State()
    }


}
