/*
 * Signs documents for the auth flow after the user proves identity with a PIN or a fingerprint,
 * and reports each step to the UI through one State stream. Each signing path starts from a cold
 * Single that yields the decrypted signing password with the stored .p12 files.
 * getSignFileWithPassword then picks the first certificate file fit for signing, and a repository
 * call does the signing. The result is either saved to sessionRepository.signedData, uploaded, or
 * emitted as a State. Most paths set ShowLoading before subscribing and end with HideLoading on
 * both success and error, and all errors go through errorHandler. The input comes from the session
 * (sign), secure prefs (signListXmlWebViewWithPinCode), a QR download
 * (signDocumentWithPinCode(pinCode)) or a document id.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import android.util.Base64
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.exceptions.PinCodeTriesException
import kz.fenvomex.mgov.core.exceptions.PinCodeTriesLimitException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.file.RemoteFileRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.egov_android.extensions.applySchedulers
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.cms_web_sign.data.DocumentsToSign
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.file_explorer.FileItem
import kz.fenvomex.mgov.features.scanner.data.QrData
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository
import kz.fenvomex.mgov.features.service_catalog.data.models.Xmls

class PinCodeSignViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val qrScannerRepository: QrScannerRepository,
    internal val xmlSignRepository: XmlSignRepository,
    private val remoteFileRepository: RemoteFileRepository,
    private val encryptionServices: EncryptionServices,
    private val schedulers: RxSchedulers,
    private val fileRepository: FileRepository,
    internal val appResourceUtils: AppResourceUtils,
    private val securePrefUtils: SecurePrefUtils,
    internal val gson: Gson
) : BaseViewModel() {

    /**
     * Internal, so code in the same module can post states; every chain here writes it from its
     * subscribe callbacks, which run after applySchedulers/applySchedulersSingle.
     */
    internal val state = SingleLiveEvent<State>()
    /**
     * The read-only view for observers; it is the same object as state.
     */
    val liveData: LiveData<State> = state
    /**
     * Written only by a successful downloadXmlForSign. The one-argument signDocumentWithPinCode
     * returns early until that has happened.
     */
    private var xmlForSign: String? = null
    /**
     * Worked out once when the view model is built, so a later change in canAuthenticate is not
     * seen. A value of 0 counts as fingerprint hardware being usable.
     */
    private var fingerprintHardwareExist = sessionRepository.canAuthenticate == 0

    /**
     * Holds the last XmlArrDto that sign() parsed for an array method; it is replaced on each such
     * call.
     */
    private var signXmlArrDto: XmlArrDto? = null

    /**
     * All three must hold: usable hardware, a stored encrypted PIN, and touch ID switched on in
     * the session.
     */
    val isFingerprintExist: Boolean
        get() = fingerprintHardwareExist &&
                sessionRepository.pinCode.isNotEmpty() &&
                sessionRepository.isTouchIdEnable

    /**
     * getEncryptedPassword resets it to 0 after a correct PIN.
     */
    internal var tries: Int = 0

    /**
     * Reading consumes the data: it is removed from the session right away. A second sign() call
     * after a first one therefore finds an empty string and returns.
     */
    private fun getDataForSign(): String {
        return sessionRepository.dataForSign.also {
            sessionRepository.removeDataForSign()
        }
    }

    /**
     * Signed output is handed back through the session rather than through a State. The
     * imported-XML, CMS web and all XmlArrDto paths store their result here before emitting
     * SignResult or XmlForSignResultImported.
     */
    internal fun saveSignedData(data: String) {
        sessionRepository.signedData = data
    }

    /**
     * Unsigned XML is kept in secure prefs, apart from the session's dataForSign. Only
     * signListXmlWebViewWithPinCode reads it.
     */
    private fun getUnsignedXml(): String {
        return securePrefUtils.getDataForSign()
    }

    /**
     * Leaves the stored unsigned XML in place until the caller removes it; reading it does not
     * clear it.
     */
    fun removeUnsignedXml() {
        securePrefUtils.removeDataForSign()
    }

    fun saveUnsignedXml(data: String) {
        securePrefUtils.saveDataForSign(data)
    }


    /**
     * A null or empty token is ignored. A failed download is printed and emits an Error alongside
     * the loading pair.
     */
    fun downloadXmlForSign(token: String?) {
        if(token.isNullOrEmpty()) return

        qrScannerRepository.getXmlForSign(token)
            .compose(applySchedulers())
            .doOnSubscribe { state.value = State.ShowLoadingQrData }
            .doFinally { state.value = State.HideLoadingQrData }
            .subscribe({
                // xmlForSign is stored before QrDataState is emitted, so a screen that reacts to
                // that state can already call signDocumentWithPinCode(pinCode).
                xmlForSign = it.xml
                state.value = State.QrDataState(it)
            }, {
                it.printStackTrace()
                state.value = State.Error(it.message ?: "")
            }).let { addDisposable(it) }
    }

    /**
     * Dispatches on method to one of the signing paths. Example: method "XML" with PIN "1234"
     * builds a PIN-checking Single, takes the session data and parses it as XmlArrDto. signListXml
     * then signs each documentXml and saves the DTO as JSON with response.parSign filled in.
     */
    fun sign(
        pinCode: String? = "",
        method: String,
        fingerPrint: Boolean = false
    ) {
        // Returns before the session data is read, so that data stays in place for a later call.
        if (pinCode.isNullOrEmpty() && !fingerPrint) return

        // Only builds a Single; no decryption or file access happens until a signing path
        // subscribes.
        val auth = checkPinCodeOrFingerPrint(pinCode, fingerPrint)
        // The data is removed here even if method matches no branch below, so an unknown method
        // drops it.
        val dataForSign = getDataForSign()

        // Nothing is emitted in this case, not even ShowLoading.
        if (dataForSign.isEmpty()) return

        // The four array methods parse the same XmlArrDto and differ only in how each document is
        // signed and which response field is filled. CMS_WEB_VIEW and XML_EDS pass the raw string
        // on unparsed.
        when (method) {
            "CMS_WITH_DATA" -> {
                val dto = gson.fromJson(dataForSign, XmlArrDto::class.java)
                signXmlArrDto = dto
                auth?.let { signCmsWithData(it, dto) }
            }
            "CMS_SIGN_ONLY" -> {
                val dto = gson.fromJson(dataForSign, XmlArrDto::class.java)
                signXmlArrDto = dto
                auth?.let { signCms(it, dto) }
            }
            "SIGN_BYTES_ARRAY" -> {
                val dto = gson.fromJson(dataForSign, XmlArrDto::class.java)
                signXmlArrDto = dto
                auth?.let { signBytesArray(it, dto) }
            }
            "MIX_SIGN" -> {
                val dto = gson.fromJson(dataForSign, XmlArrDto::class.java)
                signXmlArrDto = dto
                auth?.let { signMixData(it, dto) }
            }
            "XML" -> {
                val dto = gson.fromJson(dataForSign, XmlArrDto::class.java)
                signXmlArrDto = dto
                // Unlike the other array branches, a null DTO from Gson is checked before signing.
                if (dto != null && auth != null) signListXml(dto, auth)
            }
            "CMS_WEB_VIEW" -> {
                auth?.let { signCmsWeb(it, dataForSign) }
            }
            "XML_EDS" -> {
                auth?.let { signImportedXml(auth, dataForSign) }
            }
        }
    }

    /**
     * Chain: authenticate, pick the certificate file, sign the XML, then keep the path and
     * password so the matching public key can be read. The signed XML is saved to the session and
     * emitted together with the Base64 public key.
     */
    private fun signImportedXml(auth: Single<Pair<String, List<FileItem>>>, xml: String) {
        state.value = State.ShowLoading
        auth
            .map { getSignFileWithPassword(it) }
            .map { it to xmlSignRepository.signXML(xml, it.first, it.second) }
            .flatMap { signedXmlPair ->
                val signedXml = signedXmlPair.second
                if (!signedXml.isNullOrEmpty()) {
                    val publicKey = getPublicKey(signedXmlPair.first.first, signedXmlPair.first.second)
                    Single.just(signedXml to publicKey)
                } else {
                    // The empty message reaches errorHandler, which then emits Error with an empty
                    // string.
                    Single.error(Throwable(""))
                }
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ pair ->
                saveSignedData(pair.first)
                state.value = State.XmlForSignResultImported(pair.first, pair.second)
                state.value = State.HideLoading
            }, { error ->
                errorHandler(error)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * Relies on xmlForSign from downloadXmlForSign. The signed XML is sent back through
     * qrScannerRepository instead of being stored.
     */
    fun signDocumentWithPinCode(pinCode: String?) {
        if (pinCode.isNullOrEmpty() || xmlForSign.isNullOrEmpty()) return

        state.value = State.ShowLoading
        getEncryptedPassword(pinCode)
            .map { getSignFileWithPassword(it) }
            .map {
                xmlSignRepository.signXML(xmlForSign!!, it.first, it.second)
            }
            .flatMap { signedXml ->
                qrScannerRepository.sendSignedXml(signedXml)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.value = State.ShowLoading }
            .doFinally { state.value = State.HideLoading }
            .subscribe({
                state.value = State.HideLoading
                state.value = State.DocumentSigned
            }, {
                state.value = State.HideLoading
                errorHandler(it)
            }).let { addDisposable(it) }
    }

    /**
     * Downloads the document's XML by id, checks the PIN, signs, and uploads the signature with
     * the public key. isInitiator picks the parties-confirm endpoint for the initiator and the
     * start endpoint otherwise; both URLs go through AppSettings.url.
     */
    fun signDocumentWithPinCode(pinCode: String?, documentId: String?, isInitiator: Boolean = false) {
        if (pinCode.isNullOrEmpty() || documentId.isNullOrEmpty()) return

        state.value = State.ShowLoading

        downloadXmlFileByDocumentId(documentId)
            .flatMap { xmlStr ->
                if (xmlStr.isNotEmpty()) {
                    getEncryptedPassword(pinCode).map {
                        it to xmlStr
                    }
                } else {
                    Single.error(Throwable(""))
                }
            }
            .map { pair -> getSignFileWithPassword(pair.first) to pair.second }
            .map { pair ->
                xmlSignRepository.signXML(pair.second, pair.first.first, pair.first.second).let {
                    pair.first to it
                }
            }
            .flatMap { signedXmlPair ->
                val signedXml = signedXmlPair.second
                // The signing pair (path, password) is kept next to the signature so the public
                // key comes from the same certificate file that signed.
                if (!signedXml.isNullOrEmpty()) {
                    val publicKey = getPublicKey(signedXmlPair.first.first, signedXmlPair.first.second)
                    if (isInitiator) {
                        remoteFileRepository.putSignResultInitiator(
                            AppSettings.url("https://api.test.sc.egov.kz/contracts/$documentId/parties/confirm"),
                            signedXml,
                            publicKey
                        )
                    } else {
                        remoteFileRepository.putSignResult(
                            AppSettings.url("https://api.test.sc.egov.kz/contracts/$documentId/start"),
                            signedXml,
                            publicKey
                        )
                    }
                } else {
                    Single.error(Throwable(""))
                }
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.value = State.SignFinished
                state.value = State.HideLoading
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * One entry for PIN or fingerprint. With a documentId it behaves like
     * signDocumentWithPinCode(pinCode, documentId, isInitiator) and uploads the result. Without
     * one it signs the xml argument and only emits XmlForSignResultImported; nothing is saved or
     * sent.
     */
    fun signXmlWithFingerprint(
        documentId: String?,
        xml: String?,
        isInitiator: Boolean = false,
        pinCode: String? = "",
        fingerPrint: Boolean = false
    ) {
        if (pinCode.isNullOrEmpty() && !fingerPrint) return

        // Non-null here: checkPinCodeOrFingerPrint returns null only when fingerprint is false and
        // pinCode is null, and the guard above returns in that case.
        val sign = checkPinCodeOrFingerPrint(pinCode, fingerPrint)

        state.value = State.ShowLoading

        if (!documentId.isNullOrEmpty()) {
            // The download runs before authentication, so the document is fetched even if the PIN
            // later turns out to be wrong.
            downloadXmlFileByDocumentId(documentId)
                .flatMap { xmlStr ->
                    sign?.flatMap {
                        Single.just(it to xmlStr)
                    } ?: Single.error(Throwable(""))
                }
                .map { pair -> getSignFileWithPassword(pair.first) to pair.second }
                .map { pair ->
                    xmlSignRepository.signXML(pair.second, pair.first.first, pair.first.second).let {
                        pair.first to it
                    }
                }
                .flatMap { signedXmlPair ->
                    val signedXml = signedXmlPair.second
                    if (!signedXml.isNullOrEmpty()) {
                        val publicKey = getPublicKey(signedXmlPair.first.first, signedXmlPair.first.second)
                        if (isInitiator) {
                            remoteFileRepository.putSignResultInitiator(
                                AppSettings.url("https://api.test.sc.egov.kz/contracts/$documentId/parties/confirm"),
                                signedXml,
                                publicKey
                            )
                        } else {
                            remoteFileRepository.putSignResult(
                                AppSettings.url("https://api.test.sc.egov.kz/contracts/$documentId/start"),
                                signedXml,
                                publicKey
                            )
                        }
                    } else {
                        Single.error(Throwable(""))
                    }
                }
                .compose(schedulers.applySchedulersSingle())
                .subscribe({
                    state.value = State.SignFinished
                    state.value = State.HideLoading
                }, {
                    errorHandler(it)
                    state.value = State.HideLoading
                }).let { addDisposable(it) }
        } else {
            // The safe-call chain follows the nullable type of sign; the xml argument is passed to
            // signXML as given, including null.
            sign?.map {
                getSignFileWithPassword(it)
            }?.map { filePath ->
                xmlSignRepository.signXML(xml, filePath.first, filePath.second)
                    .let { signedXmlPair -> filePath to signedXmlPair }
            }?.flatMap { signedXmlPair ->
                val signedXml = signedXmlPair.second
                if (!signedXml.isNullOrEmpty()) {
                    val publicKey = getPublicKey(signedXmlPair.first.first, signedXmlPair.first.second)
                    Single.just(signedXml to publicKey)
                } else {
                    Single.error(Throwable(""))
                }
            }?.compose(schedulers.applySchedulersSingle())
                ?.subscribe({ pair ->
                    state.value = State.XmlForSignResultImported(pair.first, pair.second)
                    state.value = State.HideLoading
                }, { error ->
                    errorHandler(error)
                    state.value = State.HideLoading
                })?.let { addDisposable(it) }
        }
    }

    /**
     * Builds the download URL from the document id through AppSettings.url.
     */
    private fun downloadXmlFileByDocumentId(documentId: String?): Single<String> {
        return remoteFileRepository.downloadXmlForSign(AppSettings.url("https://api.test.sc.egov.kz/contracts/$documentId/for_signature"))
    }

    /**
     * Fingerprint mode ignores pinCode and decrypts the stored password with the one-argument
     * decrypt. PIN mode goes through getEncryptedPassword. The fingerprint branch does not reject
     * an empty .p12 list; that case fails later in getSignFileWithPassword.
     */
    private fun checkPinCodeOrFingerPrint(
        pinCode: String? = "",
        signWithFingerPrint: Boolean = false
    ): Single<Pair<String, List<FileItem>>>? {
        return if (signWithFingerPrint) {
            Single.fromCallable {
                sessionRepository.password.let { encryptionServices.decrypt(it) }
            }.flatMap { password ->
                fileRepository.getP12Files().map { file ->
                    Pair(password, file)
                }
            }
        } else {
            pinCode?.let { getEncryptedPassword(it) }
        }
    }

    /**
     * The stored PIN is encrypted with itself as the key, so decrypting it with the entered PIN
     * gives back that same PIN only if the PIN is correct. This runs on the caller's thread.
     */
    fun checkForPinCode(pinCode: String) {
        val encryptedPinCode = sessionRepository.pinCode
        val decryptedPinCode = encryptionServices.decrypt(encryptedPinCode, pinCode)
        if (decryptedPinCode != pinCode) {
            state.value = State.Error(appResourceUtils.getString(R.string.incorrect_pin_code))
        } else {
            state.value = State.CheckPinCode(pinCode)
        }
    }

    /**
     * Same check as checkForPinCode, but it returns the outcome instead of emitting a State.
     */
    fun checkPinCode(pinCode: String): Boolean {
        val encryptedPinCode = sessionRepository.pinCode
        val decryptedPinCode = encryptionServices.decrypt(encryptedPinCode, pinCode)
        return decryptedPinCode == pinCode
    }

    /**
     * A null profile emits nothing; errors go through errorHandler, which also emits HideLoading
     * even though no ShowLoading was set here.
     */
    fun getLocalProfileData() {
        userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ profileData ->
                if (profileData != null) {
                    state.value = State.ProfileInfo(profileData)
                }
            }, {
                errorHandler(it)
            }).let { addDisposable(it) }
    }

    /**
     * Fingerprint-only signing of a given XML. The result is emitted as SignedXmlResult and is
     * neither saved to the session nor uploaded.
     */
    fun justSignXmlWithFingerprint(xml: String?) {
        if (xml.isNullOrEmpty()) return

        state.value = State.ShowLoading
        Single.fromCallable {
            sessionRepository.password.let { encryptionServices.decrypt(it) }
        }.flatMap { password ->
            fileRepository.getP12Files().map { file ->
                if (file.isEmpty()) {
                    // This Throwable has no message, so errorHandler emits Error with an empty
                    // string.
                    throw Throwable()
                } else {
                    Pair(password, file)
                }
            }
        }.map { getSignFileWithPassword(it) }
            .map {
                it to xmlSignRepository.signXML(xml, it.first, it.second)
            }
            .flatMap { data ->
                val signedXml = data.second
                if (!signedXml.isNullOrEmpty()) {
                    Single.just(signedXml)
                } else {
                    throw Throwable()
                }
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ result ->
                state.value = State.SignedXmlResult(result)
                state.value = State.HideLoading
            }, { error ->
                errorHandler(error)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * The Step2 to Step4 helpers split the work: Step2 signs each document into signedList, Step3
     * wraps the list in a Single, and Step4 writes it into the DTO and saves the JSON. A new list
     * is made on each call, so signatures from earlier calls never mix in.
     */
    private fun signCmsWithData(auth: Single<Pair<String, List<FileItem>>>, xmlArr: XmlArrDto) {
        val signedList: MutableList<String> = mutableListOf()
        state.value = State.ShowLoading
        auth
            .map { getSignFileWithPassword(it) }
            .map { signCmsWithDataStep2(xmlArr, signedList, it) }
            .flatMap { signCmsWithDataStep3(it) }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ list ->
                signCmsWithDataStep4(xmlArr, list)
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * Same pipeline as signCmsWithData, but it signs documentXml as XML; entries may be null and
     * are kept in place.
     */
    private fun signListXml(xmlArr: XmlArrDto, auth: Single<Pair<String, List<FileItem>>>) {
        val signedList = mutableListOf<String?>()

        state.value = State.ShowLoading
        auth
            .map { getSignFileWithPassword(it) }
            .map { signListXmlStep2(xmlArr, signedList, it) }
            .flatMap { signListXmlStep3(it) }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ list ->
                signListXmlStep4(xmlArr, list)
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * Reads the unsigned XML list from secure prefs, signs each entry, and emits the signatures
     * next to the parsed list so index i of one matches index i of the other. A null pinCode
     * returns before ShowLoading even when fingerprint is requested, because the fingerprint
     * branch sits inside pinCode?.let.
     */
    fun signListXmlWebViewWithPinCode(pinCode: String?, signWithFingerPint: Boolean = false) {
        val dataForSign = getUnsignedXml()
        // A TypeToken is needed because the List element type would otherwise be lost to erasure
        // and Gson could not build Xmls items.
        val typeToken = object : TypeToken<List<Xmls>>() {}.type
        val xmlArr = parseArray<List<Xmls>>(dataForSign, typeToken)

        val tempSignedList = mutableListOf<String?>()

        val sign: Single<Pair<String, List<FileItem>>> = pinCode?.let {
            if (signWithFingerPint) {
                Single.fromCallable {
                    sessionRepository.password.let { encryptionServices.decrypt(it) }
                }.flatMap { password ->
                    fileRepository.getP12Files().map { file ->
                        if (file.isEmpty()) throw Throwable()
                        else Pair(password, file)
                    }
                }
            } else getEncryptedPassword(it)
        } ?: return

        state.value = State.ShowLoading

        sign.map { getSignFileWithPassword(it) }.map {
            // tempSignedList is filled in place by the next step; the pair only carries it along
            // the chain.
            it to tempSignedList
        }.map { signedListPair ->
            xmlArr.forEach { xml ->
                signedListPair.second.add(xmlSignRepository.signXML(xml.xml, signedListPair.first.first, signedListPair.first.second))
            }
            signedListPair
        }.flatMap { signedListPair ->
            if (signedListPair.second.isNotEmpty()) {
                Single.just(signedListPair.second)
            } else {
                throw Throwable()
            }
        }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ signedList ->
                state.value = State.MultiplyXmlSignResultService(signedList, xmlArr)
                state.value = State.HideLoading
            }, { throwable ->
                logger("signListXmlWithPinCode", throwable.message.toString())
                errorHandler(throwable)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * Uses a freshly built default Gson, not the injected gson, so settings on the injected
     * instance do not apply here.
     */
    private fun <T> parseArray(json: String, typeToken: Type): T {
        return GsonBuilder().create().fromJson(json, typeToken)
    }

    /**
     * Same pipeline as signCmsWithData, except the last signCms argument is false.
     */
    private fun signCms(auth: Single<Pair<String, List<FileItem>>>, xmlArr: XmlArrDto) {
        val signedList = mutableListOf<String>()

        state.value = State.ShowLoading
        auth.map { getSignFileWithPassword(it) }.map { signCmsStep2(xmlArr, signedList, it)
        }.flatMap {
            signCmsStep3(it)
        }.compose(schedulers.applySchedulersSingle())
            .subscribe({ list ->
                signCmsStep4(xmlArr, list)
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            })
            .let { addDisposable(it) }
    }

    /**
     * Makes a single CMS signature over the raw string from the session and saves it as-is, with
     * no JSON wrapping.
     */
    private fun signCmsWeb(auth: Single<Pair<String, List<FileItem>>>, cmsToSign: String?) {
        if (cmsToSign.isNullOrEmpty()) return

        state.value = State.ShowLoading
        auth
            .map { getSignFileWithPassword(it) }
            .map { signFileWithPassword ->
                xmlSignRepository.signCms(cmsToSign, signFileWithPassword.first, signFileWithPassword.second, false)
                    .let { cmsResult ->
                        signFileWithPassword to cmsResult
                    }
            }
            .flatMap { dataPair ->
                if (dataPair.second.isNotEmpty()) {
                    Single.just(dataPair.second)
                } else {
                    throw Throwable()
                }
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ signedXml ->
                saveSignedData(signedXml)
                state.value = State.SignResult
                state.value = State.HideLoading
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * PIN twin of justSignXmlWithFingerprint; the result goes only to SignedXmlResult.
     */
    fun justSignXmlWithPinCode(pinCode: String?, xml: String?) {
        if (xml.isNullOrEmpty() || pinCode.isNullOrEmpty()) return

        state.value = State.ShowLoading
        getEncryptedPassword(pinCode)
            .map { getSignFileWithPassword(it) }
            .map {
                xmlSignRepository.signXML(xml, it.first, it.second)
                    .let { result -> it to result }
            }
            .flatMap { data ->
                val signedXml = data.second
                if (!signedXml.isNullOrEmpty()) {
                    Single.just(signedXml)
                } else {
                    throw Throwable()
                }
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ result ->
                state.value = State.SignedXmlResult(result)
                state.value = State.HideLoading
            }, { error ->
                errorHandler(error)
                state.value = State.HideLoading
            }).let { addDisposable(it) }
    }

    /**
     * Checks the PIN, then decrypts the sign password with it and pairs the result with the .p12
     * files. Example: if decrypting the stored PIN with "0000" does not give "0000", the Single
     * fails with PinCodeTriesException and errorHandler emits Error, ClearPinCode and HideLoading.
     * If the PIN is right, tries goes to 0 and signPassword is decrypted with "0000".
     */
    private fun getEncryptedPassword(pinCode: String): Single<Pair<String, List<FileItem>>> {
        return Single.fromCallable {
            sessionRepository.pinCode.let { encryptionServices.decrypt(it, pinCode) }
        }.flatMap { decryptedPinCode ->
            if (decryptedPinCode != pinCode) Single.error<String>(PinCodeTriesException(appResourceUtils.getString(R.string.incorrect_pin_code)))
            else {
                tries = 0
                Single.just(sessionRepository.signPassword)
            }
        }.flatMap {
            // This step reads sessionRepository.signPassword again itself rather than using the
            // value the step before emitted.
            Single.just(encryptionServices.decrypt(sessionRepository.signPassword, pinCode))
        }.flatMap { password ->
            fileRepository.getP12Files().map { file ->
                Pair(password, file)
            }
        }
    }

    // Returns the path of the first certificate usable for signing, paired with the password
    private fun getSignFileWithPassword(authData: Pair<String, List<FileItem>>): Pair<String, String> {
        // Each candidate file's certificate is loaded with the password and kept only if it is fit
        // for signing, not expired and a valid X.509 certificate. The list order decides which
        // match wins. If none pass, first() throws NoSuchElementException inside the calling map,
        // so the chain ends in errorHandler.
        val filePath = authData.second
            .filter { file ->
                xmlSignRepository.getCertificate(file.filePath, authData.first).let {
                    it!!.isValidForSigning() && !it.isExpired() && it.isValid509Certificate()
                }
            }
        return Pair(filePath.first().filePath, authData.first)
    }

    /**
     * The certificate is loaded again from the file. Its public key's encoded bytes are returned
     * as Base64 with DEFAULT flags, which wraps lines with newlines.
     */
    private fun getPublicKey(path: String, password: String): String {
        val x509Cert = xmlSignRepository.getPrivateKeyAndCertificate(path, password)?.second
        val publicKey = x509Cert?.publicKey
        val abytes = publicKey?.encoded
        return Base64.encodeToString(abytes, Base64.DEFAULT)
    }

    /**
     * Each signing path brackets its work with ShowLoading and HideLoading. Result states are
     * emitted before HideLoading, and errorHandler emits its own HideLoading. NewPinCode holds the
     * text for the attempt-limit message, and ClearPinCode is sent only after a wrong PIN.
     */
    sealed class State {
        data class Error(val error: String) : State()
        data class CheckPinCode(val pinCode: String) : State()
        data class SignedXmlResult(val signedXml: String) : State()
        data class XmlForSignResultImported(val signedXml: String, val publicKey: String) : State()
        data class ProfileInfo(val profileData: ProfileData) : State()
        data class QrDataState(val qrData: QrData) : State()
        data class NewPinCode(val error: String) : State()
        data class MultiplyXmlSignResultService(val signedXmlResultList: List<String?>?, val multipleSignedXml: List<Xmls>) : State()

        object DocumentSigned : State()
        object HideLoading : State()
        object ShowLoading : State()
        object ClearPinCode : State()
        object SignFinished : State()
        object ShowLoadingQrData : State()
        object HideLoadingQrData : State()
        object SignResult : State()
    }

    /**
     * Turns an error into States: a wrong PIN clears the entry, the attempt limit asks for a new
     * PIN, and anything else shows the error message or an empty string. Each branch emits
     * HideLoading, so callers that also emit HideLoading send it twice. Every error is also
     * recorded in Firebase Crashlytics and printed.
     */
    private fun errorHandler(error: Throwable) {
        if (error is PinCodeTriesException) {
            state.value = State.Error(appResourceUtils.getString(R.string.incorrect_pin_code))
            state.value = State.ClearPinCode
            state.value = State.HideLoading
        } else if (error is PinCodeTriesLimitException) {
            state.value = State.NewPinCode(appResourceUtils.getString(R.string.limit_try_pin_code))
            state.value = State.HideLoading
        } else {
            state.value = State.Error(error.message ?: "")
            state.value = State.HideLoading
        }
        FirebaseCrashlytics.getInstance().recordException(error)
        error.printStackTrace()
    }

    /**
     * Same pipeline as signCms, but each document is signed with signBytesArray.
     */
    private fun signBytesArray(auth: Single<Pair<String, List<FileItem>>>, xmlArr: XmlArrDto) {
        val signedList: MutableList<String> = mutableListOf()

        state.value = State.ShowLoading
        auth.map { getSignFileWithPassword(it) }.map { signBytesArrayStep2(xmlArr, signedList, it)
        }.flatMap {
            signBytesArrayStep3(it)
        }.compose(schedulers.applySchedulersSingle())
            .subscribe({ list ->
                signBytesArrayStep4(xmlArr, list)
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            })
            .let { addDisposable(it) }
    }

    /**
     * Each document is signed with the method named in its own signMethod, through
     * signDocumentWithNeedMethod.
     */
    private fun signMixData(auth: Single<Pair<String, List<FileItem>>>, xmlArr: XmlArrDto) {
        val signedList: MutableList<String> = mutableListOf()

        state.value = State.ShowLoading
        auth.map { getSignFileWithPassword(it) }.map { signMixDataStep2(xmlArr, signedList, it)
        }.flatMap {
            signMixDataStep3(it)
        }.compose(schedulers.applySchedulersSingle())
            .subscribe({ list ->
                signMixDataStep4(xmlArr, list)
            }, {
                errorHandler(it)
                state.value = State.HideLoading
            })
            .let { addDisposable(it) }
    }

    /**
     * Fills the list passed in and returns it with the unchanged (path, password) pair; the true
     * flag is the only difference from signCmsStep2.
     */
    private fun signCmsWithDataStep2(
        xmlArr: XmlArrDto,
        signedList: MutableList<String>,
        encryptionData: Pair<String, String>
    ): Pair<MutableList<String>, Pair<String, String>> {
        xmlArr.documentsToSign?.forEach {
            signedList.add(xmlSignRepository.signCms(it.document?.file?.data, encryptionData.first, encryptionData.second, true))
        }
        return Pair(signedList, encryptionData)
    }

    /**
     * Only wraps the list so the chain can flatMap; it adds no async work.
     */
    private fun signCmsWithDataStep3(it: Pair<MutableList<String>, Pair<String, String>>): Single<List<String>> {
        return Single.just(it.first)
    }

    /**
     * Changes the parsed DTO in place, then serialises the whole object, so the saved JSON is the
     * original request with response.parSignCMS filled in.
     */
    private fun signCmsWithDataStep4(
        xmlArr: XmlArrDto,
        list: List<String>
    ) {
        xmlArr.apply {
            response.parSignCMS = list
        }.let {
            val result = gson.toJson(it)
            saveSignedData(result)
        }
        state.value = State.SignResult
        state.value = State.HideLoading
    }

    /**
     * Signatures are added in documentsToSign order; a null documentsToSign leaves the list empty,
     * and Step4 then saves an empty parSign.
     */
    private fun signListXmlStep2(
        xmlArr: XmlArrDto,
        signedList: MutableList<String?>,
        encryptionData: Pair<String, String>
    ): Pair<MutableList<String?>, Pair<String, String>> {
        xmlArr.documentsToSign?.forEach {
            signedList.add(xmlSignRepository.signXML(it.documentXml, encryptionData.first, encryptionData.second))
        }
        return Pair(signedList, encryptionData)
    }

    private fun signListXmlStep3(it: Pair<MutableList<String?>, Pair<String, String>>): Single<List<String?>> {
        return Single.just(it.first)
    }

    private fun signListXmlStep4(
        xmlArr: XmlArrDto,
        list: List<String?>
    ) {
        xmlArr.apply {
            // Only the XML path writes parSign; the CMS, byte-array and mixed paths write
            // parSignCMS.
            response.parSign = list
        }.let {
            val result = gson.toJson(it)
            saveSignedData(result)
        }
        state.value = State.SignResult
        state.value = State.HideLoading
    }

    /**
     * Signs each document's file data with the false flag; the list order follows documentsToSign.
     */
    private fun signCmsStep2(
        xmlArr: XmlArrDto,
        signedList: MutableList<String>,
        encryptionData: Pair<String, String>
    ): Pair<MutableList<String>, Pair<String, String>> {
        xmlArr.documentsToSign?.forEach {
            signedList.add(xmlSignRepository.signCms(it.document?.file?.data, encryptionData.first, encryptionData.second, false))
        }
        return Pair(signedList, encryptionData)
    }

    private fun signCmsStep3(it: Pair<MutableList<String>, Pair<String, String>>): Single<List<String>> {
        return Single.just(it.first)
    }

    private fun signCmsStep4(
        xmlArr: XmlArrDto,
        list: List<String>
    ) {
        // Saved JSON has the same layout as in signCmsWithDataStep4.
        xmlArr.apply {
            response.parSignCMS = list
        }.let {
            val result = gson.toJson(it)
            saveSignedData(result)
        }
        state.value = State.SignResult
        state.value = State.HideLoading
    }

    private fun signMixDataStep2(
        xmlArr: XmlArrDto,
        signedList: MutableList<String>,
        encryptionData: Pair<String, String>
    ): Pair<MutableList<String>, Pair<String, String>> {
        // Every document goes through signDocumentWithNeedMethod, which always adds exactly one
        // entry, so the list length equals the number of documents.
        xmlArr.documentsToSign?.forEach {
            signDocumentWithNeedMethod(signedList, it, encryptionData)
        }
        return Pair(signedList, encryptionData)
    }

    private fun signMixDataStep3(it: Pair<MutableList<String>, Pair<String, String>>): Single<List<String>> {
        return Single.just(it.first)
    }

    private fun signMixDataStep4(
        xmlArr: XmlArrDto,
        list: List<String>
    ) {
        xmlArr.apply {
            // Mixed results, XML ones included, all go into parSignCMS.
            response.parSignCMS = list
        }.let {
            val result = gson.toJson(it)
            saveSignedData(result)
        }
        state.value = State.SignResult
        state.value = State.HideLoading
    }

    // Signs with the method the document asks for; unknown methods are signed as a byte array
    internal fun signDocumentWithNeedMethod(
        signedListResult: MutableList<String>,
        it: DocumentsToSign,
        pair: Pair<String, String>
    ) {
        // Null results from byte-array or XML signing become "", so every document adds exactly
        // one entry and the list keeps the document order.
        val signed = when (it.signMethod) {
            "CMS_WITH_DATA" -> xmlSignRepository.signCms(it.document?.file?.data, pair.first, pair.second, true)
            "CMS_SIGN_ONLY" -> xmlSignRepository.signCms(it.document?.file?.data, pair.first, pair.second, false)
            "SIGN_BYTES_ARRAY" -> xmlSignRepository.signBytesArray(it.document?.file?.data, pair.first, pair.second) ?: ""
            "XML" -> xmlSignRepository.signXML(it.documentXml, pair.first, pair.second) ?: ""
            else -> xmlSignRepository.signBytesArray(it.document?.file?.data, pair.first, pair.second) ?: ""
        }
        signedListResult.add(signed)
    }

    private fun signBytesArrayStep2(
        xmlArr: XmlArrDto,
        signedList: MutableList<String>,
        encryptionData: Pair<String, String>
    ): Pair<MutableList<String>, Pair<String, String>> {
        // A null signature is kept as "", as in the mixed path, so positions match documentsToSign.
        xmlArr.documentsToSign?.forEach {
            signedList.add(xmlSignRepository.signBytesArray(it.document?.file?.data, encryptionData.first, encryptionData.second) ?: "")
        }
        return Pair(signedList, encryptionData)
    }

    private fun signBytesArrayStep3(it: Pair<MutableList<String>, Pair<String, String>>): Single<List<String>> {
        return Single.just(it.first)
    }

    private fun signBytesArrayStep4(
        xmlArr: XmlArrDto,
        list: List<String>
    ) {
        // Byte-array signatures go into parSignCMS, the same field the CMS paths use.
        xmlArr.apply {
            response.parSignCMS = list
        }.let {
            val result = gson.toJson(it)
            saveSignedData(result)
        }
        state.value = State.SignResult
        state.value = State.HideLoading
    }
}
