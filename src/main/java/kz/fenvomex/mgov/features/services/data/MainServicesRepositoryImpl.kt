/*
 * Wraps the service backends behind MainServicesRepository and returns RxJava Singles. Most calls
 * go through MainServiceApi with a header map from generateHeaders. Each such response becomes
 * either its body or a Single.error carrying the server's text or "Ошибка". The P40.07 calls share
 * postP4007, which reads a JsonObject and converts it with gson. File uploads bypass
 * MainServiceApi: a private builder makes a multipart OkHttp Request, a client built from the
 * injected builder runs it synchronously, and the answer is parsed by hand. Most requests carry
 * the SSO token and the encoded IIN, read from securePrefUtils when the headers are built.
 */
package kz.fenvomex.mgov.features.services.data

import kz.fenvomex.mgov.core.AppSettings
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitOrphans
import kz.fenvomex.mgov.features.dynamic_services.data.BenefitWithoutParents
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeRequest
import kz.fenvomex.mgov.features.services.p1818.data.AdditionalIncomeResponse
import kz.fenvomex.mgov.features.services.p1818.data.CategoryRequest
import kz.fenvomex.mgov.features.services.p1818.data.CategoryResponse
import kz.fenvomex.mgov.features.services.p1818.data.FileP1818Response
import kz.fenvomex.mgov.features.services.p1818.data.GeneratedXMLResponse
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationRequest
import kz.fenvomex.mgov.features.services.p1818.data.HomeInformationResponse
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINRequest
import kz.fenvomex.mgov.features.services.p1818.data.OrganizationIINResponse
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflRequest
import kz.fenvomex.mgov.features.services.p1818.data.PersonGbdflResponse
import kz.fenvomex.mgov.features.services.p1818.data.ReasonRequest
import kz.fenvomex.mgov.features.services.p1818.data.ReasonsResponse
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipRequest
import kz.fenvomex.mgov.features.services.p1818.data.RelationShipResponse
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLRequest
import kz.fenvomex.mgov.features.services.p1818.data.SignXMLResponse
import kz.fenvomex.mgov.features.services.p1818.data.SigningParamsP1818
import kz.fenvomex.mgov.features.services.p1818.data.StatusRequest
import kz.fenvomex.mgov.features.services.p1818.data.StatusResponse
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryRequest
import kz.fenvomex.mgov.features.services.p1818.data.SubCategoryResponse
import kz.fenvomex.mgov.features.services.p1818.data.VerificationRequest
import kz.fenvomex.mgov.features.services.p1818.data.VerificationResponse
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeRequest
import kz.fenvomex.mgov.features.services.p1818.data.WorkTypeResponse
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody
import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007
import kz.fenvomex.mgov.features.services.p4007.model.DisabilityPenaltiesDivestmentsInfo
import kz.fenvomex.mgov.features.services.p4007.model.DrivingLicenseResponse
import kz.fenvomex.mgov.features.services.p4007.model.GenerateXMLResult
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem
import kz.fenvomex.mgov.features.services.p4007.model.PaymentServerResult
import kz.fenvomex.mgov.features.services.p4007.model.StaticCostData
import kz.fenvomex.mgov.features.services.p4007.model.UIParam
import kz.fenvomex.mgov.features.services.p4007.viewmodel.MainServiceApi
import kz.fenvomex.mgov.features.services.p7001.data.FileP7001Response
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * okHttpClient is injected as a builder, not a client. Each upload calls build() on it, so every
 * upload gets its own client with whatever settings the builder's provider put on it.
 */
