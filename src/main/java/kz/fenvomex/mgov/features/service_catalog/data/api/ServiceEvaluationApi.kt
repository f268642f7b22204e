/*
 * Declares Retrofit endpoints for rating a service: asking whether the user may vote, submitting a
 * rating, and sending an error report, each returning an RxJava Single that emits the parsed
 * response. The ordered and notOrdered pairs post to the same paths with the same cookie header
 * and JsonObject body, so they differ only by method name.
 */
package kz.fenvomex.mgov.features.service_catalog.data.api

import com.google.gson.JsonObject
import io.reactivex.Single
import kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models.BugReportResponse
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.service_catalog.data.models.SubmitRating
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ServiceEvaluationApi {

    @POST("check-can-vote")
    fun orderedCheckCanVote(
        @Header("cookie") cookie: String,
        @Body orderedCanVoteRequestBody: JsonObject?
    ): Single<CheckCanVote>

    @POST("submit-rating")
    fun orderedSubmitRating(
        @Header("cookie") cookie: String,
        @Body orderedSubmitRatingRequestBody: JsonObject?
    ): Single<SubmitRating>


    /**
     * Unlike the other four methods, this one sends no cookie header and takes a raw OkHttp
     * RequestBody, so the caller builds the body and its media type.
     */
    @POST("error-report")
    fun reportError(
        @Body reportErrorRequestBody: RequestBody?
    ): Single<BugReportResponse>

    @POST("check-can-vote")
    fun notOrderedCheckCanVote(
        @Header("cookie") cookie: String,
        @Body notOrderedCanVoteRequestBody: JsonObject?
    ): Single<CheckCanVote>

    @POST("submit-rating")
    fun notOrderedSubmitRating(
        @Header("cookie") cookie: String,
        @Body notOrderedSubmitRatingRequestBody: JsonObject?
    ): Single<SubmitRating>

}
