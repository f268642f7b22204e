/*
 * Declares the Retrofit endpoints of a document-locker backend. All calls except
 * fetchDocumentFromScanPreview send the user's sso token in the X-Egov-Mobile-Sso header. Most
 * return RxJava Single, while fetchDocument and fetchDocumentPreviewCourutine are suspend
 * functions. Methods with @Url take their address at call time instead of a fixed path. Preview
 * calls return a raw Response<ResponseBody>, so callers can check the HTTP status and must read
 * and close the body themselves.
 */
package kz.fenvomex.mgov.features.digidocs.data.api

import com.google.gson.JsonObject
import io.reactivex.Single
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentAccessResponse
import kz.fenvomex.mgov.features.digidocs.data.models.DocumentByType
import kz.fenvomex.mgov.features.digidocs.data.models.HelpQuestions
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocs
import kz.fenvomex.mgov.features.digidocs.data.models.Owner
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DigitalDocsApi {

    /**
     * Here and in createUserProfile the sso is nullable, and Retrofit leaves out a header whose
     * value is null.
     */
    @GET("digilocker/api/profile/check")
    fun checkUserProfile(@Header("X-Egov-Mobile-Sso") sso: String?): Single<Owner>

    @GET("digilocker/api/profile/create")
    fun createUserProfile(@Header("X-Egov-Mobile-Sso") sso: String?): Single<IssuedDocs>

    @GET("digilocker/api/document/issued/update")
    fun updateUserDocuments(@Header("X-Egov-Mobile-Sso") sso: String): Single<IssuedDocs>

    /**
     * Wrapping the result in Response means HTTP error codes come back as values instead of thrown
     * exceptions, so callers must check isSuccessful.
     */
    @POST("digilocker/api/document/issued/documentType")
    suspend fun fetchDocument(
        @Header("X-Egov-Mobile-Sso") sso: String, @Body body: JsonObject
    ): Response<DocumentByType>

    @GET
    fun fetchNotarialDocsPreview(
        @Url endpoint: String, @Header("X-Egov-Mobile-Sso") sso: String
    ): Single<Response<ResponseBody>>

    @POST
    fun shareDocs(
        @Url endpoint: String, @Header("X-Egov-Mobile-Sso") sso: String, @Body body: JsonObject
    ): Single<String>

    /**
     * This path is shared with the next two methods, which differ only in being a suspend function
     * or returning a Single.
     */
    @GET("digilocker/api/document/issued/preview/{uri}")
    fun fetchInsuranceDocsPreview(
        @Header("X-Egov-Mobile-Sso") sso: String, @Path("uri") uri: String
    ): Single<Response<ResponseBody>>

    @GET("digilocker/api/document/issued/preview/{uri}")
    suspend fun fetchDocumentPreviewCourutine(
        @Header("X-Egov-Mobile-Sso") sso: String, @Path("uri") uri: String
    ): Response<ResponseBody>

    @GET("digilocker/api/document/issued/preview/{uri}")
    fun fetchDocumentPreview(
        @Header("X-Egov-Mobile-Sso") sso: String, @Path("uri") uri: String
    ): Single<Response<ResponseBody>>

    /**
     * No sso header is sent here, so the endpoint URL alone must identify the document.
     */
    @GET
    fun fetchDocumentFromScanPreview(
        @Url endpoint: String
    ): Single<Response<ResponseBody>>

    @GET
    fun fetchOtherDocs(@Url endpoint: String, @Header("X-Egov-Mobile-Sso") sso: String): Single<List<OtherDocs>>

    @GET("digilocker/api/document/issued")
    fun fetchUserDocuments(@Header("X-Egov-Mobile-Sso") sso: String): Single<IssuedDocs>

    /**
     * The uri is substituted into the path and URL-encoded by Retrofit by default.
     */
    @GET("digilocker/api/document/issued/access/{uri}")
    fun openDocumentAccess(
        @Header("X-Egov-Mobile-Sso") sso: String, @Path("uri") uri: String
    ): Single<DocumentAccessResponse>

    /**
     * Unlike the other fixed paths, this one is under m-services rather than digilocker.
     */
    @GET("m-services/api/digidocs/questions")
    fun fetchQuestionForHelp(@Header("X-Egov-Mobile-Sso") sso: String): Single<List<HelpQuestions>>
}
