/*
 * Drives a digital-ID flow that ends with issued certificate files and a login by e-signature. A
 * one-time code is exchanged for an access token, which is kept in the view model and passed to
 * every later repository call, so getToken or getTokenWithQuestions must run first. Cached
 * questions are answered by sendAnswer, which, like checkIdp, then loads the user and the IDP
 * registration flag. createP12Certificates uses that stored user to build certificate requests,
 * place an order, fetch the certificate, write P12 files, register in the IDP when needed and log
 * in, after which createPinCode refreshes the profile. Each request chain does its network and
 * file work on the io scheduler and posts ShowLoading, HideLoading and its outcome to the main
 * thread through one shared state stream.
 */
package kz.fenvomex.mgov.features.digital_id.presentation

import android.util.Base64
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.AuthLevel
import kz.fenvomex.mgov.core.extensions.isValidEdsPassword
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.core.repository.XmlSignRepository
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.storage.EdsProductionUtils
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.auth.data.AuthRepository
import kz.fenvomex.mgov.features.digital_id.data.DigitalIdRepository
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdAnswer
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdQuestion
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdQuestionType
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.data.models.agreement.DigitalIdAgreement
import kz.fenvomex.mgov.features.digital_id.data.models.certificate.DigitalIdCertificate
import kz.fenvomex.mgov.features.digital_id.data.models.request.RegisterRequestBody
import kz.fenvomex.mgov.features.digital_id.utils.P12DigitalHelper
import kz.fenvomex.mgov.features.eds.helpers.EmailValidator
import kz.fenvomex.mgov.features.eds.helpers.IssueManager

/**
 * File-private log tag, visible only to code in this file.
 */
private const val TAG = "digital_id_vm"

