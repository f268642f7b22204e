package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject
import io.reactivex.Single
import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent
import kz.fenvomex.mgov.features.dynamic_services.data.ItemP1805
import kz.fenvomex.mgov.features.dynamic_services.data.ItemRank
import kz.fenvomex.mgov.features.dynamic_services.data.P1805KnuList
import kz.fenvomex.mgov.features.dynamic_services.data.P6604List
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.map.model.PlaceType
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.policy_agreement.data.Agreement
import kz.fenvomex.mgov.features.services.p310.data.OrderDataP310
import kz.fenvomex.mgov.features.services.p310.data.P310DataRequest
import kz.fenvomex.mgov.features.services.p310.data.PaymentFinalNumber
import kz.fenvomex.mgov.features.services.p310.data.StatusPageP310
import kz.fenvomex.mgov.features.profile.data.military_status.MilitaryResponse
import kz.fenvomex.mgov.features.profile.data.model.ProfileUpdate
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml
import kz.fenvomex.mgov.features.profile.data.model.response.ChildInfo
import kz.fenvomex.mgov.features.profile.data.model.response.ChildResponse
import kz.fenvomex.mgov.features.profile.data.model.response.NotificationInfoResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The profile service: the user's profile, contacts, consents, notifications settings, the
 * citizen push registration and the service helpers the repository hands on. Every call carries
 * the session (sso) and, where the service asks for it, the encrypted IIN (trgps).
 */
interface UserApi {

    @GET("mobile/profile")
    fun getProfile(@Header("sso") sso: String?): Single<Response<ProfileData>>

