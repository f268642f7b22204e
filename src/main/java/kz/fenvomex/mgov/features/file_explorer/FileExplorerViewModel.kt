/*
 * Loads a directory listing through the repository and reports progress to the UI as a stream of
 * State values. getFiles wraps the blocking repository call in a Single and runs it on the
 * injected schedulers. It pushes ShowLoading at subscription, then Result or Error, then
 * HideLoading. The subscription goes to addDisposable so that it ends with the view model.
 */
package kz.fenvomex.mgov.features.file_explorer

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import javax.inject.Inject

class FileExplorerViewModel @Inject constructor(private val fileRepository: FileRepository, private val schedulers: RxSchedulers) : BaseViewModel() {

    private val state: SingleLiveEvent<State> = SingleLiveEvent()
    /**
     * Observers read the same SingleLiveEvent that getFiles writes to.
     */
    val liveData: MutableLiveData<State> = state

    fun getFiles(root: String? = null) {
        val subscription = Single.fromCallable { fileRepository.getDirFromRoot(root) }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                // doFinally fires after Result or Error has been posted, and also on disposal, so
                // HideLoading arrives last.
                state.value = State.HideLoading
            }
            .subscribe({
                state.value = State.Result(list = it)
            }, {
                // localizedMessage can be null, so the exception's toString is the fallback text.
                state.value = State.Error(error = it.localizedMessage ?: it.toString())
                it.printStackTrace()
            })
        addDisposable(subscription)
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val list: List<FileItem>) : State()
        data class SignResult(
            val iin: String,
            val firstName: String,
            val surname: String,
            val patronymic: String,
            val expireDate: String
        ) : State()

        data class Error(val error: String) : State()
    }
}
