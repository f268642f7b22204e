/*
 * Drives the document-access screen: it calls the digital-documents repository and publishes every
 * outcome on one State stream. Both request methods share that stream. Each emits ShowLoading when
 * subscribed, then a result or an Error with a fixed code, plus HideLoading. Each subscription is
 * handed to addDisposable. Observers can tell the two flows apart only by the result type, Result
 * or DocSendResult.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.access

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentAccessResponse
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository

class DocumentAccessViewModel @Inject constructor(
    private val digitalDocsRepository: DigitalDocsRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Both request methods write here with setValue, which LiveData allows only on the main
     * thread. Observers read it through liveData, which has no setter.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    /**
     * On failure the exception is mapped to a code, with its toString as the message:
     * NoNetworkException gives CONNECTION_ERROR, ServerException gives SERVER_ERROR, and anything
     * else gives SYSTEM_ERROR.
     */
    fun openDocumentAccess(uri: String) {
        // HideLoading comes from doOnEvent, which runs before the success or error callback, so
        // observers get HideLoading before Result or Error.
        digitalDocsRepository.openDocumentAccess(uri)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doOnEvent { _, _ -> state.value = State.HideLoading }
            .subscribe({ response ->
                state.value = State.Result(response)
            }, { error ->
                when (error) {
                    is NoNetworkException -> state.value = State.Error(error = error.toString() , code = "CONNECTION_ERROR")
                    is ServerException -> state.value = State.Error(error = error.toString() , code = "SERVER_ERROR")
                    else -> state.value = State.Error(error = error.toString() , code = "SYSTEM_ERROR")
                }
            })
            .let { addDisposable(it) }
    }

    /**
     * HideLoading is set in doFinally here, which runs after the success or error callback and
     * also on disposal. So observers see DocSendResult or Error before HideLoading, the reverse of
     * openDocumentAccess.
     */
    fun sendToken(urlForRequest: String,token: String){
        digitalDocsRepository.shareDocs(
            uri = urlForRequest,
            token = token
        )
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.DocSendResult(it)
                },
                {
                    // Uses the same code mapping as openDocumentAccess, but the message is left
                    // empty, so only the code tells failures apart.
                    when (it) {
                        is NoNetworkException -> state.value = State.Error("","CONNECTION_ERROR")
                        is ServerException -> state.value = State.Error("","SERVER_ERROR")
                        else -> state.value = State.Error("","SYSTEM_ERROR")
                    }
                })
            .let { addDisposable(it) }
    }

    sealed class State {
        data class DocSendResult(val result: String): State()
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val response: DocumentAccessResponse) : State()
        data class Error(val error:String,val code: String) : State()
    }
}
