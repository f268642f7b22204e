/*
 * Drives a scanned Otbasy document through fetching, optional EDS signing and final submission,
 * reporting each step to the screen through one State stream. makeRequestToUrl chooses the request
 * from the document's auth type. The EDS branch only asks the screen for a signature, and
 * makeRequestEDS then finishes it. Each Rx request sets ShowLoading on subscribe and HideLoading
 * when it ends, then a result or error state, and hands its Disposable to addDisposable. Signing
 * data passed between screens is kept in SessionRepository and removed as soon as it is read back.
 */
package kz.fenvomex.mgov.features.otbasy_service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.request_history.data.InboxRepository
import kz.fenvomex.mgov.features.scanner.data.AUTH_TYPE
import kz.fenvomex.mgov.features.scanner.data.Document
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository

class OtbasyMainViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val sessionRepository: SessionRepository,
    private val qrScannerRepository: QrScannerRepository,
    private val inboxRepository: InboxRepository,

    ) : BaseViewModel() {
    /**
     * liveData below is this same instance, so every state set here is what observers of liveData
     * receive.
     */
    private val state: SingleLiveEvent<State> = SingleLiveEvent()
    val liveData: MutableLiveData<State> = state

    /**
     * True only when the sso value is neither null nor empty.
     */
    fun isAuthorized(): Boolean {
        return !userRepository.sso.isNullOrEmpty()
    }

    /**
     * TOKEN and NONE fetch the document detail directly, TOKEN also sending auth_token. EDS makes
     * no request and only emits OtbsayObjectEdsTypeRequest, so the screen can sign and then call
     * makeRequestEDS. Any other auth type does nothing, not even emit a loading state.
     */
    fun makeRequestToUrl(document: Document) {
        logger("AUTH_TYPE_TOKEN", document.determineAuthType().toString())

        when (document.determineAuthType()) {
            AUTH_TYPE.TOKEN -> {
                userRepository.getOtbasyObjectToken(
                    "${document.uri}",
                    "${document.auth_token}"
                )
                    .compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe { state.value = State.ShowLoading }
                    .doFinally { state.value = State.HideLoading }
                    .subscribe(
                        { state.value = State.OtbsayObjectDocumentResult(it) },
                        { state.value = State.Error(it.message) },
                    ).let { addDisposable(it) }
            }
            AUTH_TYPE.NONE -> {
                userRepository.getOtbasyObjectNone(
                    "${document.uri}"
                )
                    .compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe { state.value = State.ShowLoading }
                    .doFinally { state.value = State.HideLoading }
                    .subscribe(
                        { state.value = State.OtbsayObjectDocumentResult(it) },
                        { state.value = State.Error(it.message) },
                    ).let { addDisposable(it) }
            }
            AUTH_TYPE.EDS -> {
                state.value = State.OtbsayObjectEdsTypeRequest
            }

            else -> { }
        }
    }

    /**
     * A success emits the same OtbsayObjectDocumentResult as the TOKEN and NONE branches, so the
     * screen handles a signed or unsigned fetch alike.
     */
    fun makeRequestEDS(signedXml: String, url: String) {
        userRepository.getOtbasyObjectEds(url, signedXml)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { state.value = State.OtbsayObjectDocumentResult(it) },
                { state.value = State.Error(it.message) },
            ).let { addDisposable(it) }
    }

    /**
     * The string returned on success is wrapped as backUrl in OtbasyFinalObjectSent.
     */
    fun sendFinalResult(url: String, resultObject: XmlArrDto, token: String) {
        userRepository.sendFinalObjectOtbasy(url, resultObject, token)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                { state.value = State.OtbasyFinalObjectSent(it) },
                { state.value = State.Error(it.message) },
            ).let { addDisposable(it) }
    }

    /**
     * Failures here emit OtbasyObjectError instead of Error, which lets the screen tell a failed
     * object lookup from a failed document request.
     */
    fun getOtbasyObject(urlToRequest: String) {
        qrScannerRepository.getObjectOtbasy(urlToRequest)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.OtbasyObjectResult(it)
            }) {
                state.value = State.OtbasyObjectError(it.message)
            }.let { addDisposable(it) }
    }

    /**
     * Runs on the IO dispatcher and emits no State, so the screen never learns the outcome;
     * success, failure and exceptions are only logged.
     */
    fun sendStatus(notificationId: Int, status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = inboxRepository.updateSigningRequest(status, notificationId)
                // The response is checked on the Main dispatcher, though only logging happens
                // there.
                withContext(Dispatchers.Main) {
                    if (result.isSuccessful) {
                        logger("sendStatus", "OK")
                    } else {
                        logger("sendStatus", "ne ok")
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger("sendStatus", "${e.message}")
            }

        }
    }

    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    /**
     * Returns the stored value and then removes it from the session, so the data is meant to be
     * read once.
     */
    fun getDataForSign(): String? {
        val dataForSign = sessionRepository.dataForSign
        sessionRepository.removeDataForSign(); return dataForSign
    }

    /**
     * Same read-then-remove order as getDataForSign, applied to the signed result.
     */
    fun getSignedData(): String? {
        val signedData = sessionRepository.signedData
        sessionRepository.removeSignedData(); return signedData
    }

    /**
     * ShowLoading and HideLoading bracket every Rx request; the other states carry one request's
     * outcome.
     */
    sealed class State {

        object ShowLoading : State()
        object HideLoading : State()

        data class OtbsayObjectDocumentResult(
            val data: DocumentDetail
        ) : State()

        data class OtbasyFinalObjectSent(
            val backUrl: String,
        ) : State()

        data class Error(val error: String?) : State()

        /**
         * Carries no data; it only tells the screen that the document needs an EDS signature
         * first.
         */
        object OtbsayObjectEdsTypeRequest : State()

        data class OtbasyObjectResult(
            val otbasyObject: OtbasyBankObjectResponse,
        ) : State()

        data class OtbasyObjectError(val errorMessage: String?) : State()

    }
}
