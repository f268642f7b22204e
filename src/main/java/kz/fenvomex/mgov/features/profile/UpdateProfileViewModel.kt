/*
 * Requests a profile section update through the user repository and reports the outcome as a
 * one-shot State. updateSectionInfo runs the request on the IO dispatcher and turns any
 * non-cancellation exception into a null response. It then posts SectionUpdate for a successful
 * response and Error for a failed or null one, each tagged with the same section string. liveData
 * is the same event object that these results are posted to, so observers of liveData receive
 * them.
 */
package kz.fenvomex.mgov.features.profile

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent

class UpdateProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Each updateSectionInfo call overwrites this reference, and earlier launched jobs keep
     * running.
     */
    var job: Job? = null
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger("Exception_handled:", "$throwable")
    }
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun updateSectionInfo (updateString: String) {
        // If the repository call throws, the exception is logged and treated as a null response,
        // so observers get Error.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = try {
                userRepository.getProfileSectionUpdate(updateString)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled job stops instead of being logged and
                // reported as Error.
                if (e is CancellationException) throw e
                logger("Exception_handled:", "$e")
                null
            }

            withContext(Dispatchers.IO) {
                if (response != null) {
                    if (response.isSuccessful) {
                        // postValue is needed because this runs on a background thread, and the
                        // value reaches observers on the main thread.
                        state.postValue(State.SectionUpdate(updateString))
                    } else {
                        state.postValue(State.Error(updateString))
                    }
                } else {
                    state.postValue(State.Error(updateString))
                }
            }
        }
    }

    sealed class State {
        object ShowLoading : State()

        object HideLoading : State()

        data class Error(
            val sectionName: String? = ""
        ) : State()

        data class SectionUpdate(
            val sectionName: String? = ""
        ) : State()
    }
}
