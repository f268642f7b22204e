/*
 * Runs a driving-licence service flow: loading the start data, uploading photos, posting form
 * steps, payment, generating and signing an XML request, and downloading or sharing documents.
 * Each public method builds an RxJava Single and applies the shared schedulers. It reports
 * progress, results and errors through the state channel (or photoState for uploads) and hands the
 * subscription to the base class with addDisposable. Signing depends on call order: signInfo
 * stores the certificate file and password that generateXML later reads. The contract id in
 * contractIdLiveData is read by both form posts and the signed-XML post.
 */
package kz.fenvomex.mgov.features.services.p4007.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.DriverLicenseException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.services.data.MainServicesRepository
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody
import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007
import kz.fenvomex.mgov.features.services.p4007.model.DisabilityPenaltiesDivestmentsInfo
import kz.fenvomex.mgov.features.services.p4007.model.DrivingLicenseResponse
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem
import kz.fenvomex.mgov.features.services.p4007.model.PaymentServerResult
import kz.fenvomex.mgov.features.services.p4007.model.StaticCostData
import kz.fenvomex.mgov.features.services.p4007.model.UIParam

/**
 * Outcomes travel over two observable channels. Screen-wide states go through liveData; photo
 * upload progress goes through liveDataPhoto, so an upload's loading and result events never mix
 * with the main flow's states.
 */
