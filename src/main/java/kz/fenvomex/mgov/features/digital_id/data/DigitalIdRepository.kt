/*
 * Declares the digital ID data operations as an interface, so callers depend on it and not on an
 * implementation. Every call except getXmlAgreement takes a token or code and returns an RxJava
 * Single, which delivers one result or an error once subscribed.
 */
package kz.fenvomex.mgov.features.digital_id.data

import io.reactivex.Single
import java.io.IOException
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdAnswer
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdQuestion
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.data.models.agreement.DigitalIdAgreement
import kz.fenvomex.mgov.features.digital_id.data.models.certificate.DigitalIdCertificate
import kz.fenvomex.mgov.features.digital_id.data.models.request.RegisterRequestBody
import kz.fenvomex.mgov.features.digital_id.data.models.temp_cert.DigitalIdCertTemplate
import org.json.JSONException

interface DigitalIdRepository {

    fun getCertTemplates(
        token: String
    ): Single<DigitalIdCertTemplate>

    @Throws(IOException::class, JSONException::class)
    fun getXmlAgreement(): String

    fun register(
        token: String,
        registerRequestBody: RegisterRequestBody
    ): Single<Boolean>

    fun sendAnswers(token: String, answers: List<DigitalIdAnswer>): Single<Boolean>

    fun checkIdp(token: String): Single<Boolean>

    /**
     * Takes a code instead of a token and emits a single String.
     */
    fun getAccessToken(code: String): Single<String>

    fun createPkiOrder(
        token: String,
        authCsr: String,
        signCsr: String
    ): Single<String>

    fun getCertificate(
        token: String,
        referenceNumber: String
    ): Single<DigitalIdCertificate>

    fun checkBmg(token: String): Single<Boolean>

    fun getQuestions(token: String): Single<List<DigitalIdQuestion>>

    fun getAgreement(token: String): Single<DigitalIdAgreement>

    fun getUserInfo(token: String): Single<DigitalIdUser>

}
