/*
 * Retrofit calls for knowledge-based questions, both sending the caller's Authorization header:
 * one fetches the questions, the other posts the answers in a DigitalIdAnswerRequest.
 */
package kz.fenvomex.mgov.features.digital_id.data.api

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdAnswerRequest
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdQuestionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface DigitalIdQAApi {

    @GET("/api/kba/question")
    fun getQuestions(@Header("Authorization") authorization: String): Single<Response<DigitalIdQuestionResponse>>

    /**
     * The reply is parsed as an untyped JsonObject, and a non-2xx status still arrives as a
     * Response.
     */
    @POST("/api/kba/answer")
    fun sendAnswers(@Header("Authorization") authorization: String, @Body body: DigitalIdAnswerRequest): Single<Response<JsonObject>>
}
