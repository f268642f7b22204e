/*
 * Implements the authentication repository by calling the injected AuthApi instances and storing
 * results in the preference stores. The password, e-sign and SMS flows each return an Rx Single
 * that checks the server's numeric code, where 100 means success, and turns other outcomes into
 * error Throwables. Along the way they save the iin, and some also save the sso ticket and level.
 * The SIM card flow spans three calls that must run in order: loginWithSimCardESign saves the
 * cltid cookie, loginWithSimCardSocket makes a socket request keyed on that cltid and keeps the
 * received certificate in a field, and loginWithSimCardESign2 posts that certificate and stores
 * the SSO cookie. The two private helpers parse the HTML that the SIM card endpoint returns.
 */
package kz.fenvomex.mgov.features.auth.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.exceptions.DigitalSignatureRevokedException
import kz.fenvomex.mgov.core.exceptions.EmptyCertException
import kz.fenvomex.mgov.core.exceptions.RegistrationLkException
import kz.fenvomex.mgov.core.exceptions.UserNotRegisterException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.security.CertificateUtils
import kz.fenvomex.mgov.core.security.GlobalUtils
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.socket.SocketUtils
import kz.fenvomex.mgov.core.storage.LocalPrefUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.data.RegistrationResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import retrofit2.Response
import timber.log.Timber

/**
 * Four AuthApi instances are injected, and each method below always uses the same one: authApi for
 * password, e-sign and SMS calls, sslAuthApiXml for the HTML SIM card steps, sslAuthApiJson for
 * the sign attempt request, and testAuthApi for registration.
 */
