/*
 * Declares the contract for user-related data: loading and saving the profile, phone and email
 * changes, consents, one-time codes, payments, signed XML exchanges, cards, avatar and child
 * records. Most operations return RxJava Single, so nothing is delivered until a caller
 * subscribes. A few are suspend functions returning Retrofit Response, so they must be called from
 * a coroutine and checked for HTTP success. Some values, such as sso, iin and address, are plain
 * properties read synchronously.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File
import java.util.HashMap

import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.core.model.ResponseInfo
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
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.UserCardInfo

import kz.fenvomex.mgov.features.services.p310.data.OrderDataP310
import kz.fenvomex.mgov.features.services.p310.data.P310DataRequest
import kz.fenvomex.mgov.features.services.p310.data.PaymentFinalNumber
import kz.fenvomex.mgov.features.services.p310.data.StatusPageP310

import okhttp3.ResponseBody

import retrofit2.Response

interface UserRepository {

    /**
     * The sso argument defaults to null, so callers may omit it entirely.
     */
    fun getProfileData(sso: String? = null): Single<ProfileData>
    val localProfileData: Single<ProfileData>

    fun saveProfileData(profileData: ProfileData)

    /**
     * The parameter is nullable, so every implementation must accept a null user.
     */
    fun saveCurrentUser(currentUser: CurrentUser?)

    fun getCodeWord(phone: String): Single<String>

    val sso: String?

    val profileDataJson: String?

    val consentList : Single<List<Consent>>

    fun recallConsent(id: String) : Single<Boolean>

    val categoryP1805 : Single<ItemP1805>
    val ranksP1805 : Single<ItemRank>
    val priceP1805 : Single<String>
    val p6604 : Single<P6604List>
    val paymentInfo : Single<P1805KnuList>

    val statusAgreement : Single<Agreement>

    /**
     * The one-time code request resolves to an Int rather than a String, unlike sendOtpRequestCode
     * below.
     */
    fun generateNativeOtp(serviceCode: String): Single<Int>
    fun sendOtpRequestCode(
        serviceCode: String,
        requestNumber: String,
        code: String
    ): Single<String>

    /**
     * This is a plain List rather than a Single, so reading it is synchronous and cannot report an
     * error through Rx.
     */
    val listBenefitsS001: List<BenefitsS001>

    /**
     * needValues is typed as java.util.HashMap with Any values, so callers must pass a HashMap
     * instance, not just any Map.
     */
    fun getLinkPayment(cost: String, needValues: HashMap<String, Any>): Single<String>

    fun getAge(birthday: String): Single<String>

    val cardUrl: Single<String>

    val statusAshyq : Single<Int>
    fun getStatusAshyqQr(url: String): Single<Int>

    fun sendSignedXml(signedXml: String): Single<String>

    /**
     * disable defaults to false, so a call with no argument uses the non-disabling form.
     */
    fun updateCitizen(disable: Boolean = false): Single<Boolean>

    /**
     * These four properties are non-null and synchronous, so implementations must return a value
     * even when no user data is available.
     */
    val isLocalExist: Boolean
    val userName: String
    val iin: String
    val code: String

    fun setPushLanguage(language: String): Single<NotificationProperty>
    val pushLanguage: Single<NotificationProperty>

    fun getNaoSettings(key: String): Single<NotificationProperty>

    fun getNaoXml(key: String, value: String): Single<String>
    fun signNaoXml(signedXml: String): Single<NotificationProperty>

    fun uploadFileDocument(file: File, documentName: String, documentType: String): Single<String>
    val userCards: Single<UserCardInfo>
    /**
     * Callers using named arguments must write card_id exactly as declared.
     */
    fun deleteCard(card_id: String): Single<Boolean>
    fun setAvatar(file: File): Single<ProfileData>
    fun deleteAvatar(): Single<ProfileData>

    fun getClientId(profileData: ProfileData, body: String): Single<ClientInfo>
    /**
     * Each suspend call returns the raw Retrofit Response, so callers check isSuccessful and
     * handle a null body themselves.
     */
    suspend fun checkAddChildData(childIIN: String): Response<ChildResponse>
    suspend fun addChildData(childInfo: ChildInfo): Response<ResponseInfo>

    suspend fun updateProfile(): Response<ProfileUpdate>

    /**
     * The raw OkHttp ResponseBody must be read or closed by the caller to release the connection.
     */
    suspend fun getProfileSectionUpdate(profileSection: String): Response<ResponseBody>

    fun changeProfileEmail(email: String): Single<ProfileData>

    fun changeProfilePhone(phone: String): Single<JsonObject>

    fun validatePhone(newPhone: String, codePhone: String): Single<ProfileData>

    /**
     * These three lookups share a return type and differ only in the credential sent: none, a
     * token, or signed XML.
     */
    fun getOtbasyObjectNone(url: String): Single<DocumentDetail>
    fun getOtbasyObjectToken(url: String, token: String): Single<DocumentDetail>
    fun getOtbasyObjectEds(url: String, signedXml: String): Single<DocumentDetail>

    suspend fun getMilitaryStatus(): Response<MilitaryResponse>

    fun validateSmsCode(code: String, phone: String): Single<Boolean>


    fun getXmlToChangePhone(code: String, phone: String, codeWord: String): Single<String>

    fun sendSmsCode(phone: String): Single<Boolean>

    fun verifyPhoneSignWithXmlSign(xml: String, type: String): Single<Boolean>

    /**
     * The parameter name parantId is kept as declared, which matters for named-argument calls.
     */
    fun getAdressHierar(parantId: String): Single<ServiceResponse>
    val address: String

    fun generateXmlAfterPayment(requestNumber: String): Single<String>
    fun sendFinalObjectOtbasy(url: String, resultObject: XmlArrDto, token: String): Single<String>
    fun getReferenceHtml(appcode: String, uid: String): Single<List<ReferenceHtml>>

    /**
     * All four parameters are Strings, so swapping them positionally still compiles; named
     * arguments avoid mix-ups.
     */
    fun getOrderDate(
        declarantName: String,
        stateObjectTypeCode: String,
        toponimCode: String,
        orderType: String
    ): Single<OrderDataP310>

    /**
     * The same P310DataRequest body is used for both the payment link and the XML generation
     * below.
     */
    fun generatePaymentLink(body: P310DataRequest): Single<PaymentFinalNumber>

    fun generateXmlP310(body: P310DataRequest): Single<String>

    fun getStatusPageP310(requestCode: String): Single<StatusPageP310>
}
