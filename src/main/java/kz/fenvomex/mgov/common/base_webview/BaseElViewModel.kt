/*
 * Connects a web screen to the user and session repositories. It exposes the SSO value and the
 * profile JSON, stores data waiting for a signature, hands back the signed result once, and
 * reports the current auth level. A State event stream carries loading, result and error updates.
 */
package kz.fenvomex.mgov.common.base_webview

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.file_explorer.FileItem

class BaseElViewModel @Inject constructor(
   private val userRepository: UserRepository,
   private val sessionRepository: SessionRepository,
) : BaseViewModel() {

   sealed class State {
      object ShowLoading : State()
      object HideLoading : State()
      data class Result(val item: FileItem) : State()
      data class Error(val error: String) : State()
   }

   /**
    * SingleLiveEvent backs the public stream, and liveData exposes that same object typed as
    * MutableLiveData, so observers and posters share one instance.
    */
   private val state = SingleLiveEvent<State>()
   val liveData: MutableLiveData<State> = state

   /**
    * Read through on every access, so callers always see the repository's current value.
    */
   val sso get() = userRepository.sso

   fun userDataJson(): String {
      // Falls back to an empty string when the repository has no profile JSON, so callers never
      // receive null.
      return userRepository.profileDataJson.orEmpty()
   }

   fun saveDataForSign(dataForSign: String) {
      sessionRepository.dataForSign = dataForSign
   }

   fun getSignedData(): String? {
      // The signed data is read first and then cleared from the session, so each signed result is
      // handed out at most once.
      val data = sessionRepository.signedData
      sessionRepository.removeSignedData()
      return data
   }

   fun getAuthLevel(): AuthLevel = sessionRepository.authLevel
}
