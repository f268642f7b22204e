/*
 * Forwards each P70.01 service call to the matching MainServiceApi method and unwraps the result
 * into an RxJava Single. Every method builds the same header map through generateHeaders(2) and
 * passes it with a URL built from AppSettings.url. Some URLs are a base from
 * P7001_URL_TEST_DETAILS plus a path suffix, and others are one fixed address. The HTTP response
 * then goes through one flatMap rule: a successful status emits the body, and any other status
 * fails the Single with the server's error text.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import com.google.gson.Gson

import io.reactivex.Single

import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.security.SecurityUtils
import kz.fenvomex.mgov.core.storage.SecurePrefUtils
import kz.fenvomex.mgov.features.services.p250.data.GridResponse
import kz.fenvomex.mgov.features.services.p4007.viewmodel.MainServiceApi

import okhttp3.OkHttpClient

/**
 * Implements P7001Repository. It holds no state of its own beyond the injected collaborators, so
 * calls may be made in any order and repeated independently.
 */
class P7001RepositoryImpl @Inject constructor(
    private val mainServiceApi: MainServiceApi,
    private val okHttpClient: OkHttpClient.Builder,
    private val gson: Gson,
    private val securePrefUtils: SecurePrefUtils
) : P7001Repository {

    /**
     * Headers are rebuilt on every call, so a change to the stored SSO value or IIN, or to the
     * device locale or time zone, shows in the next request without recreating the repository.
     */
    private fun generateHeaders(requestVersion: Int): HashMap<String, Any> {
        // The IIN is passed through SecurityUtils.encryptIin before it is sent, so the raw stored
        // value never appears in the header map. The "lang" value is the default locale's language
        // code in upper case, so a device set to Russian sends "RU". The time zone is sent as its
        // ID string, not as an offset.
        return hashMapOf(
            "X-Egov-Mobile-Sso" to securePrefUtils.getSso(),
            "code" to SecurityUtils.encryptIin(securePrefUtils.getIin()),
            "version" to requestVersion,
            "timezone" to TimeZone.getDefault().id,
            "test" to false,
            "lang" to Locale.getDefault().language.uppercase(Locale.getDefault())
        )
    }

    /**
     * The dictionary-style calls in this group share one base path built from
     * P7001_URL_TEST_DETAILS plus "dictionary/P70.01/". Which dictionary the server returns is
     * decided by the request body and the MainServiceApi method, not by the URL.
     */
    override fun initiateTBDRequest(body: TBDRequest): Single<TBDResponse> {
        return mainServiceApi.initiateGetTBDRegistrationsUnits(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/",
            body
        ).flatMap { response ->
            when {
                // isSuccessful is true only for HTTP status codes 200 to 299. In that case the
                // parsed body is emitted as the single value, and a body that is present but empty
                // still counts as success.
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    // Any non-2xx status becomes an error whose message is the raw error body
                    // text, which a subscriber can show or parse. If there is no error body, a
                    // fixed fallback message is used instead. Calling string() reads the error
                    // body stream, so it can be read only once.
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * Takes the same path as initiateTBDRequest, but with its own request type and API method. The
     * server tells the dictionaries apart by the body it receives.
     */
    override fun initiateApplicationTypeRequest(body: ApplicationTypeRequest): Single<ApplicationTypeResponse> {
        return mainServiceApi.initiateGetApplicationType(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    override fun initiateOwnRightsRequest(body: OwnRightsRequest): Single<OwnRightsResponse> {
        return mainServiceApi.initiateGetRightsToOwn(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    override fun initiateGetTBDStockTypes(body: TBDStockTypesRequest): Single<TBDStockResponse> {
        return mainServiceApi.initiateGetTBDStockTypes(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    override fun initiateGetTBDStockSeries(body: TBDStockSeriesRequest): Single<TBDStockSeriesResponse> {
        return mainServiceApi.initiateGetTBDStockSeries(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    override fun initiateGetTBDStockCategories(body: TBDStockCategoriesRequest): Single<TBDStockCategoriesResponse> {
        return mainServiceApi.initiateGetTBDStockCategories(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }

    }

    override fun initiateGetTBDStockRegions(body: TBDStockRegionsRequest): Single<TBDStockRegionsResponse> {
        return mainServiceApi.initiateGetTBDStockRegions(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    override fun initiateGetTBDStockRegistrationReason(
        body: TBDStockRegistrationsReasonRequest
    ): Single<TBDStockRegistrationsReasonResponse> {
        return mainServiceApi.initiateGetTBDReregistrationsReasons(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "dictionary/P70.01/ ",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * Posts the full application data to an absolute cost-data address, not to the
     * P7001_URL_TEST_DETAILS base. AppSettings.url gets the whole address here rather than a key
     * plus suffix.
     */
    override fun initiateGetStaticCostData(body: P7001ApplicationData): Single<StaticCostDataResponse> {
        return mainServiceApi.initiateStaticCostDate(
            generateHeaders(2),
            AppSettings.url("http://203.0.113.10/e-services/P70.01/rest/app/static-cost-data"),
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }


    /**
     * This is a GET-style call with no body argument. The only field used from the request object
     * is uin, and it is put into the query string as given. For example, uin 123 produces
     * "...verification-types?uin=123".
     */
    override fun initiateVerificationType(body: P7001VerificationTypesRequest): Single<P7001VerificationTypesResponse> {
        return mainServiceApi.initiateVerificationTypes(
            generateHeaders(2),
            AppSettings.url("http://203.0.113.10/e-services/P70.01/rest/app/verification-types?uin=${body.uin}")
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * The request object is accepted but never read. The API call carries only the headers and a
     * fixed URL for the hierarchical TAX_STRUCTURES dictionary.
     */
    override fun initiateTaxStructures(body: TaxStructureRequest): Single<P7001TaxStructuresResponse> {
        return mainServiceApi.initiateGetTaxStructures(
            generateHeaders(2),
            AppSettings.url("http://203.0.113.10/e-services/P70.01/rest/dictionary/hierarchical/TAX_STRUCTURES")
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * Sends the same P7001ApplicationData type used by initiateGetStaticCostData to the xml
     * endpoint. The P7001GeneratedXML result is what a signing step would work on before
     * initiateSendSignedXML is called.
     */
    override fun initiateGenerateXML(body: P7001ApplicationData): Single<P7001GeneratedXML> {
        return mainServiceApi.initiateGenerateXML(generateHeaders(2), AppSettings.url("http://203.0.113.10/e-services/P70.01/rest/app/xml"), body)
            .flatMap { response ->
                when {
                    response.isSuccessful -> {
                        Single.just(response.body()!!)
                    }
                    else -> {
                        Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                    }
                }
            }
    }

    /**
     * Posts the signed XML to the "sendEds/P70.01/" suffix under the P7001_URL_TEST_DETAILS base.
     * The result is the shared GridResponse type from the p250 feature, not a P70.01-specific
     * class.
     */
    override fun initiateSendSignedXML(body: P7001SignedXMLRequest): Single<GridResponse> {
        return mainServiceApi.initiateSendSignedXML(
            generateHeaders(2),
            AppSettings.url(P7001_URL_TEST_DETAILS) + "sendEds/P70.01/",
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * The request number is put straight into the URL path, so the body itself is not sent. A
     * requestNumber of 42 produces ".../request-states/42".
     */
    override fun initiateStatusRequest(body: StatusP7001Request): Single<StatusP7001Response> {
        return mainServiceApi.initiateRequestStatusP7001(
            generateHeaders(2),
            AppSettings.url("http://203.0.113.10/e-services/P70.01/rest/request-states/${body.requestNumber}")
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * Uses the same request and response types as initiateStatusRequest, but sends the whole
     * request object as a body to a different, fixed status address. Callers choose between the
     * two lookups by which method they call.
     */
    override fun getStatus(body: StatusP7001Request): Single<StatusP7001Response> {
        return mainServiceApi.getStatus(
            generateHeaders(2),
            AppSettings.url("http://203.0.113.10/egovmobile/egov/requestStates/P70.01"),
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }

    /**
     * Payment follows the same pattern as every other call here. A non-2xx reply surfaces only as
     * a Throwable carrying the error body text, so callers must inspect that message to tell
     * payment failures apart.
     */
    override fun initiatePay(body: P7001PayRequest): Single<P7001PayResponse> {
        return mainServiceApi.initiatePay(
            generateHeaders(2),
            AppSettings.url("http://203.0.113.10/e-services/P70.01/rest/app/pay"),
            body
        ).flatMap { response ->
            when {
                response.isSuccessful -> {
                    Single.just(response.body()!!)
                }
                else -> {
                    Single.error(Throwable(response.errorBody()?.string() ?: "Ошибка"))
                }
            }
        }
    }
}
