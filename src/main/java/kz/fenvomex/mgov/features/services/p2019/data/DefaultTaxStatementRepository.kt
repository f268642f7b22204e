/*
 * Implements TaxStatementRepository for the P20.19 statement flow. Three methods return fixed,
 * localized option lists without any I/O, and the rest talk to the server. uploadFileDocument
 * builds its own multipart request and runs it on a client built from the injected
 * OkHttpClient.Builder, while the XML, sending and status calls go through P2019ApiService. Every
 * server call sends the same two headers: the value of securePrefUtils.getSso(), and the getIin()
 * value passed through SecurityUtils.encryptIin. The requestNumber that sendSignedXml yields is
 * the kind of value getStatusPageP2019 puts into its URL path.
 */
package kz.fenvomex.mgov.features.services.p2019.data

import kz.fenvomex.mgov.core.AppSettings
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.Response
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019RequestBody
import kz.fenvomex.mgov.features.services.p2019.data.model.request.P2019StatusPageModel
import kz.fenvomex.mgov.features.services.p2019.domain.TaxStatementRepository
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationDependentType
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationReasonData
import kz.fenvomex.mgov.features.services.p2019.domain.model.DeclarationTypeData
import kz.fenvomex.mgov.features.services.p2019.domain.model.DocumentData
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.model.PaymentTypeData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The injected okHttpClient is a builder rather than a client; uploadFileDocument calls build() on
 * it for each upload, while every other network call goes through apiService.
 */
