/*
 * Implements UserRepository over UserApi and CardApi. Most methods build a JSON body or
 * parameters, attach the stored session as sso and pass the reply through a mapper object to the
 * value the caller needs. A profile read with success is written as JSON to preferences under
 * USER_DATA without its avatar. Local reads rebuild the profile from there and take the avatar
 * from appFileUtils. setAvatar, changeProfileEmail and validatePhone end by calling
 * getProfileData, so the stored copy follows the server. Both RxJava Singles and suspend functions
 * occur, matching the API's shapes.
 */
package kz.fenvomex.mgov.core.repository.user

import android.graphics.BitmapFactory
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.core.model.ResponseInfo
import kz.fenvomex.mgov.core.security.GlobalUtils
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.AppFileUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent
import kz.fenvomex.mgov.features.dynamic_services.data.ItemP1805
import kz.fenvomex.mgov.features.dynamic_services.data.ItemRank
import kz.fenvomex.mgov.features.dynamic_services.data.P1805KnuList
import kz.fenvomex.mgov.features.dynamic_services.data.P6604List
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceResponse
import kz.fenvomex.mgov.features.notifications.data.DocumentDetail
import kz.fenvomex.mgov.features.policy_agreement.data.Agreement
import kz.fenvomex.mgov.features.profile.data.military_status.MilitaryResponse
import kz.fenvomex.mgov.features.profile.data.model.BenefitsS001
import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty
import kz.fenvomex.mgov.features.profile.data.model.ProfileUpdate
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml
import kz.fenvomex.mgov.features.profile.data.model.response.ChildInfo
import kz.fenvomex.mgov.features.profile.data.model.response.ChildResponse
import kz.fenvomex.mgov.features.profile.presentation.my_cards.CardApi
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.UserCardInfo
import kz.fenvomex.mgov.features.services.p310.data.OrderDataP310
import kz.fenvomex.mgov.features.services.p310.data.P310DataRequest
import kz.fenvomex.mgov.features.services.p310.data.PaymentFinalNumber
import kz.fenvomex.mgov.features.services.p310.data.StatusPageP310
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Keys in prefUtils for the stored profile, current user, benefits list and the push token read
 * for citizen registration.
 */
private const val USER_DATA = "USER_DATA"
private const val CURRENT_USER = "CURRENT_USER"
private const val BENEFITS_S001 = "BENEFITS_S001"
private const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
/**
 * Base of the card endpoints. "/url" and "/delete" are appended, and each address then passes
 * through AppSettings.url.
 */
private const val CARDS_URL = "https://my.portal.example/cabinet/cards"

/**
 * The user's profile and account services. The profile of the last successful read is kept in
 * the preferences (USER_DATA) and is what the local reads return (an empty one before sign-in:
 * the main screen reads it on first launch).
 */
