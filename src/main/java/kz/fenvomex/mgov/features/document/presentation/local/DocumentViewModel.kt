/*
 * Runs document operations for a screen and reports every outcome as a State value through one
 * observable holder. There are three operations: download a resource and save it to internal
 * storage, list the saved documents, and delete one. Each public method builds an Rx Single from
 * the repositories and applies the shared schedulers. It then writes its success or error into
 * that holder and registers the subscription with addDisposable, so the base view model owns its
 * lifetime. All operations share the holder, so the screen sees results in the order they
 * complete.
 */
package kz.fenvomex.mgov.features.document.presentation.local

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.request_history.data.Resource
import timber.log.Timber

class DocumentViewModel @Inject constructor(
    private val fileRepository: FileRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val documentRepository: DocumentRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Only this class writes the holder; liveData exposes the same object read-only to observers.
     */
    private val state: SingleLiveEvent<DocumentViewModel.State> = SingleLiveEvent()
    val liveData: LiveData<DocumentViewModel.State> = state

    /**
     * downloads file and saved into internal storage
     * */
    fun downloadFile(
        resource: Resource?,
        isTemp: Boolean = true,
        showDocument: Boolean = false
    ) {
        // A null resource returns before any state is posted, so no loading indicator appears.
        if (resource == null) return
        // Saving runs before the downloaded file is passed downstream, and an exception thrown
        // while saving reaches the error handler below.
        val result = remoteFileRepository
            .downloadFile(resource)
            .doOnSuccess { file ->
                // saved into internal storage
                fileRepository.saveDocumentsToInternalStorage(
                    file.file,
                    isTemp
                )
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                // Posted when the subscription starts, before the download result arrives.
                state.value = DocumentViewModel.State.ShowLoading
            }
            .doFinally {
                // doFinally runs after success, after error and on disposal, so the loading
                // indicator is hidden on every path.
                state.value = DocumentViewModel.State.HideLoading
            }
            .subscribe({
                Timber.tag("document_dn_res")
                    .d("${it.name} ---- $showDocument\n$it")
                // With showDocument set, the screen receives the downloaded FileItem to open;
                // otherwise it gets only the DocumentSaved signal with no file attached.
                if (showDocument) state.value = DocumentViewModel.State.DocumentData(it)
                else state.value = DocumentViewModel.State.DocumentSaved
            }, {
                // Download failures are printed and posted as an Error state.
                it.printStackTrace()
                // A throwable without a message yields Error(""), so the error text is never null.
                state.value = DocumentViewModel.State.Error(it.localizedMessage ?: "")
            })
        addDisposable(result)
    }

    fun getMyDocuments() {
        // Entries named exactly "../" are dropped; for example, a listing of "../" and "a.pdf"
        // posts only "a.pdf".
        val result = fileRepository.getMyDocumentsFile()
            .map { list -> list.filter { file -> file.name != "../" } }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = DocumentViewModel.State.DocumentList(it)
            }, {
                it.printStackTrace()
                state.value = DocumentViewModel.State.Error(it.localizedMessage ?: "")
            })
        addDisposable(result)
    }

    fun deleteMyDocument(fileName: String?) {
        // Null or empty names return without posting any state.
        if (fileName.isNullOrEmpty()) return
        val result = fileRepository.deleteMyDocument(fileName)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                // The repository's boolean is passed through as is, so a false result still
                // arrives as DocumentRemoved rather than Error.
                state.value = DocumentViewModel.State.DocumentRemoved(it)
            }, {
                state.value = DocumentViewModel.State.Error(it.localizedMessage ?: "")
            })
        addDisposable(result)
    }

    /**
     * Sealed, so an observer's when over State can cover every case without an else branch.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()

        object DocumentSaved : State()

        data class DocumentData(
            val data: FileItem
        ) : State()

        data class DocumentList(
            val data: List<FileItem>
        ) : State()

        data class DocumentRemoved(
            val isRemoved: Boolean
        ) : State()

        data class Error(
            val error: String
        ) : State()
    }
}
