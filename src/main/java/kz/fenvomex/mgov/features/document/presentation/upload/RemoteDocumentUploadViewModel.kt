/*
 * Loads document types and uploads a file as Base64, reporting progress and outcome through one
 * state stream. Each operation subscribes an Rx chain registered with addDisposable. The chain
 * sets ShowLoading on subscribe and HideLoading when it ends, with a Result, DocumentUpload or
 * Error state in between. The upload screen observes liveData, and only getDocumentTypes produces
 * Result.
 */
package kz.fenvomex.mgov.features.document.presentation.upload

import android.util.Base64
import androidx.lifecycle.LiveData
import io.reactivex.Single
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType
import kz.fenvomex.mgov.features.document.data.UploadFileInfo
import kz.fenvomex.mgov.features.document.data.repository.DocumentRepository
import java.io.File
import javax.inject.Inject

class RemoteDocumentUploadViewModel @Inject constructor(
    private val documentRepository: DocumentRepository,
    private val schedulers: RxSchedulers,
    private val appResourceUtils: AppResourceUtils
) : BaseViewModel() {


    /**
     * The states that observers switch on. ShowLoading and HideLoading bracket every network call.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object DocumentUpload : State()
        data class Result(val code: String?, val list: List<ElectronicStorageDocumentType>) : State()
        data class Error(val error: String) : State()
    }

    /**
     * Kept private and mutable, and exposed only as a read-only LiveData, so that only this model
     * can emit states.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    /**
     * A failed request is logged and sends an Error state. Loading is still hidden by
     * doFinally.
     */
    fun getDocumentTypes(code: String = "0") {
        addDisposable(
            documentRepository.getDocumentTypes(code)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe(
                    { state.value = State.Result(code, it) },
                    {
                        it.printStackTrace()
                        // Exceptions without a message fall back to toString, so Error always
                        // carries a non-null string.
                        state.value = State.Error(it.message ?: it.toString())
                    }
                )
        )
    }

    /**
     * The file is checked before the type. If both are null, only the null_file error is sent, and
     * no request starts after either error.
     */
    fun uploadDocument(file: File?, type: ElectronicStorageDocumentType?) {
        if (file == null)
            state.value = State.Error(appResourceUtils.getString(R.string.null_file))
        else if (type == null)
            state.value = State.Error(appResourceUtils.getString(R.string.type_not_select))
        else
            addDisposable(
                Single.fromCallable {
                    // The whole file is read into memory. NO_WRAP keeps the Base64 text free of
                    // line breaks. Because this runs inside fromCallable, the read happens only on
                    // subscription, and a read failure reaches the error handler instead of
                    // throwing to the caller.
                    UploadFileInfo(file.name, type.code,
                        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
                }.flatMap {
                    // doFinally runs after the success or error handler, so HideLoading arrives
                    // after DocumentUpload or Error.
                    documentRepository.uploadDocument(it)
                }.compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe {state.value = State.ShowLoading}
                    .doFinally { state.value = State.HideLoading }
                    .subscribe(
                        {
                            // A false response becomes a generic error. Thrown errors are
                            // logged and sent as an Error state.
                            if(it) state.value = State.DocumentUpload
                            else state.value = State.Error("Upload error")
                        },
                        {
                            it.printStackTrace()
                            state.value = State.Error(it.message ?: it.toString())
                        }
                    )
            )
    }

}
