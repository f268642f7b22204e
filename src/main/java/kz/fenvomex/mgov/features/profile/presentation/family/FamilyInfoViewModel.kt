/*
 * Loads the marriage and children sections as Rx Singles, each surrounded by ShowLoading and
 * HideLoading, and publishes them into separate holders. updateInfo asks the server to refresh the
 * children section from a coroutine, then reloads the children on the main thread. Rx
 * subscriptions go to addDisposable. The coroutine runs in a scope built on updateJob, and
 * onCleared cancels updateJob before the base class clears.
 */
package kz.fenvomex.mgov.features.profile.presentation.family

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.response.ChildResponse
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository

/**
 * Marriage and children of the user; adds a child by IIN.
 */
class FamilyInfoViewModel @Inject constructor(
    private val userServiceRepository: UserServiceRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Handles exceptions that escape the update coroutine's own try block by logging them, so they
     * do not propagate as uncaught.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger("Exception_handled:", "$throwable")
    }

    /**
     * Parent job of every update coroutine. As a SupervisorJob, one failed update does not cancel
     * it or later updates. Cancelling it in onCleared stops any refresh still running.
     */
    private val updateJob = SupervisorJob()

    private val marriageState = SingleLiveEvent<MarriageState>()
    val marriageInfoLiveData: MutableLiveData<MarriageState> = marriageState

    private val childrenState = SingleLiveEvent<ChildrenState>()
    val childrenInfoLiveData: MutableLiveData<ChildrenState> = childrenState

    /** The result of checking a child's IIN (ChildrenInfoFragment shows it). */
    val childLiveData = SingleLiveEvent<ChildResponse>()

    /** The result of adding the checked child. */
    val addChildLiveData = SingleLiveEvent<ResponseInfo>()

    fun getMarriageData() {
        addDisposable(
            userServiceRepository.getMarriageInfo()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { marriageState.value = MarriageState.ShowLoading }
                .doFinally { marriageState.value = MarriageState.HideLoading }
                .subscribe({
                    // The pair gives the update date first and the marriage, which may be null,
                    // second.
                    marriageState.value = MarriageState.Result(it.first, it.second)
                }, {
                    marriageState.value = MarriageState.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /**
     * Reads the repository's childrenInfo property rather than calling a method. It is subscribed
     * like the other Singles.
     */
    fun getChildInfo() {
        addDisposable(
            userServiceRepository.childrenInfo
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { childrenState.value = ChildrenState.ShowLoading }
                .doFinally { childrenState.value = ChildrenState.HideLoading }
                .subscribe({
                    childrenState.value = ChildrenState.Result(it.first, it.second)
                }, {
                    childrenState.value = ChildrenState.Error(it.localizedMessage.orEmpty())
                })
        )
    }

    /**
     * Asks the server to refresh the children section, then reads it again.
     */
    fun updateInfo() {
        // A fresh scope is built on each call instead of viewModelScope, so its lifetime depends
        // only on updateJob. The IO dispatcher keeps the refresh request off the main thread.
        CoroutineScope(Dispatchers.IO + updateJob + exceptionHandler).launch {
            try {
                // The refresh result is ignored; whether it succeeds or fails, the children are
                // read again afterwards.
                userRepository.getProfileSectionUpdate(ProfileUpdateWord.CHILDREN.value)
            } catch (e: Exception) {
                // Rethrowing cancellation lets onCleared's cancel end the coroutine instead of
                // going on to reload the children.
                if (e is CancellationException) throw e
                logger("Exception_handled:", "$e")
            }
            // getChildInfo sets LiveData values in doOnSubscribe, which runs on the calling
            // thread. LiveData allows that only on the main thread, so the call is switched to
            // Main.
            withContext(Dispatchers.Main) { getChildInfo() }
        }
    }

    override fun onCleared() {
        // Cancelled before super.onCleared so no refresh outlives the view model.
        updateJob.cancel()
        super.onCleared()
    }

    sealed class MarriageState {
        object ShowLoading : MarriageState()
        object HideLoading : MarriageState()
        object UpdatedSuccess : MarriageState()
        /**
         * marriage is nullable, so observers must handle a Result that carries no marriage.
         */
        data class Result(val updateDate: String, val marriage: Marriage?) : MarriageState()
        data class Error(val error: String) : MarriageState()
    }

    sealed class ChildrenState {
        object ShowLoading : ChildrenState()
        object HideLoading : ChildrenState()
        /**
         * list is nullable, so a Result may carry no children list at all.
         */
        data class Result(val updateDate: String, val list: List<Child>?) : ChildrenState()
        data class Error(val error: String) : ChildrenState()
    }
}
