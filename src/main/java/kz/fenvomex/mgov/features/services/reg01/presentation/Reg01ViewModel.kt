/*
 * Drives a multi-step REG01 vehicle registration service. Each public method starts one network
 * call through a repository, parses the JSON reply where needed and posts one Reg01Result to the
 * shared liveData stream, wrapped in ShowLoading and HideLoading events. The fields
 * requestNumberLiveData and contractIdLiveData hold state for the service session, and most
 * requests read them. Document signing needs a set order: signInfo must run first so that the
 * certificate file and password exist. Then generateXml or generateXMLApproval fetches XML, signs
 * it locally and posts the signed result in a second request.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import kz.fenvomex.mgov.core.AppSettings
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import timber.log.Timber

/**
 * All collaborators are injected. Only dynamicServicesRepository, xmlSignRepository,
 * serviceEvaluationRepository and the session, preference, file and encryption helpers are used
 * directly. Results never return to callers; they reach the UI only through liveData.
 */
class Reg01ViewModel @Inject constructor(
        private val dynamicServicesRepository: DynamicServicesRepository,
        private val gson: Gson,
        private val schedulers: RxSchedulers,
        private val encryptionServices: EncryptionServices,
        private val fileRepository: FileRepository,
        private val xmlSignRepository: XmlSignRepository,
        private val sessionRepository: SessionRepository,
        private val securePrefUtils: SecurePrefUtils,
        private val serviceEvaluationRepository: ServiceEvaluationRepository
) : BaseViewModel() {

    /**
     * Every request method posts ShowLoading when it subscribes. It then posts Result, Error or a
     * typed event from the subscriber, and posts HideLoading from doFinally. In RxJava 2 the
     * doFinally action runs after the downstream callback, so an observer sees, for example,
     * Result followed by HideLoading.
     */
    val liveData: MutableLiveData<Reg01Result> = SingleLiveEvent<Reg01Result>()
    /**
     * Read by getRequestInfo, submitBuyerData and generateXMLApproval. When it is unset, Kotlin
     * string concatenation appends the text "null" to the request path.
     */
    val requestNumberLiveData = MutableLiveData<String>()
    val autoRegNumLiveData = MutableLiveData<Any>()
    /**
     * A mutable holder that screens can use to share the entered form values. It is not read or
     * written anywhere in this class.
     */
    var requestValuesLiveData  = MutableLiveData<HashMap<String, Any?>>()
    /**
     * Sent as the last argument of every dynamicServicesRepository request except
     * submitPreBuyerData, so it must be set before the flow starts if the backend needs it.
     */
    var contractIdLiveData  = MutableLiveData<String>()

    //e-sign xml info
    private var certificate: Certificate? = null
    /**
     * Set by signInfo and read by both XML-signing flows. If signInfo has not succeeded, signXML
     * receives a null path.
     */
    private var certificateFile: File? = null
    /**
     * The decrypted signing password. signInfo overwrites it on each call, including with null
     * when decryption yields nothing.
     */
    private var password: String? = null

    /**
     * True only when the session was authorised with an electronic signature, as opposed to any
     * other AuthLevel.
     */
    fun isEdsAuthorized() = sessionRepository.authLevel == AuthLevel.E_SIGN


    /**
     * Appends the user's stored IIN as the last path segment. This request passes 2 as the third
     * argument, the same value sendEds uses, where the other GETs pass 0.
     */
    fun validateBuyer(url: String) {

        // The reply is parsed into ServiceResponse inside map. A JSON that fails to parse
        // therefore reaches the error consumer and becomes Error with the exception message, or an
        // empty string if there is none.
        addDisposable(dynamicServicesRepository.makeGetRequest(url + "/" + securePrefUtils.getIin(), null, 2, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)

            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    /**
     * The repository already returns a Boolean here, so there is no Gson step. The answer is
     * posted as isNumberExist.
     */
    fun findNumberPlate(numberPlate: String) {
        addDisposable(dynamicServicesRepository.checkGrnz(numberPlate)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .subscribe({
                liveData.value = Reg01Result.isNumberExist(it)

            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) })
        )
    }

    /**
     * This is the plain GET pattern shared with getTotalInfo and getCars: the caller supplies the
     * full URL, and the parsed ServiceResponse is posted as Result.
     */
    fun getReoList(url: String) {
        addDisposable(dynamicServicesRepository.makeGetRequest(url, null, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))

    }

    /**
     * POST variant: params may be null and are forwarded as given. getNumbers and
     * calculateGrnzCost have the same chain and differ only in the URL the caller passes.
     */
    fun getHierarchical(url: String, params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(url, params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, {
                liveData.value = Reg01Result.Error(it.message.orEmpty())
            }))
    }

    fun getNumbers(url: String, params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(url, params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) })
        )
    }

    fun calculateGrnzCost(url: String, params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(url, params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) })
        )
    }

    fun getTotalInfo(url: String) {
        addDisposable(dynamicServicesRepository.makeGetRequest(url, null, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    /**
     * Emits the registration code string from the repository unchanged as RegCodeFinal.
     */
    fun getRegCode() {
        addDisposable(dynamicServicesRepository.getRegCode()
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .subscribe({
                liveData.value = Reg01Result.RegCodeFinal(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    fun getRequestInfo() {
        // The service path is built by AppSettings.url and the current request number is appended,
        // e.g. requestNumber "123" gives that base followed by "123".
        addDisposable(dynamicServicesRepository.makeGetRequest(AppSettings.url("https://mobile-api.example/mobile/api/requestStates/REG01/") + requestNumberLiveData.value, null, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    /**
     * Unlike the other calls, JSON parsing happens inside the success consumer, and the request
     * carries no contract id.
     */
    fun submitPreBuyerData(url: String, params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(url, params, 0)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .subscribe({
                val response = gson.fromJson(it, ServiceResponse::class.java)
                // Only the first element of data.params is inspected. A missing data, an empty
                // params list or a null value all fall through to isOk(false).
                val result = response.data?.params?.firstOrNull()?.value
                // The comparison is with Boolean true, so isOk(true) is posted only when that
                // first value equals true.
                if(result == true)
                    liveData.value = Reg01Result.isOk(true)
                else
                    liveData.value = Reg01Result.isOk(false)

            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    fun submitBuyerData() {
        // Sends the same GET to the same request-state path as getRequestInfo, and the reply is
        // handled identically.
        addDisposable(dynamicServicesRepository.makeGetRequest (AppSettings.url("https://mobile-api.example/mobile/api/requestStates/REG01/") + requestNumberLiveData.value, null, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    /**
     * POSTs the caller's params to the REG01 payment-info endpoint and posts the parsed reply as
     * Result.
     */
    fun getPayInfo(params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(AppSettings.url("https://mobile-api.example/mobile/api/payInfo/REG01"), params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    /**
     * Same shape as getPayInfo but aimed at the payment-sending endpoint.
     */
    fun sendPay(params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(AppSettings.url("https://mobile-api.example/mobile/api/sendPay/REG01"), params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }


    /**
     * Generate xml for approval or cancelled, sign it and send it
     */
    fun generateXMLApproval(approvalRequestNumber: String, status: String) {

        // Builds the body for approving or cancelling: the stored IIN as uin, the approval number,
        // the current request number and the status string supplied by the caller.
        val needValues = HashMap<String, Any?>()
        needValues["uin"] = securePrefUtils.getIin()
        needValues["approvalRequestNumber"] = approvalRequestNumber
        needValues["requestNumber"] = requestNumberLiveData.value
        needValues["status"] = status

        // Two requests run in sequence. The first returns XML to sign, and flatMap signs it and
        // returns the second request. Only the second reply is parsed and posted.
        addDisposable(dynamicServicesRepository.makePostRequest(
                AppSettings.url("https://mobile-api.example/mobile/api/generateXMLApproval/REG01"),
                needValues,
                0,
                contractIdLiveData.value)
                .flatMap { response ->
                    var signedXml: String? = null
                    // Collects one signed string per params element when the reply uses the xml1
                    // form.
                    val signedXmlList = arrayListOf<String>()

                    // A top-level xml field takes precedence, and any data object in the same
                    // reply is then ignored.
                    if (response.has("xml")) {
                        val xmlText = response.getAsJsonPrimitive("xml").asString
                        signedXml = xmlSignRepository.signXML(xmlText, certificateFile?.absolutePath, password)

                    } else if (response.has("data")) {
                        val data = response.getAsJsonObject("data")
                        // Gson returns null for an absent member, so a data object without params
                        // throws here. The exception fails the chain and ends as an Error event.
                        val array = data.getAsJsonArray("params")
                        // Only the first params element decides which form is used. Later elements
                        // matter only in the xml1 case.
                        if (array.size() > 0) {
                            val result = array[0].asJsonObject
                            if (result.getAsJsonPrimitive("id").asString == "xml" && result.has("value")) {
                                val xmlText = result.getAsJsonPrimitive("value").asString
                                signedXml = xmlSignRepository.signXML(xmlText, certificateFile?.absolutePath, password)
                            }

                            if (result.has("type") && result.getAsJsonPrimitive("type").asString == "checker") {
                                val hasType = result.getAsJsonPrimitive("value").asBoolean
                            }

                            // In the xml1 form, every element in params, including the first, must
                            // carry a value. Each is signed in array order, so three elements
                            // produce a list of three signed strings.
                            if (result.getAsJsonPrimitive("id").asString == "xml1" && result.has("value")) {
                                for (e in array) {
                                    val res = e.asJsonObject
                                    val xmlText = res.getAsJsonPrimitive("value").asString
                                    signedXmlList.add(xmlSignRepository.signXML(xmlText, certificateFile?.absolutePath, password))
                                }
                            }
                        }

                    }

                    // The body of the second request, built only from the signing results and the
                    // request number.
                    val params = HashMap<String, Any?>()

                    // A single signed string is sent under "xml"; when the "xml1" branch also
                    // filled signedXmlList, the next line overwrites that key, so the value sent is either a
                    // String or a List of signed strings, never both.
                    if (!signedXml.isNullOrEmpty()) params["xml"] = signedXml
                    if (signedXmlList.isNotEmpty()) params["xml"] = signedXmlList
                    // Added even when no XML was signed, so the second request is still sent with
                    // only requestNumber in that case.
                    params["requestNumber"] = requestNumberLiveData.value
                    sendEdsApprovalOrCancelled(params)
                }
                .map {
                    // Parses the second request's reply. The first reply is never posted.
                    gson.fromJson(it, ServiceResponse::class.java)
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    liveData.value = Reg01Result.ShowLoading
                }
                .doFinally {
                    liveData.value = Reg01Result.HideLoading
                }
                .subscribe({
                    liveData.value = Reg01Result.Result(it)
                }, {
                    // The stack trace is printed and the message is forwarded, so signing
                    // exceptions and network failures share the same Error path.
                    it.printStackTrace()
                    liveData.value = Reg01Result.Error(it.message.orEmpty())
                }))
    }

    /**
     * Second step of generateXMLApproval. It posts the signed payload with mode 0 and the current
     * contract id.
     */
    private fun sendEdsApprovalOrCancelled(params: HashMap<String, Any?>): Single<JsonObject> =
            dynamicServicesRepository.makePostRequest(
                    AppSettings.url("https://mobile-api.example/mobile/api/sendEdsApproval/REG01"),
                    params,
                    0,
                    contractIdLiveData.value
            )


    fun getCars() {
        addDisposable(dynamicServicesRepository.makeGetRequest(AppSettings.url("https://mobile-api.example/mobile/api/autoSelf/REG01"), null, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    fun getCarInfo(params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(AppSettings.url("https://mobile-api.example/mobile/api/autoSelf/REG01"), params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    fun validateSeller(params: HashMap<String, Any?>?) {
        addDisposable(dynamicServicesRepository.makePostRequest(AppSettings.url("https://mobile-api.example/mobile/api/validateSeller/REG01"), params, 0, contractIdLiveData.value)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { liveData.value = Reg01Result.ShowLoading }
            .doFinally { liveData.value = Reg01Result.HideLoading }
            .map {
                gson.fromJson(it, ServiceResponse::class.java)
            }
            .subscribe({
                liveData.value = Reg01Result.Result(it)
            }, { liveData.value = Reg01Result.Error(it.message.orEmpty()) }))
    }

    /**
     * The caller's map is modified in place: declarantUin is added to the same HashMap the caller
     * passed in before it is sent.
     */
    fun generateXml(needValues: HashMap<String, Any?>) {
        needValues["declarantUin"] = securePrefUtils.getIin()

        addDisposable(dynamicServicesRepository.makePostRequest(
                AppSettings.url("https://mobile-api.example/mobile/api/generateXML/REG01"),
                needValues,
                0,
                contractIdLiveData.value
        ).flatMap { response ->
                    var signedXml: String? = null
                    val signedXmlList = arrayListOf<String>()

                    // Same response handling as in generateXMLApproval: a top-level xml string, or
                    // data.params with an xml or xml1 first element.
                    if (response.has("xml")) {
                        val xmlText = response.getAsJsonPrimitive("xml").asString
                        signedXml = xmlSignRepository.signXML(xmlText, certificateFile?.absolutePath, password)

                    } else if (response.has("data")) {
                        val data = response.getAsJsonObject("data")
                        val array = data.getAsJsonArray("params")
                        if (array.size() > 0) {
                            val result = array[0].asJsonObject
                            if (result.getAsJsonPrimitive("id").asString == "xml" && result.has("value")) {
                                val xmlText = result.getAsJsonPrimitive("value").asString
                                signedXml = xmlSignRepository.signXML(xmlText, certificateFile?.absolutePath, password)
                            }

                            if (result.has("type") && result.getAsJsonPrimitive("type").asString == "checker") {
                                val hasType = result.getAsJsonPrimitive("value").asBoolean
                            }

                            if (result.getAsJsonPrimitive("id").asString == "xml1" && result.has("value")) {
                                for (e in array) {
                                    val res = e.asJsonObject
                                    val xmlText = res.getAsJsonPrimitive("value").asString
                                    signedXmlList.add(xmlSignRepository.signXML(xmlText, certificateFile?.absolutePath, password))
                                }
                            }
                        }

                    }

                    // Unlike the approval flow, no requestNumber is added. The body holds only the
                    // signed xml value, or is empty when nothing was signed.
                    val params = HashMap<String, Any?>()

                    if (!signedXml.isNullOrEmpty()) params["xml"] = signedXml
                    if (signedXmlList.isNotEmpty()) params["xml"] = signedXmlList

                // Passes the signed body to the second request, whose reply becomes the chain's
                // result.
                sendEds(params)
                }
                .map {
                    gson.fromJson(it, ServiceResponse::class.java)
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    liveData.value = Reg01Result.ShowLoading
                }
                .doFinally {
                    liveData.value = Reg01Result.HideLoading
                }
                .subscribe({
                    liveData.value = Reg01Result.Result(it)
                }, {
                    it.printStackTrace()
                    liveData.value = Reg01Result.Error(it.message.orEmpty())
                }))
    }

    /**
     * Second step of generateXml. It passes 2 as the third argument, where
     * sendEdsApprovalOrCancelled passes 0.
     */
    private fun sendEds(params: HashMap<String, Any?>): Single<JsonObject> =
        dynamicServicesRepository.makePostRequest(
                AppSettings.url("https://mobile-api.example/mobile/api/sendEds/REG01"),
                params,
                2,
                contractIdLiveData.value
        )


    /**
     * Prepares signing state and reports the certificate owner. The order is: decrypt the stored
     * password, locate the key file with it, load the certificate, and post SignResult only if the
     * certificate is valid. Each early return posts nothing, so the UI gets no event on failure.
     */
    fun signInfo(pinCode: String?, signWithFingerPint : Boolean = false) {

        // A null pin stops the call even in fingerprint mode, where the pin's content is otherwise
        // not used.
        if (pinCode == null) return

        // With fingerprint the stored password is decrypted without the pin. Otherwise the pin is
        // passed as the second argument to decrypt.
        password = if (signWithFingerPint) encryptionServices.decrypt(securePrefUtils.getSignPassword())
        else encryptionServices.decrypt(securePrefUtils.getSignPassword(), pinCode)

        if (password == null) return
        certificateFile = fileRepository.getFileForSign(password!!)
        // A missing file or an empty path is only logged. certificate keeps whatever a previous
        // call left in it.
        if (certificateFile == null || certificateFile!!.absolutePath.isEmpty()) {
            Timber.tag("Sign_request").d("certificate path is null")
            return
        }
        val path = certificateFile?.absolutePath.orEmpty()
        // Loaded from the same path and password that the signing calls use later.
        certificate = xmlSignRepository.getCertificate(path, password)

        // Only a certificate that passes isValid509Certificate yields SignResult. For any other
        // certificate the method returns silently.
        if (certificate!!.isValid509Certificate()) {

            val iin = certificate!!.subjectIIN
            val firstName = certificate!!.subjectFirstName
            val surname = certificate!!.subjectSurname
            // A missing patronymic becomes an empty string, so SignResult always has a non-null
            // value for it.
            val patronymic = certificate!!.subjectFatherName.orEmpty()
            // The expiry date is formatted as day-month-year, separated by dashes.
            val dateTime = certificate!!.getExpirationDateAsString("dd-MM-yyyy")

            liveData.value = Reg01Result.SignResult(iin, firstName, surname, patronymic, dateTime)
        }


    }

    /**
     * Asks whether the user may rate a service they did not order. It uses the io and main-thread
     * schedulers directly instead of the injected RxSchedulers.
     */
    fun checkCanVote(serviceId : String) {
        val params = JsonObject().apply {
            addProperty("service_id", serviceId)
        }
        // On failure the stack trace is only printed and no Error is posted, although doFinally
        // still posts HideLoading.
        addDisposable(serviceEvaluationRepository.notOrderedCheckCanVote(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                liveData.value = Reg01Result.ShowLoading
            }
            .doFinally {
                liveData.value = Reg01Result.HideLoading
            }
            .subscribe({
                liveData.value = Reg01Result.CanRate(it)
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * Checks whether the user may rate the service for a particular application.
     */
    fun checkOrderedCanVote(serviceId: String, applicationId : String?) {
        val params = JsonObject().apply {
            addProperty("service_id", serviceId)
            // Gson stores a null applicationId as JSON null, so the key is still present in the
            // body.
            addProperty("application_id", applicationId)
        }
        // Same scheduling and silent error handling as checkCanVote; a success is posted as
        // OrderedCanRate.
        addDisposable(serviceEvaluationRepository.orderedCheckCanVote(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    liveData.value = Reg01Result.ShowLoading
                }
                .doFinally {
                    liveData.value = Reg01Result.HideLoading
                }
                .subscribe({
                    liveData.value = Reg01Result.OrderedCanRate(it)
                }, {
                    it.printStackTrace()
                }))
    }
    /**
     * All events sent through liveData. ShowLoading and HideLoading are singletons and carry no
     * data, while every other case carries one payload.
     */
    sealed class Reg01Result {
        object ShowLoading : Reg01Result()
        object HideLoading : Reg01Result()
        /**
         * Nullable, although every producer shown passes the result of parsing a reply.
         */
        data class Result(val serviceResponse: ServiceResponse?) : Reg01Result()
        data class isOk(val ok: Boolean) : Reg01Result()
        data class isNumberExist(val exist: Boolean) : Reg01Result()
        data class RegCodeFinal(val regCode: String) : Reg01Result()
        /**
         * Filled from the certificate subject, with expireDate in day-month-year form.
         */
        data class SignResult(val iin: String, val firstName: String, val surname: String, val patronymic: String, val expireDate: String) : Reg01Result()
        /**
         * Holds the exception message, or an empty string when the exception has none.
         */
        data class Error(val error: String) : Reg01Result()
        data class CanRate(val canRate: CheckCanVote) : Reg01Result()
        data class OrderedCanRate(val canRate: CheckCanVote) : Reg01Result()
    }



}
