/*
 * Fetches a signing object from a URL, flags its documents that are CMS, and sends the final
 * signed result back. The Rx request methods share one chain shape on the injected schedulers:
 * ShowLoading on subscribe, HideLoading in doFinally, then a result or error State. All of that
 * goes through a single SingleLiveEvent. CMS verification and status updates run as coroutines on
 * the IO dispatcher and report through their own LiveData or only through logs. Data for signing
 * and signed data in the session are removed as soon as they are read.
 */
package kz.fenvomex.mgov.features.otbasy_service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.request_history.data.InboxRepository
import kz.fenvomex.mgov.features.scanner.data.AUTH_TYPE
import kz.fenvomex.mgov.features.scanner.data.Document
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository

class SignVerifyDocumentViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val sessionRepository: SessionRepository,
    private val qrScannerRepository: QrScannerRepository,
    private val inboxRepository: InboxRepository,
    private val xmlSignRepository: XmlSignRepository,
) : BaseViewModel() {

    /** Keeps the subscription until the view model is cleared. */
    @JvmName("addThisDisposable")
    private fun Disposable.addDisposable() = addDisposable(this)


    /**
     * Every Rx request reports loading, results and errors here; observers get it through
     * liveData.
     */
    private val state: SingleLiveEvent<State> = SingleLiveEvent()


    private val _signerInformation = MutableLiveData<List<MGovSignerInformation>>()
    /**
     * Starts as true, so the loading indicator stays on until verifyCms finishes and posts false.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading
    val signerInformation: LiveData<List<MGovSignerInformation>>
        get() {
            return _signerInformation
        }

    val liveData: MutableLiveData<State> = state

    /**
     * The user counts as authorized only when sso is neither null nor empty.
     */
    val isAuthorized: Boolean
        get() = !userRepository.sso.isNullOrEmpty()

    /**
     * Runs on an IO thread, which is why the results go out through postValue rather than value.
     */
    fun verifyCms(cmsData: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = xmlSignRepository.verifyCms(cmsData)
            logger("listSigners", "$list")
            _signerInformation.postValue(xmlSignRepository.verifyCms(cmsData))
            _isLoading.postValue(false)
        }
    }

    fun makeRequestToUrl(document: Document) {
        logger("AUTH_TYPE_TOKEN", "${document.determineAuthType()}")
        // NONE and TOKEN fetch the object at once. EDS first needs a signature from the user. Any
        // other type does nothing.
        when(document.determineAuthType()) {
            AUTH_TYPE.NONE -> {
                userRepository.getOtbasyObjectNone(document.uri.toString())
                    .compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe { state.value = State.ShowLoading }
                    .doFinally { state.value = State.HideLoading }
                    .subscribe(
                        this::checkIsCms,
                        {
                            state.value = State.Error(it.message)
                        }
                    ).addDisposable()
            }
            AUTH_TYPE.TOKEN -> {
                userRepository.getOtbasyObjectToken(document.uri.toString(), document.auth_token.toString())
                    .compose(schedulers.applySchedulersSingle())
                    .doOnSubscribe { state.value = State.ShowLoading }
                    .doFinally { state.value = State.HideLoading }
                    .subscribe(
                        this::checkIsCms,
                        {
                            state.value = State.Error(it.message)
                        }
                    ).addDisposable()
            }
            AUTH_TYPE.EDS -> {
                // No request is made here. The observer is expected to obtain signed XML and pass
                // it to makeRequestEDS, which performs the fetch.
                state.value = State.OtbsayObjectEdsTypeRequest
            }
            else -> {}
        }

    }

    /**
     * The fetch for EDS-type documents, sending the signed XML to the URL. Its success takes the
     * same checkIsCms path as the NONE and TOKEN requests.
     */
    fun makeRequestEDS(signedXml: String, url: String) {
        userRepository.getOtbasyObjectEds(url, signedXml)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                this::checkIsCms,
                {
                    state.value = State.Error(it.message)
                }
            ).addDisposable()
    }

    /**
     * Success handler for the three document requests. A document is flagged as CMS only when it
     * has file data and the repository recognises that data as CMS. A document with no data keeps
     * its current flag.
     */
    private fun checkIsCms(data: DocumentDetail) {
        data.documentsToSign.forEach { it ->
            if (it.document?.file?.data?.let { fileData -> xmlSignRepository.checkIsCms(fileData) } == true) {
                it.isCms = true
            }
        }
        // The result is emitted only after every document has been checked, so observers see the
        // final isCms flags.
        state.value = State.OtbsayObjectDocumentResult(data)
    }

    /**
     * On success, the returned string is emitted as the back URL in OtbasyFinalObjectSent.
     */
    fun sendFinalResult(url: String, resultObject: XmlArrDto, token: String) {
        userRepository.sendFinalObjectOtbasy(url, resultObject, token)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.OtbasyFinalObjectSent(it)
                },
                { error ->
                    state.value = State.Error(error.message)
                }
            ).addDisposable()

    }

    /**
     * Uses the QR scanner repository. Failures are emitted as OtbasyObjectError instead of Error,
     * so the screen can handle the two error types differently.
     */
    fun getOtbasyObject(urlToRequest: String) {
        qrScannerRepository.getObjectOtbasy(urlToRequest)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    logger("getOtbasyObject", "$it")
                    state.value = State.OtbasyObjectResult(it)
                },
                { error ->
                    state.value = State.OtbasyObjectError(error.message)
                }
            ).addDisposable()

    }

    /**
     * Fire-and-forget: the response is only logged, and nothing is emitted to observers.
     */
    fun sendStatus(notificationId: Int, status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = inboxRepository.updateSigningRequest(status, notificationId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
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
     * Reads and clears the value in one step. Once cleared, the value cannot be fetched again, so
     * the caller must keep the result.
     */
    fun getDataForSign(): String? {
        val data = sessionRepository.dataForSign
        sessionRepository.removeDataForSign()
        return data
    }

    /**
     * Consumes the signed data in the same one-shot way as getDataForSign.
     */
    fun getSignedData(): String? {
        val data = sessionRepository.signedData
        sessionRepository.removeSignedData()
        return data
    }


    /**
     * Every outcome the observers of liveData can receive. The objects carry no data, while the
     * data classes carry a payload or a nullable error message.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val error: String?) : State()
        data class OtbasyObjectResult(val otbasyObject: OtbasyBankObjectResponse) : State()
        data class OtbasyObjectError(val errorMessage : String?) : State()
        data class OtbsayObjectDocumentResult(val data: DocumentDetail) : State()
        data class OtbasyFinalObjectSent(val backUrl: String) : State()
        object OtbsayObjectEdsTypeRequest : State()

    }
}
