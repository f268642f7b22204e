/*
 * Wraps the remote digital ID endpoints and one bundled asset behind the DigitalIdRepository
 * contract, turning each Retrofit Response into an RxJava Single. Every network method puts
 * "Bearer " in front of the token it is given, then in flatMap either takes a value out of a
 * successful body or fails the Single. All non-successful HTTP responses go through
 * digitalIdErrorMessage, whose result becomes the Throwable message. getAccessToken trades a code
 * for a token string, and every other network method takes such a token. The class keeps no state
 * between calls.
 */
package kz.fenvomex.mgov.features.digital_id.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdApi
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdQAApi
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdAnswer
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdAnswerRequest
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdError
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdQuestion
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdQuestionResponse
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.data.models.agreement.DigitalIdAgreement
import kz.fenvomex.mgov.features.digital_id.data.models.certificate.DigitalIdCertificate
import kz.fenvomex.mgov.features.digital_id.data.models.request.PkiOrderRequestBody
import kz.fenvomex.mgov.features.digital_id.data.models.request.RegisterRequestBody
import kz.fenvomex.mgov.features.digital_id.data.models.temp_cert.DigitalIdCertTemplate

import org.apache.xerces.impl.dv.util.Base64
import org.json.JSONObject

import retrofit2.Response

/**
 * context is used only to open the bundled asset in getXmlAgreement, and gson only to parse error
 * bodies.
 */
