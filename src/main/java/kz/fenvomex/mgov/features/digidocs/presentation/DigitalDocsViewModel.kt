/*
 * Drives the digital documents screen by running repository Rx Singles on the injected schedulers
 * and writing each step as a State into one private SingleLiveEvent, which observers read through
 * liveData. Every subscription is passed to addDisposable from BaseViewModel. Loading flags,
 * results and errors for every request share that one stream, so observers tell them apart by
 * State subtype and by order. fetchData falls back to checkUserProfile on any error, and
 * checkUserProfile can go on to createUserProfile, so one call may produce a chain of states.
 */
package kz.fenvomex.mgov.features.digidocs.presentation

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.storage.LocalPrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository

class DigitalDocsViewModel @Inject constructor(
    private val digitalDocsRepository: DigitalDocsRepository,
    private val sessionRepository: SessionRepository,
    private val localPrefUtils: LocalPrefUtils,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Written only inside this class; the UI sees it read-only through liveData.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    fun isFirstDigitalDocsOpenned() = sessionRepository.isFirstDigitalDocsOpenned

    /**
     * Saves false under the settings key "digital_docs_first_in"; reading that flag back goes
     * through sessionRepository, not localPrefUtils.
     */
    fun firstInSave() {
        localPrefUtils.saveSettingsData("digital_docs_first_in", false)
    }

    /**
     * If active is null, the emitted value is null rather than a Result. Example: active=false
     * emits Result(false) and then starts profile creation; active=true emits Result(true) and
     * stops.
     */
    fun checkUserProfile() {
        addDisposable(digitalDocsRepository.checkUserProfile()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .subscribe({ user ->
                state.value = user.active?.let { State.Result(it) }

                if (user.active == true) return@subscribe
                // A profile is created unless the server reports it active; an active one
                // ends the flow with Result(true).
                createUserProfile()
            }, {
                // Only network and server failures end the flow with an Error; any other failure
                // goes on to try profile creation.
                if (it is NoNetworkException)
                    state.value = State.Error("", "CONNECTION_ERROR")
                else if (it is ServerException) {

                    state.value = State.Error("", "SERVER_ERROR")
                } else
                    createUserProfile()
            }))
    }

    /**
     * Result comes from the nested my.owner.active path, and a null anywhere on it emits null.
     * Neither profile method sets HideLoading, so the Result or Error value is what follows
     * ShowLoading.
     */
    private fun createUserProfile() {
        addDisposable(digitalDocsRepository.createUserProfile()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .subscribe({ user ->
                state.value = user?.my?.owner?.active?.let { State.Result(it) }
            }, {
                // Unlike checkUserProfile, unknown failures here end with SYSTEM_ERROR and nothing
                // is retried.
                if (it is NoNetworkException)
                    state.value = State.Error("", "CONNECTION_ERROR")
                else if (it is ServerException)
                    state.value = State.Error("", "SERVER_ERROR")
                else
                    state.value = State.Error("", "SYSTEM_ERROR")
            }))
    }

    /**
     * doFinally runs after success, error or disposal, so HideLoading is set after the
     * DocumentsResult or Error.
     */
    fun getIssuedDocuments() {
        addDisposable(digitalDocsRepository.getIssuedDocuments()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.DocumentsResult(it)
            }, {
                if (it is NoNetworkException)
                    state.value = State.Error("", "CONNECTION_ERROR")
                else if (it is ServerException)
                    state.value = State.Error("", "SERVER_ERROR")
                else
                    state.value = State.Error("", "SYSTEM_ERROR")
            }))
    }

    fun updateIssuedDocuments() {
        addDisposable(digitalDocsRepository.updateIssuedDocuments()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                // Two values are set in a row: the documents first, then Updated.
                state.value = State.DocumentsResult(it)
                state.value = State.Updated
            }, {
                // All three branches give the same ErrorUpdateDocs, so this state carries no error
                // code.
                if (it is NoNetworkException)
                    state.value = State.ErrorUpdateDocs
                else if (it is ServerException)
                    state.value = State.ErrorUpdateDocs
                else
                    state.value = State.ErrorUpdateDocs
            }))
    }

    fun updateIssuedDocumentsFromFamily() {
        // Calls the same repository update as updateIssuedDocuments, but on success sets only
        // UpdatedFromFamily, and the returned documents are not passed on.
        addDisposable(digitalDocsRepository.updateIssuedDocuments()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.UpdatedFromFamily
            }, {
                if (it is NoNetworkException)
                    state.value = State.Error("", "CONNECTION_ERROR")
                else if (it is ServerException)
                    state.value = State.Error("", "SERVER_ERROR")
                else
                    state.value = State.Error("", "SYSTEM_ERROR")
            }))
    }

    fun checkDocs() = digitalDocsRepository.checkInSharedPreferences()

    /**
     * Uses UpdateLoading and UpdateFinished instead of ShowLoading and HideLoading.
     */
    fun fetchData() {
        addDisposable(digitalDocsRepository.getIssuedDocuments()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.UpdateLoading }
            .doFinally { state.value = State.UpdateFinished }
            .subscribe({
                state.value = State.DocumentsResult(it)
            }, {
                // Any failure, network ones included, falls back to the profile check, whose own
                // loading and result states then follow on the same stream.
                checkUserProfile()
            }))
    }

    fun getCache() = digitalDocsRepository.fetchFromCache()

    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object UpdateLoading: State()
        object UpdateFinished: State()
        object Updated : State()
        object UpdatedFromFamily : State()
        data class Result(val isActive: Boolean) : State()
        data class DocumentsResult(val file: IssuedDocs?): State()
        // In this class, error is always empty and code is one of CONNECTION_ERROR, SERVER_ERROR
        // or SYSTEM_ERROR.
        data class Error(val error: String, val code: String) : State()
        object ErrorUpdateDocs : State()
    }
}
