/*
 * Drives the certificate lifecycle for the signed-in user: SMS verification, first-time key
 * requests, collecting and installing issued keys, reissue, revoke, listing, password change and
 * deletion. Most actions build SOAP XML through XMLParser and the key helpers, send it through
 * edsCreationRepository or the user repositories, run the chain via
 * schedulers.applySchedulersSingle, and post the outcome as a ResultData value on state, which the
 * screen observes through liveData. Progress between calls is kept in edsProductionUtils under
 * keys such as UNIQUE_ALIAS, REQUEST_NUMBER, PASSWORD and IS_REISSUE. Reissue also keeps
 * personalData and agreeDic in memory, so generateXmlForReissue must finish before
 * sendXmlForReissue does anything. Key file passwords are stored encrypted in securePrefUtils and
 * are decrypted with the PIN from encryptionServices whenever a key file path or certificate is
 * needed.
 */
package kz.fenvomex.mgov.features.eds.presentation

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.repository.ProfileRepository
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.security.CertificateUtils
import kz.fenvomex.mgov.core.security.EncryptionServices
import kz.fenvomex.mgov.core.security.GlobalUtils
import kz.fenvomex.mgov.core.storage.EdsProductionUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.eds.data.repository.EdsCreationRepository
import kz.fenvomex.mgov.features.eds.helpers.EdsCertificateInfo
import kz.fenvomex.mgov.features.eds.helpers.IssueManager
import kz.fenvomex.mgov.features.eds.helpers.P12Helper
import kz.fenvomex.mgov.features.eds.helpers.StringUtils
import kz.fenvomex.mgov.features.eds.helpers.XMLParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

/**
 * Injected with every repository and helper it uses; each Rx subscription it starts is handed to
 * addDisposable from BaseViewModel.
 */
class EdsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val edsProductionUtils: EdsProductionUtils,
    private val edsCreationRepository: EdsCreationRepository,
    private val fileRepository: FileRepository,
    private val securePrefUtils: SecurePrefUtils,
    private val encryptionServices: EncryptionServices,
    private val sessionRepository: SessionRepository,
    private val profileRepository: ProfileRepository,
    private val schedulers: RxSchedulers,
    private val appResourceUtils: AppResourceUtils
) : BaseViewModel() {

    /**
     * Only this class posts to it; the screen reads the same events through the read-only liveData
     * view below.
     */
    internal val state = SingleLiveEvent<ResultData>()
    val liveData: LiveData<ResultData> = state
    /**
     * Agreement texts for reissue, filled by generateXmlForReissue from the server reply;
     * sendXmlForReissue does nothing while this map is empty.
     */
    private var agreeDic = HashMap<String, String>()
    /**
     * Subject fields for reissue CSRs, set by generateXmlForReissue; generateXmlForRequest builds
     * a local map of the same name and leaves this field untouched.
     */
    private var personalData = HashMap<String, String>()

    fun getSso(): String? {
        return securePrefUtils.sso
    }

    /**
     * Loads the cached profile as soon as the view model is created, so a ProfileResult is posted
     * without the screen asking for it.
     */
    init {
        getUserData()
    }

    /**
     * After this, checkEdsProductionStatus and getRequestNumber have no saved request data to work
     * with until a new request stores it again.
     */
    fun clearAllEdsData() {
        edsProductionUtils.clearAll()
    }

    /**
     * Keeps only the two files whose absolute paths are given under rsa_path and auth_path, and
     * deletes every other file in the P12 directory; if the directory cannot be listed, nothing
     * happens.
     */
    fun removeOldEds(paths: HashMap<String, String>) {
        fileRepository.getP12Directory().listFiles()?.let {
            it.forEach { file ->
                if (file.absolutePath != paths["rsa_path"] && file.absolutePath != paths["auth_path"]) {
                    file.delete()
                }
            }
        }
    }

    fun getIin(): String? {
        return securePrefUtils.iin
    }

    /**
     * PASSWORD is saved by generateXmlForRequest once the server accepts the request, or by
     * generateXmlForReissue before the agreements are fetched.
     */
    fun getEdsPassword(): String? {
        val password = edsProductionUtils.getDataString("PASSWORD")
        return password
    }

    /**
     * IS_REISSUE is set only by sendXmlForReissue, so after a first-time request this returns null
     * even though REQUEST_NUMBER exists.
     */
    fun getEdsProductionRequestNumber(): String? {
        return if (edsProductionUtils.keyExist("IS_REISSUE")) {
            edsProductionUtils.getDataString("REQUEST_NUMBER")
        } else {
            null
        }
    }

    /**
     * Uses the auth key file when isAuth and the signing key file otherwise; in both cases the
     * matching stored password is decrypted with the PIN and used both to locate the file and to
     * open it.
     */
    fun getCertificate(isAuth: Boolean): Certificate? {
        return if (isAuth) {
            val path = fileRepository
                .getFileForAuth(
                    encryptionServices.decrypt(
                        securePrefUtils.password,
                        encryptionServices.getPincode()
                    )
                )
                .getAbsolutePath()

            CertificateUtils.getCertificateData(
                path, encryptionServices.decrypt(
                    securePrefUtils.password,
                    encryptionServices.getPincode()
                )
            )

        } else {
            val path = fileRepository.getFileForSign(
                encryptionServices.decrypt(securePrefUtils.signPassword, encryptionServices.getPincode())
            )
                .getAbsolutePath()

            CertificateUtils.getCertificateData(
                path, encryptionServices.decrypt(securePrefUtils.signPassword, encryptionServices.getPincode())
            )
        }
    }

    /**
     * Copies the signing key file into the public Downloads folder under its own file name,
     * truncating any existing file of that name; an IOException is printed and not rethrown.
     */
    fun exportFileToDownloads(applicationContext: Context) {
        val inputFile = File(
            fileRepository.getFileForSign(
                encryptionServices.decrypt(
                    securePrefUtils.signPassword,
                    encryptionServices.getPincode()
                )
            ).getAbsolutePath()
        )
        val outputFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileRepository.getFileForSign(
                encryptionServices.decrypt(
                    securePrefUtils.signPassword,
                    encryptionServices.getPincode()
                )
            ).getName()
        )

        try {
            val src = FileInputStream(inputFile).channel
            val dst = FileOutputStream(outputFile).channel
            // transferFrom copies src.size() bytes into the output channel starting at position 0.
            dst.transferFrom(src, 0, src.size())
            src.close()
            dst.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the path with the auth password decrypted by the current PIN; getFileForSignPath does
     * the same for the signing key with signPassword.
     */
    fun getFileForAuthPath(): String {
        return fileRepository
            .getFileForAuth(
                encryptionServices.decrypt(
                    securePrefUtils.password,
                    encryptionServices.getPincode()
                )
            )
            .getAbsolutePath()
    }

    fun getFileForSignPath(): String {
        return fileRepository
            .getFileForSign(
                encryptionServices.decrypt(
                    securePrefUtils.signPassword,
                    encryptionServices.getPincode()
                )
            )
            .getAbsolutePath()
    }

    //подаем ИИН и орабатываем код полученный от сервера 100 = OK
    fun getSmsCode(iin: String? = null, phone: String? = null) {
        // Returns without posting any state when iin or phone is null or empty, so the screen
        // never sees a loading state in that case.
        if (iin.isNullOrEmpty()) return
        if (phone.isNullOrEmpty()) return
        state.setValue(ResultData.ShowLoading)
        // The phone goes through a mask of twelve digit slots, and the formatted text, not the raw
        // input, is sent; an 11-digit number such as 87011234567 fits as is.
        val mask = Mask("[000000000000]")
        val phoneCS = mask.apply(
            CaretString(phone, phone.length),
            true
        )
        val phoneNNN = phoneCS.formattedText.string

        val disposable = authRepository.getSmsCode(iin, phoneNNN)
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ response ->
                state.setValue(ResultData.HideLoading)
                // Success means reply code 100; the code itself is passed on as well, so the
                // screen can react to other values.
                state.setValue(ResultData.SmsResult(response.code == 100, response.code))
            }) {
                state.setValue(ResultData.HideLoading)
                state.setValue(ResultData.Error(it.localizedMessage ?: ""))
            }

        addDisposable(disposable)
    }

    /**
     * Confirms the SMS code, then loads the profile and updates the citizen record before posting
     * Auth, whose success again means reply code 100.
     */
    fun validateSmsCode(
        iin: String?,
        phone: String?,
        code: String?
    ) {
        state.setValue(ResultData.ShowLoading)
        if (iin.isNullOrBlank()) return
        if (phone.isNullOrBlank()) return
        if (code.isNullOrBlank()) return

        val mask = Mask("[000000000000]")
        val phoneCS = mask.apply(
            CaretString(phone, phone.length),
            true
        )
        val phoneNNN = phoneCS.formattedText.string


        // If the profile load fails, onErrorReturnItem falls back to the SMS reply, but if
        // updateCitizen fails, the whole chain ends in Error.
        val disposable = authRepository
            .validateSmsCode(iin, phoneNNN, code)
            .flatMap { data ->
                // The profile is loaded (and the citizen record updated) for the later steps; the
                // SMS response itself passes on unchanged.
                userRepository.getProfileData().map(ValidateSmsCodeProfileMapper(data))
                    .onErrorReturnItem(data)
            }.flatMap { data ->
                userRepository.updateCitizen().map(ValidateSmsCodeBooleanMapper(data))
            }
            .compose(schedulers.applySchedulersSingle())
            .subscribe({ response ->
                state.setValue(ResultData.HideLoading)
                state.setValue(ResultData.Auth(response.code == 100))
            }) {
                state.setValue(ResultData.HideLoading)
                state.setValue(ResultData.Error(it.localizedMessage ?: ""))
            }

        addDisposable(disposable)
    }

    /**
     * Starts a first-time certificate request. It builds the subject fields, makes two CSRs under
     * a fresh alias, has the server sign the request XML, submits it, and stores what the later
     * status check needs.
     */
    fun generateXmlForRequest(
        commonName: String,
        surname: String,
        givenName: String?,
        iin: String,
        country: String,
        local: String,
        st: String,
        email: String,
        password: String,
        code: String
    ) {
        val personalData = HashMap<String, String>()
        personalData["CN"] = commonName
        personalData["2.5.4.4"] = surname
        personalData["serialNumber"] = String.format("IIN%s", iin)
        personalData["C"] = country
        personalData["L"] = local
        personalData["ST"] = st
        if (givenName != null) personalData["2.5.4.42"] = givenName
        personalData["emailAddress"] = email

        val uniqAliasName = getRandomString()

        // The alias is saved before the CSRs exist; checkEdsProductionStatus later reads it back
        // from UNIQUE_ALIAS and passes it to createP12 with the stored PASSWORD.
        edsProductionUtils.saveData("UNIQUE_ALIAS", uniqAliasName)

        val issueManager = IssueManager()

        val tempDir = fileRepository.getTempDirectory()
        // creating csr for auth and rsa keypairs
        val authCsr = issueManager.getCsr(tempDir.absolutePath, personalData, uniqAliasName, 0)
        // CSR generation runs synchronously on the calling thread, before any loading state is
        // posted. An empty result for either key (index 0 kept as authCsr, index 1 as rsaCsr)
        // aborts with an Error that has no message.
        if (authCsr.isNullOrEmpty()) {
            state.setValue(ResultData.Error())
            return
        }

        val rsaCsr = issueManager.getCsr(tempDir.absolutePath, personalData, uniqAliasName, 1)
        if (rsaCsr.isNullOrEmpty()) {
            state.setValue(ResultData.Error())
            return
        }

        val xmlForRequest_root = XMLParser.getXmlForParsing(
            authCsr, rsaCsr, commonName, givenName, iin,
            code
        )
        // Every SOAP call in this class sends its XML as a plain string body with media type
        // text/xml.
        val rs = xmlForRequest_root.toRequestBody("text/xml".toMediaType())

        val disposable = edsCreationRepository.generateSignedXml(rs)
            .flatMap { body ->
                val str = body.string()
                // The server-signed reply has its brackets encoded by StringUtils before
                // getXmlForRequest_2 wraps it; the same encoding is applied to signed XML in
                // revokeCertificate and getAllUserCertificates.
                val firstRequestBody = XMLParser.getXmlForRequest_2(StringUtils.encodeBrackets(str))
                val requestBody = firstRequestBody.toRequestBody("text/xml".toMediaType())
                edsCreationRepository.sendRequestXml(requestBody)
            }.map { body ->
                val link = body.string()
                val requestNumber = XMLParser.getReferenceNumber(link)
                // A reply without a reference number becomes a stream error, so nothing is saved.
                // Otherwise REQUEST_NUMBER, IIN, PASSWORD and the creation time in milliseconds
                // are stored for checkEdsProductionStatus and getRequestNumber.
                if (requestNumber.isNullOrEmpty()) {
                    throw Throwable("No reference number in the certificate request reply")
                }
                edsProductionUtils.saveData("REQUEST_NUMBER", requestNumber)
                edsProductionUtils.saveData("IIN", iin)
                edsProductionUtils.saveData("PASSWORD", password)
                edsProductionUtils.saveData(
                    "REQUEST_CREATION_DATE",
                    System.currentTimeMillis()
                )
                return@map
            }.compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
            .doFinally { state.setValue(ResultData.HideLoading) }
            .subscribe({
                // An empty string here marks the request as pending; the same result type carries
                // error text in the other flows.
                state.setValue(ResultData.EdsWaitConfirmation(""))
            }, {
                // errorInspect returns the HTTP error body when there is one, or else the common
                // error string; the raw throwable is also recorded in Crashlytics.
                val error = it.errorInspect()
                FirebaseCrashlytics.getInstance().recordException(it)
                state.setValue(ResultData.Error(error))
            })

        addDisposable(disposable)
    }

    /**
     * First half of reissue: stores the subject fields and the password, fetches the agreement
     * texts, then posts CheckPinCode so the screen can collect the PIN that sendXmlForReissue
     * needs.
     */
    fun generateXmlForReissue(
        commonName: String,
        surname: String,
        givenName: String?,
        iin: String,
        country: String,
        local: String,
        st: String,
        email: String,
        password: String
    ) {
        val dataMap = HashMap<String, String>()
        dataMap["CN"] = commonName
        dataMap["2.5.4.4"] = surname
        dataMap["serialNumber"] = String.format("IIN%s", iin)
        dataMap["C"] = country
        dataMap["L"] = local
        dataMap["ST"] = st
        if (givenName != null) dataMap["2.5.4.42"] = givenName
        dataMap["emailAddress"] = email
        personalData = dataMap
        edsProductionUtils.saveData("PASSWORD", password)

        val envelopeXML =
            "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://model.api.user.quaberex.gov.kz\"><request><requestInfo></requestInfo><requestData><data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns3:getReferencesRequest\"></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>"
                .toRequestBody("text/xml".toMediaType())

        // The request envelope is a fixed string with an empty requestInfo; both revoke paths send
        // the same envelope.
        val disposable = edsCreationRepository.getAgreementXml(envelopeXML)
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
            .doFinally { state.setValue(ResultData.HideLoading) }
            .subscribe({

                val xmlString = it.string()

                // The holder name is CN and given name joined by one space, e.g. CN A and given
                // name B give "A B".
                this.agreeDic = XMLParser.getAgreementMapFromXml(
                    xmlString,
                    "${dataMap["CN"]} ${dataMap["2.5.4.42"]}",
                    iin
                )

                state.setValue(ResultData.CheckPinCode)

            }) {
                // Failures here are posted as EdsWaitConfirmation with the message, not as Error.
                state.setValue(ResultData.EdsWaitConfirmation(it.localizedMessage ?: ""))
            }

        addDisposable(disposable)
    }

    /**
     * Second half of reissue: returns without posting anything unless a PIN is given and
     * generateXmlForReissue has filled both personalData and agreeDic.
     */
    fun sendXmlForReissue(pinCode: String?, signWithFingerPint: Boolean = false) {
        if (pinCode == null) return
        if (personalData.isEmpty()) return
        if (agreeDic.isEmpty()) return

        // With a fingerprint, the stored sign password is decrypted by the one-argument decrypt;
        // otherwise the entered PIN is the key. The result signs the reissue XML with the current
        // signing key file.
        val currentRsaPass = if (signWithFingerPint) {
            encryptionServices.decrypt(securePrefUtils.signPassword)
        } else {
            encryptionServices.decrypt(securePrefUtils.signPassword, pinCode)
        }

        val issueManager = IssueManager()
        // A fresh alias overwrites UNIQUE_ALIAS, and createP12 below reads it back from there.
        val uniqAliasName = getRandomString()

        edsProductionUtils.saveData("UNIQUE_ALIAS", uniqAliasName)

        val tempDir = fileRepository.getTempDirectory()
        val authCsr = issueManager.getCsr(tempDir.absolutePath, personalData, uniqAliasName, 0)
        if (authCsr.isNullOrEmpty()) {
            state.setValue(ResultData.Error())
            return
        }
        val rsaCsr = issueManager.getCsr(tempDir.absolutePath, personalData, uniqAliasName, 1)
        if (rsaCsr.isNullOrEmpty()) {
            state.setValue(ResultData.Error())
            return
        }

        // Only the synchronous XML building and the subscribe call are inside this try. A failure
        // there is logged, and the screen gets no state; errors inside the chain arrive as
        // EdsWaitConfirmation instead.
        try {
            val xml = XMLParser.getXmlForReIssue(
                authCsr, rsaCsr,
                "${personalData["CN"]} ${personalData["2.5.4.42"]}",
                "USER",
                securePrefUtils.iin,
                getFileForSignPath(),
                currentRsaPass,
                agreeDic
            )

            val body = XMLParser.getXmlForRequest_2(xml).toRequestBody("text/xml".toMediaType())

            val disposable = edsCreationRepository.sendRequestXml(body)
                .flatMap {
                    val response = it.string()
                    val requestNumber = XMLParser.getReferenceNumber(response)
                    if (requestNumber.isNullOrEmpty()) {
                        throw Throwable("No reference number in the reissue request reply")
                    }

                    // IS_REISSUE marks the stored request as a reissue, which
                    // getEdsProductionRequestNumber checks for.
                    edsProductionUtils.saveData("REQUEST_NUMBER", requestNumber)
                    edsProductionUtils.saveData("IIN", securePrefUtils.iin)
                    edsProductionUtils.saveData("REQUEST_CREATION_DATE", System.currentTimeMillis())
                    edsProductionUtils.saveData("IS_REISSUE", true)

                    // The status is queried at once with the new reference number, and the reply
                    // is passed to createP12 as the certificate XML.
                    val readyKeysbody =
                        XMLParser
                            .getRequestForReadyCerts(requestNumber)
                            .toRequestBody("text/xml".toMediaType())

                    edsCreationRepository.checkRequestStatus(readyKeysbody)
                }
                .flatMap {
                    val xml = it.string()

                    // The full certificate reply is passed to logger under the tag xml_with_certs.
                    logger("xml_with_certs", xml)

                    val tempDir = fileRepository.getTempDirectory()
                    if (!tempDir.exists()) tempDir.mkdir()

                    // The new key files are written into the P12 directory next to the current
                    // ones. The returned path map reaches the screen through EdsSuccessCreated,
                    // and the same shape of map is what removeOldEds takes.
                    val newkeysPathMap = P12Helper()
                        .createP12(
                            fileRepository.getP12Directory().absolutePath,
                            tempDir.absolutePath,
                            edsProductionUtils.getDataString("UNIQUE_ALIAS"),
                            xml,
                            edsProductionUtils.getDataString("PASSWORD")
                        )

                    Single.just(newkeysPathMap)
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
                .doFinally { state.setValue(ResultData.HideLoading) }
                .subscribe({
                    state.setValue(ResultData.EdsSuccessCreated(it))
                }, {
                    state.setValue(ResultData.EdsWaitConfirmation(it.localizedMessage ?: ""))
                })

            addDisposable(disposable)
        } catch (e: Exception) {
            Timber.tag("exception").d(e.localizedMessage)
        }
    }

    /**
     * Fetches the certificates for the stored REQUEST_NUMBER and builds the key files with the
     * stored alias and password; failures are posted as EdsWaitConfirmation with the message.
     */
    fun checkEdsProductionStatus(isReissue: Boolean = false) {
        // Building the body inside fromCallable moves the read of REQUEST_NUMBER into the chain,
        // so an exception there reaches the error handler.
        val disposable = Single.fromCallable {
            val requestHash = edsProductionUtils.getDataString("REQUEST_NUMBER")
            return@fromCallable XMLParser.getRequestForReadyCerts(requestHash)
                .toRequestBody("text/xml".toMediaType())
        }.flatMap {
            edsCreationRepository.checkRequestStatus(it)
        }.flatMap { card ->
            val encodedBase64 = card.string()

            val dir = fileRepository.getP12Directory()
            // For a first issue, the P12 directory is deleted and recreated before createP12 runs,
            // so only the new keys remain; with isReissue the existing files are kept.
            if (!isReissue) {
                if (dir.exists()) {
                    dir.deleteRecursively()
                }
                dir.mkdir()
            }

            val tempDir = fileRepository.getTempDirectory()
            if (!tempDir.exists()) tempDir.mkdir()

            val newKeys = P12Helper().createP12(
                dir.absolutePath,
                tempDir.absolutePath,
                edsProductionUtils.getDataString("UNIQUE_ALIAS"),
                encodedBase64,
                edsProductionUtils.getDataString("PASSWORD")
            )

            Single.just(newKeys)
        }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
            .doFinally { state.setValue(ResultData.HideLoading) }
            .subscribe({
                state.setValue(ResultData.EdsSuccessCreated(it))
            }, {
                state.setValue(ResultData.EdsWaitConfirmation(it.localizedMessage ?: ""))
            })

        addDisposable(disposable)
    }

    fun getRequestNumber() {
        val disposable = userRepository.localProfileData
            .flatMap {
                var iin = edsProductionUtils.getDataString("IIN")
                // The number is shown, with a № prefix, only when a stored IIN exists and equals
                // the profile IIN; otherwise it is an empty string. E.g. a stored number 12345
                // gives "№ 12345".
                val requestNumber =
                    if (edsProductionUtils.keyExist("IIN") && it.iin == iin) {
                        "№ ${edsProductionUtils.getDataString("REQUEST_NUMBER")}"
                    } else {
                        ""
                    }
                // The date is formatted from the stored milliseconds with the pattern HH:mm, dd
                // MMM yyyy, whether or not the number above matched.
                val requestCreationDate =
                    TimeUtils.formatMillisecondsToTimestamp(
                        edsProductionUtils.getDataLong("REQUEST_CREATION_DATE"),
                        "HH:mm, dd MMM yyyy"
                    )
                return@flatMap Single.just(Pair(requestNumber, requestCreationDate))
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
            .doFinally { state.setValue(ResultData.HideLoading) }
            .subscribe({
                state.setValue(ResultData.EdsRequestData(it.first, it.second))
            }, {
                state.setValue(ResultData.Error(it.localizedMessage ?: ""))
            })

        addDisposable(disposable)
    }

    fun getUserData() {
        val disposable = userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .subscribe({
                state.setValue(ResultData.ProfileResult(it))
            }, {
                // A failed load is reported as ProfileResult(null), not as Error.
                state.setValue(ResultData.ProfileResult(null))
            })

        addDisposable(disposable)
    }

    /**
     * The key directory is deleted synchronously before the server call, so it is gone even if
     * updateCitizen(true) fails.
     */
    fun deleteCertificates() {
        val dir = fileRepository.getP12Directory()
        if (dir.exists()) {
            dir.deleteRecursively()
        }

        val disposable = userRepository.updateCitizen(true)
            .map {
                sessionRepository.authLevel = AuthLevel.NONE
                sessionRepository.lastLoginScreen = "AUTH_CONTAINER_VIEW"
                sessionRepository.isPinCodeFirstOpened = true

                sessionRepository.removeAllSensitiveData()
                sessionRepository.removeSecureData()

                fileRepository.removeAllNotP12InternalFolder()
                profileRepository.clear()
                edsProductionUtils.clearAll()
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
            .doFinally { state.setValue(ResultData.HideLoading) }
            .subscribe({
                state.setValue(ResultData.DeleteCertificates)
            }, {
                state.setValue(ResultData.Error(it.localizedMessage ?: ""))
                it.printStackTrace()
            })

        addDisposable(disposable)
    }

    /**
     * Revokes the current auth or signing certificate as chosen by isAuth; the revoke request is
     * always signed with the signing key. If the certificate cannot be read, nothing is sent and
     * no state is posted.
     */
    fun revokeActiveCertificates(isAuth: Boolean) {
        val rsaPass =
            encryptionServices.decrypt(securePrefUtils.signPassword, encryptionServices.getPincode())

        val rsaPath = fileRepository
            .getFileForSign(rsaPass)
            .getAbsolutePath()

        val certData = getCertificate(isAuth)
        if (certData != null) {
            val pem = certData.pem
            val serialNumber = certData.serialNumberAsString
            val typeAlias = certData.typeAlias
            val templateAlias = certData.templateAlias
            // fullName is the middle name followed by CN, e.g. middle name B and CN A give "B A";
            // agreementMapFromXmlRevoke appends the father's name when there is one.
            val fullName = "${certData.subjectMiddleName} ${certData.subjectCN}"
            val fatherName = certData.subjectFatherName
            val iinBin = certData.subjectIIN

            val envelopeXML =
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://model.api.user.quaberex.gov.kz\"><request><requestInfo></requestInfo><requestData><data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns3:getReferencesRequest\"></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>"
                    .toRequestBody("text/xml".toMediaType())

            // The !! turns a reply without agreement text into a NullPointerException inside
            // flatMap, so it arrives at the error handler.
            val disposable = edsCreationRepository.getAgreementXml(envelopeXML)
                .flatMap {
                    val agreements = agreementMapFromXmlRevoke(
                        it.string(),
                        fullName,
                        fatherName,
                        iinBin
                    )!!
                    revokeCertificate(
                        pem,
                        typeAlias,
                        templateAlias,
                        serialNumber,
                        agreements,
                        rsaPath,
                        rsaPass
                    )
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
                .doFinally { state.setValue(ResultData.HideLoading) }
                .subscribe(RevokeActiveCertificatesHandler(isAuth, this), {
                    // Failures, including missing agreements, post EdsWaitConfirmation; a
                    // successful reply goes to RevokeActiveCertificatesHandler, which is given
                    // isAuth and this view model.
                    state.setValue(ResultData.EdsWaitConfirmation(it.localizedMessage ?: ""))
                })

            addDisposable(disposable)
        }
    }


    /**
     * The revoke agreements with the holder filled in: "{lastName firstName middleName}" gets the
     * certificate's name and, when it has one, the father's name; "{iin}" gets the IIN. Null when
     * the reply holds no agreement text.
     */
    private fun agreementMapFromXmlRevoke(
        xml: String,
        fullName: String,
        fatherName: String?,
        iin: String
    ): HashMap<String, String>? = XMLParser.getAgreementMapFromXml(
        xml,
        if (fatherName.isNullOrEmpty()) fullName else "$fullName $fatherName",
        iin
    )

    /**
     * Same agreements for a certificate whose father's name is read through getIssuerG.
     */
    private fun agreementMapFromXmlRevokeNAO(
        xml: String,
        fullName: String,
        givenName: String?,
        iin: String
    ): HashMap<String, String>? = agreementMapFromXmlRevoke(xml, fullName, givenName, iin)

    /**
     * Revokes the given certificate, signing with the current signing key; a null certificate
     * sends nothing and posts no state.
     */
    fun revokeCertificate(certData: Certificate?) {
        val rsaPass =
            encryptionServices.decrypt(securePrefUtils.signPassword, encryptionServices.getPincode())

        val rsaPath = fileRepository
            .getFileForSign(rsaPass)
            .getAbsolutePath()

        if (certData != null) {
            val pem = certData.pem
            val serialNumber = certData.serialNumberAsString
            val typeAlias = certData.typeAlias
            val templateAlias = certData.templateAlias
            val fullName = "${certData.subjectMiddleName} ${certData.subjectCN}"
            // issuerG fills the place of the father's name in the holder string that
            // agreementMapFromXmlRevokeNAO builds.
            val issuerG = certData.issuerG
            val iinBin = certData.subjectIIN

            val envelopeXML =
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://model.api.user.quaberex.gov.kz\"><request><requestInfo></requestInfo><requestData><data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns3:getReferencesRequest\"></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>"
                    .toRequestBody("text/xml".toMediaType())

            val disposable = edsCreationRepository.getAgreementXml(envelopeXML)
                .flatMap {
                    val agreements = agreementMapFromXmlRevokeNAO(
                        it.string(),
                        fullName,
                        issuerG,
                        iinBin
                    )!!
                    revokeCertificate(
                        pem,
                        typeAlias,
                        templateAlias,
                        serialNumber,
                        agreements,
                        rsaPath,
                        rsaPass
                    )
                }
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
                .doFinally { state.setValue(ResultData.HideLoading) }
                .subscribe({
                    // RevokeCertificates is posted only when isRevokeSuccess accepts the reply;
                    // otherwise the screen gets nothing beyond HideLoading.
                    val success = XMLParser.isRevokeSuccess(it.string())
                    if (success) {
                        state.setValue(ResultData.RevokeCertificates)
                    }
                }, {
                    state.setValue(ResultData.EdsWaitConfirmation(it.localizedMessage ?: ""))
                })

            addDisposable(disposable)
        }
    }

    /**
     * Builds the revoke XML for one certificate, signs it with the key at rsaPath opened by
     * rsaPass, encodes the brackets, wraps it and posts it. Both callers run this inside flatMap,
     * so signing happens in the chain, and its exceptions become stream errors; this includes a
     * null revoke XML hitting !!.
     */
    internal fun revokeCertificate(
        pem: String,
        typeAlias: String,
        templateAlias: String,
        serialNumber: String,
        agreeDic: HashMap<String, String>,
        rsaPath: String,
        rsaPass: String
    ): Single<ResponseBody> {

        val xmlForRevoke = XMLParser
            .getXmlForRevoke(
                pem,
                typeAlias,
                templateAlias,
                serialNumber,
                agreeDic
            )

        val gu = GlobalUtils()
        val signedXML = gu.signXML(xmlForRevoke!!, rsaPath, rsaPass)

        val encodedXML = StringUtils.encodeBrackets(signedXML)
        val xmlForRevoke_1 = XMLParser.getXmlForRevokeRequest(encodedXML)
        val body = xmlForRevoke_1.toRequestBody("text/xml".toMediaType())

        return edsCreationRepository.revokeCertificate(body)
    }


    /**
     * Twelve characters, each drawn independently at random from the literal alphabet; the result
     * is saved as UNIQUE_ALIAS for a new key pair request.
     */
    private fun getRandomString(): String {
        return (1..12)
            .map { "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz".random() }
            .joinToString("")
    }

    /**
     * Runs on the calling thread and returns P12Helper's result. Only on success is newPass
     * encrypted with the current PIN and stored: as the sign password when isRsa, or else as the
     * auth password. The path getters and getCertificate then open the file with the new password.
     */
    fun changePassword(
        isRsa: Boolean,
        pathToFile: String,
        currentPass: String,
        newPass: String
    ): Boolean {

        val pkcsUtils = P12Helper()

        val result = pkcsUtils.changePassword(
            pathToFile,
            currentPass,
            newPass
        )

        if (result) {
            if (isRsa) {
                securePrefUtils.saveSignPassword(
                    encryptionServices.encrypt(
                        newPass,
                        encryptionServices.getPincode()
                    )
                )
            } else {
                securePrefUtils.savePassword(
                    encryptionServices.encrypt(
                        newPass,
                        encryptionServices.getPincode()
                    )
                )
            }

        }
        return result
    }

    /**
     * Lists the user's other certificates. The fetch request is signed on the calling thread with
     * the current signing key, and from the parsed reply any entry whose serial number equals that
     * of the current auth or signing certificate is dropped.
     */
    fun getAllUserCertificates() {
        val rsaPass = encryptionServices
            .decrypt(securePrefUtils.signPassword, encryptionServices.getPincode())

        // The IIN is read from securePrefUtils, not from the profile.
        val envelopeXML: String = XMLParser.getXmlForFetchAllCertificate(securePrefUtils.iin)

        val gu = GlobalUtils()
        val signedXML = gu.signXML(
            envelopeXML, getFileForSignPath(), rsaPass
        )

        val envelope_1 = XMLParser.getXmlForRequestGetAllCertificates(StringUtils.encodeBrackets(signedXML))
            .toRequestBody("text/xml".toMediaType())

        val disposable = edsCreationRepository.getUserAllCertificates(envelope_1)
            .map {
                val xmlString = it.string()
                val certificates = XMLParser.parseXmlWithAllCertificates(xmlString)

                // Get current certificates to exclude them
                val currentAuthCert = getCertificate(true)
                val currentRsaCert = getCertificate(false)

                // Filter out current certificates
                val filteredCertificates = certificates.filter { cert ->
                    val isCurrentAuth = cert.serialNumber == currentAuthCert?.serialNumber
                    val isCurrentRsa = cert.serialNumber == currentRsaCert?.serialNumber

                    !isCurrentAuth && !isCurrentRsa
                }

                // Copied into an ArrayList because UserAllCertificates takes that type.
                ArrayList(filteredCertificates)
            }
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe { state.setValue(ResultData.ShowLoading) }
            .doFinally { state.setValue(ResultData.HideLoading) }
            .subscribe({

                val result = it

                state.setValue(ResultData.UserAllCertificates(result))

            }, {
                // Failures here are also posted as EdsWaitConfirmation rather than Error.
                state.setValue(ResultData.EdsWaitConfirmation(it.localizedMessage ?: ""))
            })
        addDisposable(disposable)
    }

    /**
     * For an HttpException with an error body, the body text itself becomes the message; every
     * other case, including an HTTP error with no body, falls back to the common_error string.
     */
    private fun Throwable.errorInspect(): String {
        when (this) {
            is HttpException -> {
                val errorResponse = this.response()?.errorBody()?.string()
                if (errorResponse != null) {
                    return errorResponse
                }
            }
            else -> {}
        }
        return appResourceUtils.getString(R.string.common_error)
    }

    /**
     * Posts GotKeys directly, with no loading state and no other work.
     */
    fun gotNewKeys() {
        state.setValue(ResultData.GotKeys)
    }

    /**
     * Every event posted on state: the objects are plain signals, and the data classes carry
     * results. EdsWaitConfirmation serves both as the pending-request result, with an empty
     * string, and as the carrier of error text from the certificate flows.
     */
    sealed class ResultData {
        object ShowLoading : ResultData()
        object HideLoading : ResultData()
        data class Error(val error: String? = null) : ResultData()
        data class SmsResult(val success: Boolean, val code: Int? = null) : ResultData()
        data class Auth(val success: Boolean) : ResultData()
        data class ProfileResult(val profileData: ProfileData?) : ResultData()
        data class EdsWaitConfirmation(val error: String) : ResultData()
        data class EdsRequestData(val requestNumber: String, val requestDate: String) :
            ResultData()

        /**
         * Paths of the new key files, as returned by createP12.
         */
        data class EdsSuccessCreated(val paths: HashMap<String, String>) : ResultData()
        object CheckPinCode : ResultData()
        object DeleteCertificates : ResultData()
        object RevokeCertificates : ResultData()
        object GotKeys : ResultData()
        data class UserAllCertificates(val certificates: ArrayList<EdsCertificateInfo>) : ResultData()
    }
}
