/*
 * Runs the QR scanner screen's server calls: it fetches an XML document to sign for a scanned
 * token, submits the signed XML, and sends raw scanned QR data. Each call wraps a repository
 * Single with the injected schedulers, emits ShowLoading on subscribe and HideLoading in
 * doFinally, and then emits a result state or Error. All states go through one SingleLiveEvent
 * exposed as liveData. Data to sign and signed data are handed over through sessionRepository.
 */
package kz.fenvomex.mgov.features.scanner

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse
import kz.fenvomex.mgov.features.scanner.data.XmlSign
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository

class QrCodeScannerViewModel @Inject constructor(
    private val qrScannerRepository: QrScannerRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Every outcome the screen observes is one of these cases, posted to the same event stream.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        data class Error(val error: String) : State()
        data class DocToSign(val document: XmlSign) : State()
        data class SignedDocStatus(val status: Boolean) : State()
        data class Result(val list: String) : State()
        data class OtbasyObjectResult(val otbasyObject: OtbasyBankObjectResponse) : State()
        data class OtbasyObjectError(val errorMessage: String) : State()
    }

    /**
     * liveData is this same SingleLiveEvent object, typed as MutableLiveData.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    /**
     * Authorized means the sso value is neither null nor empty, and it is read again on each call.
     */
    fun isAuthorized(): Boolean = userRepository.sso.isNullOrEmpty().not()
    /**
     * Read once when the view model is built, so later changes to userRepository.sso do not show
     * here, unlike isAuthorized().
     */
    val sso = userRepository.sso
    fun isEdsAuthorized(): Boolean = sessionRepository.authLevel == AuthLevel.E_SIGN

    fun getDocToSign(token: String) {
        val hashMap = HashMap<String, String>().also {
            it["pageQueryId"] = token
            // The !! throws if iin is null, and this happens before any request starts or any
            // loading state is emitted.
            it["uin"] = userRepository.iin!!
        }

        addDisposable(
            qrScannerRepository.getXmlToSignNew(hashMap)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ xml ->
                    xml.pageQueryId = token
                    // The response is stamped with the scanned token as its pageQueryId before it
                    // is posted.
                    state.value = State.DocToSign(xml)
                }, {
                    // If the error has no localized message, the Error state carries an empty
                    // string.
                    state.value = State.Error(it.localizedMessage ?: "")
                })
        )
    }

    fun sendSignedXml(signedXml: String, pageQueryId: String) {
        val params = HashMap<String, String>().also {
            it["data"] = signedXml
        }
        addDisposable(
            qrScannerRepository.putSignedDoc(signedXml, pageQueryId)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({ status ->
                    state.value = State.SignedDocStatus(status)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                })
        )
    }

    fun sendQrResult(data: String) {
        // With no sso the call returns silently and emits no state at all, not even loading.
        if (userRepository.sso.isNullOrEmpty()) return

        addDisposable(
            qrScannerRepository.sendQrCodeData(data)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.value = State.ShowLoading }
                .doFinally { state.value = State.HideLoading }
                .subscribe({
                    // The response is passed on only as its toString() text.
                    state.value = State.Result(it.toString())
                }, {
                    it.printStackTrace()
                    state.value = State.Error(it.localizedMessage ?: "")
                })
        )
    }

    fun saveDataForSign(dataForSign: String) {
        sessionRepository.dataForSign = dataForSign
    }

    fun getSignedData(): String? {
        val signedData = sessionRepository.signedData
        // The stored value is cleared right after it is read, so the same signed data is returned
        // at most once.
        sessionRepository.removeSignedData()
        return signedData
    }
}
