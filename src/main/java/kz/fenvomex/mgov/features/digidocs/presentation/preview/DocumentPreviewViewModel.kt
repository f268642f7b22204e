/*
 * Fetches document preview files through DigitalDocsRepository and publishes the outcome as State
 * values on one observable stream. getAllPreview walks the owner's, children's and spouse's
 * documents on the IO dispatcher and emits nothing. The three Rx methods share one pattern: apply
 * the injected schedulers, emit ShowLoading on subscribe, then Result or Error, then HideLoading,
 * and register the subscription with BaseViewModel. The remaining methods expose the user's sso
 * and profile JSON from UserRepository.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.NoNetworkException
import kz.fenvomex.mgov.core.exceptions.ServerException
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocsFile
import kz.fenvomex.mgov.features.digidocs.data.repository.DigitalDocsRepository
import kz.fenvomex.mgov.features.digidocs.helpers.CryptoException
import kz.fenvomex.mgov.features.digidocs.helpers.getFilePath

class DocumentPreviewViewModel @Inject constructor(
    private val digitalDocsRepository: DigitalDocsRepository,
    private val userRepository: UserRepository,
    private val gson: Gson,
    private val schedulers: RxSchedulers,
) : BaseViewModel() {

    /**
     * Shared by every Rx method. setValue must run on the main thread, so those callbacks depend
     * on applySchedulersSingle delivering there. liveData exposes it read-only.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: LiveData<State> = state

    /**
     * Prefetches previews with isNetworkAvailable = false. Every path is built from
     * issuedDocs.my.owner, including those for children and spouse. A null path skips the document
     * in the owner and spouse loops.
     */
    fun getAllPreview(issuedDocs: IssuedDocs) {
        viewModelScope.launch (Dispatchers.IO) {
            // One try wraps all three loops, so the first IOException or CryptoException ends the
            // remaining fetches silently. Other exception types are not caught here.
            try {
            issuedDocs.my.documents.forEach { f ->
                f.getFilePath(issuedDocs.my.owner)?.let { path ->
                    digitalDocsRepository.getDocumentPreviewCourutine(
                        path = path, f.uri, isNetworkAvailable = false )
                }
            }
            // Загружаем превью документов детей
            issuedDocs.children.forEach { c ->
                c.documents.forEach { f ->
                    digitalDocsRepository.getDocumentPreviewCourutine(
                        path = f.getFilePath(issuedDocs.my.owner), f.uri, isNetworkAvailable = false)
                }
            }
            // A null spouse skips this block.
            issuedDocs.spouse?.let { spouse ->
                spouse.documents.forEach { f ->
                    f.getFilePath(issuedDocs.my.owner)?.let { path ->
                        digitalDocsRepository.getDocumentPreviewCourutine(
                            path = path, f.uri, isNetworkAvailable = false)
                    }
                }
            }
            } catch (e: IOException) {
            } catch (e: CryptoException) {
            }
        }
    }

    @Throws(IOException::class, CryptoException::class)
    fun getDocumentPreview(path: String,uri:String) {
        // doFinally runs after the success or error callback, so an observer sees ShowLoading,
        // then Result or Error, then HideLoading.
        digitalDocsRepository.getDocumentPreview(path,uri)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.Result(it)
            }, {
                // The message is always empty and only the code varies. For example,
                // NoNetworkException gives Error("", "CONNECTION_ERROR"), and any unlisted type
                // gives SYSTEM_ERROR.
                when (it) {
                    is NoNetworkException -> state.value = State.Error("", "CONNECTION_ERROR")
                    is ServerException -> state.value = State.Error("", "SERVER_ERROR")
                    else -> state.value = State.Error("", "SYSTEM_ERROR")
                }
            }).apply { addDisposable(this) }
    }

    @Throws(IOException::class, CryptoException::class)
    fun getOtherDocumentPreview(type: String, online: Boolean, documentUrl: String, path: String, uri: String, code: String) {
        // Uses the same state sequence and error mapping as getDocumentPreview. All six arguments
        // are passed through unchanged.
        digitalDocsRepository.getOtherDocumentPreview(type, online, documentUrl, path, uri, code)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.Result(it)
            }, {
                when (it) {
                    is NoNetworkException -> state.value = State.Error("", "CONNECTION_ERROR")
                    is ServerException -> state.value = State.Error("", "SERVER_ERROR")
                    else -> state.value = State.Error("", "SYSTEM_ERROR")
                }
            }).apply { addDisposable(this) }
    }

    fun getDocumentFromScanPreview(online: Boolean, path: String, url: String) {
        digitalDocsRepository.getDocumentFromScanPreview(online, path, url)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                // Emits State.ResultFileFromScan rather than Result, so observers can tell a scan
                // preview from a regular one.
                state.value = State.ResultFileFromScan(it)
            }, {
                when (it) {
                    is NoNetworkException -> state.value = State.Error("", "CONNECTION_ERROR")
                    is ServerException -> state.value = State.Error("", "SERVER_ERROR")
                    else -> state.value = State.Error("", "SYSTEM_ERROR")
                }
            }).apply { addDisposable(this) }
    }

    fun getSso() = userRepository.sso

    fun isAuthorized(): Boolean {
        // A null sso and an empty "" sso both count as unauthorized.
        return !userRepository.sso.isNullOrEmpty()
    }

    fun getUserJson(): String {
        // blockingGet blocks the calling thread until the profile is emitted. Nulling avatar
        // mutates the loaded object itself before Gson serializes it.
        return userRepository.localProfileData.map {
            it.avatar = null
            gson.toJson(it)
        }.blockingGet()
    }

    /**
     * This type is separate from State.ResultFileFromScan, and a `when` branch on one does not
     * match the other.
     */
    data class ResultFileFromScan(val file: File) : State()

    /**
     * Loading states are objects without data. Result, ResultFileFromScan and DocsResult carry the
     * fetched content, and Error carries a message and a code.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Result(val file: File) : State()
        data class ResultFileFromScan(val file: File) : State()
        data class DocsResult(val files: OtherDocsFile) : State()
        data class Error(val error: String, val code: String) : State()
    }
}
