/*
 * Downloads a PDF from a URL and reports progress and outcome to an observer as one-shot states.
 * loadDocument subscribes to the repository download on the composed Rx schedulers. It emits
 * ShowLoading on subscribe, then Result or Error, and finally HideLoading. sso is read straight
 * from the user repository on each access.
 */
package kz.fenvomex.mgov.features.digi_locker

import androidx.lifecycle.LiveData
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent

class DigiLockerViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Observers get ShowLoading, then exactly one of Result or Error, then HideLoading, because
     * doFinally runs after the subscriber's callbacks.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val file: File) : State()
        data class Error(val error: String, val code: String) : State()
    }

    /**
     * Writes use setValue, which LiveData allows only on the main thread, so the composed
     * schedulers must deliver results there.
     */
    private val state = SingleLiveEvent<State>()

    val liveData: LiveData<State> = state

    val sso get() = userRepository.sso

    fun loadDocument(url: String) {
        addDisposable(
            remoteFileRepository.downloadDigiLockerPdf(url)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    state.value = State.Result(it.file)
                }, {
                    // The message is always empty and only the code varies, so a
                    // NoNetworkException yields code "CONNECTION_ERROR", and any throwable other
                    // than the two matched types yields "SYSTEM_ERROR".
                    state.value = when (it) {
                        is NoNetworkException -> State.Error("", "CONNECTION_ERROR")
                        is ServerException -> State.Error("", "SERVER_ERROR")
                        else -> State.Error("", "SYSTEM_ERROR")
                    }
                })
        )
    }
}