class MainServicesRepositoryImpl @Inject constructor(
    private val mainServiceApi: MainServiceApi,
    private val okHttpClient: OkHttpClient.Builder,
    private val gson: Gson,
    private val securePrefUtils: SecurePrefUtils,
    private val prefUtils: PrefUtils
) : MainServicesRepository {
    private var gsonWithNullSerialization = GsonBuilder()
        .serializeNulls()
        .create()

    /**
     * Passes the endpoint straight to the API and returns its Single unchanged. It skips the
     * status and error-object checks that the P18.18 methods below apply.
     */
    override fun checkChildWithoutParentsBenefit(endpoint: String): Single<BenefitWithoutParents> {
        return mainServiceApi.checkChildWithoutParentsBenefit(endpoint)
    }

    /**
     * Same pass-through as the method above; baseUrl is handed to the API as given, and the result
     * is not inspected.
     */
    override fun checkOrphansChildrenBenefit(baseUrl: String): Single<BenefitOrphans> {
        return mainServiceApi.checkOrphansChildrenBenefit(baseUrl)
    }

    /**
     * Uploads a file from disk and yields the server's documentId. An empty string means a non-2xx
     * status or an answer without that field, not an error.
     */
    override fun uploadFileDocument(
        file: File,
        documentName: String,
        documentType: String
    ): Single<String> {
        // Building inside fromCallable waits until subscription to read the SSO token and IIN. Any
        // exception thrown while building reaches the subscriber as an error instead of the
        // caller.
        return Single.fromCallable {
            createUploadFileRequestBody(file, documentName, documentType)
        }.flatMap {
            // execute() blocks, so the subscriber must pick a background scheduler. An IOException
            // thrown here becomes onError because it is raised inside the flatMap mapper.
            Single.just(okHttpClient.build().newCall(it).execute())
        }.map {
            // Example: a 2xx body {"documentId":"42"} yields "42". A 2xx body {"status":"ok"} or
            // any non-2xx status yields "".
            var documentId = ""
            if (it.isSuccessful) {
                val responseBodyString = it.body?.string() ?: ""
                it.body?.close()
                // An empty 2xx body makes gson return null, and the next line then throws, failing
                // the Single. Non-object JSON already fails inside fromJson.
                val json = gson.fromJson(responseBodyString, JsonObject::class.java)
                val documentIdString = json.getAsJsonPrimitive("documentId")?.asString
                if (documentIdString != null) {
                    documentId = documentIdString
                }
            } else it.body?.close()
            // The id is logged on every path, so an empty log value marks a failed or unrecognised
            // upload.
            logger("document_id", documentId)
            documentId
        }
    }

    /**
     * Same flow and result rules as the File overload. Only the request differs; see the ByteArray
     * createUploadFileRequestBody below.
     */
    override fun uploadFileDocument(
        content: ByteArray,
        documentName: String,
        documentType: String
    ): Single<String> {
        return Single.fromCallable {
            createUploadFileRequestBody(content, documentName, documentType)
        }.flatMap {
            Single.just(okHttpClient.build().newCall(it).execute())
        }.map {
            var documentId = ""
            if (it.isSuccessful) {
                val responseBodyString = it.body?.string() ?: ""
                it.body?.close()
                val json = gson.fromJson(responseBodyString, JsonObject::class.java)
                val documentIdString = json.getAsJsonPrimitive("documentId")?.asString
                if (documentIdString != null) {
                    documentId = documentIdString
                }
            } else it.body?.close()
            logger("document_id", documentId)
            documentId
        }
    }

    /**
     * Returns the parsed upload answer itself rather than a bare id, sending the bytes through the
     * P18.18 multipart builder with its default path.
     */
    override fun uploadFileDocumentP1818(
        content: ByteArray,
        documentName: String,
        documentType: String
    ): Single<FileP1818Response> {
        return Single.fromCallable {
            createUploadFileRequestBodyP1818(content, documentName, documentType)
        }.flatMap {
            Single.just(okHttpClient.build().newCall(it).execute())
        }.map {
            // The whole 2xx body is mapped onto FileP1818Response. No error is emitted on a
            // non-2xx status, so callers must treat a response with both fields null as that case.
            val documentResponseP1818 =
                if (it.isSuccessful) {
                    val responseBodyString = it.body?.string() ?: ""
                    it.body?.close()
                    gson.fromJson(
                        responseBodyString,
                        FileP1818Response::class.java
                    )
                } else {
                    it.body?.close()
                    FileP1818Response(null, null)
                }
            documentResponseP1818
        }
    }

    /**
     * Headers are built when this method is called, not when the Single is subscribed. The
     * relative path is appended directly to P1818_URL_TEST_DETAILS, so that constant must supply
     * any separator.
     */
    override fun verificationTypes(body: VerificationRequest): Single<VerificationResponse> {
        val response =
            mainServiceApi.initiateVerificationTypes(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}verificationTypes/P18.18",
                body
            )
        // There are two failure paths. A non-2xx status fails with the raw error body text. A 2xx
        // response whose body carries an error object fails with that error's description.
        // "Ошибка" is used when either text is missing. A 2xx response with an empty body fails
        // too.
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<VerificationResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    /**
     * Uses the same headers, URL scheme and two failure paths as verificationTypes; only the API
     * method, path and response type differ.
     */
    override fun sendSignedXML(body: SignXMLRequest): Single<SignXMLResponse> {
        val response =
            mainServiceApi.initiateSendXML(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}sendEds/P18.18/",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<SignXMLResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    /**
     * The type string is the only input. It is wrapped in CategoryRequest, and the body goes to
     * the shared "linear/P18.18" path.
     */
    override fun getCategories(type: String): Single<CategoryResponse> {
        val response =
            mainServiceApi.getCategories(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}linear/P18.18",
                CategoryRequest(type)
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<CategoryResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    /**
     * Shares the "linear/P18.18" path with the category, reason, additional-income and work-type
     * calls, so the request body alone tells the server which list is wanted.
     */
    override fun getSubCategories(body: SubCategoryRequest): Single<SubCategoryResponse> {
        val response =
            mainServiceApi.getSubCategories(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}linear/P18.18",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<SubCategoryResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    override fun getReasons(body: ReasonRequest): Single<ReasonsResponse> {
        val response =
            mainServiceApi.getReason(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}linear/P18.18",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<ReasonsResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    override fun getAdditionalIncome(body: AdditionalIncomeRequest): Single<AdditionalIncomeResponse> {
        val response =
            mainServiceApi.getAdditionalIncome(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}linear/P18.18",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<AdditionalIncomeResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    /**
     * Posts to "linear-static/P18.18" instead of the shared "linear" path. Failure handling is
     * unchanged.
     */
    override fun getRelationShipRequest(body: RelationShipRequest): Single<RelationShipResponse> {
        val response =
            mainServiceApi.getRelationShip(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}linear-static/P18.18",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<RelationShipResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    override fun getWorkTypes(body: WorkTypeRequest): Single<WorkTypeResponse> {
        val response =
            mainServiceApi.getWorkTypes(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}linear/P18.18",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<WorkTypeResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    override fun personGbdfl(body: PersonGbdflRequest): Single<PersonGbdflResponse> {
        val response =
            mainServiceApi.initiatePersonGbdfl(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}personsGbdfl/P18.18/",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                // The full response body goes to the debug log before the error check, so it is
                // logged even when the call then fails on an error object.
                Log.d("DATA PERSON", "${it.body()}")
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<PersonGbdflResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    override fun organizationBin(body: OrganizationIINRequest): Single<OrganizationIINResponse> {
        val response =
            mainServiceApi.initiateOrganizationBIN(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}gbdulOrganizations/P18.18/",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<OrganizationIINResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    override fun homeInformation(body: HomeInformationRequest): Single<HomeInformationResponse> {
        val response =
            mainServiceApi.initiateHomeInformation(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}getestates/P18.18/",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<HomeInformationResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }


    /**
     * This method, like getStatus, does not look inside a 2xx body for an error object. The body
     * is returned as it is, and only a non-2xx status or an empty body fails.
     */
    override fun generateXML(body: SigningParamsP1818): Single<GeneratedXMLResponse> {
        val response =
            mainServiceApi.initiateGenerateXML(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}generateXML/P18.18/",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<GeneratedXMLResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    /**
     * Same status-only check as generateXML above; any 2xx body that parses is passed on.
     */
    override fun getStatus(body: StatusRequest): Single<StatusResponse> {
        val response =
            mainServiceApi.initiateRequestStatus(
                generateHeaders(2),
                "${P1818_URL_TEST_DETAILS}requestStates/P18.18/",
                body
            )
        return response.flatMap {
            if (it.isSuccessful) {
                Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<StatusResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }

    /**
     * Unlike the other P18.18 calls here, no header map from generateHeaders is passed to the API.
     * Error handling matches getCategories.
     */
    override fun getBase(type: String): Single<CategoryResponse> {
        val response = mainServiceApi.getBase(
            "${P1818_URL_TEST_DETAILS}linear/P18.18",
            CategoryRequest(type)
        )
        return response.flatMap {
            if (it.isSuccessful) {
                if (it.body()?.error != null) {
                    Single.error(Throwable(it.body()?.error?.description ?: "Ошибка"))
                } else Single.just(it.body()!!)
            } else {
                return@flatMap Single.error<CategoryResponse>(
                    Throwable(it.errorBody()?.string() ?: "Ошибка")
                )
            }
        }
    }


    /**
     * Reuses the P18.18 multipart builder with the P70.01 upload path. The part names, the fixed
     * part filename "file" and the headers are therefore the same.
     */
    override fun uploadFileDocumentP7001(
        content: ByteArray,
        documentName: String,
        documentType: String
    ): Single<FileP7001Response> {
        return Single.fromCallable {
            createUploadFileRequestBodyP1818(content, documentName, documentType, "hedUpload/P70.01/")
        }.flatMap {
            Single.just(okHttpClient.build().newCall(it).execute())
        }.map {
            // As for P18.18, a non-2xx status gives a response with both fields null.
            if (it.isSuccessful) {
                val responseBodyString = it.body?.string() ?: ""
                it.body?.close()
                gson.fromJson(responseBodyString, FileP7001Response::class.java)
            } else {
                it.body?.close()
                FileP7001Response(null, null)
            }
        }
    }

    /**
     * Each P40.07 getter posts an empty JSON object through postP4007 and converts the 2xx body to
     * the given class.
     */
    override fun getDriveLicense(): Single<DrivingLicenseResponse> =
        postP4007("${P1818_URL_TEST_DETAILS}driveLicense/P40.07", DrivingLicenseResponse::class.java)

    /**
     * The caller supplies both the base URL and the service code. The final URL is baseUrl +
     * "disabilityPenaltiesDivestments/" + serviceCode, with no separator added.
     */
    override fun getDisabilityPenaltiesDivestmentsInfo(
        baseUrl: String,
        serviceCode: String
    ): Single<DisabilityPenaltiesDivestmentsInfo> =
        postP4007("${baseUrl}disabilityPenaltiesDivestments/$serviceCode", DisabilityPenaltiesDivestmentsInfo::class.java)

    override fun getCurrentUser(): Single<CurrentUserP4007> =
        postP4007("${P1818_URL_TEST_DETAILS}currentUser/P40.07", CurrentUserP4007::class.java)

    override fun getStaticCostData(): Single<StaticCostData> =
        postP4007("${P1818_URL_TEST_DETAILS}staticCostData/P40.07", StaticCostData::class.java)

    /**
     * The documents are the payloads of the answer's params, in order.
     */
    override fun getScons(baseUrl: String, serviceCode: String): Single<List<PayloadItem>> =
        postP4007("${baseUrl}scons/$serviceCode", JsonObject::class.java).map { json ->
            paramsOf(json).flatMap { it.payloadItem.orEmpty() }
        }

    /**
     * Plain alias of the File upload. It too yields an empty string rather than an error on a
     * non-2xx status.
     */
    override fun vuUpload(file: File, documentName: String, documentType: String): Single<String> =
        uploadFileDocument(file, documentName, documentType)

    /**
     * The url is used as given. Example: a body {"data":{"params":[p1,p2]}} yields [p1, p2], while
     * a body without "data" or "params" yields an empty list rather than an error.
     */
    override fun updatePaymentStatus(url: String): Single<List<UIParam>> =
        postP4007(url, JsonObject::class.java).map(::paramsOf)

    /**
     * Unlike the getters above, this posts the caller's body instead of an empty object.
     */
    override fun payment(body: BaseRequestBody): Single<PaymentServerResult> =
        postP4007("${P1818_URL_TEST_DETAILS}pay/P40.07", PaymentServerResult::class.java, body)

    /**
     * Overloads the P18.18 generateXML by parameter type. This one posts the given BaseRequestBody
     * to the P40.07 path through postP4007.
     */
    override fun generateXML(body: BaseRequestBody): Single<GenerateXMLResult> =
        postP4007("${P1818_URL_TEST_DETAILS}generateXML/P40.07", GenerateXMLResult::class.java, body)

    /**
     * POSTs body (an empty object when absent) and reads the 2xx answer as type; any other status
     * fails with the error body text, or "Ошибка".
     */
    private fun <T> postP4007(endpoint: String, type: Class<T>, body: Any = JsonObject()): Single<T> =
        mainServiceApi.postForJson(generateHeaders(2), endpoint, body).flatMap {
            val json = it.body()
            // A 2xx status with no body also fails. errorBody is null for successful responses, so
            // the message is then "Ошибка".
            if (it.isSuccessful && json != null) {
                // gson converts the already parsed JSON tree into the requested class, so no
                // second read of the network body happens.
                Single.just(gson.fromJson(json, type))
            } else {
                Single.error(Throwable(it.errorBody()?.string() ?: "Ошибка"))
            }
        }

    /** The params under "data" of a service answer; none gives an empty list. */
    private fun paramsOf(json: JsonObject): List<UIParam> =
        json.getAsJsonObject("data")?.get("params")?.let {
            // The TypeToken keeps the element type, which a plain List class would lose to
            // erasure, leaving gson unable to build UIParam items. A JSON null under "params"
            // gives null here, which orEmpty turns into an empty list. A "data" that is present
            // but not an object makes getAsJsonObject throw, failing the calling Single.
            gson.fromJson<List<UIParam>>(it, object : TypeToken<List<UIParam>>() {}.type)
        }.orEmpty()

    /**
     * Builds the multipart request shared by the P18.18 and P70.01 uploads. uploadPath defaults to
     * the P18.18 one and is appended directly to P1818_URL_TEST_DETAILS.
     */
    private fun createUploadFileRequestBodyP1818(
        file: ByteArray,
        documentName: String,
        documentType: String,
        uploadPath: String = "hedUpload/P18.18/"
    ): Request {
        val requestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("document-name", documentName)
            addFormDataPart("document-type", documentType)
            // The part filename is always the literal "file", whatever documentName is; the bytes
            // go out as application/octet-stream.
            addFormDataPart(
                "file",
                "file",
                file.toRequestBody("application/octet-stream".toMediaType())
            )
        }.build()

        // These headers mirror generateHeaders with three differences: version is the string "2",
        // there is no test header, and lang is left lowercase. Example: a ru_RU default locale
        // sends "ru" here but "RU" from generateHeaders.
        return Request.Builder()
            .url("${P1818_URL_TEST_DETAILS}$uploadPath")
            .method("POST", requestBody)
            .addHeader("X-Egov-Mobile-Sso", securePrefUtils.sso)
            .addHeader("code", SecurityUtils.encryptIin(securePrefUtils.iin))
            .addHeader("version", "2")
            .addHeader("timezone", TimeZone.getDefault().id)
            .addHeader("lang", Locale.getDefault().language)
            .addHeader("Content-Type", "multipart/form-data")
            .build()
    }


    /**
     * Multipart request for a file on disk, sent to the address built by AppSettings.url, with the
     * same header set as the P18.18 builder.
     */
    private fun createUploadFileRequestBody(
        file: File,
        documentName: String,
        documentType: String
    ): Request {

        val requestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("document-name", documentName)
            addFormDataPart("document-type", documentType)
            // asRequestBody reads the file only when the body is written, so the file must still
            // exist, unchanged, until execute() sends it. The file's own name becomes the part
            // filename.
            addFormDataPart(
                "file",
                file.name,
                file.asRequestBody("application/octet-stream".toMediaType())
            )
        }.build()

        return Request.Builder()
            .url(AppSettings.url("https://m.egov.kz/e-services/S001/rest/hed/upload/"))
            .method("POST", requestBody)
            .addHeader("X-Egov-Mobile-Sso", securePrefUtils.sso)
            .addHeader("code", SecurityUtils.encryptIin(securePrefUtils.iin))
            .addHeader("version", "2")
            .addHeader("timezone", TimeZone.getDefault().id)
            .addHeader("lang", Locale.getDefault().language)
            .addHeader("Content-Type", "multipart/form-data")
            .build()
    }

    /**
     * Byte-array request for the second upload path. documentName doubles as the part filename,
     * and only the SSO, code and Content-Type headers are set; there is no version, timezone or
     * lang.
     */
    private fun createUploadFileRequestBody(
        content: ByteArray,
        documentName: String,
        documentType: String
    ): Request {

        val requestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("document-name", documentName)
            addFormDataPart("document-type", documentType)
            addFormDataPart(
                "file",
                documentName,
                content.toRequestBody("application/octet-stream".toMediaType())
            )
        }.build()

        return Request.Builder().url("$S001BASE_URL/hed/upload")
            .method("POST", requestBody)
            .addHeader("X-Egov-Mobile-Sso", securePrefUtils.sso)
            .addHeader("code", SecurityUtils.encryptIin(securePrefUtils.iin))
            .addHeader("Content-Type", "multipart/form-data").build()
    }

    /**
     * Builds a fresh map on each call, so the current sso and iin are read every time. The values
     * mix types: version is an Int, test is the Boolean false, and the rest are Strings. Example:
     * with a ru_RU default locale and requestVersion 2, the map has lang "RU" and version 2. Every
     * caller in this class passes 2.
     */
    private fun generateHeaders(
        requestVersion: Int
    ): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "X-Egov-Mobile-Sso" to securePrefUtils.sso,
            "code" to SecurityUtils.encryptIin(securePrefUtils.iin),
            "version" to requestVersion,
            "timezone" to TimeZone.getDefault().id,
            "test" to false,
            "lang" to Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }
}
