/*
 * Sends authenticated calls to service endpoints through the two API interfaces and wraps each in
 * an RxJava Single. Every call identifies the user with the stored sso value and the encrypted iin
 * from SecurePrefUtils. The generic GET and POST methods build their full header map with
 * generateHeaders. The dedicated calls pass only the headers they need. Several of them turn an
 * unsuccessful HTTP response into a failed Single that carries the error body or a fixed message.
 */
package kz.fenvomex.mgov.features.dynamic_services.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.JsonObject
import io.reactivex.Single
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.model.CurrentUserResponse
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi
import kz.fenvomex.mgov.features.dynamic_services.data.ResidenceFromNit
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceApi

/**
 * The generic request methods can target any endpoint and return raw JsonObject bodies for the
 * caller to interpret.
 */
class DynamicServicesRepositoryImpl @Inject constructor(
        private val dynamicServiceApi: DynamicServiceApi,
        private val serviceApi: ServiceApi,
        private val securePrefUtils: SecurePrefUtils
) : DynamicServicesRepository {

    override fun makeGetRequest(url: String, params: Map<String, Any?>?, requestVersion: Int, contractId: String?): Single<JsonObject> {
        val headers = generateHeaders(requestVersion, contractId)
        // A null map and an empty map both take the overload without query parameters, so no empty
        // parameter set is ever sent.
        return if (params.isNullOrEmpty()) {
            // Under Retrofit, a non-2xx response has a null body(), and RxJava 2 fails the Single
            // when map returns null.
            dynamicServiceApi.makeGetRequest(headers, url).map {
                it.body()
            }
        } else {

            dynamicServiceApi.makeGetRequest(headers, url, params).map {
                it.body()
            }
        }
    }

    override fun makePostRequest(url: String, params: Map<String, Any?>?, requestVersion: Int, contractId: String?): Single<JsonObject> {
        val headers = generateHeaders(requestVersion, contractId)
        // Same null-or-empty split as the GET path, choosing between the body-less and
        // parameterised POST overloads.
        return if (params.isNullOrEmpty()) {
            dynamicServiceApi.makePostRequest(headers, url).map {
                it.body()
            }
        } else {
            dynamicServiceApi.makePostRequest(headers, url, params).map {
                it.body()
            }
        }
    }

    /**
     * Posts the signed XML wrapped as {"xml": ...} and resolves to the "requestNumber" string from
     * the response.
     */
    override fun sendEds(serviceCode: String, signedXml: String): Single<String?> {
        val body = JsonObject()
        body.addProperty("xml", signedXml)

        return serviceApi.sendEds(
                securePrefUtils.sso,
                SecurityUtils.encryptIin(securePrefUtils.iin),
                serviceCode,
                body
        ).flatMap { response ->
            if (response.isSuccessful) {
                Single.just(
                        response.body()?.getAsJsonPrimitive("requestNumber")?.asString
                )
            } else {
                // The server's error body text becomes the Throwable message, so callers can show
                // it directly.
                Single.error(Throwable(response.errorBody()?.string()))
            }

        }
    }

    override fun downloadBitmap(url: String): Single<Bitmap> {
        // Timestamp query keeps cached images from being reused
        val fullUrl = "$url?${System.currentTimeMillis()}"
        return dynamicServiceApi.makeGetRequestFile(
                sso = securePrefUtils.sso,
                code = SecurityUtils.encryptIin(securePrefUtils.iin),
                endUrl = fullUrl
        )
                .map {
                    // The response body bytes are decoded as a bitmap; the sso and encrypted iin
                    // travel as individual arguments rather than through generateHeaders.
                    BitmapFactory.decodeStream(it.body()?.byteStream())
                }
    }

    override fun getCurrentUser(service: String, endPoint: String): Single<CurrentUserResponse> {
        val body = JsonObject().apply {
            addProperty("service", service)
        }

        // The encrypted iin goes in the argument named service, while the actual service name
        // travels in the JSON body.
        return dynamicServiceApi.getCurrentUser(
                securePrefUtils.sso,
                Locale.getDefault().language.uppercase(Locale.getDefault()),
                1060091,
                service = SecurityUtils.encryptIin(securePrefUtils.iin),
                jsonObject = body,
                endUrl = endPoint
        )
    }

    override fun getResidencesP4042(rka: String): Single<ResidenceFromNit> {
        val headers = hashMapOf<String, Any?>().apply {
            put("X-Egov-Mobile-Sso", securePrefUtils.sso)
            put("code", SecurityUtils.encryptIin(securePrefUtils.iin))
        }

        val params = hashMapOf<String, Any>().apply {
            put("rka", rka)
        }

        // The rka value is put into the URL path, not into a query parameter.
        val endPoint = AppSettings.url("https://m.egov.kz/e-services/P40.42/rest/gbdfl/find-registered-people/$rka")
        return dynamicServiceApi.getResidences(
                headers = headers, endUrl = endPoint
        ).flatMap {
            if (it.isSuccessful) {
                Single.just(it.body())
            } else {
                Single.error(Throwable(it.errorBody()?.string()))
            }
        }
    }


    override fun checkGrnz(numberPlate: String): Single<Boolean> {

        val body = JsonObject().apply {
            addProperty("grnz", numberPlate)
            // The body carries the iin as stored, while the "code" header carries its encrypted
            // form.
            addProperty("iin", securePrefUtils.iin)
        }

        return dynamicServiceApi.checkGrnz(
                endUrl = AppSettings.url("https://my.egov.kz/services/REG01/rest/app/grnzStorage"),
                service = body,
                sso = securePrefUtils.sso,
                code = SecurityUtils.encryptIin(securePrefUtils.iin)
        ).flatMap {
            if (it.isSuccessful) {
                // A body without "exist" fails the Single, as a non-2xx status does.
                Single.just(it.body()?.getAsJsonPrimitive("exist")?.asBoolean!!)
            } else {
                // The fixed message replaces the server's error body here, unlike sendEds and
                // getResidencesP4042.
                Single.error(Throwable("Ошибка запроса"))
            }
        }
    }

    override fun getRegCode(): Single<String> {

        return dynamicServiceApi.getRegCode(
                endUrl = AppSettings.url("https://my.egov.kz/services/REG01/rest/app/get-reg-code"),
                sso = securePrefUtils.sso,
                code = SecurityUtils.encryptIin(securePrefUtils.iin)
        ).flatMap {
            if (it.isSuccessful) {
                // The string template converts the body to text, so a null body yields the literal
                // string "null" instead of an error.
                Single.just("${it.body()}")
            } else {
                Single.error(Throwable("Ошибка получения кода"))
            }
        }
    }


    /**
     * Builds the header map shared by makeGetRequest and makePostRequest. The values for "test"
     * and "timezone" come from here rather than from the caller.
     */
    private fun generateHeaders(requestVersion: Int, contractId: String?): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("X-Egov-Mobile-Sso", securePrefUtils.sso)
            put("code", SecurityUtils.encryptIin(securePrefUtils.iin))
            put("version", requestVersion)
            put("timezone", TimeZone.getDefault().id)
            put("test", false)
            put("lang", Locale.getDefault().language.uppercase(Locale.getDefault()))
            // The "contract" header is added only when contractId is not null, so the server sees
            // no contract key at all in that case.
            contractId?.let {
                put("contract", it)
            }
        }
    }

}