class DefaultTaxStatementRepository @Inject constructor(
    private val context: Context,
    private val okHttpClient: OkHttpClient.Builder,
    private val gson: Gson,
    private val securePrefUtils: SecurePrefUtils,
    private val apiService: P2019ApiService
) : TaxStatementRepository {

    /**
     * Always returns Success with the same three entries in a fixed order; only the titles come
     * from string resources, so they follow the device locale while the value codes stay fixed.
     */
    override fun getClaimTypes(): Response<@JvmSuppressWildcards List<DeclarationTypeData>, Exception> {
        // The first type maps to DeclarationDependentType.Return and the other two map to Set, so
        // both request types share one dependent type.
        val claimTypes = listOf(
            DeclarationTypeData(
                context.getString(R.string.p2019_service_declaration_return),
                value = "RETURN",
                declarationDependentType = DeclarationDependentType.Return
            ),
            DeclarationTypeData(
                context.getString(R.string.p2019_service_declaration_forward),
                value = "FORWARD_DECLARATION_REQUEST",
                declarationDependentType = DeclarationDependentType.Set
            ),
            DeclarationTypeData(
                context.getString(R.string.p2019_service_declaration_transfer),
                value = "TRANSFER_DECLARATION_REQUEST",
                declarationDependentType = DeclarationDependentType.Set
            )
        )
        return Response.Success(claimTypes)
    }

    /**
     * Always succeeds with two reasons; only the mistaken-payment reason sets hasAdditionalBlock
     * to true.
     */
    override fun getClaimReasons(): Response<@JvmSuppressWildcards List<DeclarationReasonData>, Exception> {
        val reasons = listOf(
            DeclarationReasonData(
                context.getString(R.string.p2019_service_declaration_reason_excess),
                value = "EXCESS_AMOUNT_PAID",
                hasAdditionalBlock = false
            ),
            DeclarationReasonData(
                context.getString(R.string.p2019_service_declaration_reason_mistakenly),
                value = "MISTAKENLY_PAID_AMOUNT",
                hasAdditionalBlock = true
            )
        )

        return Response.Success(reasons)
    }

    /**
     * Always succeeds with TAX, FINE and PENALTY, each starting with isSelected false, so no entry
     * is preselected.
     */
    override fun getPaymentTypes(): Response<@JvmSuppressWildcards List<PaymentTypeData>, Exception> {
        val paymentTypes = listOf(
            PaymentTypeData(
                title = context.getString(R.string.p2019_service_declaration_payment_type_tax),
                value = "TAX",
                isSelected = false
            ),
            PaymentTypeData(
                title = context.getString(R.string.p2019_service_declaration_payment_type_fine),
                value = "FINE",
                isSelected = false
            ),
            PaymentTypeData(
                title = context.getString(R.string.p2019_service_declaration_payment_type_penalty),
                value = "PENALTY",
                isSelected = false
            )
        )
        return Response.Success(paymentTypes)
    }

    /**
     * fromCallable defers building the request until subscription, so the file and the stored
     * header values are read only then. execute() blocks, so the subscriber's scheduler decides
     * which thread waits for the upload.
     */
    override fun uploadFileDocument(
        file: File,
        documentName: String,
        documentType: String
    ): Single<DocumentData> {
        return Single.fromCallable {
            createUploadFileRequestBody(file, documentName, documentType)
        }
            .flatMap {
                // An exception thrown by execute(), such as an I/O failure, ends the returned
                // Single in an error instead of producing a DocumentData.
                Single.just(okHttpClient.build().newCall(it).execute())
            }
            .map { response ->
                var responseBody = ""
                // On a non-success status the body is closed unread and the result is a
                // DocumentData with an empty documentId, so callers must check for an empty id
                // rather than expect an error.
                if (response.isSuccessful) {
                    responseBody = response.body?.string() ?: ""
                    response.body?.close()
                    // The body is read once into a string and closed before parsing. A success
                    // body without a documentId field also yields an empty id; for example, {}
                    // gives DocumentData(file.name, "").
                    responseBody = gson.fromJson(responseBody, JsonObject::class.java)
                        .run {
                            getAsJsonPrimitive("documentId")?.asString ?: ""
                        }
                } else {
                    response.close()
                }
                DocumentData(
                    file.name,
                    responseBody
                )
            }
    }

    /**
     * The Gson and JSONObject work and the getSso and getIin reads run when this method is called,
     * not at subscription, so a serialization failure throws from this method directly.
     */
    override fun generateXmlP2019(finalModelRequest: P2019RequestBody): Single<String> {
        val _gson = gson.toJson(finalModelRequest)
        logger("databody_check",_gson)
        // Re-parsing the Gson output with JSONObject and writing it out again requires the
        // serialized body to be a JSON object; anything else throws here.
        val json = JSONObject(_gson).toString()
        val requestBody = json.toRequestBody("application/json".toMediaType())
        return apiService.generateXmlServiceP2019(
            AppSettings.url("https://m.egov.kz/e-services/P20.19/rest/app/xml"),
            securePrefUtils.getSso(),
            SecurityUtils.encryptIin(securePrefUtils.getIin()),
            requestBody
        )
            .flatMap { Single.just(it.getAsJsonPrimitive("xml").asString) }
    }

    /**
     * Wraps the signed XML as the single field xml of a JSON object and resolves to the
     * requestNumber field of the reply; a missing field ends the Single in an error.
     */
    override fun sendSignedXml(signedXml: String): Single<String> {
        val body = JsonObject().apply {
            addProperty("xml", signedXml)
        }
        return apiService.sendEdsServiceP2019(
            AppSettings.url("https://m.egov.kz/e-services/P20.19/rest/app/send-eds"),
            securePrefUtils.getSso(),
            SecurityUtils.encryptIin(securePrefUtils.getIin()),
            body
        )
            .flatMap { Single.just(it.getAsJsonPrimitive("requestNumber").asString) }
    }


    /**
     * requestNumber is placed directly into the URL path, and the reply is delivered as
     * P2019StatusPageModel by the API service with no further mapping here.
     */
    override fun getStatusPageP2019(requestNumber: String) : Single<P2019StatusPageModel> {
        return apiService.getStatusPageInfoP2019(
            AppSettings.url("https://m.egov.kz/e-services/P20.19/rest/request-states/$requestNumber"),
            securePrefUtils.getSso(),
            SecurityUtils.encryptIin(securePrefUtils.getIin()),
        )
    }

    /** private method */

    private fun createUploadFileRequestBody(
        file: File,
        documentName: String,
        documentType: String
    ): Request {
        // The form parts are document-name, document-type and the file under the part name file.
        // The file part streams from disk when OkHttp writes the body, so the file must still
        // exist when the call runs.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "document-name",
                documentName
            )
            .addFormDataPart(
                "document-type",
                documentType
            )
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody("application/octet-stream".toMediaType())
            )
            .build()

        // Carries the same two headers that the P2019ApiService calls send: the stored getSso()
        // value and the encrypted getIin() value.
        return Request.Builder().url(
            AppSettings.url("https://m.egov.kz/e-services/P20.19/rest/hed/upload/")
        )
            .method("POST", requestBody)
            .addHeader("X-Egov-Mobile-Sso", securePrefUtils.getSso())
            .addHeader("code", SecurityUtils.encryptIin(securePrefUtils.getIin()))
            .addHeader("Content-Type", "multipart/form-data")
            .build()
    }
}
