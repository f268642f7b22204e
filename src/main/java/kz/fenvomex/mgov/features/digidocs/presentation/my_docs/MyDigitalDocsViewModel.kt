/*
 * Fetches a document preview file from the repository so it can be shared, and reports progress,
 * the result and failures through one stream of State values. loadFilesToShare builds an Rx Single
 * and moves it onto the threads set by RxSchedulers. Subscribing emits ShowLoading. The result
 * becomes ShareDocuments, and a failure becomes an Error whose code depends on the exception type.
 * Because doFinally runs after the downstream consumer, HideLoading is the last value set in
 * either case.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.my_docs

import androidx.lifecycle.LiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoException
import java.io.File
import java.io.IOException
import javax.inject.Inject

class MyDigitalDocsViewModel @Inject constructor(
    private val digitalDocsRepository: DigitalDocsRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Only this class writes the mutable event; observers get the read-only LiveData view below.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    @Throws(IOException::class, CryptoException::class)
    fun loadFilesToShare(path: String, uri: String) {
        // Arguments go to the repository in path, uri order, even though the method is usually
        // called with uri first elsewhere.
        val single = digitalDocsRepository.getDocumentPreview(path, uri)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
        val disposable =
            single.subscribe(
                { file ->
                    state.value =
                        State.ShareDocuments(file)
                },

                { error ->
                    when (error) {
                        is NoNetworkException -> state.value =
                            State.Error(
                                "",
                                "CONNECTION_ERROR"
                            )
                        is ServerException -> state.value =
                            State.Error(
                                "",
                                "SERVER_ERROR"
                            )
                        else -> state.value =
                            State.Error(
                                "",
                                "SYSTEM_ERROR"
                            )
                    }
                }
            )
        // The subscription is handed to BaseViewModel so it is kept there rather than dropped.
        addDisposable(disposable)
    }

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class ShareDocuments(
            val file: File
        ) : State()

        data class Error(
            val error: String,
            val code: String
        ) : State()
    }
}
