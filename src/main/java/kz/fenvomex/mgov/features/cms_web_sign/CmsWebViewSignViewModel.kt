/*
 * Supplies the CMS web signing screen with the signed-in user's data. The SSO value and the
 * profile JSON come from the user repository, and the auth level comes from the session
 * repository. Screen states go through one single-event holder, which is exposed as a
 * MutableLiveData.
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

class CmsWebViewSignViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val fileRemoteFileRepository: RemoteFileRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val item: FileItem) : State()
        data class Error(val error: String) : State()
    }

    private val state = SingleLiveEvent<State>()
    /**
     * Points at the same object as state, so anything posted to state reaches the observers of
     * liveData.
     */
    val liveData: MutableLiveData<State> = state

    val sso: String?
        get() = userRepository.sso

    fun userDataJson(): String {
        // When there is no profile JSON this returns an empty string rather than null.
        return userRepository.profileDataJson.orEmpty()
    }

    fun getAuthLevel(): AuthLevel {
        return sessionRepository.authLevel
    }
}
