/*
 * Defines the authentication data layer: login by certificate file, password, SIM card or SMS
 * code, plus account registration. Every call returns a reactive result except isP12ForAuth, which
 * answers synchronously.
 */
package kz.fenvomex.mgov.features.auth.data

import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File

interface AuthRepository {

    /**
     * Mutable session state held by implementations. sso may be null, while iin is never null.
     */
    var sso: String?

    var iin: String

    fun loginWithSimCardESign(iin: String, phone: String): Single<String>

    fun loginWithSimCardESign2(): Single<Boolean>

    /**
     * Unlike the other logins, this emits a stream of Boolean values rather than a single result.
     */
    fun loginWithSimCardSocket(): Flowable<Boolean>

    fun loginWithESign(certificateFile: File?, password: String?): Single<String>

    fun loginStandard(iin: String, password: String): Single<String>

    fun getSmsCode(iin: String, phone: String): Single<SmsCodeResponse>

    fun validateSmsCode(iin: String, phone: String, code: String): Single<SmsCodeResponse>

    fun validateSmsCodeNative(iin: String, phone: String, code: String): Single<SmsCodeResponse>

    fun isP12ForAuth(file: File, password: String): Boolean

    fun loginWithESignAndSaveCertificates(certificateFileForAuth: File?, certificateFileForSign: File?,
                                          password: String?, signPassword: String): Single<String>

    fun regiseterUserLk(certificate: String, agreement: String, password: String, email: String): Single<Boolean>


}
