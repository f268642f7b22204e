/*
 * Turns the digital other-documents calls into a stream of State values that one view observes.
 * Each network method runs a repository Single on the injected schedulers and brackets it with
 * ShowLoading and HideLoading. It then ends in a result state or an Error state, and its
 * subscription is handed to addDisposable. Refreshing issued documents chains into a second fetch
 * that reports UpdateFinished rather than DocumentsResult. The profile is read synchronously and
 * is also pushed as a state.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.other

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocs
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository

class OtherDocsViewModel @Inject constructor(
        private val digitalDocsRepository: DigitalDocsRepository,
        private val gson: Gson,
        private val userRepository: UserRepository,
        private val schedulers: RxSchedulers
): BaseViewModel() {

    /**
     * The only writable holder; liveData exposes it read-only, so every State reaches observers
     * through this one field.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state




    fun getSso(): String? =
            userRepository.sso



    // Publishes the profile, then serializes it without the avatar
    fun getUserJson(): String =
            userRepository.localProfileData
                    .map {
                        // Because blockingGet runs this map on the calling thread, the LiveData
                        // value is set there too, and setting a LiveData value directly requires
                        // the main thread.
                        state.value = State.UserProfile(it)
                        // UserProfile above holds this same object, so the avatar is put back
                        // after serializing.
                        val avatar = it.avatar
                        // Clearing the field keeps avatar data out of the JSON string.
                        it.avatar = null
                        val json = gson.toJson(it)
                        it.avatar = avatar
                        json
                    }
                    .blockingGet()

    fun getOtherDocs() {
        // Set before subscribing as well as in doOnSubscribe, so the view sees loading at once
        // even if the subscribe is deferred by the schedulers.
        state.value = State.ShowLoading
        val disp = digitalDocsRepository
                .fetchOtherDocuments()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {state.value = State.ShowLoading }
                .doFinally {state.value = State.HideLoading }
                .subscribe({
                    state.value = State.DocumentsResult(it)
                },{
                    // Maps the failure type to a pair of key and code: NoNetworkException gives
                    // ("NoNetworkException", "CONNECTION_ERROR"), and any other non-server error
                    // gives ("TryAgain", "SYSTEM_ERROR").
                    when(it){
                        is NoNetworkException -> state.value = State.Error("NoNetworkException", "CONNECTION_ERROR")
                        is ServerException -> state.value = State.Error("ServerException", "SERVER_ERROR")
                        else -> state.value = State.Error("TryAgain", "SYSTEM_ERROR")
                    }
                })
        addDisposable(disp)
    }

    /**
     * Unlike the fetch methods, this sets no loading state of its own and relies on doOnSubscribe.
     */
    fun updateIssuedDocuments() {
        val disp = digitalDocsRepository
                .updateIssuedDocuments()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {state.value = State.ShowLoading }
                .doFinally {state.value = State.HideLoading }
                .subscribe({
                    // The refresh result is ignored. doFinally runs after this callback returns,
                    // so HideLoading from this chain follows the ShowLoading that
                    // getOtherDocsUpdate sets.
                    getOtherDocsUpdate()
                },{
                    // These errors carry an empty first value, so only the code tells them apart.
                    when(it){
                        is NoNetworkException -> state.value = State.Error("", "CONNECTION_ERROR")
                        is ServerException -> state.value = State.Error("", "SERVER_ERROR")
                        else -> state.value = State.Error("", "SYSTEM_ERROR")
                    }
                })
        addDisposable(disp)
    }

    fun getOtherDocsUpdate() {
        state.value = State.ShowLoading
        val disp = digitalDocsRepository
                .fetchOtherDocuments()
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {state.value = State.ShowLoading }
                .doFinally {state.value = State.HideLoading }
                .subscribe({
                    // Reported separately from DocumentsResult so the view can tell a refresh from
                    // the first load.
                    state.value = State.UpdateFinished(it)
                },{
                    when(it){
                        is NoNetworkException -> state.value = State.Error("NoNetworkException", "CONNECTION_ERROR")
                        is ServerException -> state.value = State.Error("ServerException", "SERVER_ERROR")
                        else -> state.value = State.Error("TryAgain", "SYSTEM_ERROR")
                    }
                })
        addDisposable(disp)
    }

    fun checkDocs() =
            digitalDocsRepository.checkInSharedPreferencesOtherDocs()

    fun getCache() =
        digitalDocsRepository.fetchOtherFromCache()

    /**
     * Each value is one event for the view: loading toggles, results carrying the document list,
     * the user profile, or an error key and code.
     */
    sealed class State {
        object ShowLoading: State()
        object HideLoading: State()
        object UpdateLoading: State()
        data class UpdateFinished(val list: List<OtherDocs>): State()
        object Updated: State()
        data class UserProfile(val data: ProfileData): State()
        data class Result(val isActive: Boolean): State()
        data class DocumentsResult(val list: List<OtherDocs>): State()
        data class Error(val error: String, val code: String): State()
    }
}
