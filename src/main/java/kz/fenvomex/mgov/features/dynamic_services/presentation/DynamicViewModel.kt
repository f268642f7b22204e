/*
 * Drives a server-described service form: initData loads the view's parameters and page actions,
 * and startActions turns action ids into GET or POST requests. It chains them so each response can
 * sign XML or feed values to the next request, and every outcome reaches liveData as a
 * DynamicServiceResult. Most other methods wrap one repository call the same way: shared
 * schedulers, ShowLoading on subscribe, HideLoading in doFinally, a result or Error, and the
 * disposable passed to addDisposable. initData must run before startActions, which reads the
 * lateinit page and view. signInfo must run before any chain that signs XML, because it stores the
 * certificate file and password.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.scheduleAtFixedRate
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.DynamicRequestException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.makeIsoFormat
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.repository.ProfileRepository
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.dynamic_services.data.Action
import kz.fenvomex.mgov.features.dynamic_services.data.BeforeDisplay
import kz.fenvomex.mgov.features.dynamic_services.data.CompleteEvent
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicDataView
import kz.fenvomex.mgov.features.dynamic_services.data.Page
import kz.fenvomex.mgov.features.dynamic_services.data.Parameter
import kz.fenvomex.mgov.features.dynamic_services.data.ResidenceFromNit
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.dynamic_services.helpers.SavingMap
import kz.fenvomex.mgov.features.dynamic_services.repository.DynamicServicesRepository
import kz.fenvomex.mgov.features.profile.data.model.BenefitsS001
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.data.model.Realty
import kz.fenvomex.mgov.features.request_history.data.Resource
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import kz.fenvomex.mgov.features.services.data.MainServicesRepository
import timber.log.Timber

/**
 * Dependencies arrive through constructor injection. The repository, schedulers and Gson fields
 * are internal, so other code in the same module can reach them directly.
 */
