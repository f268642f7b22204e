/*
 * Wraps the P6132ServiceApi calls in a repository. Each call goes to an absolute portal URL built
 * from the caller's arguments and carries an SSO token and an encrypted IIN. Lookup methods return
 * the API's Single unchanged. The bank and application methods build a JSON body and take one
 * string field out of the reply. checkBankStatus and sendEdsService take signed XML as a string,
 * and the request number that sendEdsService returns is what getStatusPage looks up; the code
 * itself does not enforce any order between these calls.
 */
package kz.fenvomex.mgov.features.services.p6132.data

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject

import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class P6132RepositoryImpl @Inject constructor(
    private val serviceApi: P6132ServiceApi,
    private val okHttpClient: OkHttpClient.Builder,
    private val gson: Gson,
    private val securePrefUtils: SecurePrefUtils,
    private val prefUtils: PrefUtils,
) : P6132Repository {
    /**
     * sso and code are read once, when the repository is built, and methods that pass these fields
     * keep those values for the object's lifetime. getCurrentUser, searchPerson and childCheck
     * instead read fresh values on every call.
     */
    private var sso = securePrefUtils.getSso()
    private var code = SecurityUtils.encryptIin(securePrefUtils.getIin())

    /**
     * Credentials are read when this method is invoked, not taken from the cached fields.
     */
    override fun getCurrentUser(): Single<CurrentUserP4007> {
        return serviceApi.getCurrentUser(
            sso = securePrefUtils.getSso(),
            code = SecurityUtils.encryptIin(securePrefUtils.getIin()),
            endpoint = "https://portal.example/current-user/"
        )
    }

    /**
     * Joins the registry district and region names as "district, region". A missing district
     * becomes an empty string, so district "A" with region "B" gives "A, B", region "B" alone
     * gives ", B", and neither gives "".
     */
    override fun getRegAddress(): Single<String> =
        getCurrentUser()
            .flatMap { currentUser ->
                var regAddress =
                    currentUser.info?.person?.registryAddress?.district?.name ?: ""
                currentUser.info?.person?.registryAddress?.region?.name?.let {
                    regAddress += ", $it"
                }
                // flatMap with Single.just acts as a plain map here, and errors from
                // getCurrentUser pass through unchanged.
                Single.just(regAddress)
            }

    /**
     * The IIN is appended to the path as given, followed by the fixed infotype=short query.
     */
    override fun searchPerson(iin: String): Single<SearchPersonResult> {
        return serviceApi.searchPerson(
            sso = securePrefUtils.getSso(),
            code = SecurityUtils.encryptIin(securePrefUtils.getIin()),
            endpoint = "https://portal.example/gbdfl/persons/" + iin + "?infotype=short"
        )
    }

    /**
     * Path segments go in the fixed order child, parent, region code, relationship. getChildInfo
     * hits the same URL but sends the cached credentials.
     */
    override fun childCheck(
        childIin: String,
        parentIin: String,
        regionCode: String,
        relationship: String
    ): Single<ChildCheckResponse> {
        return serviceApi.childCheck(
            sso = securePrefUtils.getSso(),
            code = SecurityUtils.encryptIin(securePrefUtils.getIin()),
            endpoint = "https://portal.example/app/child-check/$childIin/$parentIin/$regionCode/$relationship"
        )
    }

    /**
     * Returns a fixed message without any network call, so this Single does not fail.
     */
    override fun getReferenceAccess(): Single<String> {
        return Single.just("Уважаемый пользователь, вы являетесь участником системы социального страхования поэтому вы можете подать заявление на назначение пособия на рождения ребенка(за счет средств из республиканского бюджета) и социальной выплаты по уходу за ребенком до возраста одного года (за счет средств ГФСС)")
    }

    override fun getChildInfo(
        childIin: String,
        declarantIin: String,
        regionCode: String,
        relationship: String
    ): Single<ChildCheckResponse> =
        serviceApi.getChildInfo(
            "https://portal.example/app/child-check/$childIin/$declarantIin/$regionCode/$relationship",
            sso, code
        )

    override fun getGuardianshipChildInfo(
        childIin: String,
        declarantIin: String?
    ): Single<GuardinshipChildInfo> =
        serviceApi.getGuardianshipChild(
            "https://portal.example/zags/birth/guardianship/$childIin/$declarantIin",
            sso, code
        ).flatMap { res ->
            if (res.code() == 200) {
                // Only HTTP 200 passes the body on. Any other status, even another 2xx code,
                // becomes an error, because the Response wrapper stops Retrofit from failing on
                // its own.
                Single.just(res.body())
            } else Single.error(Throwable("ошибка кода"))
        }

    /**
     * declarantIin fills both of the last two path segments.
     */
    override fun getSpouseInfo(spouseIin: String, declarantIin: String): Single<MarriageAct> =
        serviceApi.getSpouseInfo(
            "https://portal.example/app/marriage-divorce-info/$spouseIin/$declarantIin/$declarantIin",
            sso, code
        )

    override fun generateBankXml(iban: String): Single<String> {
        // Sends {"iban": iban} and returns the reply's "xml" string. If that field is missing or
        // not a primitive, the lambda throws and the Single fails.
        val body = JsonObject()
        body.addProperty("iban", iban)
        return serviceApi.generateBankStatusXml(
            "https://portal.example/payment/iban/xml",
            sso, code, body
        ).flatMap { response ->
            val xml = response.getAsJsonPrimitive("xml")
            val responseXml = xml.asString
            Single.just(responseXml)
        }
    }

    override fun checkBankStatus(
        bankCode: String,
        signedXml: String,
    ): Single<BankStatusInfoModel> {
        // Both fields go into one JSON body, e.g. {"bankCode": "...", "signedXml": "..."}, and the
        // reply maps straight to BankStatusInfoModel.
        val body = JsonObject().apply {
            addProperty("bankCode", bankCode)
            addProperty("signedXml", signedXml)
        }
        return serviceApi.getBankInfoSigned(
            "https://portal.example/payment/iban/account", sso, code, body
        )
    }

    override fun generateXmlService(model: P6132ApplicationRequest): Single<String> {
        // The model is serialized with Gson, then parsed and re-serialized by org.json before
        // being sent as an application/json body. That parse runs before any Single is returned,
        // so invalid output throws directly to the caller.
        val dataBody = gson.toJson(model)
        logger("databody_check", dataBody)
        HashMap<String, String>().apply {
            put("P6132ApplicationRequest", dataBody)
        }
        val json = JSONObject(dataBody)
        val mediaType = "application/json".toMediaType()
        val body = json.toString().toRequestBody(mediaType)
        return serviceApi.generateXmlService(
            "https://portal.example/app/xml",
            sso, code, body
        ).flatMap { response ->
            val xml = response.getAsJsonPrimitive("xml")
            val responseXml = xml.asString
            Single.just(responseXml)
        }
    }

    override fun sendEdsService(signedXmlService: String): Single<String> {
        val body = JsonObject()
        // The signed XML goes under the key "xml", and the reply's "requestNumber" field, read as
        // a string, is the result.
        body.addProperty("xml", signedXmlService)
        return serviceApi.sendEdsService(
            "https://portal.example/app/send-eds",
            sso, code, body
        ).flatMap { response ->
            val requestNumber = response.getAsJsonPrimitive("requestNumber")
            val responseRequestNumber = requestNumber.asString
            Single.just(responseRequestNumber)
        }
    }

    /**
     * Region code is placed directly in the path, and the cached credentials are sent.
     */
    override fun getGcvpCode(regionCode: String): Single<String> =
        serviceApi.getGcvpCode(
            "https://portal.example/gcvp/department-code/$regionCode",
            sso, code
        )

    /**
     * Looks up the request state for a request number such as the one sendEdsService returns.
     */
    override fun getStatusPage(requestNumber: String): Single<BirthAllowanceResult> =
        serviceApi.getStatusPageInfo(
            "https://portal.example/request-states/$requestNumber",
            sso, code
        )

}