class DigitalIdRepositoryImpl @Inject constructor(
    private val context: Context,
    private val digitalIdApi: DigitalIdApi,
    private val digitalIdQAApi: DigitalIdQAApi,
    private val gson: Gson
) : DigitalIdRepository {

    override fun getAccessToken(code: String): Single<String> {
        return digitalIdApi.getAccessToken(code).flatMap {
            if (it.isSuccessful) {
                // A missing body or a missing access_token field both give null, and a null or
                // empty token fails the Single with an empty-message error instead of emitting.
                val token = it.body()?.getAsJsonPrimitive("access_token")?.asString
                if (token.isNullOrEmpty()) Single.error(Throwable(""))
                else Single.just(token)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun getQuestions(token: String): Single<List<DigitalIdQuestion>> {
        return digitalIdQAApi.getQuestions("Bearer $token").flatMap {
            if (it.isSuccessful) {
                // A successful response with no body emits an empty list rather than an error.
                val questions = it.body()?.questions ?: emptyList()
                logger("digital_id_repo", questions.toString())
                Single.just(questions)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun sendAnswers(token: String, list: List<DigitalIdAnswer>): Single<Boolean> {
        return digitalIdQAApi.sendAnswers("Bearer $token", DigitalIdAnswerRequest(list))
            .flatMap {
                if (it.isSuccessful) {
                    // A missing body or a missing "valid" field is reported as false, so callers
                    // cannot tell it apart from a server that answered false.
                    val response = it.body()?.getAsJsonPrimitive("valid")?.asBoolean ?: false
                    Single.just(response)
                } else {
                    Single.error(Throwable(digitalIdErrorMessage(it)))
                }
            }
    }

    override fun getUserInfo(token: String): Single<DigitalIdUser> {
        return digitalIdApi.getUserInfo("Bearer $token").flatMap {
            if (it.isSuccessful) {
                val user = it.body()
                if (user == null) Single.error(Throwable(""))
                else Single.just(user)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun checkIdp(token: String): Single<Boolean> {
        return digitalIdApi.checkIdp("Bearer $token").flatMap {
            if (it.isSuccessful) {
                // Same fallback as sendAnswers: a missing body or "result" field becomes false,
                // not an error.
                val response = it.body()?.getAsJsonPrimitive("result")?.asBoolean ?: false
                Single.just(response)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun register(token: String, registerRequestBody: RegisterRequestBody): Single<Boolean> {
        return digitalIdApi.register("Bearer $token", registerRequestBody).flatMap {
            if (it.isSuccessful) {
                // Here the whole body is read as a boolean, not a named field of it.
                val response = it.body()?.asBoolean ?: false
                Single.just(response)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun getAgreement(token: String): Single<DigitalIdAgreement> {
        return digitalIdApi.getAgreement("Bearer $token").flatMap {
            if (it.isSuccessful) {
                val response = it.body()
                if (response == null) Single.error(Throwable(""))
                else Single.just(response)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun getCertTemplates(token: String): Single<DigitalIdCertTemplate> {
        return digitalIdApi.getCertTemplates("Bearer $token").flatMap {
            if (it.isSuccessful) {
                val template = it.body()
                if (template == null) Single.error(Throwable(""))
                else Single.just(template)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    override fun getCertificate(token: String, referenceNumber: String): Single<DigitalIdCertificate> {
        return digitalIdApi.getCertificate(
            "Bearer $token",
            JsonObject().apply { addProperty("referenceNumber", referenceNumber) })
            .flatMap {
                if (it.isSuccessful) {
                    val certificate = it.body()
                    if (certificate == null) Single.error(Throwable(""))
                    else Single.just(certificate)
                } else {
                    Single.error(Throwable(digitalIdErrorMessage(it)))
                }
            }
    }

    override fun createPkiOrder(token: String, authCsr: String, signCsr: String): Single<String> {
        return digitalIdApi.createPkiOrder(
            "Bearer $token", PkiOrderRequestBody(
                authPemBase64 = Base64.encode(authCsr.toByteArray()),
                digitalIdCode = token,
                signPemBase64 = Base64.encode(signCsr.toByteArray()),
            )
        )
            .flatMap {
                if (it.isSuccessful) {
                    // Success is checked in two steps: "success" must be true, then
                    // "referenceNumber" must be non-empty. Each step fails with its own message,
                    // separate from the HTTP error path.
                    val success = it.body()?.getAsJsonPrimitive("success")?.asBoolean ?: false
                    if (success) {
                        val referenceNumber = it.body()?.getAsJsonPrimitive("referenceNumber")?.asString
                        if (referenceNumber.isNullOrEmpty()) Single.error(Throwable("reference number is null"))
                        else Single.just(referenceNumber)
                    } else {
                        Single.error(Throwable("error"))
                    }
                } else {
                    Single.error(Throwable(digitalIdErrorMessage(it)))
                }
            }
    }

    override fun checkBmg(token: String): Single<Boolean> {
        return digitalIdApi.checkBmg("Bearer $token").flatMap {
            if (it.isSuccessful) {
                // The body is only logged: any successful status emits true whatever it contains,
                // so this Single never emits false.
                logger("digital_id_repo", it.body()?.toString() ?: "null")
                Single.just(true)
            } else {
                Single.error(Throwable(digitalIdErrorMessage(it)))
            }
        }
    }

    /**
     * Unlike the other methods this one is synchronous and does I/O on the calling thread.
     * JSONObject throws if the asset is not valid JSON or lacks the xmlAgreement key.
     */
    override fun getXmlAgreement(): String {
        val inputStream = context.assets.open("xmlAgreement.json")
        val data = ByteArray(inputStream.available())
        inputStream.read(data)
        inputStream.close()
        // Kotlin's String(ByteArray) decodes the asset bytes as UTF-8.
        val json = String(data)
        return JSONObject(json).getString("xmlAgreement")
    }

    /**
     * Builds the error message for a non-successful response. It returns "" when there is no error
     * body, when the body is empty, or when Gson fails to parse it; otherwise it returns the
     * exception field of DigitalIdError.
     */
    private fun <T> digitalIdErrorMessage(response: Response<T>): String {
        // string() consumes the error body, so the text is read once and kept here; the later
        // close releases the underlying stream.
        val errorBody = response.errorBody()?.string()
        logger("digital_id_repo", errorBody ?: "null")
        response.errorBody()?.close()
        if (errorBody.isNullOrEmpty()) return ""
        return try {
            val error = gson.fromJson(errorBody, DigitalIdError::class.java)
            logger("digital_id_repo", error.toString())
            error.exception
        } catch (e: Throwable) {
            logger("digital_id_repo", e.toString())
            ""
        }
    }
}
