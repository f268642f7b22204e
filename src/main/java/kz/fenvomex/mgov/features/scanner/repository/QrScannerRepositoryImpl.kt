/*
 * Turns scanner actions into HTTP calls and maps each response to an Rx Single, turning
 * unsuccessful statuses into errors with localized messages or into false. sendScannerData saves
 * the scanned data under QR_TOKEN, and getXmlForSign and sendSignedXml read it back. getXmlForSign
 * also keeps its URL path in qrCodePath, so sendSignedXml must follow it on the same instance. The
 * second signing flow, getXmlToSignNew then putSignedDoc, goes through qrScannerApiSign and sends
 * JSON strings as application/json request bodies.
 */
package kz.fenvomex.mgov.features.scanner.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.storage.PrefUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.scanner.data.OtbasyBankObjectResponse
import kz.fenvomex.mgov.features.scanner.data.QrData
import kz.fenvomex.mgov.features.scanner.data.QrScannerApi
import kz.fenvomex.mgov.features.scanner.data.QrScannerApiSign
import kz.fenvomex.mgov.features.scanner.data.SendingXmlModel
import kz.fenvomex.mgov.features.scanner.data.XmlSign
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class QrScannerRepositoryImpl @Inject constructor(
    private val qrScannerApi: QrScannerApi,
    private val gson: Gson,
    private val prefUtils: PrefUtils,
    private val securePrefUtils: SecurePrefUtils,
    private val appResourceUtils: AppResourceUtils,
    private val qrScannerApiSign: QrScannerApiSign
) : QrScannerRepository {

    /**
     * Holds the path from the last getXmlForSign call and stays empty until then, which makes
     * sendSignedXml emit an error.
     */
    private var qrCodePath = ""

    override fun getFirebaseToken(): String? {
        // Reads the scanned QR data that sendScannerData stored under QR_TOKEN.
        return prefUtils.getDataString("QR_TOKEN")
    }

    override fun sendScannerData(data: String): Single<String> {
        // The body is built inside fromCallable, so preferences are read and QR_TOKEN is written
        // only on subscription, not when this method is called.
        return Single.fromCallable {
            val iin = securePrefUtils.getIin()
            val sso = securePrefUtils.getSso()
            val pushToken = prefUtils.getDataString("FIREBASE_TOKEN")
            prefUtils.saveData("QR_TOKEN", data)
            val pushTokenObj = JsonObject().apply {
                addProperty("uin", iin)
                addProperty("sso", sso)
                // Drops everything from the last colon onward, so "abc:def:1" becomes "abc:def"; a
                // string with no colon is kept whole.
                addProperty("token", data.substringBeforeLast(":"))
                addProperty("pushToken", pushToken)
                addProperty("platform", "ANDROID")
            }
            pushTokenObj
        }
            .flatMap { body ->
                qrScannerApi.auth(body, data.substringBeforeLast(":"))
            }
            .flatMap { resp ->
                when {
                    resp.isSuccessful -> Single.just("")
                    // A 404 is reported as an invalid QR, and any other failure gets the generic
                    // response error; success emits an empty string.
                    resp.code() == 404 -> Single.error<String>(Throwable(appResourceUtils.getString(R.string.invalid_qr)))
                    else -> Single.error<String>(Throwable(appResourceUtils.getString(R.string.response_error)))
                }
            }
    }

    override fun getXmlForSign(urlPath: String): Single<QrData> {
        // Stored before the request is made, so a later sendSignedXml uses this path even if the
        // request fails.
        qrCodePath = urlPath
        prefUtils.getDataString("QR_TOKEN")
        return qrScannerApi.getTokenFromQr(urlPath, prefUtils.getDataString("QR_TOKEN"))
            .flatMap { resp ->
                if (resp.isSuccessful) {
                    Single.just(resp.body())
                } else {
                    Single.error(Throwable(appResourceUtils.getString(R.string.response_error)))
                }
            }
    }

    override fun getXmlToSignNew(mapBody: Map<String, String>): Single<XmlSign> {
        val json = JSONObject(mapBody)
        val jsonObjectString = json.toString()
        val requestBody = jsonObjectString.toRequestBody("application/json".toMediaType())

        return qrScannerApiSign.getXmlToSign(body = requestBody)
            .flatMap { resp ->
                if (resp.isSuccessful) {
                    // responseData.data holds a JSON string, and the next line parses that string
                    // a second time into XmlSign.
                    val data = resp.body()?.getAsJsonObject("responseData").let {
                        it?.getAsJsonPrimitive("data")?.asString
                    }
                    val dataModel = gson.fromJson(data, XmlSign::class.java)
                    logger("check_xmlToSign", dataModel.xmlToSign.toString())
                    Single.just(dataModel)
                } else {
                    Single.error<XmlSign>(Throwable("error"))
                }
            }
    }

    override fun putSignedDoc(signedXml: String, pageQueryId: String): Single<Boolean> {
        val sendingDataModel = SendingXmlModel(
            "putSignedDoc",
            "SUCCESS",
            pageQueryId,
            listOf(signedXml)
        )
        // The model's JSON is nested as a string value under the key data, so the request body
        // takes the form {"data":"<escaped JSON>"}.
        val dataBody = gson.toJson(sendingDataModel)
        logger("dataBody_check",dataBody)

        val json = HashMap<String, String>()
        json["data"] = dataBody

        val jsonObjectString = JSONObject(json as Map<*, *>?).toString()

        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaType())

        return qrScannerApiSign.putSignedDoc(body = requestBody)
            .flatMap { resp ->
                if (resp.isSuccessful) {
                    val data = resp.body()?.getAsJsonObject("responseData")?.getAsJsonPrimitive("data")
                    // toString on a JsonPrimitive keeps its JSON quoting, so the inner quotes come
                    // out escaped. A null data gives the text "null", which leads to false.
                    val response = data.toString()
                    logger("checl_cjeclc", response)
                    // Looks for the status/SUCCESS pair in its escaped form, backslashes included,
                    // ignoring case.
                    if (response.contains("\\\"status\\\":\\\"SUCCESS\\\"", true)) {
                        Single.just(true)
                    } else Single.just(false)
                } else {
                    // An unsuccessful HTTP status maps to false rather than to an error.
                    Single.just(false)
                }
            }
    }

    override fun sendSignedXml(xml: String): Single<String> {
        return if (qrCodePath.isEmpty()) {
            Single.error(Throwable("empty token value"))
        } else {
            // The signXml response body is not read; the emitted value is mapped to an empty
            // string.
            Single.fromCallable {
                JsonObject().apply {
                    addProperty("xml", xml)
                }
            }.flatMap { body ->
                qrScannerApi.signXml(
                    qrCodePath,
                    prefUtils.getDataString("QR_TOKEN"),
                    body
                )
            }.map {
                ""
            }
        }
    }

    override fun sendQrCodeData(code: String): Single<Boolean> {
        prefUtils.getDataString("IIN")
        // The SSO value is sent as the ticket field.
        val token = securePrefUtils.getSso()
        prefUtils.getDataString("FIREBASE_TOKEN")

        val body = JsonObject().apply {
            addProperty("code", code)
            addProperty("ticket", token)
        }

        return qrScannerApi.sendQrCodeData(body)
            .flatMap { resp ->
                if (resp.isSuccessful) {
                    // Emits true only when the body has a code equal to 100. A missing body or
                    // code gives false.
                    Single.just(
                        resp.body()
                            ?.getAsJsonPrimitive("code")?.asInt?.let { it == 100 } == true
                    )
                } else Single.error(Throwable(""))
            }
    }

    override fun getObjectOtbasy(urlToRequest: String): Single<OtbasyBankObjectResponse> {
        // Sends only the language part of the default locale, for example "ru" for ru_KZ.
        val deviceLanguage = Locale.getDefault().language

        return qrScannerApi.getObjectOtbasy(urlToRequest, deviceLanguage).flatMap { resp ->
            if (resp.isSuccessful) {
                Single.just(resp.body())
            } else {
                // A 500 gets the localized generic error, while other failures carry the HTTP
                // status message.
                when (resp.code()) {
                    500 -> {
                        Single.error(Throwable(appResourceUtils.getString(R.string.response_error)))
                    }
                    else -> {
                        Single.error(Throwable(resp.message()))
                    }
                }
            }
        }
    }
}