    @POST("mobile/profile/code-word")
    fun getCodeWord(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @GET("mobile/consents")
    fun getConsentList(@Header("sso") sso: String?): Single<Response<List<Consent>>>

    @DELETE("mobile/consents/{id}")
    fun recallConsent(@Header("sso") sso: String?, @Path("id") id: String): Single<Response<ResponseBody>>

    @GET("mobile/services/p1805/categories")
    fun getCategoryP1805(@Header("sso") sso: String?): Single<ItemP1805>

    @GET("mobile/services/p1805/ranks")
    fun getRanksP1805(@Header("sso") sso: String?): Single<ItemRank>

    @GET("mobile/services/p1805/price")
    fun getPriceP1805(@Header("sso") sso: String?): Single<JsonObject>

    @GET("mobile/services/p1805/knu")
    fun getPaymentInfo(@Header("sso") sso: String?): Single<P1805KnuList>

    @GET("mobile/services/p6604")
    fun getP6604(@Header("sso") sso: String?): Single<P6604List>

    @GET("mobile/agreement/status")
    fun getStatusAgreement(@Header("sso") sso: String?): Single<Response<Agreement>>

    @POST("mobile/otp/native/generate")
    fun generateNativeOtp(@Header("sso") sso: String?, @Body body: JsonObject): Single<JsonObject>

    @POST("mobile/otp/native/check")
    fun sendOtpRequestCode(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @POST("mobile/payment/link")
    fun getLinkPayment(@Header("sso") sso: String?, @Body body: JsonObject): Single<ServiceResponse>

    @GET("mobile/profile/age")
    fun getAge(@Header("sso") sso: String?, @Query("birthday") birthday: String): Single<Response<JsonObject>>

    @GET("mobile/ashyq/status")
    fun getStatusAshyq(@Header("sso") sso: String?, @Header("trgps") code: String): Single<Response<JsonObject>>

    @GET
    fun getStatusAshyqQr(@Url url: String, @Header("sso") sso: String?): Single<Response<JsonObject>>

    @POST("mobile/sign/xml")
    fun sendSignedXml(@Header("sso") sso: String?, @Body body: JsonObject): Single<JsonObject>

    @GET("mobile/citizen")
    fun getCitizen(@Header("trgps") code: String, @Header("sso") sso: String?): Single<Response<CitizenInfo>>

    @PUT("mobile/citizen")
    fun updateCitizen(
        @Header("trgps") code: String,
        @Header("sso") sso: String?,
        @Header("ticket") ticket: String?,
        @Body body: JsonObject
    ): Single<Response<JsonObject>>

    @PUT("mobile/notifications/language")
    fun setPushLanguage(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<NotificationInfoResponse>>

    @GET("mobile/notifications/language")
    fun getPushLanguage(@Header("sso") sso: String?): Single<Response<NotificationInfoResponse>>

    @GET("mobile/notifications/settings/{key}")
    fun getNaoSettings(@Header("sso") sso: String?, @Path("key") key: String): Single<Response<NotificationInfoResponse>>

    @POST("mobile/notifications/settings/xml")
    fun getNaoXml(@Header("sso") sso: String?, @Body body: JsonObject): Single<JsonObject>

    @POST("mobile/notifications/settings/sign")
    fun signNaoXml(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<NotificationInfoResponse>>

    @Multipart
    @POST("mobile/documents/upload")
    fun uploadFileDocument(
        @Header("sso") sso: String?,
        @Part file: MultipartBody.Part,
        @Part("documentName") documentName: String,
        @Part("documentType") documentType: String
    ): Single<JsonObject>

    @PUT("mobile/profile/avatar")
    fun setAvatar(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @DELETE("mobile/profile/avatar")
    fun deleteAvatar(@Header("sso") sso: String?): Single<Response<JsonObject>>

    @POST("mobile/video-call/client")
    fun getClientId(@Header("sso") sso: String?, @Body body: JsonObject): Single<ClientInfo>

    @GET("mobile/profile/children/{iin}")
    suspend fun checkAddChildData(@Header("sso") sso: String?, @Path("iin") childIin: String): Response<ChildResponse>

    @POST("mobile/profile/children")
    suspend fun addChildData(@Header("sso") sso: String?, @Body childInfo: ChildInfo): Response<ResponseInfo>

    @POST("mobile/profile/update")
    suspend fun updateProfile(@Header("sso") sso: String?, @Header("trgps") code: String): Response<ProfileUpdate>

    @GET("mobile/profile/sections/{section}")
    suspend fun getProfileSectionUpdate(@Header("sso") sso: String?, @Path("section") section: String): Response<ResponseBody>

    @GET("mobile/profile/military")
    suspend fun getMilitaryStatus(@Header("sso") sso: String?, @Header("trgps") code: String): Response<MilitaryResponse>

    @PUT("mobile/profile/email")
    fun changeProfileEmail(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @PUT("mobile/profile/phone")
    fun changeProfilePhone(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @POST("mobile/profile/phone/validate")
    fun validatePhone(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @GET
    fun getOtbasyObject(@Url url: String, @Header("sso") sso: String?): Single<Response<DocumentDetail>>

    @GET
    fun getOtbasyObjectToken(@Url url: String, @Header("token") token: String): Single<Response<DocumentDetail>>

    @POST
    fun getOtbasyObjectEds(@Url url: String, @Header("sso") sso: String?, @Body body: JsonObject): Single<Response<DocumentDetail>>

    @POST
    fun sendFinalObjectOtbasy(@Url url: String, @Header("token") token: String, @Body body: JsonObject): Single<Response<ResponseBody>>

    @POST("mobile/profile/phone/sms/check")
    fun validateSmsCode(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @POST("mobile/profile/phone/xml")
    fun getXmlToChangePhone(@Header("sso") sso: String?, @Body body: JsonObject): Single<String>

    @POST("mobile/profile/phone/sms")
    fun sendSmsCode(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @POST("mobile/profile/phone/sign")
    fun verifyPhoneSignWithXmlSign(@Header("sso") sso: String?, @Body body: JsonObject): Single<Response<JsonObject>>

    @GET("mobile/addresses/{parentId}")
    fun getAdressHierar(@Header("sso") sso: String?, @Path("parentId") parentId: String): Single<ServiceResponse>

    @POST("mobile/payment/xml")
    fun generateXmlAfterPayment(@Header("sso") sso: String?, @Body body: JsonObject): Single<JsonObject>

    @GET("mobile/references")
    fun getReferenceHtml(
        @Header("sso") sso: String?,
        @Query("appcode") appcode: String,
        @Query("uid") uid: String
    ): Single<Response<List<ReferenceHtml>>>

    @POST("mobile/services/p310/order-date")
    fun getOrderDate(@Header("sso") sso: String?, @Body body: JsonObject): Single<OrderDataP310>

    @POST("mobile/services/p310/payment-link")
    fun generatePaymentLink(@Header("sso") sso: String?, @Body body: P310DataRequest): Single<PaymentFinalNumber>

    @POST("mobile/services/p310/xml")
    fun generateXmlP310(@Header("sso") sso: String?, @Body body: P310DataRequest): Single<JsonObject>

    @GET("mobile/services/p310/status/{requestCode}")
    fun getStatusPageP310(@Header("sso") sso: String?, @Path("requestCode") requestCode: String): Single<StatusPageP310>

    @GET("mobile/map")
    fun getMap(@Header("trgps") code: String, @Header("sso") sso: String?): Single<Response<List<PlaceType>>>
}
