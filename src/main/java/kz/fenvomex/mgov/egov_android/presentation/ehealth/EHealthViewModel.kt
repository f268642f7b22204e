/*
 * Downloads an HTML document through the remote file repository and reports the request to
 * observers as a sequence of State values. Loading is announced on subscribe and withdrawn in
 * doFinally, with either a DownloadFile or an Error in between, and the subscription is handed to
 * the base class.
 */
package kz.fenvomex.mgov.egov_android.presentation.ehealth

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.file_explorer.FileItem
import javax.inject.Inject

class EHealthViewModel @Inject constructor(
    private val remoteFileRepository: RemoteFileRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    private val state = SingleLiveEvent<State>()
    /**
     * Both names point to the same object, so values set on state reach observers of liveData; the
     * cast succeeds because SingleLiveEvent is a MutableLiveData subtype.
     */
    val liveData = state as MutableLiveData<State>

    fun downloadHtmlFile(url: String) {
        val single = remoteFileRepository.downloadHtml(url)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
        val disposable = single.subscribe({
            state.value = State.DownloadFile(it)
        }, {
            // When the throwable has no message, its toString is used, so the error text is never
            // null.
            state.value = State.Error(it.message ?: it.toString())
        })
        // The base class holds the disposable.
        addDisposable(disposable)
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class DownloadFile(val fileItem: FileItem) : State()
        data class Error(val error: String) : State()
    }
}
