/*
 * Declares the data operations behind service evaluation. It copies, replaces and deletes files in
 * a private bug report folder, checks whether the user can vote and submits a rating (each with an
 * ordered and a not-ordered variant), and sends an error report. Network results arrive as RxJava
 * Single values.
 */
package kz.fenvomex.mgov.features.service_catalog.data

import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File

import kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models.BugReportResponse
import kz.fenvomex.mgov.features.service_catalog.data.models.CheckCanVote
import kz.fenvomex.mgov.features.service_catalog.data.models.SubmitRating

import okhttp3.RequestBody

interface ServiceEvaluationRepository {

    fun getBugReportDirectory(): File

    fun saveData(documentFile: File)

    fun replaceData(documentFile: File, fileReport: File)

    fun deleteData(documentFile: File)

    fun notOrderedCheckCanVote(requestBody: JsonObject): Single<CheckCanVote>

    fun orderedCheckCanVote(requestBody: JsonObject): Single<CheckCanVote>

    fun notOrderedSubmitRating(requestBody: JsonObject): Single<SubmitRating>

    fun orderedSubmitRating(requestBody: JsonObject): Single<SubmitRating>

    fun reportError(requestBody: RequestBody): Single<BugReportResponse>
}