class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
    val mUserApi: UserApi,
    private val userServiceApi: UserApi,
    private val cardApi: CardApi,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    val appFileUtils: AppFileUtils,
    private val globalUtils: GlobalUtils,
    private val okHttpClient: OkHttpClient.Builder,
    private val gson: Gson,
    private val testProfile: UserApi
) : UserRepository {

    /**
     * Read on every access, so the next call picks up a session newly saved in securePrefUtils.
     */
    override val sso: String? get() = securePrefUtils.getSso()

    override val iin: String get() = securePrefUtils.getIin()

    /**
     * Encrypted again from the stored IIN on every access; it is sent as the trgps header.
     */
    override val code: String get() = SecurityUtils.encryptIin(securePrefUtils.getIin())

    override val profileDataJson: String? get() = prefUtils.getDataString(USER_DATA)

    /**
     * True only when USER_DATA holds a non-empty string; the content is not parsed.
     */
    override val isLocalExist: Boolean get() = !prefUtils.getDataString(USER_DATA).isNullOrEmpty()

    /**
     * Parses the stored JSON on each access, and gives "" when nothing is stored.
     */
    override val userName: String get() = readLocalProfile()?.fullName ?: ""

    override val address: String get() = readLocalProfile()?.address ?: ""

    /**
     * Empty when nothing is stored. The TypeToken carries the List element type, which erasure
     * would otherwise lose.
     */
    override val listBenefitsS001: List<BenefitsS001> get() {
        val json = prefUtils.getDataString(BENEFITS_S001)
        if (json.isNullOrEmpty()) return emptyList()
        return gson.fromJson(json, object : TypeToken<List<BenefitsS001>>() {}.type)
    }

    /**
     * Returns null when nothing is stored; malformed JSON makes Gson throw.
     */
    private fun readLocalProfile(): ProfileData? {
        val json = prefUtils.getDataString(USER_DATA)
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, ProfileData::class.java)
    }

    /**
     * Deferred: the preferences and the avatar file are read when the Single is subscribed. Before
     * sign-in an empty ProfileData is returned.
     */
    override val localProfileData: Single<ProfileData> get() = Single.fromCallable {
        val profile = readLocalProfile() ?: ProfileData()
        profile.avatar = appFileUtils.getAvatarImage()
        profile
    }

    /**
     * The avatar is cleared before serialising so it is not written into preferences (the local
     * reads take it from a file), then put back on the caller's object.
     */
    override fun saveProfileData(profileData: ProfileData) {
        val avatar = profileData.avatar
        profileData.avatar = null
        prefUtils.saveData(USER_DATA, gson.toJson(profileData))
        profileData.avatar = avatar
    }

    /**
     * A null currentUser is written as the JSON text "null".
     */
    override fun saveCurrentUser(currentUser: CurrentUser?) {
        prefUtils.saveData(CURRENT_USER, gson.toJson(currentUser))
    }

    /**
     * Reads the profile with the given session (the stored one by default) and stores it as
     * authorised. On an error the stored profile is returned, marked unauthorised when the server
     * refused the session.
     */
    override fun getProfileData(sso: String?): Single<ProfileData> =
        mUserApi.getProfile(sso ?: this.sso)
            .map { response ->
                val profile = response.body()
                // A non-2xx status or a missing body becomes an error, so the fallback below
                // treats it like a network failure.
                if (!response.isSuccessful || profile == null) throw Throwable(response.message())
                // Set before saving, so the stored copy carries the flag too.
                profile.isAuthorized = true
                saveProfileData(profile)
                profile
            }
            .onErrorResumeNext { error: Throwable ->
                localProfileData.map(ProfileDataAuthFilter(error))
            }

    /**
     * The body is {"phone": phone}, and the mapper reduces the reply to a String.
     */
    override fun getCodeWord(phone: String): Single<String> =
        mUserApi.getCodeWord(sso, JsonObject().apply { addProperty("phone", phone) })
            .flatMap(CodeWordResponseMapper)

    /**
     * A getter, so each read of the property builds a new request Single.
     */
    override val consentList: Single<List<Consent>> get() =
        mUserApi.getConsentList(sso).flatMap(ConsentListResponseMapper)

    override fun recallConsent(id: String): Single<Boolean> =
        mUserApi.recallConsent(sso, id).flatMap(RecallConsentResponseMapper)

    /**
     * These service reads go through userServiceApi and are passed on unmapped; only the price is
     * reduced to a String.
     */
    override val categoryP1805: Single<ItemP1805> get() = userServiceApi.getCategoryP1805(sso)

    override val ranksP1805: Single<ItemRank> get() = userServiceApi.getRanksP1805(sso)

    override val priceP1805: Single<String> get() = userServiceApi.getPriceP1805(sso).flatMap(PriceP1805Mapper)

    override val p6604: Single<P6604List> get() = userServiceApi.getP6604(sso)

    override val paymentInfo: Single<P1805KnuList> get() = userServiceApi.getPaymentInfo(sso)

    override val statusAgreement: Single<Agreement> get() =
        mUserApi.getStatusAgreement(sso).flatMap(StatusAgreementResponseMapper)

    /**
     * The body pairs the stored IIN with serviceCode; NativeOtpErrCode reduces the reply to an
     * Int.
     */
    override fun generateNativeOtp(serviceCode: String): Single<Int> =
        userServiceApi.generateNativeOtp(sso, JsonObject().apply {
            addProperty("iin", iin)
            addProperty("serviceCode", serviceCode)
        }).flatMap(NativeOtpErrCode)

    /**
     * Inside apply, code is the parameter, not the encrypted-IIN property of the same name. A null
     * mapped value becomes "".
     */
    override fun sendOtpRequestCode(serviceCode: String, requestNumber: String, code: String): Single<String> =
        userServiceApi.sendOtpRequestCode(sso, JsonObject().apply {
            addProperty("iin", iin)
            addProperty("serviceCode", serviceCode)
            addProperty("requestNumber", requestNumber)
            addProperty("code", code)
        }).flatMap(SendOtpRequestCodeResponseMapper).map { it ?: "" }

    /**
     * needValues becomes a JSON tree under "values", so nested maps keep their shape. For example,
     * cost "500" and {"a": 1} give {"cost":"500","values":{"a":1}}.
     */
    override fun getLinkPayment(cost: String, needValues: HashMap<String, Any>): Single<String> =
        userServiceApi.getLinkPayment(sso, JsonObject().apply {
            addProperty("cost", cost)
            add("values", gson.toJsonTree(needValues))
        }).flatMap(LinkPaymentMapper)

    override fun getAge(birthday: String): Single<String> =
        mUserApi.getAge(sso, birthday).flatMap(AgeResponseMapper)

    /**
     * The session goes to the card API as the string "sso=...".
     */
    override val cardUrl: Single<String> get() =
        cardApi.getCardUrl(AppSettings.url("$CARDS_URL/url"), "sso=$sso").flatMap(CardUrlResponseMapper)

    override val userCards: Single<UserCardInfo> get() =
        cardApi.getUserCards(AppSettings.url(CARDS_URL), "sso=$sso").flatMap(UserCardsResponseMapper)

    override fun deleteCard(card_id: String): Single<Boolean> =
        cardApi.deleteCard(AppSettings.url("$CARDS_URL/delete"), "sso=$sso", mapOf("card_id" to card_id))
            .map(DeleteCardResult)

    /**
     * A null status from the mapper becomes 0.
     */
    override val statusAshyq: Single<Int> get() =
        mUserApi.getStatusAshyq(sso, code).flatMap(StatusAshyqResponseMapper).map { it ?: 0 }

    override fun getStatusAshyqQr(url: String): Single<Int> =
        mUserApi.getStatusAshyqQr(url, sso).flatMap(StatusAshyqQrResponseMapper)

    override fun sendSignedXml(signedXml: String): Single<String> =
        userServiceApi.sendSignedXml(sso, JsonObject().apply { addProperty("xml", signedXml) })
            .flatMap(SendSignedXmlMapper)

    /**
     * Registers this device's push token for the citizen (or, with disable, withdraws it).
     */
    override fun updateCitizen(disable: Boolean): Single<Boolean> {
        // code and ticket are captured once, so getCitizen and the update both use the same values
        // even if the stored session changes in between.
        val code = this.code
        val ticket = sso
        // The stored push token is read only after getCitizen succeeds, and it is paired with that
        // reply. CitizenUpdateSender then sends the update, and CitizenUpdateSuccessChecker
        // reduces the reply to a Boolean.
        return mUserApi.getCitizen(code, ticket)
            .flatMap { result ->
                Single.fromCallable { prefUtils.getDataString(FIREBASE_TOKEN) }.map(CitizenResultPairer(result))
            }
            .flatMap(CitizenUpdateSender(disable, this, iin, code, ticket ?: ""))
            .map(CitizenUpdateSuccessChecker)
    }

    /**
     * The citizen record sent with a push registration: IIN, phone and the push token.
     */
    fun getXML(citizenInfo: CitizenInfo?, token: String): String =
        "<citizen>" +
            "<iin>${citizenInfo?.iin ?: iin}</iin>" +
            "<msisdn>${citizenInfo?.msisdn.orEmpty()}</msisdn>" +
            "<pushToken>$token</pushToken>" +
            "<operatingSystem>android</operatingSystem>" +
            "</citizen>"

    override fun setPushLanguage(language: String): Single<NotificationProperty> =
        mUserApi.setPushLanguage(sso, JsonObject().apply { addProperty("language", language) })
            .flatMap(PushLanguageMapper)

    override val pushLanguage: Single<NotificationProperty> get() =
        mUserApi.getPushLanguage(sso).flatMap(PushLanguageResponseMapper)

    override fun getNaoSettings(key: String): Single<NotificationProperty> =
        mUserApi.getNaoSettings(sso, key).flatMap(NaoSettingsMapper)

    /**
     * A reply without "xml" gives "" rather than an error.
     */
    override fun getNaoXml(key: String, value: String): Single<String> =
        mUserApi.getNaoXml(sso, JsonObject().apply {
            addProperty("key", key)
            addProperty("value", value)
        }).map { it.get("xml")?.asString ?: "" }

    override fun signNaoXml(signedXml: String): Single<NotificationProperty> =
        mUserApi.signNaoXml(sso, JsonObject().apply { addProperty("xml", signedXml) })
            .flatMap(SignNaoXmlMapper)

    /**
     * The part is named "file" and keeps the file's own name; it is sent as octet-stream whatever
     * the file type.
     */
    override fun uploadFileDocument(file: File, documentName: String, documentType: String): Single<String> {
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        // Returns the reply's "id", or "" when it is missing.
        return userServiceApi.uploadFileDocument(sso, part, documentName, documentType)
            .map { it.get("id")?.asString ?: "" }
    }

    /**
     * Sends the picture as base64 PNG, keeps it as the local avatar and reads the profile again.
     */
    override fun setAvatar(file: File): Single<ProfileData> =
        Single.fromCallable {
            // Decoding and compressing run inside fromCallable, so they happen on the subscribing
            // thread and any exception becomes an error of the Single.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val bytes = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes)
            // NO_WRAP keeps the base64 on one line, so the JSON string holds no newline
            // characters.
            bitmap to Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        }
            .map(SetAvatarPairMapper)
            .flatMap { pair -> mUserApi.setAvatar(sso, pair.second).map(AvatarImageSaver(this, pair)) }
            .flatMap { getProfileData() }

    /**
     * After the server call the profile comes from the local copy, not from a new read. It passes
     * through ClearAvatar, and the avatar file is deleted only when the chain succeeds.
     */
    override fun deleteAvatar(): Single<ProfileData> =
        mUserApi.deleteAvatar(sso)
            .flatMap { localProfileData }
            .map(ClearAvatar)
            .doOnSuccess { appFileUtils.deleteFile("avatar", "avatar") }

    /**
     * body is parsed when the method is called, so malformed JSON throws here rather than through
     * the Single.
     */
    override fun getClientId(profileData: ProfileData, body: String): Single<ClientInfo> =
        userServiceApi.getClientId(sso, gson.fromJson(body, JsonObject::class.java))
            .flatMap(ClientIdPassThrough)

    /**
     * The suspend calls return the Response as it is and leave status checks to the caller.
     */
    override suspend fun checkAddChildData(childIIN: String): Response<ChildResponse> =
        mUserApi.checkAddChildData(sso, childIIN)

    override suspend fun addChildData(childInfo: ChildInfo): Response<ResponseInfo> =
        mUserApi.addChildData(sso, childInfo)

    /**
     * Sends sso and the encrypted IIN as headers, with no body.
     */
    override suspend fun updateProfile(): Response<ProfileUpdate> = mUserApi.updateProfile(sso, code)

    override suspend fun getProfileSectionUpdate(profileSection: String): Response<ResponseBody> =
        mUserApi.getProfileSectionUpdate(sso, profileSection)

    override suspend fun getMilitaryStatus(): Response<MilitaryResponse> = mUserApi.getMilitaryStatus(sso, code)

    /**
     * After the change, getProfileData reads and stores the profile again. If that read fails, its
     * fallback emits the stored copy.
     */
    override fun changeProfileEmail(email: String): Single<ProfileData> =
        mUserApi.changeProfileEmail(sso, JsonObject().apply { addProperty("email", email) })
            .flatMap { getProfileData() }

    /**
     * When ChangeProfilePhoneBody gives null, an empty JsonObject is emitted instead.
     */
    override fun changeProfilePhone(phone: String): Single<JsonObject> =
        mUserApi.changeProfilePhone(sso, JsonObject().apply { addProperty("phone", phone) })
            .map { ChangeProfilePhoneBody(it) ?: JsonObject() }

    /**
     * Like changeProfileEmail, this ends with a profile read.
     */
    override fun validatePhone(newPhone: String, codePhone: String): Single<ProfileData> =
        mUserApi.validatePhone(sso, JsonObject().apply {
            addProperty("phone", newPhone)
            addProperty("code", codePhone)
        }).flatMap { getProfileData() }

    override fun getOtbasyObjectNone(url: String): Single<DocumentDetail> =
        userServiceApi.getOtbasyObject(url, sso).flatMap(OtbasyNoneMapper)

    /**
     * Only the given token is sent; the session is not used.
     */
    override fun getOtbasyObjectToken(url: String, token: String): Single<DocumentDetail> =
        userServiceApi.getOtbasyObjectToken(url, token).flatMap(OtbasyTokenMapper)

    override fun getOtbasyObjectEds(url: String, signedXml: String): Single<DocumentDetail> =
        userServiceApi.getOtbasyObjectEds(url, sso, JsonObject().apply { addProperty("xml", signedXml) })
            .flatMap(OtbasyEdsMapper)

    /**
     * Gson turns the DTO into a JsonObject tree before it is sent, and the request carries the
     * token, not the session.
     */
    override fun sendFinalObjectOtbasy(url: String, resultObject: XmlArrDto, token: String): Single<String> =
        userServiceApi.sendFinalObjectOtbasy(url, token, gson.toJsonTree(resultObject).asJsonObject)
            .flatMap(SendFinalObjectOtbasyResponseMapper)

    /**
     * Here code is the SMS code parameter, not the encrypted-IIN property.
     */
    override fun validateSmsCode(code: String, phone: String): Single<Boolean> =
        mUserApi.validateSmsCode(sso, JsonObject().apply {
            addProperty("code", code)
            addProperty("phone", phone)
        }).map(SmsCodeValidator)

    /**
     * The body holds the SMS code, the phone and the code word; the mapper extracts the XML string
     * to be signed.
     */
    override fun getXmlToChangePhone(code: String, phone: String, codeWord: String): Single<String> =
        mUserApi.getXmlToChangePhone(sso, JsonObject().apply {
            addProperty("code", code)
            addProperty("phone", phone)
            addProperty("codeWord", codeWord)
        }).flatMap(XmlToChangePhoneMapper)

    override fun sendSmsCode(phone: String): Single<Boolean> =
        mUserApi.sendSmsCode(sso, JsonObject().apply { addProperty("phone", phone) })
            .flatMap(SendSmsCodeResponseMapper)

    override fun verifyPhoneSignWithXmlSign(xml: String, type: String): Single<Boolean> =
        mUserApi.verifyPhoneSignWithXmlSign(sso, JsonObject().apply {
            addProperty("xml", xml)
            addProperty("type", type)
        }).flatMap(PhoneSignVerifier)

    override fun getAdressHierar(parantId: String): Single<ServiceResponse> =
        userServiceApi.getAdressHierar(sso, parantId)

    override fun generateXmlAfterPayment(requestNumber: String): Single<String> =
        userServiceApi.generateXmlAfterPayment(sso, JsonObject().apply { addProperty("requestNumber", requestNumber) })
            .flatMap(XmlAfterPaymentExtractor)

    override fun getReferenceHtml(appcode: String, uid: String): Single<List<ReferenceHtml>> =
        mUserApi.getReferenceHtml(sso, appcode, uid).flatMap(ReferenceHtmlResponseMapper)

    /**
     * The four fields go into the body under their own names, and the reply is returned unmapped.
     */
    override fun getOrderDate(
        declarantName: String,
        stateObjectTypeCode: String,
        toponimCode: String,
        orderType: String
    ): Single<OrderDataP310> =
        userServiceApi.getOrderDate(sso, JsonObject().apply {
            addProperty("declarantName", declarantName)
            addProperty("stateObjectTypeCode", stateObjectTypeCode)
            addProperty("toponimCode", toponimCode)
            addProperty("orderType", orderType)
        })

    override fun generatePaymentLink(body: P310DataRequest): Single<PaymentFinalNumber> =
        userServiceApi.generatePaymentLink(sso, body)

    /**
     * Returns the reply's "xml" field, or "" when it is missing.
     */
    override fun generateXmlP310(body: P310DataRequest): Single<String> =
        userServiceApi.generateXmlP310(sso, body).map { it.get("xml")?.asString ?: "" }

    /**
     * requestCode fills the path segment, and the status model is returned unmapped.
     */
    override fun getStatusPageP310(requestCode: String): Single<StatusPageP310> =
        userServiceApi.getStatusPageP310(sso, requestCode)
}