class DynamicViewModel @Inject constructor(
    internal val dynamicServicesRepository: DynamicServicesRepository,
    private val sessionRepository: SessionRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val fileRepository: FileRepository,
    private val xmlSignRepository: XmlSignRepository,
    private val encryptionServices: EncryptionServices,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    internal val schedulers: RxSchedulers,
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val mainServicesRepository: MainServicesRepository,
    internal val gson: Gson,
    private val serviceEvaluationRepository: ServiceEvaluationRepository
) : BaseViewModel() {

    /**
     * Single output channel for every method here, carrying loading toggles, results and errors.
     * It is created on first access. Values are assigned with setValue, which LiveData accepts
     * only on the main thread, so every write relies on running there.
     */
    val liveData: MutableLiveData<DynamicServiceResult> by lazy { MutableLiveData<DynamicServiceResult>() }

    /**
     * Set only by initData, and reading it earlier throws UninitializedPropertyAccessException.
     * startActions reads currentPage when no explicit ids are given and dynamicDataView when they
     * are.
     */
    private lateinit var dynamicDataView: DynamicDataView
    private lateinit var currentPage: Page
    private var actionList: List<Action> = mutableListOf()
    /**
     * Parameters of the current view, keyed by id. provideFinalAction reads the "serviceCode"
     * entry from here. initData adds to the map without clearing it, so entries from an earlier
     * call stay unless a later call reuses the id.
     */
    private val paramsMap = mutableMapOf<String, kz.fenvomex.mgov.features.dynamic_services.data.Parameter>()
    /**
     * Actions that can be run, keyed by id. initData registers the page's navigation ids and
     * startActions registers any explicit ids. An id that was never registered makes actionCreator
     * return null.
     */
    private val actionMap = hashMapOf<String, kz.fenvomex.mgov.features.dynamic_services.data.Action>()

    /**
     * Reflection type for ServiceResponse, used by getRequestStatus with its own null-serializing
     * Gson.
     */
    internal val statusInfoType = object : TypeToken<ServiceResponse>() {}.type

    /**
     * API version passed to most repository requests. It stays 2 until initData sets it.
     * getRequestStatus sends 2 directly, and updateDocumentStatus takes its version as an
     * argument.
     */
    private var version: Int = 2

    /**
     * Stores the view, page and version for later requests and fills the lookup maps. Calling it
     * again replaces the view and page but only adds to paramsMap and actionMap.
     */
    fun initData(
        dynamicDataView: DynamicDataView,
        page: Page,
        version: Int = 2
    ) {
        this.dynamicDataView = dynamicDataView
        this.version = version
        this.actionList = dynamicDataView.actions ?: emptyList()
        this.currentPage = page
        dynamicDataView.parameters?.forEach { paramsMap[it.id] = it }
        // Every action is scanned for each navigation id. With duplicate action ids the last match
        // is kept, and a navigation id with no matching action is simply not registered.
        currentPage.navigation?.actionsIds?.forEach { actionId ->
            dynamicDataView.actions?.forEach {
                if (actionId == it.id) {
                    actionMap[actionId] = it
                }
            }
        }
    }

    /**
     * The profile getters below read storage on every access rather than caching, so
     * generateFinalMap and the URL builders see whatever is stored when they run.
     */
    val iin
        get() = securePrefUtils.getIin()

    val address
        get() = prefUtils.getDataString("ADDRESS")

    val phone
        get() = prefUtils.getDataString("PHONE")

    val email
        get() = prefUtils.getDataString("EMAIL")

    val name
        get() = prefUtils.getDataString("NAME")

    val surname
        get() = prefUtils.getDataString("SURNAME")

    val patronymic
        get() = prefUtils.getDataString("PATRONYMIC")

    val sso
        get() = userRepository.sso

    /**
     * Stored as a Long; generateFinalMap turns it into text with makeIsoFormat.
     */
    val birthday: Long
        get() = prefUtils.getDataLong("BIRTHDAY")

    val listBenefits: List<BenefitsS001>
        get() = userRepository.listBenefitsS001

    // fingerprint functions
    private var fingerprintHardwareExist = false

    /**
     * True only when checkForFingerprintHardware has already found hardware with enrolled
     * fingerprints and a non-blank RSA password is stored. Before that check runs, the flag is
     * false.
     */
    fun isFingerprintExist() = fingerprintHardwareExist &&
        securePrefUtils.getRsaPassword().isNotBlank() &&
        securePrefUtils.getRsaPassword().isNotBlank()

    /**
     * On API level 23 exactly, the platform FingerprintManager is used; otherwise the compat
     * wrapper is used. Both paths require detected hardware and at least one enrolled fingerprint.
     */
    fun checkForFingerprintHardware(context: Context) {
        fingerprintHardwareExist = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            val fingerprintManager = context.getSystemService(FingerprintManager::class.java)
            fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
        } else {
            val fingerprintManager = FingerprintManagerCompat.from(context)
            fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
        }
    }

    /**
     * Returns the repository Single as is, with no schedulers, loading events or disposal, so the
     * caller subscribes and chooses the threads.
     */
    fun getResidences(rka: String): Single<ResidenceFromNit> {
        return dynamicServicesRepository.getResidencesP4042(rka)
    }

    /**
     * Fetches the P1805 price and posts P1805Price. Failures post Error with an empty message, so
     * observers get no text to show. getRanks, getP6604, getCategoryP1805 and getKnoStatus handle
     * failures the same way.
     */
    fun getPrice() {
        userRepository.priceP1805
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                {
                    liveData.value = DynamicServiceResult.P1805Price(it)
                },
                {
                    liveData.value = DynamicServiceResult.Error("")
                }
            )
            .let { addDisposable(it) }
    }

    fun getRanks() {
        userRepository.ranksP1805
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                {
                    liveData.value = DynamicServiceResult.P1805Ranks(it.items)
                },
                {
                    liveData.value = DynamicServiceResult.Error("")
                }
            )
            .let { addDisposable(it) }
    }

    fun getP6604() {
        userRepository.p6604
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                {
                    liveData.value = DynamicServiceResult.P6604(it.itemss)
                },
                {
                    liveData.value = DynamicServiceResult.Error("")
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Single.just defers the logging and the upload into flatMap, so both run only after
     * subscription. The success event carries the original file and elementId, so the observer can
     * match the server's answer to the form element that asked for it.
     */
    fun uploadDocument(file: File, documentName: String, documentType: String, elementId: String?) {
        Single.just(file)
            .flatMap {
            logger("compressed_bitmap_size", it.length().toString())
                mainServicesRepository.uploadFileDocument(it, documentName, documentType)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                {
                    liveData.value = DynamicServiceResult.FileInfoResp(file, it, elementId)
                },
                {
                    liveData.value = DynamicServiceResult.Error("Не удалось загрузить файл")
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Same flow as the File overload, for in-memory content. The log records the byte count, and
     * success posts FileInfoRespHed carrying the bytes instead of a file.
     */
    fun uploadDocument(content: ByteArray, documentName: String, documentType: String, elementId: String?) {
        Single.just(content)
                .flatMap {
                    logger("compressed_bitmap_size", it.size.toString())
                    mainServicesRepository.uploadFileDocument(it, documentName, documentType)
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    liveData.value = DynamicServiceResult.ShowLoading
                }
                .doFinally {
                    liveData.value = DynamicServiceResult.HideLoading
                }
                .subscribe(
                        {
                            liveData.value = DynamicServiceResult.FileInfoRespHed(content, it, elementId)
                        },
                        {
                            liveData.value = DynamicServiceResult.Error("Не удалось загрузить файл")
                        }
                )
                .let { addDisposable(it) }
    }

    /**
     * Requests a payment link for the given cost. The request sends the application map that
     * generateFinalMap builds from stored profile values and SavingMap entries.
     */
    fun getLinkPaymentP1805(cost: String) {
        userRepository.getLinkPayment(cost, generateFinalMap() as HashMap<String, Any>)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                {
                liveData.value = DynamicServiceResult.P1805PaymentLink(it)
                },
                {
                liveData.value = DynamicServiceResult.Error("error payment")
                }
            )
            .let { addDisposable(it) }
    }

    fun getCategoryP1805() {
        userRepository.categoryP1805
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                { liveData.value = DynamicServiceResult.CategoryP1805Result(it.items) },
                { liveData.value = DynamicServiceResult.Error("")
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Read from the session on each access, so it reflects the current authentication level.
     */
    val authLevel: AuthLevel get() = sessionRepository.authLevel

    /**
     * Loads userRepository.paymentInfo and posts it as P1805PaymentInfo.
     */
    fun getKnoStatus() {
        userRepository.paymentInfo
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe(
                { liveData.value = DynamicServiceResult.P1805PaymentInfo(it) },
                {
                    liveData.value = DynamicServiceResult.Error("")
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Builds the P1805 application body. Profile fields come from the getters above, and the
     * application fields come from SavingMap under keys identical to the ones written here.
     */
    private fun generateFinalMap() =  hashMapOf<String, Any?>().apply {
        this["declarantUin"] = iin
        this["iin"] = iin
        this["requestDate"] = "2020-10-27T10:11:02.440Z"
        this["lastname"] = surname
        this["firstname"] = name
        this["patronymic"] = patronymic
        this["movuP1805"] = SavingMap.getData("movuP1805")
        this["departP1805"] = SavingMap.getData("departP1805")
        this["copyCert"] = SavingMap.getData("copyCert")
        this["conP1805"] = SavingMap.getData("conP1805")
        this["birthdate"] = birthday.makeIsoFormat()
        // Calling toString on a nullable value turns a missing category into the text "null"
        // rather than a JSON null.
        this["codeCategory"] = SavingMap.getData("codeCategory").toString()
        // isMarriage returns true, so this is always the string "true".
        this["familyStatus"] = isMarriage().toString()
        this["docEducation"] = SavingMap.getData("docEducation")
        this["certReleaseInstitution"] = SavingMap.getData("certReleaseInstitution")
        this["docConfirm"] = SavingMap.getData("docConfirm")
        this["paymentPenalty"] = SavingMap.getData("paymentPenalty")
        this["courtReinstatement"] = SavingMap.getData("courtReinstatement")
        this["extractArea"] = SavingMap.getData("extractArea")
        this["extractRegion"] = SavingMap.getData("extractRegion")
        this["cardMedical"] = SavingMap.getData("cardMedical")
        this["docConfirmCategory"] = SavingMap.getData("docConfirmCategory")
        this["extractCommander"] = SavingMap.getData("extractCommander")
        this["taxName"] = SavingMap.getData("taxName")
        this["knoCode"] = SavingMap.getData("knoCode")
        this["militaryRank"] = SavingMap.getData("militaryRank")
        this["applicationId"] = ""
        this["phone"] = phone
        this["covidStatus"] = true
        this["factAddress"] = address
    }

    /**
     * Function to start the actions of the current page (if actionsIds is null)
     * or from the actionsIds list. If no request can be built, liveData will post a Result with null response
     * @param needValues values that should be used in actions
     * @param actionsIds list of actions needed to use in current request. if is null default is navigation actionIds from current page
     * @param beforeDisplay if need to call some action before display
     * @param completeEvent if need to call some function on complete event
     */
    fun startActions(
        needValues: HashMap<String, Any?>,
        actionsIds: List<String>? = null,
        beforeDisplay: BeforeDisplay? = null,
        completeEvent: CompleteEvent? = null
    ) {
        // Holds the Single chain as it grows. It stays null when there are no ids or the first
        // action cannot be built, which leads to the Result(null) branch at the end.
        var args: Single<JsonObject>? = null
        // Explicit ids take priority, and the page's navigation ids are the fallback.
        val idList = actionsIds ?: currentPage.navigation?.actionsIds
        // Only explicit ids need registering here, because initData already registered the
        // navigation ids. These registrations stay in actionMap for later calls.
        actionsIds?.forEach { actionId ->
            dynamicDataView.actions?.forEach {
                if (actionId == it.id) {
                    actionMap[actionId] = it
                }
            }
        }

        // A null or empty id list skips building entirely.
        if (!idList.isNullOrEmpty()) {
            // The first action is built now from needValues as passed in. Each later action is
            // built only when the response of the one before it arrives.
            val firstAction = actionCreator(idList.first(), needValues)
            // chain the remaining actions one after another
            firstAction?.let {
                args = request(it)

                // Each pass wraps args in another flatMap, so the requests run strictly in order
                // and only the last response reaches the subscriber. For ids [a, b, c] the chain
                // is request(a), then b built from a's response, then c built from b's response,
                // and c's JSON is what gets parsed below.
                for (i in 1 until idList.size) {
                    val actionId = idList[i]
                    // Inspects the previous response for XML to sign, checker outcomes, dates,
                    // estate data or an error before building the next action. needValues is the
                    // caller's own map and is changed in place, so the caller also sees the added
                    // keys.
                    args = args?.flatMap { response ->
                        var signedXmlForRequest: String? = null
                        // A non-null exception here ends the chain instead of building the next
                        // request.
                        var exception: DynamicRequestException? = null
                        // A top-level "xml" string is signed with the certificate path and
                        // password that signInfo stored. If signInfo never stored them, both are
                        // passed as null.
                        if (response.has("xml")) {
                            signedXmlForRequest = xmlSignRepository.signXML(
                                response.getAsJsonPrimitive("xml").asString,
                                certificateFile?.absolutePath,
                                password
                            )
                        } else if (response.has("data") && !response.get("data").isJsonNull) {
                            // Only the first entry of data.params is inspected; later entries are
                            // ignored.
                            val paramsArray = response.getAsJsonObject("data").getAsJsonArray("params")
                            if (paramsArray.size() > 0) {
                                val param = paramsArray[0].asJsonObject
                                Timber.tag("json_obj").d(param.toString())
                                // A first param with id "xml" and a value is signed the same way
                                // as a top-level xml string.
                                if (param.getAsJsonPrimitive("id").asString == "xml" && param.has("value")) {
                                    signedXmlForRequest = xmlSignRepository.signXML(
                                        param.getAsJsonPrimitive("value").asString,
                                        certificateFile?.absolutePath,
                                        password
                                    )
                                }
                                // A checker param gates the chain. A false value raises
                                // DynamicRequestException with the param's title and an empty
                                // description, and a true value copies its payload entries into
                                // needValues.
                                if (param.has("type") && param.getAsJsonPrimitive("type").asString == "checker") {
                                    if (!param.getAsJsonPrimitive("value").asBoolean) {
                                        exception = DynamicRequestException(
                                            param.getAsJsonPrimitive("title").asString,
                                            ""
                                        )
                                    } else {
                                        // getAsJsonArray returns null when payload is absent, so a
                                        // passing checker without a payload adds nothing.
                                        param.getAsJsonArray("payload")?.let {
                                            for (j in 0 until it.size()) {
                                                val payloadParam = it[j].asJsonObject
                                                // Entries that lack an id or a value, or hold JSON
                                                // null in either, are skipped.
                                                if (payloadParam.has("id") && !payloadParam.get("id").isJsonNull &&
                                                    payloadParam.has("value") && !payloadParam.get("value").isJsonNull
                                                ) {
                                                    // An xmltosign entry is signed and stored under
                                                    // "signedxml" when signing gives a non-empty result.
                                                    // Its raw value is still copied under "xmltosign"
                                                    // below, and the signed text also becomes "xml"
                                                    // after the checks.
                                                    if (payloadParam.get("id").asString == "xmltosign") {
                                                        signedXmlForRequest = xmlSignRepository.signXML(
                                                            payloadParam.get("value").asString,
                                                            certificateFile?.absolutePath,
                                                            password
                                                        )
                                                        if (!signedXmlForRequest.isNullOrEmpty()) {
                                                            needValues["signedxml"] = signedXmlForRequest
                                                        }
                                                    }
                                                    // Each payload value is stored as a string under its
                                                    // id, so a later action whose request parameters use
                                                    // that id picks it up in provideFinalAction.
                                                    needValues[payloadParam.get("id").asString] =
                                                        payloadParam.get("value").asString
                                                }
                                            }
                                        }
                                    }
                                }
                                // dateLabel values are kept as a Long under the param's id.
                                if (param.has("type") && param.getAsJsonPrimitive("type").asString == "dateLabel") {
                                    val dateValue = param.getAsJsonPrimitive("value").asLong
                                    needValues[param.getAsJsonPrimitive("id").asString] = dateValue
                                }
                                // An estate value is stored whole under "estate"; if it contains
                                // "rka", it is split on double quotes. In such a split the odd
                                // indices hold the quoted tokens: {"a":"b"} gives [{, a, :, b, }].
                                // So parts[19] is the tenth quoted token, and it is copied to
                                // "rca" only when there are more than 21 parts.
                                if (param.has("value") && param.getAsJsonPrimitive("id").asString == "estate") {
                                    val estate = param.getAsJsonPrimitive("value").asString
                                    needValues[param.getAsJsonPrimitive("id").asString] = estate
                                    if (estate.contains("rka")) {
                                        val parts = estate.split("\"")
                                        if (parts.size > 21) {
                                            needValues["rca"] = parts[19]
                                        }
                                    }
                                }
                            }
                        } else if (response.has("error") && !response.get("error").isJsonNull) {
                            // A non-null error object becomes DynamicRequestException with its
                            // title and description. Reading either with
                            // getAsJsonPrimitive(...).asString fails if it is missing.
                            val errorObject = response.getAsJsonObject("error")
                            exception = DynamicRequestException(
                                errorObject.getAsJsonPrimitive("title").asString,
                                errorObject.getAsJsonPrimitive("description").asString
                            )
                        }
                        // Single.error skips the remaining flatMaps, so this exception goes
                        // straight to the subscriber's error callback.
                        if (exception != null) {
                            Single.error<JsonObject>(exception)
                        } else {
                            // Signed XML from any branch above is handed to the next action under
                            // "xml", replacing any earlier value.
                            if (!signedXmlForRequest.isNullOrEmpty()) {
                                needValues["xml"] = signedXmlForRequest
                            }
                            // The next action is built from needValues after all the additions
                            // above.
                            val action = actionCreator(actionId, needValues)
                            action?.let {
                                request(it)
                            }
                        }
                    }
                }
            }
        }
        // None of the flatMap steps, signing included, run until this subscribe. The final
        // response is parsed into ServiceResponse before it reaches the callbacks.
        if (args != null) {
            args!!.map { gson.fromJson(it, ServiceResponse::class.java) }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    liveData.value = DynamicServiceResult.ShowLoading
                }
                .doFinally {
                    liveData.value = DynamicServiceResult.HideLoading
                }
                .subscribe({ response ->
                        liveData.value = DynamicServiceResult.Result(
                            response,
                            beforeDisplay,
                            completeEvent
                        )
                    },
                    { t ->
                        if ( t is DynamicRequestException) {
                            // Checker failures and server error objects arrive as
                            // DynamicRequestException and become RequestError with their title and
                            // description. Any other failure becomes Error with the throwable's
                            // message, or an empty string if it has none.
                            liveData.value = DynamicServiceResult.RequestError(
                                t.title,
                                t.description
                            )
                        } else {
                            liveData.value = DynamicServiceResult.Error(t.message ?: "")
                        }

                    }).let { addDisposable(it) }
        } else {
            // Posted synchronously, without ShowLoading or HideLoading.
            liveData.value = DynamicServiceResult.Result(null)
        }
    }

    /**
     * The method check ignores case, so "POST" and "post" both send a POST. Any other value,
     * including "get", sends a GET with the same body map and the stored version.
     */
    fun request(item: FinalAction): Single<JsonObject> {
        return if (item.method.equals("post", true)) {
            dynamicServicesRepository.makePostRequest(item.url, item.body, version)
        } else {
            dynamicServicesRepository.makeGetRequest(item.url, item.body, version)
        }
    }

    /**
     * Looks up the registered action. An id missing from actionMap reaches provideFinalAction as
     * null and yields null.
     */
    private fun actionCreator(
        actionId: String,
        needValues: HashMap<String, Any?>
    ) = provideFinalAction(actionMap[actionId], needValues)

    /**
     * Fills {serviceCode} in the action URL from paramsMap, using an empty string when no string
     * serviceCode exists. The body holds only the action's declared request parameters whose ids
     * have non-null values in needValues, keyed by externalId when set and by id otherwise.
     * Example: parameter id iin with externalId declarantIin and needValues {iin=123} gives the
     * body {declarantIin=123}. An empty needValues gives an empty body, and the method defaults to
     * post.
     */
    private fun provideFinalAction(data: Action?, needValues: HashMap<String, Any?>): FinalAction? {
        val serviceCode = paramsMap["serviceCode"]?.value as? String
        if (data != null) {
            val url = data.url!!.replace("{serviceCode}", serviceCode ?: "")
            val body = hashMapOf<String, Any?>()
            if (needValues.isNotEmpty()) {
                data.request?.parameters?.forEach {
                    val value = needValues[it!!.id]
                    val id = it.externalId ?: it.id
                    value?.let { body[id] = value }
                }
            }
            return FinalAction(url, body, data.id, data.request?.method ?: "post")
        }
        return null
    }

    // Signing stuff
    private var certificateFile: File? = null
    private var certificate: Certificate? = null
    private var password: String? = null

    /**
     * Decrypts the stored signing password, with the PIN or without it for fingerprint signing,
     * then loads the certificate file and the certificate. A null pinCode returns at once, even
     * when signWithFingerPint is true. An empty file path logs and stops after password has been
     * stored. An invalid X.509 certificate posts nothing, and a valid one posts SignResult with
     * the holder's IIN, names and expiry date as dd-MM-yyyy.
     */
    fun signInfo(pinCode: String?, signWithFingerPint: Boolean = false) {
        pinCode ?: return
        password = if (signWithFingerPint) {
            encryptionServices.decrypt(securePrefUtils.getSignPassword())
        } else {
            encryptionServices.decrypt(securePrefUtils.getSignPassword(), pinCode)
        }
        password?.let {
            certificateFile = fileRepository.getFileForSign(it)
            if (certificateFile?.absolutePath.isNullOrEmpty()) {
                Timber.tag("Sign_request").d("certificate path is null")
                return
            }
            certificate = xmlSignRepository.getCertificate(certificateFile?.absolutePath, password)
            if (certificate?.isValid509Certificate() == true) {
                with(certificate!!) {
                    liveData.value = DynamicServiceResult.SignResult(
                        subjectIIN,
                        subjectFirstName,
                        subjectSurname,
                        subjectFatherName,
                        getExpirationDateAsString("dd-MM-yyyy")
                    )
                }
            }
        }
    }

    private val state = SingleLiveEvent<RequestsViewModel.State>()

    /**
     * A null or blank requestId returns without a request. The ids are formatted into the status
     * URL with %s, so a null serviceCode appears as the text null. The response is parsed with a
     * Gson that serializes nulls plus statusInfoType, and version 2 is sent whatever the stored
     * version is.
     */
    fun getRequestStatus(serviceCode: String?, requestId: String?) {

        if (requestId.isNullOrBlank()) return
        dynamicServicesRepository.makeGetRequest(
            AppSettings.url("http://203.0.113.235/egovmobile/egov/requestStates/%s/%s".format(serviceCode, requestId)),
            null,
            2
        )
            .map {
                GsonBuilder().serializeNulls().create()
                    .fromJson<ServiceResponse>(it, statusInfoType)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                // Loading states go to the private state event; status results and failures are
                // posted to liveData.
                state.value = RequestsViewModel.State.ShowLoading
            }
            .doFinally {
                state.value = RequestsViewModel.State.HideLoading
            }
            .subscribe (
                { liveData.value = DynamicServiceResult.Result(it) },
                { liveData.value = DynamicServiceResult.Error(it.message ?: "") }
            )
            .let { addDisposable(it) }
    }

    /**
     * Fetches the given document URL with the version passed in rather than the stored one, and
     * posts the parsed ServiceResponse as Result.
     */
    fun updateDocumentStatus(documentUrl: String, version: Int) {
        dynamicServicesRepository.makeGetRequest(documentUrl, null, version)
            .map { gson.fromJson(it, ServiceResponse::class.java) }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe({
                // Failures post Error, and the loading state is still hidden by doFinally.
                liveData.value = DynamicServiceResult.Result(it)
            }, { liveData.value = DynamicServiceResult.Error(it.message ?: "") })
            .let { addDisposable(it) }
    }

    /**
     * Posts the IIN/BIN to the person endpoint and, through checkOrganization, to the organization
     * endpoint, combining both with zipWith. Both calls must succeed, or Error is posted with the
     * throwable's message. The title of the person response's first param is used when that
     * response has data; otherwise the organization's first param is checked. In both cases the
     * title counts only when the param's value is true. No match yields an empty string, and no
     * loading events are posted.
     */
    fun checkPersonsGdbfl(iinBin: String) {
        val args = hashMapOf<String, Any?>(
            "iin" to iinBin,
            "infotype" to "short"
        )

        dynamicServicesRepository.makePostRequest(
            AppSettings.url("https://m.egov.kz/egovmobile/egov/personsGbdfl/P3.061"),
            args,
            version
        )
            .zipWith(checkOrganization(iinBin)) { resp1, resp2 ->
                val person = gson.fromJson(resp1, ServiceResponse::class.java)
                val organization = gson.fromJson(resp2, ServiceResponse::class.java)
                if (person.data != null) {
                    // first() throws on an empty params list, and that exception goes to the error
                    // callback.
                    person.data?.params?.first()?.let {
                        // value is compared with true, so any non-Boolean value counts as no
                        // match.
                        if (it.value == true) {
                            return@zipWith it.title ?: ""
                        }
                    }
                } else {
                    organization.data?.params?.first()?.let {
                        if (it.value == true) {
                            return@zipWith it.title ?: ""
                        }
                    }
                }
                ""
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe(
                { liveData.value = DynamicServiceResult.PersonGbdfl(it) },
                { liveData.value = DynamicServiceResult.Error(it.message) }
            )
            .let { addDisposable(it) }
    }

    /**
     * Posts the BIN with the stored version; this is the second source zipped in
     * checkPersonsGdbfl.
     */
    private fun checkOrganization(bin: String): Single<JsonObject> {
        return dynamicServicesRepository.makePostRequest(
            AppSettings.url("https://m.egov.kz/egovmobile/egov/gbdulOrganizations/p30.02"),
            hashMapOf<String, Any?>("bin" to bin), version
        )
    }

    /**
     * With show true, the document is fetched through downloadPwaPdf and posted as ShareDocuments.
     * With show false, the URL and docTitle are mapped to a download request, and the file is
     * downloaded and copied to internal storage. That path posts nothing on success beyond the
     * loading toggles. Either path posts Error on failure.
     */
    fun saveDocument(documentForDownload: String, docTitle: String?, show: Boolean = false) {
        (if (show) {
            remoteFileRepository.downloadPwaPdf(documentForDownload)
        } else {
            Single.just(documentForDownload)
                .map(DynamicViewModelSaveDocumentRequestToResource(documentForDownload, docTitle))
                .flatMap(remoteFileRepository::downloadFile)
                .map {
                    // Saving is a side effect inside map, and the downloaded Resource is returned
                    // as it came in.
                    fileRepository.saveDocumentsToInternalStorage(it.file, false)
                    it
                }
        })
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe({
                if (show) {
                    liveData.value = DynamicServiceResult.ShareDocuments(listOf(it.file))
                }
            }, { liveData.value = DynamicServiceResult.Error(it.message ?: "") })
            .let { addDisposable(it) }
    }

    /**
     * Downloads both documents through zipWith and posts them as one list, first document then
     * second. If either download fails, Error carries the localized message and no list is posted.
     */
    fun shareDocuments(firstDocUrl: String, secondDocUrl: String) {
        remoteFileRepository.downloadPwaPdf(firstDocUrl)
            .zipWith(remoteFileRepository.downloadPwaPdf(secondDocUrl)) { t1, t2 ->
                mutableListOf(t1.file, t2.file)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe({
                liveData.value = DynamicServiceResult.ShareDocuments(it)
            },{
                liveData.value = DynamicServiceResult.Error(it.localizedMessage ?: "")
            })
            .let { addDisposable(it) }
    }

    /**
     * Polls url every 2000 ms on the Timer's thread, starting after 10 ms. The caller owns the
     * timer and must cancel it to stop polling after successes. This method cancels it only when a
     * request fails, which also posts Error.
     */
    fun processTimer(url: String, page: Page, timer: Timer) {
        var timerEnable = true
        var counter = 0
        var previousStatus = 0

        logger("ProcessTimer", "START")
        timer.scheduleAtFixedRate(10L, 2000L) {
            // skip the tick while the previous status request is still running
            if (!timerEnable) return@scheduleAtFixedRate
            timerEnable = false
            counter++
            logger("ProcessTimer", counter.toString())
            dynamicServicesRepository.makeGetRequest(url, null, version)
                .map { gson.fromJson(it, ServiceResponse::class.java) }
                .compose(schedulers.applySchedulersSingle())
                .subscribe({ response ->
                    val status = response.hashCode()
                    // Result is posted only when the response's hashCode differs from the last
                    // one. previousStatus starts at 0, so the first response is posted unless its
                    // hash is 0, and later responses with an unchanged hash are not posted again.
                    if (status != previousStatus) {
                        previousStatus = status
                        liveData.value = DynamicServiceResult.Result(response)
                    }
                    // The gate reopens only after a successful response; after a failure the timer
                    // has already been cancelled.
                    timerEnable = true
                }, {
                    timer.cancel()
                    liveData.value = DynamicServiceResult.Error(it.message ?: "")
                })
                .let { addDisposable(it) }
        }
    }

    /**
     * Each access returns a new Single from the profile repository, and the caller subscribes to
     * it.
     */
    val children: Single<List<Child>> get() = profileRepository.getChildren()

    val marriageInfo: Single<Marriage> get() = profileRepository.getMarriageInfo()

    val realties: Single<List<Realty>> get() = profileRepository.getRealties()

    /**
     * Builds the URL from S001_BASE_URL, the user's own iin and the child's IIN. It uses io and
     * main-thread schedulers directly instead of the shared transformer, and failures post a fixed
     * error text.
     */
    fun checkChildrenWithoutParentalCare(childIin: String) {
        val url = S001_BASE_URL + "/akimat/guardianship/" + iin + "/" + childIin
        mainServicesRepository.checkChildWithoutParentsBenefit(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                liveData.value = DynamicServiceResult.ShowLoading
            }
            .doFinally {
                liveData.value = DynamicServiceResult.HideLoading
            }
            .subscribe({
                liveData.value = DynamicServiceResult.ChildWithoutParents(it)
            }, {
                liveData.value = DynamicServiceResult.Error("error check benefit")
            }).let { addDisposable(it) }
    }

    fun checkInvalidChildren(childIin: String){
    }

    /**
     * Same pattern as checkChildrenWithoutParentalCare, but the URL holds only the child's IIN and
     * success posts ChildOrphans.
     */
    fun checkOrphans(childIin: String){
            val url = S001_BASE_URL + "/rest/gcvp/orphanage/" + childIin

            mainServicesRepository.checkOrphansChildrenBenefit(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    liveData.value = DynamicServiceResult.ShowLoading
                }
                .doFinally {
                    liveData.value = DynamicServiceResult.HideLoading
                }
                .subscribe({
                    liveData.value = DynamicServiceResult.ChildOrphans(it)
                }, {
                    liveData.value = DynamicServiceResult.Error("error check benefit")
                }).let { addDisposable(it) }
    }

    /**
     * Sends a JSON body holding only service_id. The empty error callback swallows failures, so a
     * failure posts nothing, and no loading events are shown either way.
     */
    fun checkCanVote(serviceId: String) {
        val req = JsonObject().apply {
            addProperty("service_id", serviceId)
        }
        serviceEvaluationRepository.notOrderedCheckCanVote(req)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                liveData.value = DynamicServiceResult.CanRate(it)
            }, {})
            .let { addDisposable(it) }
    }

    /**
     * Posts the responseData of the ordered-service check as OrderedCanRate. The request body
     * holds only service_id, and errors are ignored.
     */
    fun checkOrderedCanVote(serviceId: String, applicationId: String) {
        val req = JsonObject().apply {
            addProperty("service_id", serviceId)
        }
        serviceEvaluationRepository.orderedCheckCanVote(req)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                liveData.value = DynamicServiceResult.OrderedCanRate(it.responseData)
            }, {})
            .let { addDisposable(it) }
    }

    /**
     * Initialized with the other properties at construction, so it is set before any method here
     * can run, even though it is declared last.
     */
    private val S001_BASE_URL = AppSettings.url("https://m.egov.kz/e-services/S001/rest")
    fun isMarriage() = true

}
