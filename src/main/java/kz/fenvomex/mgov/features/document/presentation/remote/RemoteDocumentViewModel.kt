/*
 * Loads, deletes and downloads documents through the repository and reports every step as a State
 * value on one SingleLiveEvent, which is exposed read-only as liveData. Each request runs through
 * schedulers.applySchedulersSingle() and wraps its work between a show and a hide loading state.
 * List loads use the refresh pair; delete, download and storage-size requests use the plain pair.
 * Each subscription is passed to addDisposable from BaseViewModel.
 */
package kz.fenvomex.mgov.features.document.presentation.remote

import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.document.data.DocumentRecord
import kz.fenvomex.mgov.features.document.data.StorageSizeInfo
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepository
import javax.inject.Inject

class RemoteDocumentViewModel @Inject constructor(
    private val documentRepository: DocumentRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * All requests write into this single field, so observers receive one ordered stream of
     * states, and one callback can set several values in a row.
     */
    private val state = SingleLiveEvent<State>()

    val liveData: LiveData<State> = state

    fun getDocumentsAndStorageSizes() {
        // zip emits only when both requests succeed; if either fails, Error is set instead of
        // Result.
        val disposable = Single.zip(
            documentRepository.getDocuments(),
            documentRepository.getDocumentStorageInfo(),
            BiFunction<List<DocumentRecord>, StorageSizeInfo, Pair<List<DocumentRecord>, StorageSizeInfo>> { list, info ->
                return@BiFunction Pair(list, info)
            })
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(State.ShowLoadingRefresh) }
            .doFinally { state.setValue(State.HideLoadingRefresh) }
            .subscribe(
                { pair ->
                    state.value = State.Result(pair.first, pair.second)
                    // Emptiness comes from the storage's used size, not from the list length: used
                    // == 0 gives isEmpty = true even if the list is not empty.
                    state.value = State.EmptyDocuments(pair.second.used == 0.toLong())
                },
                {
                    it.printStackTrace()
                    // If the throwable has no message, its toString() text is used, so Error never
                    // holds null.
                    state.value = State.Error(it.message ?: it.toString())
                }
            )
        addDisposable(disposable)
    }

    fun getDocuments() {
        // This path skips storage info, so Result carries null for it and no EmptyDocuments state
        // follows.
        val disposable = documentRepository.getDocuments()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(State.ShowLoadingRefresh) }
            .doFinally { state.setValue(State.HideLoadingRefresh) }
            .subscribe(
                { list ->
                    state.value = State.Result(list, null)
                },
                {
                    it.printStackTrace()
                    state.value = State.Error(it.message ?: it.toString())
                }
            )
        addDisposable(disposable)
    }

    fun deleteDocument(documentRecord: DocumentRecord) {
        // flatMap fetches storage info only after the delete succeeds. If either step fails, the
        // error callback runs and no DeleteResult is set.
        val disposable = documentRepository.deleteDocument(documentRecord)
            .flatMap { documentRepository.getDocumentStorageInfo() }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { info ->
                    state.value = State.DeleteResult(documentRecord)
                    // Storage info is read again after the delete, so the size shown reflects the
                    // removed document.
                    state.value = State.StorageSizeResult(info)
                    // Set last, after DeleteResult and StorageSizeResult, with the same used == 0
                    // rule as the combined load.
                    state.value = State.EmptyDocuments(info.used == 0L)
                },
                {
                    it.printStackTrace()
                    state.value = State.Error(it.message ?: it.toString())
                }
            )
        addDisposable(disposable)
    }

    fun downloadDocument(documentRecord: DocumentRecord) {
        // Failures here are only printed and set no Error state, so the UI sees just ShowLoading
        // followed by HideLoading.
        val disposable = documentRepository.downloadDocument(documentRecord)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { s ->
                    state.value = State.DownloadResult(s)
                },
                { it.printStackTrace() }
            )
        addDisposable(disposable)
    }

    fun getStorageSize() {
        // This uses the plain loading pair, not the refresh pair used by the two list loads.
        val disposable = documentRepository.getDocumentStorageInfo()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { info ->
                    state.value = State.StorageSizeResult(info)
                },
                {
                    it.printStackTrace()
                    state.value = State.Error(it.message ?: it.toString())
                }
            )
        addDisposable(disposable)
    }

    /**
     * Loading states are singleton objects, while result states carry data.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object ShowLoadingRefresh : State()
        object HideLoadingRefresh : State()

        data class EmptyDocuments(val isEmpty: Boolean) : State()
        /**
         * storageSizeInfo is null when the state comes from getDocuments and non-null when it
         * comes from getDocumentsAndStorageSizes.
         */
        data class Result(val list: List<DocumentRecord>, val storageSizeInfo: StorageSizeInfo?) :
            State()

        data class StorageSizeResult(val storageSizeInfo: StorageSizeInfo?) : State()
        data class Error(val error: String) : State()
        /**
         * Holds the string that downloadDocument emits on success.
         */
        data class DownloadResult(val path: String) : State()
        data class DeleteResult(val data: DocumentRecord) : State()
    }
}