class DriverLicenseViewModel @Inject constructor(
    private val mainServicesRepository: MainServicesRepository,
    private val dynamicServicesRepository: DynamicServicesRepository,
    private val userRepository: UserRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val xmlSignRepository: XmlSignRepository,
    private val fileRepository: FileRepository,
    private val encryptionServices: EncryptionServices,
    private val securePrefUtils: SecurePrefUtils,
    private val gson: Gson,
    private val schedulers: RxSchedulers,
    private val sessionRepository: SessionRepository,
) : BaseViewModel() {
    private val state = SingleLiveEvent<State>()
    /**
     * Only uploadVu writes to this channel.
     */
    private val photoState = SingleLiveEvent<PhotoState>()
    val liveData: LiveData<State> = state
    val liveDataPhoto: LiveData<PhotoState> = photoState

    /**
     * Public and set from outside. Its current value is read when a request is built, not when it
     * completes, and is passed as the contract id to makePostRequest. It is null if nothing has
     * been posted to it yet.
     */
    var contractIdLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * These three fields are filled together only when signInfo succeeds, and stay null until
     * then. generateXML reads certificateFile and password when signing.
     */
    private var certificate: Certificate? = null
    private var certificateFile: File? = null
    private var password: String? = null

    /**
     * Loads the first screen in two stages. The licence request completes first, and its response
     * is carried into the zip. The zip waits for the info, current-user and cost requests. If any
     * of the four fails, the whole chain ends in the error branch.
     */
    fun getDriverLicenseUIItems() {
        state.value = State.ShowLoading
        val disposable = mainServicesRepository.getDriveLicense()
            .flatMap {
                Single.zip(
                    mainServicesRepository.getDisabilityPenaltiesDivestmentsInfo("https://m.egov.kz/egovmobile/egov/", "P40.07"),
                    mainServicesRepository.getCurrentUser(),
                    mainServicesRepository.getStaticCostData()
                ) { mainInfo: DisabilityPenaltiesDivestmentsInfo, user: CurrentUserP4007, cost: StaticCostData ->
                    return@zip State.MainResponse(mainInfo, user, it, cost)
                }

            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe(
                {
                    // This chain has no doFinally, so HideLoading is sent by hand before the
                    // result and also in the error branch.
                    state.value = State.HideLoading
                    state.value = it
                }, { err ->
                    state.value = State.HideLoading
                    // A DriverLicenseException gets its own state, so the screen can tell it apart
                    // from generic failures. Every other error is sent as Error with its localized
                    // message.
                    if(err is DriverLicenseException){
                        state.value = State.DriverLicenseError
                    }else {
                        state.value = State.Error(err.localizedMessage)
                    }
                }
            )
        addDisposable(disposable)
    }

    /**
     * Fetches the list of documents for this service and emits it as SconsResult.
     */
    fun getAppearanceDocumentList() {
        val disposable = mainServicesRepository.getScons(
            "https://m.egov.kz/egovmobile/egov/",
            "P40.07"
        )
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.SconsResult(it)
                }, {
                    it.printStackTrace()
                    state.value = State.Error(it.message)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Wrapping the file in Single.just defers the size log and the upload until subscription. On
     * success, the local file is paired with the document id returned by the server, so the caller
     * knows which picture that id belongs to.
     */
    fun uploadVu(
        cacheDir: File,
        file: File,
        documentName: String,
        documentType: String,
        isSignature: Boolean = false
    ) {
        val disposable = Single.just(file).flatMap {
            logger("compressed_bitmap_size", it.length().toString())
            mainServicesRepository.vuUpload(it, documentName, documentType)
        }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { photoState.value = PhotoState.ShowLoading }
            .doFinally { photoState.value = PhotoState.HideLoading }
            .subscribe(
                { documentId ->
                    photoState.value = PhotoState.FileResult(file, documentId)
                }, {
                    photoState.value = PhotoState.Error(it.message)
                }
            )

        addDisposable(disposable)
    }

    /**
     * Posts one form step with page index 0 and the current contract id. The JSON reply is parsed
     * into ServiceResponse inside the chain, so a parse failure also reaches the Error branch.
     */
    fun getHierarchical(url: String, params: HashMap<String, Any?>?) {
        val disposable = dynamicServicesRepository.makePostRequest(url, params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .map { gson.fromJson<ServiceResponse>(it, ServiceResponse::class.java) }
            .subscribe(
                {
                    state.value = State.Result(it)
                }, {
                    state.value = State.Error(it.message)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Asks the server for payment status at the given URL and emits the returned UI parameters.
     */
    fun updatePaymentStatus(url: String) {
        val disposable = mainServicesRepository.updatePaymentStatus(url)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.PaymentStatusResult(it)
                }, {
                    it.printStackTrace()
                    state.value = State.Error(it.message)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Starts a payment. The server result, which is logged under payments_link, is emitted for the
     * screen to act on.
     */
    fun preparePayment(baseRequestBody: BaseRequestBody) {
        val disposable = mainServicesRepository.payment(baseRequestBody)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    logger("payments_link", it.toString())
                    state.value = State.PreparePaymentResult(it)
                }, {
                    it.printStackTrace()
                    state.value = State.Error(it.message)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Four steps run in sequence. The server generates the XML, it is signed locally with the
     * certificate file and password stored by signInfo, the signed XML is posted through sendEds,
     * and the reply is parsed into ServiceResponse. If signInfo has not succeeded, the path and
     * password passed to signXML are null.
     */
    fun generateXML(baseRequestBody: BaseRequestBody) {
        val disposable = mainServicesRepository.generateXML(baseRequestBody)
            .flatMap {
                val sign = xmlSignRepository.signXML(it.data, certificateFile?.absolutePath, password)
                val params = HashMap<String, Any?>().apply {
                        // If signing returns null or an empty string, the "xml" key is left out
                        // and an empty map is posted.
                        if(!sign.isNullOrEmpty()){
                            put("xml", sign)
                        }
                    }
                sendEds(params)
            }
            .map {
                gson.fromJson<ServiceResponse>(it, ServiceResponse::class.java)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    logger("payments_link", it.toString())
                    state.value = State.GenerateXmlStatusResult(it)
                }, {
                    it.printStackTrace()
                    state.value = State.Error(it.message)
                }
            )
        addDisposable(disposable)
    }

    private fun bitmapToFile(cacheDir: File, file: File, fileName: String): Single<File> = Single.fromCallable {
        val orig = BitmapFactory.decodeFile(file.absolutePath)
        val file = File(cacheDir, fileName)
        val out = FileOutputStream(file)
        orig.compress(Bitmap.CompressFormat.PNG, 50, out)
        out.flush()
        out.close()
        return@fromCallable file
    }

    /**
     * A null pinCode returns at once and emits nothing, even when fingerprint mode is requested.
     * The stored sign password is decrypted in one of two ways: without the pin in fingerprint
     * mode, or with the pin otherwise. The result then locates the certificate file and loads the
     * certificate.
     */
    fun signInfo(pinCode: String?, signWithFingerPint: Boolean = false) {
        if (pinCode == null) return
        val disposable = Single.fromCallable {
            if(signWithFingerPint)
                encryptionServices.decrypt(securePrefUtils.getSignPassword())
            else
                encryptionServices.decrypt(securePrefUtils.getSignPassword(), pinCode)
        }
            .map {
            // The decrypted password is used both to find the certificate file and to open the
            // certificate. It is carried on as the third element so it can be stored for
            // generateXML.
            val certificateFile = fileRepository.getFileForSign(it)
            Triple(certificateFile, xmlSignRepository.getCertificate(certificateFile.absolutePath, it), it)
        }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                // The fields are assigned before SignResult is emitted, so an observer that reacts
                // by calling generateXML already sees them set.
                certificateFile = it.first
                certificate = it.second
                password = it.third
                logger("pair_cer_data", it.first.toString())
                state.value = State.SignResult
            }, {
                state.value = State.Error(it.message)
            })
        addDisposable(disposable)
    }

    /**
     * Posts the signed-XML parameters to this service's sendEds endpoint, with the same page index
     * 0 and contract id as getHierarchical.
     */
    private fun sendEds(
        params: HashMap<String, Any?>
    ): Single<JsonObject> {
        return dynamicServicesRepository.makePostRequest(
            "https://m.egov.kz/egovmobile/egov/sendEds/P40.07",
            params,
            0,
            contractIdLiveData.value
        )
    }

    /**
     * Downloads both PDFs and combines them into a list in argument order, first then second. If
     * either download fails, Error is emitted with the localized message, or an empty string when
     * there is none.
     */
    fun shareDocuments(firstDocUrl: String, secondDocUrl: String) {
        val disposable = remoteFileRepository.downloadPwaPdf(firstDocUrl)
            .zipWith(remoteFileRepository.downloadPwaPdf(secondDocUrl)) { t1: FileItem, t2: FileItem ->
                mutableListOf(t1.file, t2.file)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.ShareDocuments(it)
                }, {
                    state.value = State.Error(it.localizedMessage ?: "")
                }
            )
        addDisposable(disposable)
    }

    /**
     * Downloads one PDF and emits the FileItem for display.
     */
    fun showDocument(documentForDownload: String) {
        val disposable = remoteFileRepository.downloadPwaPdf(documentForDownload)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe(
                {
                    state.value = State.ShowDocumentResult(it)
                }, {
                    it.printStackTrace()
                    state.value = State.Error(it.message)
                })
        addDisposable(disposable)
    }

    /**
     * blockingGet blocks the calling thread until the local profile is read. A missing profile or
     * field yields an empty string. The same holds for getIin and getFio.
     */
    fun getPhone() = userRepository.localProfileData.blockingGet()?.phone.orEmpty()

    fun getIin() = userRepository.localProfileData.blockingGet()?.iin.orEmpty()

    fun getFio() = userRepository.localProfileData.blockingGet()?.fullName.orEmpty()

    /**
     * True only when the session's auth level is E_SIGN.
     */
    fun isEdsOnly() = sessionRepository.authLevel == AuthLevel.E_SIGN

    /**
     * Every outcome the main screen can receive. Loading markers are sent around most requests,
     * and each request maps to one result subtype or to Error.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object SignResult : State()
        object DriverLicenseError : State()
        data class Result(val serviceResponse: ServiceResponse?) : State()
        data class PreparePaymentResult(val paymentServerResult: PaymentServerResult) : State()
        data class PaymentStatusResult(val param: List<UIParam>) : State()
        data class GenerateXmlStatusResult(val xml: ServiceResponse) : State()
        data class MainResponse(val mainInfo: DisabilityPenaltiesDivestmentsInfo, val currentUserP4007: CurrentUserP4007, val driveLicense: DrivingLicenseResponse, val costData: StaticCostData) : State()
        data class SconsResult(val list: List<PayloadItem>) : State()
        data class ShowDocumentResult(val file: FileItem) : State()
        data class Error(val error: String?) : State()
        data class ShareDocuments(val documents: List<File>) : State()
    }

    sealed class PhotoState {
        object ShowLoading : PhotoState()
        object HideLoading : PhotoState()
        data class Result(val mainInfo: DisabilityPenaltiesDivestmentsInfo) : PhotoState()
        /**
         * Pairs the uploaded local file with the id the server assigned to it.
         */
        data class FileResult(val file: File, val documentId: String) : PhotoState()
        data class Error(val error: String?) : PhotoState()
    }
}
