/*
 * Implements the evaluation repository over local files and a network API. The three file methods
 * resolve paths through getBugReportDirectory, so each stored copy keeps its source file's name in
 * one folder under filesDir. The four voting calls read the SSO value from secure preferences on
 * every call and pass it as "SSO=<value>" with the JSON body, so the latest stored value is used.
 * reportError forwards its body without it.
 */
package kz.fenvomex.mgov.features.service_catalog.data

import android.content.Context

import com.google.gson.JsonObject

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.service_catalog.data.api.ServiceEvaluationApi

import okhttp3.RequestBody

class ServiceEvaluationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val serviceEvaluationApi: ServiceEvaluationApi,
    private val securePrefUtils: SecurePrefUtils,
) : ServiceEvaluationRepository {

    /**
     * Only builds the path and does not create the folder, so the file methods expect it to exist;
     * FileOutputStream throws FileNotFoundException when the parent folder is missing.
     */
    override fun getBugReportDirectory() = File("${context.filesDir}/${BUG_REPORT}")

    override fun saveData(documentFile: File) {
        // Reads the whole source into memory, then writes it under the same name, truncating any
        // earlier copy with that name.
        val file = File(getBugReportDirectory(), documentFile.name)
        FileOutputStream(file).use { outputStream ->
            outputStream.write(documentFile.readBytes())
        }
    }

    override fun replaceData(documentFile: File, fileReport: File) {
        val fileToDelete = File(getBugReportDirectory(), documentFile.name)
        // The stored file is read before the delete below, so its data survives when both names match.
        val inputStream = File(getBugReportDirectory(), fileReport.name)
        val reportBytes = inputStream.readBytes()
        // The result of delete is ignored, so a missing old copy is not an error.
        fileToDelete.delete()
        val fileToSave = File(getBugReportDirectory(), documentFile.name)
        FileOutputStream(fileToSave).use { outputStream ->
            outputStream.write(reportBytes)
        }
    }

    /**
     * Matches by name only, and does nothing if no such copy exists.
     */
    override fun deleteData(documentFile: File) {
        val file = File(getBugReportDirectory(), documentFile.name)
        file.delete()
    }

    override fun notOrderedCheckCanVote(requestBody: JsonObject) =
        serviceEvaluationApi.notOrderedCheckCanVote(
            "SSO=${securePrefUtils.getSso()}",
            requestBody
        )

    override fun orderedCheckCanVote(requestBody: JsonObject) = serviceEvaluationApi.orderedCheckCanVote(
        "SSO=${securePrefUtils.getSso()}",
        requestBody
    )

    override fun notOrderedSubmitRating(requestBody: JsonObject) =
        serviceEvaluationApi.notOrderedSubmitRating(
            "SSO=${securePrefUtils.getSso()}",
            requestBody
        )

    override fun orderedSubmitRating(requestBody: JsonObject) =
        serviceEvaluationApi.orderedSubmitRating(
            "SSO=${securePrefUtils.getSso()}",
            requestBody
        )

    override fun reportError(requestBody: RequestBody) =
        serviceEvaluationApi.reportError(requestBody)

    companion object {
        private const val BUG_REPORT = "bug_report"

        private const val BUFFER_SIZE = 6 * 1024
    }
}