class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val sslAuthApiXml: AuthApi,
    private val sslAuthApiJson: AuthApi,
    private val testAuthApi: AuthApi,
    private val socketUtils: SocketUtils,
    private val prefUtils: PrefUtils,
    private val localPrefUtils: LocalPrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val appResourceUtils: AppResourceUtils,
    private val globalUtils: GlobalUtils,
    private val gson: Gson
) : AuthRepository {

    /**
     * Gets sso from secure preferences, and saves it there
     */
    override var sso: String?
        get() = securePrefUtils.sso
        set(value) {
            // Writes straight through to secure storage, and nothing is cached in this class, so
            // the getter always reads the stored value.
            securePrefUtils.saveSso(value)
        }

    /**
     * Gets iin from secure preferences, and saves it there
     */
    override var iin: String
        get() = securePrefUtils.iin
        set(value) {
            // Like sso, this property delegates both ways to secure storage.
            securePrefUtils.saveIin(value)
        }

    /**
     * Holds the certificate string from the last non-empty socket message. loginWithSimCardESign2
     * sends it, so it stays empty until loginWithSimCardSocket has emitted true.
     */
    private var certificate = ""

    /**
     * Login to app with standard auth scenario with iin and password
     * @param iin: String
     * @param password: String
     */
    override fun loginStandard(iin: String, password: String): Single<String> {
        return authApi.standardLogin(
            code = SecurityUtils.encryptIin(iin),
            username = iin,
            password = password
        )
            .flatMap {
                // Code 100 means success. A success without a ticket yields an empty string rather
                // than an error.
                val sso: String = if (it.body()?.get("code")?.asInt == 100) {
                    it.body()?.get("ticket")?.asString ?: ""
                } else {
                    // Any other code fails with the server's message, or with an empty message if
                    // the body has none.
                    return@flatMap Single.error(Throwable(it.body()?.get("message")?.asString ?: ""))
                }
                // The iin is stored only after success. The ticket is returned to the caller and
                // is not saved here.
                securePrefUtils.saveIin(iin)
                Single.just(sso)
            }
    }

    /**
     * Login to app with using e-sign
     * @param certificateFile: File
     * @param password: String
     */
    override fun loginWithESign(certificateFile: File?, password: String?): Single<String> {
        // Checks run in this order: a file with a path, a non-empty password, a loadable
        // certificate, X.509 validity, and permission to authenticate. The first failed check
        // returns an error Single without making any network call.
        return if(certificateFile != null && certificateFile.absolutePath.isNotEmpty() )
            if(password.isNullOrEmpty())
                Single.error(Throwable(appResourceUtils.getString(R.string.password_is_null)))
            else {
                // Reads the key file synchronously on the calling thread, before the Single is
                // subscribed.
                val certificateResponse = CertificateUtils.getCertificateResponse(certificateFile.absolutePath, password)
                val certificate: Certificate? = certificateResponse.certificate
                if (certificate != null) {
                    if(!certificate.isValid509Certificate)
                        return Single.error(Throwable(appResourceUtils.getString(R.string.invalid_certificate)))
                    if(certificate.isValidForAuthenticating) {
                        val iin = certificate.subjectIIN
                        // The encrypted iin is sent with the challenge request and again with the
                        // signed XML.
                        val iinEncrypt = SecurityUtils.encryptIin(iin)

                        authApi.loginWithESign(code = iinEncrypt)
                            .flatMap {
                                // The server returns an XML challenge with code 100. A non-2xx
                                // response or any other code fails with the raw error body text.
                                val xmlForSign = if (it.isSuccessful && it.body()?.get("code")?.asInt == 100) {
                                    it.body()?.get("xml")?.asString
                                } else {
                                    val errBody = it.errorBody()?.string()
                                    return@flatMap Single.error(Throwable(errBody))
                                }
                                Single.just(xmlForSign)
                            }
                            .map {
                                // Signs the challenge with the same key file and password that
                                // were checked above.
                                globalUtils.signXML(it!!, certificateFile.absolutePath, password)
                            }
                            .flatMap {
                                return@flatMap authApi.buildCertificateData(iinEncrypt, it)
                                    .map { response: Response<JsonObject> -> response.body()!! }
                            }
                            .flatMap {
                                // A null body throws above and a missing code here, which ends the stream
                                // with that exception rather than
                                // DigitalSignatureRevokedException.
                                val ssoTicket: String? = if (it.getAsJsonPrimitive("code").asInt == 100) {
                                    it.getAsJsonPrimitive("ticket")?.asString
                                } else {
                                    return@flatMap Single.error(DigitalSignatureRevokedException())
                                }
                                // The iin is saved only when the signed XML is accepted with code
                                // 100.
                                securePrefUtils.saveIin(iin)
                                Single.just(ssoTicket)
                            }
                    } else return  Single.error(Throwable(appResourceUtils.getString(R.string.invalid_certificate_for_authentication)))
                } else {
                    logger("auth_repo_error", "certificate is null login")
                    return Single.error(EmptyCertException(appResourceUtils.getString(R.string.empty_certificate_error)))
                }
            }
        else
            Single.error(Throwable(appResourceUtils.getString(R.string.certificate_path_is_null)))
    }





    /**
     * Login to app with using e-sign, checking that the auth and sign keys are a valid pair
     * @param certificateFileForAuth: File
     * @param certificateFileForSign: File
     * @param password: String
     * @param signPassword: String
     */
    override fun loginWithESignAndSaveCertificates(
        certificateFileForAuth: File?,
        certificateFileForSign: File?,
        password: String?,
        signPassword: String
    ): Single<String> {
        // Both paths must be non-empty before anything is loaded. If either is missing, the result
        // is the same certificate_path_is_null error.
        return if(certificateFileForAuth != null && certificateFileForAuth.absolutePath.isNotEmpty() ) {
            if (certificateFileForSign != null && certificateFileForSign.absolutePath.isNotEmpty()) {
                if (password.isNullOrEmpty())
                    Single.error(
                        Throwable(appResourceUtils.getString(R.string.password_is_null))
                    )
                else {
                    logger("auth_repository","${certificateFileForAuth.absolutePath}\n${certificateFileForSign.absolutePath}")
                    // Both files are opened before any check runs, so the sign key is read even
                    // when the auth key fails. The sign key uses signPassword and the auth key
                    // uses password.
                    val certificateResponse =
                        CertificateUtils.getCertificateResponse(certificateFileForAuth.absolutePath, password)
                    val certificateSignResponse =
                        CertificateUtils.getCertificateResponse(certificateFileForSign.absolutePath, signPassword)
                    val certificateForAuth = certificateResponse.certificate
                    if (certificateForAuth == null) {
                        logger("auth_repo_error", "certificate auth is null")
                        return Single.error(Throwable(appResourceUtils.getString(R.string.certificatePassError)))

                    }

                    // The auth key is checked for purpose before X.509 validity, which is the
                    // reverse of loginWithESign's order. A key failing both checks therefore
                    // reports not_auth_certificate.
                    if(!certificateForAuth.isValidForAuthenticating)
                        return Single.error(Throwable(appResourceUtils.getString(R.string.not_auth_certificate)))

                    if(!certificateForAuth.isValid509Certificate)
                        return Single.error(Throwable(appResourceUtils.getString(R.string.invalid_certificate)))

                    val certificateForSign = certificateSignResponse.certificate
                    if (certificateForSign == null) {
                        logger("auth_repo_error", "sign certificate is null")
                        return Single.error(Throwable(appResourceUtils.getString(R.string.certificatePassError)))
                    }
                    if(!certificateForSign.isValidForSigning)
                        return Single.error(Throwable(appResourceUtils.getString(R.string.not_sign_certificate)))
                    if(!certificateForSign.isValid509Certificate)
                        return Single.error(Throwable(appResourceUtils.getString(R.string.invalid_certificate)))
                    // The two keys count as a pair when their subject iin values match. Keys
                    // issued to the same iin pass, and keys of two different people fail with
                    // not_pair_keys.
                    if (certificateForSign.subjectIIN != certificateForAuth.subjectIIN)
                        return Single.error(Throwable(appResourceUtils.getString(R.string.not_pair_keys)))
                    val iin = certificateForAuth.subjectIIN
                    logger("auth_cert_iin", iin)
                    val iinEncrypt = SecurityUtils.encryptIin(iin)
                    // From here the flow matches loginWithESign, with an extra case for code 109.
                    // Only the auth key signs the challenge, and this method stores only the iin,
                    // not either certificate.
                    authApi.loginWithESign(code = iinEncrypt)
                        .flatMap {
                            val xmlForSign = if (it.isSuccessful && it.body()?.get("code")?.asInt == 100) {
                                it.body()?.get("xml")?.asString
                            } else if (it.isSuccessful && it.body()?.get("code")?.asInt == 109) {
                                return@flatMap Single.error(UserNotRegisterException())
                            } else {
                                val errBody = it.errorBody()?.string()
                                return@flatMap Single.error(Throwable(errBody))
                            }
                            Single.just(xmlForSign)
                        }
                        .map {
                            globalUtils.signXML(it!!, certificateFileForAuth.absolutePath, password)
                        }
                        .flatMap {
                            return@flatMap authApi.buildCertificateData(iinEncrypt, it)
                                .map { response: Response<JsonObject> -> response.body()!! }
                        }
                        .flatMap {
                            val ssoTicket: String? = if (it.getAsJsonPrimitive("code").asInt == 100) {
                                it.getAsJsonPrimitive("ticket")?.asString
                            } else {
                                return@flatMap Single.error(DigitalSignatureRevokedException())
                            }
                            securePrefUtils.saveIin(iin)
                            Single.just(ssoTicket)
                        }
                }
            }
            else
                Single.error(Throwable(appResourceUtils.getString(R.string.certificate_path_is_null)))
        }
        else
            Single.error(Throwable(appResourceUtils.getString(R.string.certificate_path_is_null)))
    }

    /**
     * Gets sms code
     * @param iin: String
     * @param phone: String
     */
    override fun getSmsCode(iin: String, phone: String): Single<SmsCodeResponse> {
        // Passes straight through with no code checks, so the caller has to read the response
        // code.
        return authApi.getSmsCode(iin, phone)
    }

    /**
     * Validating sms code and saving level, iin and sso
     * @param iin: String
     * @param phone: String
     * @param code: String
     */
    override fun validateSmsCode(iin: String, phone: String, code: String): Single<SmsCodeResponse> {
        return authApi.validateSmsCode(iin, phone, code)
            .flatMap {
                // Level, iin and ticket are saved only when the code is 100.
                if (it.code == 100) {
                    // The level comes from the response's lvl field and is stored together with
                    // the iin and ticket, before the code is mapped below.
                    prefUtils.saveData("level", it.lvl)
                    securePrefUtils.saveIin(iin)
                    securePrefUtils.saveSso(it.ticket)
                }

                // Codes map to fixed messages: 119 is a wrong code, 121 is blocked, and anything
                // else is unknown.
                return@flatMap when (it.code) {
                    100 -> Single.just(it)
                    119 -> Single.error(Throwable(appResourceUtils.getString(R.string.otp_validation_error)))
                    121 -> Single.error(Throwable(appResourceUtils.getString(R.string.otp_blocked_error)))
                    else -> Single.error(Throwable(appResourceUtils.getString(R.string.unknown_error)))
                }
            }
    }

    /**
     * Validating sms code without saving anything
     * @param iin: String
     * @param phone: String
     * @param code: String
     */
    override fun validateSmsCodeNative(iin: String, phone: String, code: String): Single<SmsCodeResponse> {
        // Uses the same mapping as validateSmsCode but stores nothing, so a success leaves level,
        // iin and sso unchanged.
        return authApi.validateSmsCode(iin, phone, code)
            .flatMap {
                return@flatMap when (it.code) {
                    100 -> Single.just(it)
                    119 -> Single.error(Throwable(appResourceUtils.getString(R.string.otp_validation_error)))
                    121 -> Single.error(Throwable(appResourceUtils.getString(R.string.otp_blocked_error)))
                    else -> Single.error(Throwable(appResourceUtils.getString(R.string.unknown_error)))
                }
            }
    }

    /**
     * First step of login with esign on sim card, returns the sign attempt code
     * @param iin: String
     * @param phone: String
     */
    override fun loginWithSimCardESign(iin: String, phone: String): Single<String> {
        // The step one form sends lvl 6 and medsStep 1 alongside the iin and phone.
        val map: HashMap<String, String> = HashMap()
        map["username"] = iin
        map["phoneNumberMEDS"] = phone
        map["lvl"] = "6"
        map["medsStep"] = "1"
        return sslAuthApiXml.simCardLogin(request = map)
            .flatMap { Response ->
                val strResponse = Response.body()?.string()
                // Handle error from api response
                if (strResponse != null && strResponse.contains("<ul class=\"is_error-login\">")) {
                    // The endpoint answers with HTML, and an error list in it means failure. The
                    // helper throws the extracted text, which Rx delivers as onError.
                    return@flatMap Single.error(handleSimCardErrorResponse(strResponse))
                }
                // On success the helper saves cltid and returns the medsCertSelector input value,
                // which may be empty.
                return@flatMap Single.just(handleSimCardSuccessResponse(iin, Response, strResponse))
            }
            .flatMap { medsCertSelector ->
                val requestFile: RequestBody = medsCertSelector.toRequestBody("text/plain".toMediaType())
                // The cltid cookie, saved by the helper in the previous step, is sent with the
                // sign attempt request.
                val cltidCookieValue = "cltid=" + prefUtils.getDataString("cltid")
                securePrefUtils.saveIin(iin)
                securePrefUtils.saveIin(iin)
                return@flatMap sslAuthApiJson.requestForSignAttempt(
                    cookie = cltidCookieValue,
                    data = requestFile)
            }
            .flatMap { Response ->
                val attemptCode: String? = if(Response.isSuccessful && Response.body()?.get("code")!=null && !Response.body()?.get("code")!!.isJsonNull){
                    Response.body()?.get("code")?.asString
                }else{
                    return@flatMap Single.error(Throwable(appResourceUtils.getString(R.string.sign_attempt_error)))
                }
                Timber.tag("Socket_response").d("my code is: $attemptCode")
                // An empty code also fails, so the Single only ever emits a non-empty attempt
                // code.
                return@flatMap if (attemptCode == null || attemptCode.isEmpty()){
                    Single.error(Throwable(appResourceUtils.getString(R.string.sign_attempt_error)))
                } else Single.just(attemptCode)
            }

    }

    /**
     * Waits for the certificate from the socket and keeps it for the second step
     */
    override fun loginWithSimCardSocket(): Flowable<Boolean> {
        // Keyed on the cltid saved in step one, so loginWithSimCardESign must have run first.
        return socketUtils.socketRequest(prefUtils.getDataString("cltid"))
            .map {
                // An empty message emits false and leaves the field untouched. A non-empty message
                // replaces certificate and emits true.
                return@map if(it.isEmpty()) {
                    false;
                }else {
                    certificate = it
                    true;
                }
            }
    }

    /**
     * Sends the certificate received from the socket and ends the auth session
     */
    override fun loginWithSimCardESign2(): Single<Boolean> {
        val map: HashMap<String, String> = HashMap()
        // Sends whatever certificate the socket last delivered. If none arrived, this is an empty
        // string.
        map["certificateMEDS"] = certificate;
        map["lvl"] = "6";
        map["medsStep"] = "2";
        return sslAuthApiXml.simCardLogin(request = map)
                .flatMap { Response ->
                    val strResponse = Response.body()?.string();
                    // This is the same error-list check as in step one, handled by the same
                    // helper.
                    if (strResponse != null && strResponse.contains("<ul class=\"is_error-login\">")) {
                        return@flatMap Single.error(handleSimCardErrorResponse(strResponse))
                    }
                    val headers = Response.headers().toMultimap()
                    if (headers.containsKey("Set-Cookie")) {
                        headers["Set-Cookie"]?.forEach {
                            if(it.contains("SSO")){
                                // Takes the text between the first = and the first ;, so "SSO=abc;
                                // Path=/" gives "abc". The level becomes 2 only when such a cookie
                                // is seen.
                                val ssoValue = it.split("=")[1]
                                            .split(";")[0]
                                securePrefUtils.saveSso(ssoValue)
                                prefUtils.saveData("level", "2")
                            }
                        }
                    }
                    // Emits true even when the response had no SSO cookie.
                    return@flatMap Single.just(true)
                }
    }


    /**
     * Checks whether the p12 certificate is valid for authenticating
     * @param file: File
     * @param password: String
     */
    override fun isP12ForAuth(file: File, password: String): Boolean {
        val certificateResponse =
            CertificateUtils.getCertificateResponse(file.absolutePath, password)
        val certificate = certificateResponse.certificate
        logger("cert_for_auth", certificate?.toString() ?: "null")
        // Returns true only when the key loads with this password and is marked for
        // authentication. X.509 validity is not checked here.
        return certificate != null && certificate.isValidForAuthenticating
    }

    /**
     * Regestring user in lk
     * @param certificate: String
     * @param agreement: String
     * @param password: String
     * @param email: String
     */
    override fun regiseterUserLk(certificate: String, agreement: String, password: String, email: String): Single<Boolean> {
        logger("agreementApi", agreement)
        // The same password is sent twice, as password and as confirmPassword.
        val requestBody: HashMap<String, String> = HashMap()
        requestBody["certificate"] = certificate
        requestBody["agreement"] = agreement
        requestBody["password"] = password
        requestBody["confirmPassword"] = password
        requestBody["email"] = email
        return testAuthApi.registerUserLk(request = requestBody)
            .flatMap {
                // A 2xx response with an empty body counts as success. A 2xx response with any
                // body fails with RegistrationLkException(200, "Ok").
                return@flatMap if(it.isSuccessful) {
                    if (it.body() == null) {
                        Single.just(true)
                    } else Single.error(RegistrationLkException(200, "Ok"))
                } else {
                    // The error body is parsed as a RegistrationResponse. A missing status falls
                    // back to 100 and a missing message to an empty string.
                    val errorResponse = gson.fromJson(it.errorBody()?.charStream(), RegistrationResponse::class.java)
                    logger("error-checking", "${errorResponse.message}")
                    return@flatMap Single.error(
                        RegistrationLkException(
                            errorResponse.status ?: 100,
                            errorResponse.message ?: ""
                        )
                    )
                }
            }
    }


    /**
     * Extracts the error message from sim card auth html and throws it
     * @param html: String
     */
    private fun handleSimCardErrorResponse(html: String): Throwable{
        // Takes the text after the first error list marker. Slicing up to the last non-empty part
        // drops trailing empty pieces from the split.
        var errMsg = html.split("<ul class=\"is_error-login\">")
            .toTypedArray().let {
                it.slice(0..it.indexOfLast { s ->
                s.isNotEmpty()
            })
        }.toTypedArray()[1]
        // Keeps only what comes before the first closing tag. For example, '<ul
        // class="is_error-login"><li>Wrong password</li></ul>' leaves '<li>Wrong password</li>'.
        errMsg = errMsg.split("</ul>")
            .toTypedArray().let {
                it.slice(0..it.indexOfLast { s ->
                    s.isNotEmpty()
                })
            }.toTypedArray()[0]
        // Strips the item tags, double spaces and newlines, so the example above becomes "Wrong
        // password".
        errMsg = errMsg.replace("<li>", "")
            .replace("</li>", "")
            .replace("  ", "")
            .replace("\n","")
        // The error is thrown rather than returned. Inside the caller's flatMap, Rx turns the
        // throw into onError carrying this message.
        throw Throwable(
            errMsg
        )
    }

    /**
     * Handle response from sim card auth: saves cltid cookie and returns medsCertSelector value
     * @param iin: String
     * @param Response: Response
     * @param html: String
     */
    private fun handleSimCardSuccessResponse(iin: String, Response: Response<ResponseBody>, html: String?): String{
        val headers = Response.headers().toMultimap()
        if (headers.containsKey("Set-Cookie")) {
            headers["Set-Cookie"]?.forEach {
                // Each Set-Cookie header containing cltid is parsed the same way as the SSO cookie
                // in step two. Level 6 and the iin are stored along with it.
                if(it.contains("cltid")){
                    val cltid = it.split("=")[1]
                        .split(";")[0]
                    prefUtils.saveData("cltid", cltid)
                    prefUtils.saveData("level", "6")
                    securePrefUtils.saveIin(iin)
                }

            }
        }
        // Scans every input element and returns the value of the first one whose id is
        // medsCertSelector.
        val doc: Document = Jsoup.parse(html)
        val elements: Elements = doc.select("input")
        for (element in elements) {
            if (element.attr("id") == "medsCertSelector") {
                try {
                    return element.attr("value")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    throw(Throwable("medsCertSelector error"))
                }
            }
        }
        // If there is no such input, the result is an empty string, which step one still sends as
        // the request body.
        return ""
    }


}