class DigitalIdViewModel @Inject constructor(
    private val digitalIdRepository: DigitalIdRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val fileRepository: FileRepository,
    private val xmlSignRepository: XmlSignRepository,
    private val sessionRepository: SessionRepository,
    private val edsProductionUtils: EdsProductionUtils
) : BaseViewModel() {

    /**
     * Set by checkIdp or sendAnswer; createP12Certificates does nothing while it is null.
     */
    private var digitalIdUser: DigitalIdUser? = null
    /**
     * The only output channel: every loading flag, result and error of this view model is posted
     * here.
     */
    private val _digitalIdLiveData = SingleLiveEvent<State>()

    /**
     * Read by registerInIdpIfNotExist to skip registration; only checkIdp and sendAnswer update
     * it.
     */
    internal var isRegisteredInIdp = false

    val digitalIdLiveData: LiveData<State> = _digitalIdLiveData

    /**
     * Cached questions that sendAnswer turns into answers; replaced as a whole on each successful
     * fetch.
     */
    private val questions = arrayListOf<DigitalIdQuestion>()

    /**
     * Filled by getToken or getTokenWithQuestions and sent with every later request, so those must
     * succeed before any other call.
     */
    private var accessToken = ""

    /**
     * Every value the screen can receive; ErrorRes carries a string resource id, while Error
     * carries the raw throwable.
     */
    sealed class State {
        object ShowLoading : State()
        object HideLoading : State()
        object AnswerResult : State()
        data class Agreement(val agreement: DigitalIdAgreement) : State()
        data class UserInfo(val user: DigitalIdUser, val idpCheck: Boolean) : State()
        data class AccessToken(val token: String) : State()
        data class QuestionsList(val questions: List<DigitalIdQuestion>) : State()
        data class Error(val error: Throwable) : State()
        data class ErrorRes(val error: Int) : State()

        data class PathData(val email: String?, val password: String) : State()
        data class PinCode(
            val profileData: ProfileData,
            val sso: String,
            val password: String
        ) : State()

    }

    /**
     * Gets the token, then uses it at once to load the questions; a failure at either step posts
     * one Error.
     */
    fun getTokenWithQuestions(code: String) {
        addDisposable(
            digitalIdRepository.getAccessToken(code)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    logger("digital_id_vm", "access token received")
                    accessToken = it
                }.flatMap {
                    digitalIdRepository.getQuestions(it)
                }.doOnSuccess {
                    // Clearing first means a repeated call replaces the list instead of adding
                    // duplicates.
                    questions.apply {
                        clear()
                        addAll(it)
                    }
                    logger("digital_id_vm", "questions_list: $questions")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _digitalIdLiveData.value = State.ShowLoading }
                .doFinally { _digitalIdLiveData.value = State.HideLoading }
                .subscribe(
                    { _digitalIdLiveData.value = State.QuestionsList(it) },
                    { _digitalIdLiveData.value = State.Error(it) }
                )
        )
    }

    /**
     * Same token exchange without the question fetch; the token is both stored and posted.
     */
    fun getToken(code: String) {
        addDisposable(
            digitalIdRepository.getAccessToken(code)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    logger("digital_id_vm", "access token received")
                    accessToken = it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _digitalIdLiveData.value = State.ShowLoading }
                .doFinally { _digitalIdLiveData.value = State.HideLoading }
                .subscribe(
                    { _digitalIdLiveData.value = State.AccessToken(it) },
                    { _digitalIdLiveData.value = State.Error(it) }
                )
        )
    }

    /**
     * Loads the user and then the IDP flag with the stored token; any failure in either call is
     * shown only as invalid_data_entered, dropping the cause.
     */
    fun checkIdp() {
        addDisposable(
            digitalIdRepository.getUserInfo(accessToken)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    digitalIdUser = it
                    digitalIdUser?.toProfileData()
                }.flatMap {
                    digitalIdRepository.checkIdp(accessToken).map { idpCheck->
                        isRegisteredInIdp = idpCheck
                        // The user and the flag are posted together so the screen can decide
                        // whether an email is needed.
                        State.UserInfo(it, idpCheck)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _digitalIdLiveData.value = State.ShowLoading }
                .doFinally { _digitalIdLiveData.value = State.HideLoading }
                .subscribe(
                    { _digitalIdLiveData.value = it },
                    { _digitalIdLiveData.value = State.ErrorRes(R.string.invalid_data_entered) }
                )
        )
    }

    /**
     * Checks the input locally, sends it as answers and, if the server accepts them, continues
     * exactly as checkIdp does.
     */
    fun sendAnswer(birthday: String, cardNumber: String) {
        // Only an exact length counts, e.g. "123456789" with 9 characters passes; the card is
        // checked before the birthday, so when both are wrong only the card error is shown.
        if (cardNumber.isEmpty() || cardNumber.length != 9) {
            _digitalIdLiveData.value = State.ErrorRes(R.string.invalid_id_card_format)
            return
        }
        // A birthday such as "01.02.1990" has 10 characters and passes; the format itself is not
        // checked here.
        if (birthday.isEmpty() || birthday.length != 10) {
            _digitalIdLiveData.value = State.ErrorRes(R.string.invalid_birthday_format)
            return
        }
        // Only questions of type ID_CARD_NUMBER or BIRTH_DATE get an answer; others are skipped,
        // and an empty question list sends no answers.
        val answers = arrayListOf<DigitalIdAnswer>().apply {
            questions.forEach {
                when {
                    it.type == DigitalIdQuestionType.ID_CARD_NUMBER -> {
                        add(DigitalIdAnswer(cardNumber, it.id, it.type.name))
                    }
                    it.type == DigitalIdQuestionType.BIRTH_DATE -> {
                        add(DigitalIdAnswer(birthday, it.id, it.type.name))
                    }
                }
            }
        }
        logger("digital_id_vm", "answers: $answers")
        addDisposable(
            digitalIdRepository.sendAnswers(accessToken, answers)
                .subscribeOn(Schedulers.io())
                .doOnSuccess { logger("digital_id_vm", "is success: $it") }
                .flatMap {
                    // A false reply becomes an error, so rejected answers end in the same
                    // invalid_data_entered message as network failures.
                    if (it) digitalIdRepository.getUserInfo(accessToken)
                    else Single.error(Throwable(""))
                }.doOnSuccess {
                    digitalIdUser = it
                    digitalIdUser?.toProfileData()
                }.flatMap {
                    digitalIdRepository.checkIdp(accessToken).map { idpCheck->
                        isRegisteredInIdp = idpCheck
                        State.UserInfo(it, idpCheck)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _digitalIdLiveData.value = State.ShowLoading }
                .doFinally { _digitalIdLiveData.value = State.HideLoading }
                .subscribe(
                    { _digitalIdLiveData.value = it },
                    { _digitalIdLiveData.value = State.ErrorRes(R.string.invalid_data_entered) }
                )
        )
    }

    /**
     * The IDP flag passed in here only decides whether the email is checked; registration later
     * reads the stored isRegisteredInIdp instead.
     */
    fun createP12Certificates(
        email: String? = null,
        password: String?,
        isRegisteredIdp: Boolean? = false
    ) {
        // A null or badly formed password stops here with invalid_password_format before any work
        // starts.
        if (!password.isValidEdsPassword() || password.isNullOrEmpty()) {
            _digitalIdLiveData.value = State.ErrorRes(R.string.invalid_password_format)
            return
        }
        // The email is checked only when the flag is exactly false; null skips the check, and
        // trailing spaces are ignored.
        if (isRegisteredIdp == false && !EmailValidator.isEmailValid(email!!.trimEnd())) {
            _digitalIdLiveData.value = State.ErrorRes(R.string.invalid_email_format)
            return
        }
        // With no loaded user nothing is posted at all, so the screen gets no response.
        digitalIdUser?.let {
            logger("digital_id_vm", "user_data: $it")
            val surname = it.documents?.idCard?.digitalIdData?.lastName ?: ""
            val name = it.documents?.idCard?.digitalIdData?.firstName ?: ""
            val lastName = it.documents?.idCard?.digitalIdData?.patronymic ?: ""
            val iin = it.documents?.idCard?.digitalIdData?.iin ?: ""
            // Missing fields become empty strings; commonName keeps the space, so "Smith" and
            // "Anna" give "Smith Anna", and two empty names still give " ".
            generateXmlForSign(
                commonName = "$surname $name",
                surname = surname,
                givenName = lastName,
                iin = iin,
                country = "KZ",
                local = "",
                st = "",
                email = email,
                password = password
            )
        }
    }

    /**
     * Runs after certificates are issued and the sso is stored by loginWithESign; a null or empty
     * password returns silently.
     */
    fun createPinCode(password: String?){
        if (password.isNullOrEmpty()) return
        addDisposable(
            userRepository.getProfileData(authRepository.sso).subscribeOn(Schedulers.io()).doOnSuccess {
                // Stored EDS data, including the alias and password saved during issuance, is
                // cleared before the profile is saved and the auth level is raised.
                edsProductionUtils.clearAll()
                sessionRepository.authLevel = AuthLevel.E_SIGN
                userRepository.saveProfileData(it)
            }.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _digitalIdLiveData.value = State.ShowLoading }
                .doFinally { _digitalIdLiveData.value = State.HideLoading }
                .subscribe({
                    logger("digital_id_vm", "idp registration finished")
                    logger("digital_id_vm", "pin code data received")
                    // A missing sso is passed on as an empty string.
                    _digitalIdLiveData.value =
                        State.PinCode(
                            it, authRepository.sso ?: "", password
                        )
                }, {
                    it.printStackTrace()
                    logger("digital_id_vm", "register certs idp: $it")
                    _digitalIdLiveData.value = State.Error(it)
                })
        )

    }

    /**
     * Chains certificate requests, order, a wait, certificate fetch, file creation, optional
     * registration, login and a bank-related check into one request that posts PathData.
     */
    private fun generateXmlForSign(
        commonName: String, surname: String, givenName: String, iin: String,
        country: String, local: String, st: String, email: String?,
        password: String
    ) {

        // Builds the subject map and two certificate requests off the main thread; a null or empty
        // request throws and goes to the error handler.
        fun generateXml() = Single.fromCallable {
            logger(
                "digital_id_vm",
                "generate_xml_data: \ncommon name: $commonName \nsurname: $surname \ngivenName: $givenName \niin: $iin \ncountry: $country \nlocal: $local \nst: $st \nemail:"
            )
            // Only non-empty values are put in, so absent fields leave out their keys; the IIN is
            // stored with a prefix, e.g. "123456789012" becomes "IIN123456789012".
            val data = hashMapOf<String, String>()
            if (commonName.isNotEmpty())
                data["CN"] = commonName
            if (surname.isNotEmpty())
                data["2.5.4.4"] = surname
            if (iin.isNotEmpty())
                data["serialNumber"] = java.lang.String.format("IIN%s", iin)
            if (country.isNotEmpty())
                data["C"] = country
            if (local.isNotEmpty())
                data["L"] = local
            if (st.isNotEmpty())
                data["ST"] = st
            if (givenName.isNotEmpty())
                data["2.5.4.42"] = givenName
            if (!email.isNullOrEmpty())
                data["emailAddress"] = email

            val alias = getRandomString()
            // Saved before the requests are made so createP12Files can later read the same alias
            // from storage.
            edsProductionUtils.saveData("UNIQUE_ALIAS", alias)
            val manager = IssueManager()
            val dir = fileRepository.getTempDirectory()
            // Both calls share the directory, data and alias and differ only in the last argument;
            // the results become the auth and sign requests sent with the order.
            val csrAuth = manager.getCsr(dir.absolutePath, data, alias, 0)
            if (csrAuth.isNullOrEmpty()) throw Throwable("")
            logger("digital_id_vm", "csrAuth: $csrAuth")
            val csrSign = manager.getCsr(dir.absolutePath, data, alias, 1)
            if (csrSign.isNullOrEmpty()) throw Throwable("")
            logger("digital_id_vm", "csrSign: $csrSign")
            return@fromCallable Pair(csrAuth, csrSign)
        }

        // Fetches the certificate for an order number and turns it into files, then registers only
        // when an email was given, logs in with the file at auth_path and stores the returned sso.
        fun getCertificate(requestNumber: String) = digitalIdRepository.getCertificate(
            accessToken,
            requestNumber
        ).map {
            createP12Files(it)
        }.flatMap { paths ->
            if (email != null) {
                registerInIdpIfNotExist(password, email).map { paths }
            } else {
                Single.just(paths)
            }
        }.flatMap {
            authRepository.loginWithESign(File(it["auth_path"]), password)
        }.doOnSuccess { authRepository.sso = it }
            .flatMap {
                // The checkBmg result is discarded; only its success lets PathData be posted.
                digitalIdRepository.checkBmg(accessToken)
            }.map {
                State.PathData(email, password)
            }

        addDisposable(
            generateXml()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    digitalIdRepository.createPkiOrder(
                        accessToken,
                        authCsr = it.first,
                        signCsr = it.second
                    )
                }.doOnSuccess { requestNumber ->
                    edsProductionUtils.saveData("REQUEST_NUMBER", requestNumber)
                    // The password must be saved here because createP12Files reads it from storage
                    // rather than taking it as a parameter.
                    edsProductionUtils.saveData("IIN", iin)
                    edsProductionUtils.saveData("PASSWORD", password)
                    edsProductionUtils.saveData(
                        "REQUEST_CREATION_DATE",
                        System.currentTimeMillis()
                    )
                }.delay(10L, TimeUnit.SECONDS)
                .flatMap(::getCertificate)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _digitalIdLiveData.value = State.ShowLoading }
                .doFinally { _digitalIdLiveData.value = State.HideLoading }
                .subscribe({
                    _digitalIdLiveData.value = it
                }, {
                    // Any failure in the whole chain is recorded in Crashlytics with a fixed
                    // message and posted as Error.
                    it.printStackTrace()
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Error when calling when generate xml", it))
                    logger("digital_id_vm", "create eds file error: $it")
                    _digitalIdLiveData.value = State.Error(it)
                })
        )

    }

    /**
     * Builds a 12-character alias, each character picked at random from the list below, e.g.
     * "aBcDeFgHiKlM".
     */
    private fun getRandomString(): String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz"
        return (1..12)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * Writes the certificate into P12 files using the alias and password from storage and returns
     * the map of file paths, from which getCertificate reads auth_path.
     */
    internal fun createP12Files(
        certificate: DigitalIdCertificate
    ): Map<String, String> {
        logger("digital_id_vm", "di_id_certificate: $certificate")
        return P12DigitalHelper().run {
            val dir = fileRepository.getTempDirectory()
            if (!dir.exists())
                dir.mkdir()
            // The P12 directory is deleted and recreated so only the new files remain; mkdir
            // creates just one level.
            val p12Dir = fileRepository.getP12Directory().apply {
                deleteRecursively()
                if (!exists()) mkdir()
            }
            createP12Pem(
                p12Dir.absolutePath,
                dir.absolutePath,
                edsProductionUtils.getDataString("UNIQUE_ALIAS"),
                certificate,
                edsProductionUtils.getDataString("PASSWORD")
            ).also {
                logger("digital_id_vm", "eds paths: $it")
            }
        }
    }

    /**
     * Signs the agreement XML and a fixed empty regInfoForSign element with the file chosen for
     * the password, and returns both results in Base64 without line breaks.
     */
    private fun createCertificateData(password: String): Pair<String, String> {
        // blockingGet waits on the P12 file list only to log it; this runs on the scheduler of the
        // surrounding chain.
        logger(
            "digital_id_vm",
            "sign files data: ${fileRepository.getP12Files().blockingGet()}"
        )
        val xml = digitalIdRepository.getXmlAgreement()
        val disSignFile = fileRepository.getFileForSign(password)
        val agreement =
            xmlSignRepository.signXML(xml, disSignFile.absolutePath, password)
        val xmlSign = xmlSignRepository.signXML(
            "<regInfoForSign></regInfoForSign>",
            disSignFile.absolutePath,
            password
        )
        logger("digital_id_vm", "agreement data: $xml")
        // A null signing result is passed to the encoder as null bytes instead of failing here.
        val signAgr = Base64.encodeToString(agreement?.toByteArray(), Base64.NO_WRAP)
        val signXml = Base64.encodeToString(xmlSign?.toByteArray(), Base64.NO_WRAP)
        return Pair(signAgr,signXml)

    }

    /**
     * Returns true at once when the stored flag says the user is registered; otherwise signs the
     * data and sends the registration.
     */
    internal fun registerInIdpIfNotExist(password: String, email: String): Single<Boolean> {
        logger("digital_id_vm", "is_Registered_In_Idp value: $isRegisteredInIdp")
        return if (isRegisteredInIdp) {
            Single.just(true)
        } else Single.fromCallable {
            // Inside fromCallable the signing runs only when the chain is subscribed, not when
            // this method is called.
            createCertificateData(password)
        }.flatMap { certData ->
            digitalIdRepository.register(
                accessToken, RegisterRequestBody(
                    certData.first,
                    certData.second, password, email
                    , password
                )
            )
        }
    }
}
