/*
 * Builds the app's networking graph for Dagger: base-URL strings, trust managers and TLS socket
 * factories, OkHttp client builders carrying a shared interceptor chain, Retrofit instances, and
 * the API interfaces Retrofit generates from them. Each type resolves through a chain of
 * qualifiers. For example, NotificationApi takes the SSL_JSON_PROFILE Retrofit, which takes the
 * MY_EGOV URL and the SSL_BUILDER_JSON builder, which wraps a client built from the SSL_OK_HTTP
 * builder, itself copied from OK_HTTP. The @Named strings are the only link between producer and
 * consumer, so both sides must spell them identically. Every provider is @Singleton, so each
 * qualified object is created once per component and then shared.
 */
package kz.fenvomex.mgov.core.di.modules

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.network.NetworkCheckInterceptor
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.core.network.api.FileApi
import kz.fenvomex.mgov.core.network.api.IdpApi
import kz.fenvomex.mgov.core.network.api.VerifySignApi
import kz.fenvomex.mgov.core.repository.user.UserApi
import kz.fenvomex.mgov.core.security.AppKeyStore
import kz.fenvomex.mgov.core.utils.LogoutListener
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils
import kz.fenvomex.mgov.features.auth.data.AuthApi
import kz.fenvomex.mgov.features.digidocs.data.api.DigitalDocsApi
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdApi
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdQAApi
import kz.fenvomex.mgov.features.document.data.api.DocumentApi
import kz.fenvomex.mgov.features.dynamic_services.data.DynamicServiceApi
import kz.fenvomex.mgov.features.dynamic_services.data.ServiceApi
import kz.fenvomex.mgov.features.eds.data.api.EdsCreationApi
import kz.fenvomex.mgov.features.notifications.data.NewNotificationApi
import kz.fenvomex.mgov.features.notifications.data.NotificationApi
import kz.fenvomex.mgov.features.profile.presentation.my_cards.CardApi
import kz.fenvomex.mgov.features.profile.presentation.settings.data.api.SettingsApi
import kz.fenvomex.mgov.features.request_history.data.InboxApi
import kz.fenvomex.mgov.features.scanner.data.QrScannerApiSign
import kz.fenvomex.mgov.features.service_catalog.data.api.ServiceEvaluationApi
import kz.fenvomex.mgov.features.services.p18position.data.P18PositionServiceApi
import kz.fenvomex.mgov.features.services.p2019.data.P2019ApiService
import kz.fenvomex.mgov.features.services.p250.data.P250Api
import kz.fenvomex.mgov.features.services.p4007.viewmodel.MainServiceApi
import kz.fenvomex.mgov.features.services.p6132.data.P6132ServiceApi
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

private const val EGOV_URL = "https://portal.example/"
private const val MY_EGOV_URL = "https://my.portal.example"
private const val M_EGOV_URL = "https://m.portal.example"
private const val TEST_EGOV_URL = "http://test.my.portal.example/"

/**
 * The providers below write their qualifiers as string literals, not as these constants, so each
 * constant's value must stay equal to the literal it mirrors. An injection site using a constant
 * whose text drifts finds no binding, and the Dagger build fails.
 */
const val MY_EGOV = "MY_EGOV"
const val DIGITAL_ID_API = "DIGITAL_ID_API"
const val EGOV = "EGOV"
const val M_EGOV = "M_EGOV"

const val DIGITAL_ID_QA_API = "DIGITAL_ID_QA_API"
const val IDP_API = "IDP_API"
const val P2019_SERVICE_API = "P2019_SERVICE_API"
const val SERVICE_API = "SERVICE_API"
const val MAIN_SERVICE_API = "MAIN_SERVICE_API"
const val FILE_API = "FILE_API"
const val FILE_API_XML = "FILE_API_XML"
const val DOCUMENT_API = "DOCUMENT_API"
const val MY_PROFILE_API = "MY_PROFILE_API"

const val EDS_CREATION_API = "EDS_CREATION_API"
const val EDS_CREATION_API_2 = "EDS_CREATION_API_2"

// Dynamic
const val DYNAMIC_SERVICE_API = "DYNAMIC_SERVICE_API"

// M-PROFILE
const val M_PROFILE_API = "M_PROFILE_API"
const val PROFILE_SERVICE_API = "PROFILE_SERVICE_API"

const val TEST_PROFILE_API = "TEST_PROFILE_API"
const val M_EGOV_TEST = "M_EGOV_TEST"
const val AUTH_API_JSON = "AUTH_API_JSON"
const val AUTH_API_XML = "AUTH_API_XML"
const val AUTH_API = "AUTH_API"

const val SSL_JSON = "SSL_JSON"
const val SSL_JSON_PROFILE = "SSL_JSON_PROFILE"
const val SSL_JSON_PROFILE_2 = "SSL_JSON_PROFILE_2"
const val SSL_JSON_PROFILE_3 = "SSL_JSON_PROFILE_3"
const val SSL_JSON_PROFILE_4 = "SSL_JSON_PROFILE_4"
const val SSL_XML = "SSL_XML"
const val SSL_OK_HTTP = "SSL_OK_HTTP"
const val SSL_BUILDER_XML = "SSL_BUILDER_XML"
const val COMMON_XML = "COMMON_XML"
const val SSL_BUILDER_JSON = "SSL_BUILDER_JSON"


const val SETTINGS_TEST_URL = "https://my.portal.example"
const val SETTINGS_URL = "SETTINGS_URL"
const val SETTINGS_RETROFIT = "SETTINGS_RETROFIT"
const val SETTINGS_API = "SETTINGS_API"

// Auth idp
private const val TEST_IDP_EGOV_URL = "http://203.0.113.10"
private const val TEST_IDP_EGOV_URL_INSECURE = "http://203.0.113.10"
const val TEST_IDP = "TEST_IDP"
const val TEST_IDP_INSECURE = "TEST_IDP_INSECURE"
const val AUTH_TEST_IDP = "AUTH_TEST_IDP"
const val AUTH_TEST_IDP_INSECURE = "AUTH_TEST_IDP_INSECURE"
const val AUTH_API_TEST_IDP = "AUTH_API_TEST_IDP"
const val COMMON = "COMMON"

// SSL DOC
const val SSL_DOC = "SSL_DOC"
const val SSL_OK_HTTP_DOC = "SSL_OK_HTTP_DOC"
const val FILE_API_SSL_DOC = "FILE_API_SSL_DOC"


const val TEST_MY = "TEST_MY"


// OK SOCKET
const val SOCKET_OK_HTTP = "SOCKET_OK_HTTP"

// Digital Docs
const val DIGITAL_DOCS = "DIGITAL_DOCS"
const val DIGITAL_DOCS_RETROFIT = "DIGITAL_DOCS_RETROFIT"
const val DIGITAL_DOCS_URL = "https://m.portal.example/"
const val DIGITAL_DOCS_API = "DIGITAL_DOCS_API"


// Simple
const val SIMPLE_OK_HTTP = "SIMPLE_OK_HTTP"

// Service evaluation
const val SERVICE_EVALUATION_BASE_URL = "https://m.portal.example/feedback/"
const val SERVICE_EVALUATION_API = "SERVICE_EVALUATION_API"
const val SERVICE_EVALUATION_RETROFIT = "SERVICE_EVALUATION_RETROFIT"
const val SERVICE_EVALUATION_URL = "SERVICE_EVALUATION_URL"

// TRUST_MANAGERS
const val TRUST_MANAGERS = "TRUST_MANAGERS"
/**
 * TRUST_MANAGERS names the forwarding wrapper array built at the end of the class.
 * TRUST_MANAGERS_RAW names the array AppKeyStore builds from the nca_rsa raw resource, whose first
 * element the wrapper also forwards to.
 */
const val TRUST_MANAGERS_RAW = "TRUST_MANAGERS_RAW"

// IDP egov
private const val IDP_EGOV_URL = "https://idp.portal.example"
private const val IDP_EGOV_WSS_URL = "wss://idp.portal.example/idp-notifly/websocket/notifly"
const val IDP_EGOV = "IDP_EGOV"
const val IDP_EGOV_WSS = "IDP_EGOV_WSS"

const val GRAPH_QL_CREDENTIALS = "GRAPH_QL_CREDENTIALS"

const val OK_HTTP = "OK_HTTP"

/**
 * Every base URL goes through AppSettings.url, so the mgov.server setting points them all at one
 * server.
 */
@Module
class NetworkModule @Inject constructor(private val app: MGovApp) {

    //region NetworkDependencies
    @Provides
    @Named("IDP_EGOV")
    @Singleton
    internal fun provideIdpEgovUrl(): String {
        // Base URL of SSL_JSON, SSL_XML and AUTH_TEST_IDP_INSECURE. IdpApi, DynamicServiceApi,
        // EdsCreationApi, MainServiceApi, VerifySignApi, P18PositionServiceApi, P250Api,
        // P6132ServiceApi, the JSON and XML AuthApi bindings and DigitalIdQAApi all resolve their
        // relative paths against whatever AppSettings.url returns here.
        return AppSettings.url("https://idp.portal.example")
    }

    @Provides
    @Named("IDP_EGOV_WSS")
    @Singleton
    internal fun provideIdEgovWssUrl(): String {
        // Handed out only as a String. It must not reach Retrofit's baseUrl, which parses through
        // HttpUrl and accepts only the http and https schemes, so a wss address there throws
        // IllegalArgumentException.
        return AppSettings.url("wss://idp.portal.example/idp-notifly/websocket/notifly")
    }

    @Provides
    @Named("EGOV")
    @Singleton
    internal fun provideEgovUrl(): String {
        return AppSettings.url("https://portal.example/")
    }

    @Provides
    @Named("M_EGOV")
    @Singleton
    internal fun provideMEgovUrl(): String {
        // Shared by COMMON, COMMON_XML, SSL_DOC, SSL_JSON_PROFILE_2 and SSL_JSON_PROFILE_4, so
        // changing it moves every API bound to those five Retrofit instances at once.
        return AppSettings.url("https://m.portal.example")
    }

    @Provides
    @Named("MY_EGOV")
    @Singleton
    internal fun provideMyEgovUrl(): String {
        // Base URL of SSL_JSON_PROFILE, which serves NotificationApi, CardApi, the MY_PROFILE_API
        // UserApi and P2019ApiService.
        return AppSettings.url("https://my.portal.example")
    }

    @Provides
    @Named("TEST_IDP")
    @Singleton
    internal fun provideTestIdpUrl(): String {
        // A plain http address. It can be dialed only because the OK_HTTP builder, from which
        // AUTH_TEST_IDP's client is copied, lists ConnectionSpec.CLEARTEXT; without that spec
        // OkHttp fails such calls with UnknownServiceException.
        return AppSettings.url("http://203.0.113.10")
    }

    @Provides
    @Named("TEST_MY")
    @Singleton
    internal fun provideTestEgovUrl(): String {
        // Also plain http. It feeds SSL_JSON_PROFILE_3 and through it the TEST_PROFILE_API
        // UserApi.
        return AppSettings.url("http://test.my.portal.example/")
    }

    @Provides
    @Named("TEST_IDP_INSECURE")
    @Singleton
    internal fun provideTestIdpInsecureUrl(): String {
        // Passes AppSettings.url the same input that provideIdpEgovUrl does.
        return AppSettings.url("https://idp.portal.example")
    }

    @Provides
    @Named("SETTINGS_URL")
    @Singleton
    internal fun provideSettingsUrl(): String {
        // Same input as MY_EGOV but a separate binding. SETTINGS_RETROFIT reads it, so settings
        // calls can be pointed elsewhere here without moving the profile APIs.
        return AppSettings.url("https://my.portal.example")
    }

    @Provides
    @Named("DIGITAL_DOCS")
    @Singleton
    internal fun provideDigitalDocsUrl(): String {
        // The trailing slash is harmless here. Retrofit's baseUrl rejects a URL only when its last
        // path segment is non-empty, and a host-only URL already has the path "/".
        return AppSettings.url("https://m.portal.example/")
    }

    @Provides
    @Named("SERVICE_EVALUATION_URL")
    @Singleton
    internal fun provideServiceEvaluationUrl(): String {
        // This one needs its trailing slash, because Retrofit would reject ".../feedback" for
        // having a non-empty last segment. With ".../feedback/", an endpoint path "rate" resolves
        // to ".../feedback/rate", while "/rate" drops the feedback segment and hits the host root.
        return AppSettings.url("https://m.portal.example/feedback/")
    }

    @Provides
    @Singleton
    @Named("TRUST_MANAGERS_RAW")
    internal fun provideTrustManagerArrayRaw(): Array<TrustManager> {
        // Consumers cast element 0 to X509TrustManager, so the array AppKeyStore returns for
        // nca_rsa must be non-empty with an X509 manager first; otherwise provisioning fails with
        // an exception.
        return AppKeyStore.getTrustManagers(app, R.raw.nca_rsa)
    }

    /**
     * Loads the root_rsa raw certificate into an empty in-memory keystore and returns a manager
     * that trusts only chains ending at that single certificate, with no system CAs. It is
     * injected under its type and also called directly by provideSocketOkHttpClientBuilder. The
     * direct call skips Dagger's singleton scope and reads the resource again.
     */
    @Provides
    @Singleton
    internal fun provideTrustManager(): X509TrustManager {
        // create an x509 trustmanager and put the trusted certificates to the keystore
        val cf = CertificateFactory.getInstance("X.509")
        var ca: Certificate
        // Opened before the try so the finally block can close it whether or not parsing succeeds.
        // A malformed resource makes generateCertificate throw CertificateException, which aborts
        // provisioning.
        val inputStream = BufferedInputStream(app.resources.openRawResource(R.raw.root_rsa))

        try {
            ca = cf.generateCertificate(inputStream)
        } finally {
            inputStream.close()
        }

        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)

        // Loading with a null stream initialises an empty keystore; calling setCertificateEntry on
        // an uninitialised keystore throws KeyStoreException.
        keyStore.load(null, null)
        // The alias must be unique within this keystore, because a second trusted-certificate
        // entry under "ca" would replace this one.
        keyStore.setCertificateEntry("ca", ca)

        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)

        // Create a TrustManager that trusts the CAs in our KeyStore
        tmf.init(keyStore)

        // The default factory algorithm puts its X509 manager first, so index 0 is taken and cast.
        // A factory whose first manager had another type would raise ClassCastException here.
        return tmf.trustManagers[0] as X509TrustManager
    }


    /**
     * A TLS context whose only trust source is the root_rsa manager. The null key-manager argument
     * means no client certificate is offered. provideSocketOkHttpClientBuilder installs the
     * resulting factory.
     */
    @Provides
    @Singleton
    internal fun provideSocketFactory(manager: X509TrustManager): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(manager), SecureRandom())
        return sslContext.socketFactory
    }

    /**
     * Same interceptors, 90-second timeouts and redirect policy as OK_HTTP, but with no explicit
     * connectionSpecs call, so OkHttp's default specs apply. Application interceptors run in the
     * order added: logging sees the request first and the response last, so it records whatever
     * the network-check interceptor produces.
     */
    @Provides
    @Singleton
    @Named("SIMPLE_OK_HTTP")
    internal fun provideSimpleOkHttpClientBuilder(
            networkCheckInterceptor: NetworkCheckInterceptor,
            chuckerInterceptor: ChuckerInterceptor,
            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient.Builder {
        // Redirects are not followed, so a 3xx response reaches the caller as-is, with its
        // Location header intact.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(networkCheckInterceptor)
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(false)
                .followSslRedirects(false)

        return okHttpClient
    }

    //endregion

    //region NetworkObjects

    @Provides
    @Singleton
    internal fun provideNetworkChecker(): NetworkChecker {
        return NetworkChecker(app)
    }

    /**
     * Bound under the Interceptor key. Dagger matches bindings by exact type, so parameters
     * declared as NetworkCheckInterceptor, like those of the builder providers in this class, are
     * not served by this method.
     */
    @Provides
    @Singleton
    internal fun provideNetworkCheckerInterceptor(
            networkChecker: NetworkChecker,
            logoutListener: LogoutListener,
            appResourceUtils: AppResourceUtils,
            gson: Gson): Interceptor {
        return NetworkCheckInterceptor(networkChecker, logoutListener, appResourceUtils, gson)
    }

    /**
     * Level NONE makes the interceptor pass requests through without logging. Raising it to BODY
     * would log headers and bodies for every client derived from OK_HTTP or SIMPLE_OK_HTTP.
     */
    @Provides
    @Singleton
    internal fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    /**
     * An empty redaction set means Chucker stores every header value as sent.
     * alwaysReadResponseBody makes it read the body even when the caller does not consume it.
     */
    @Provides
    @Singleton
    internal fun provideChuckerInterceptor(): ChuckerInterceptor {
        return ChuckerInterceptor.Builder(app)
            .redactHeaders(emptySet<String>())
            .alwaysReadResponseBody(true)
            .build()
    }

    /**
     * Lenient parsing lets the shared Gson accept loosely formed JSON, such as unquoted names or
     * single-quoted strings, instead of throwing. The registered adapter applies to the type
     * GsonTypeToken reports. This Gson feeds COMMON, SSL_DOC, SSL_BUILDER_JSON and the interceptor
     * provider.
     */
    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        val createGson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(GsonTypeToken().type, GsonTypeAdapter())
        return createGson.create()
    }

    @Provides
    @Singleton
    internal fun provideLogoutListener(): LogoutListener {
        // Works only while MGovApp implements LogoutListener; otherwise the cast throws
        // ClassCastException when the listener is first provided.
        return app as LogoutListener
    }
    //endregion

    //region NetworkApiServices
    @Provides
    @Singleton
    internal fun provideServiceApi(@Named("COMMON") retrofit: Retrofit): ServiceApi {
        // Retrofit.create returns a proxy and throws IllegalArgumentException unless the type is
        // an interface. Each endpoint's annotations and converters are checked the first time that
        // method is called. COMMON uses the plain OK_HTTP client against the M_EGOV host, without
        // the custom trust managers.
        return retrofit.create<ServiceApi>(ServiceApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideInboxApi(@Named("COMMON") retrofit: Retrofit): InboxApi {
        return retrofit.create<InboxApi>(InboxApi::class.java)
    }

    /**
     * SSL_JSON_PROFILE_2 points at the M_EGOV host through the custom-trust client.
     */
    @Provides
    @Singleton
    internal fun provideQrScannerApiSign(@Named("SSL_JSON_PROFILE_2") retrofit: Retrofit): QrScannerApiSign {
        return retrofit.create<QrScannerApiSign>(QrScannerApiSign::class.java)
    }

    @Provides
    @Singleton
    internal fun provideNotificationApi(@Named("SSL_JSON_PROFILE") retrofit: Retrofit): NotificationApi {
        return retrofit.create<NotificationApi>(NotificationApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideNewNotificationApi(@Named("SSL_JSON_PROFILE_2") retrofit: Retrofit): NewNotificationApi {
        return retrofit.create<NewNotificationApi>(NewNotificationApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideCardApi(@Named("SSL_JSON_PROFILE") retrofit: Retrofit): CardApi {
        return retrofit.create<CardApi>(CardApi::class.java)
    }

    /**
     * AuthApi is bound four times and told apart only by qualifier: AUTH_API (COMMON, scalars and
     * Gson, default trust), AUTH_API_XML (SimpleXml converter), AUTH_API_JSON and
     * AUTH_API_TEST_IDP. An unqualified AuthApi parameter has no binding and fails the Dagger
     * build.
     */
    @Provides
    @Named("AUTH_API")
    @Singleton
    internal fun provideAuthApi(@Named("COMMON") retrofit: Retrofit): AuthApi {
        return retrofit.create<AuthApi>(AuthApi::class.java)
    }

    @Provides
    @Named("AUTH_API_XML")
    @Singleton
    internal fun provideSSLAuthApi(@Named("SSL_XML") retrofit: Retrofit): AuthApi {
        return retrofit.create<AuthApi>(AuthApi::class.java)
    }

    @Provides
    @Named("AUTH_API_JSON")
    @Singleton
    internal fun provideSSLAuthApiJson(@Named("SSL_JSON") retrofit: Retrofit): AuthApi {
        return retrofit.create<AuthApi>(AuthApi::class.java)
    }

    @Provides
    @Named("AUTH_API_TEST_IDP")
    @Singleton
    internal fun provideTestIdpAuthApiJson(@Named("AUTH_TEST_IDP") retrofit: Retrofit): AuthApi {
        return retrofit.create<AuthApi>(AuthApi::class.java)
    }

    /**
     * UserApi likewise has four qualified bindings. MY_PROFILE_API uses MY_EGOV. M_PROFILE_API and
     * PROFILE_SERVICE_API use M_EGOV, the latter with default trust. TEST_PROFILE_API uses
     * TEST_MY.
     */
    @Provides
    @Named("MY_PROFILE_API")
    @Singleton
    internal fun provideProfileApi(@Named("SSL_JSON_PROFILE") retrofit: Retrofit): UserApi {
        return retrofit.create<UserApi>(UserApi::class.java)
    }

    @Provides
    @Named("P2019_SERVICE_API")
    @Singleton
    internal fun provideP2019ServiceApi(@Named("SSL_JSON_PROFILE") retrofit: Retrofit): P2019ApiService {
        return retrofit.create<P2019ApiService>(P2019ApiService::class.java)
    }

    @Provides
    @Named("M_PROFILE_API")
    @Singleton
    internal fun provideMGovProfileApi(@Named("SSL_JSON_PROFILE_2") retrofit: Retrofit): UserApi {
        return retrofit.create<UserApi>(UserApi::class.java)
    }

    @Provides
    @Named("PROFILE_SERVICE_API")
    @Singleton
    internal fun provideProfileServicesApi(@Named("COMMON") retrofit: Retrofit): UserApi {
        return retrofit.create<UserApi>(UserApi::class.java)
    }

    @Provides
    @Named("TEST_PROFILE_API")
    @Singleton
    internal fun provideProfileTestServicesApi(@Named("SSL_JSON_PROFILE_3") retrofit: Retrofit): UserApi {
        return retrofit.create<UserApi>(UserApi::class.java)
    }


    @Provides
    @Named("DOCUMENT_API")
    @Singleton
    internal fun provideDocumentApi(@Named("COMMON") retrofit: Retrofit): DocumentApi {
        return retrofit.create<DocumentApi>(DocumentApi::class.java)
    }


    @Provides
    @Named("DYNAMIC_SERVICE_API")
    @Singleton
    internal fun provideDynamicServiceApi(@Named("SSL_JSON") retrofit: Retrofit): DynamicServiceApi {
        return retrofit.create<DynamicServiceApi>(DynamicServiceApi::class.java)
    }


    @Provides
    @Named("EDS_CREATION_API")
    @Singleton
    internal fun provideEdsCreationApi(@Named("SSL_JSON") retrofit: Retrofit): EdsCreationApi {
        return retrofit.create<EdsCreationApi>(EdsCreationApi::class.java)
    }


    @Provides
    @Named("MAIN_SERVICE_API")
    @Singleton
    internal fun provideMainServiceApi(@Named("SSL_JSON") retrofit: Retrofit): MainServiceApi {
        return retrofit.create<MainServiceApi>(MainServiceApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideP18PositionServiceApi(@Named("SSL_JSON") retrofit: Retrofit): P18PositionServiceApi {
        return retrofit.create<P18PositionServiceApi>(P18PositionServiceApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideP250Api(@Named("SSL_JSON") retrofit: Retrofit): P250Api {
        return retrofit.create(P250Api::class.java)
    }

    @Provides
    @Singleton
    internal fun provideP6132ServiceApi(@Named("SSL_JSON") retrofit: Retrofit): P6132ServiceApi {
        return retrofit.create(P6132ServiceApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideVerifySignApi(@Named("SSL_JSON") retrofit: Retrofit): VerifySignApi {
        return retrofit.create(VerifySignApi::class.java)
    }

    /**
     * The three FileApi bindings differ in client and converters. This one uses COMMON,
     * FILE_API_SSL_DOC uses the SSL_OK_HTTP_DOC client, and FILE_API_XML uses COMMON_XML, which
     * registers only the scalars converter.
     */
    @Provides
    @Named("FILE_API")
    @Singleton
    internal fun provideDynamicFileApi(@Named("COMMON") retrofit: Retrofit): FileApi {
        return retrofit.create<FileApi>(FileApi::class.java)
    }

    @Provides
    @Named("FILE_API_SSL_DOC")
    @Singleton
    internal fun provideDynamicFileSslApi(@Named("SSL_DOC") retrofit: Retrofit): FileApi {
        return retrofit.create<FileApi>(FileApi::class.java)
    }

    /**
     * COMMON_XML registers only the scalars converter, so FileApi methods served here work only
     * with String, primitive, boxed and raw-body types. Any other type fails with
     * IllegalArgumentException when that method is first called.
     */
    @Provides
    @Named("FILE_API_XML")
    @Singleton
    internal fun provideDynamicFileApiXml(@Named("COMMON_XML") retrofit: Retrofit): FileApi {
        return retrofit.create<FileApi>(FileApi::class.java)
    }

    @Provides
    @Named("IDP_API")
    @Singleton
    internal fun provideIdpApi(@Named("SSL_JSON") retrofit: Retrofit): IdpApi {
        return retrofit.create<IdpApi>(IdpApi::class.java)
    }

    /**
     * Reaches the M_EGOV host via SSL_JSON_PROFILE_4. That is a separate Retrofit instance from
     * SSL_JSON_PROFILE_2, though built from the same URL and builder.
     */
    @Provides
    @Named("DIGITAL_ID_API")
    @Singleton
    internal fun provideDigitalIdApi(@Named("SSL_JSON_PROFILE_4") retrofit: Retrofit): DigitalIdApi {
        return retrofit.create<DigitalIdApi>(DigitalIdApi::class.java)
    }

    /**
     * AUTH_TEST_IDP_INSECURE is built from the IDP_EGOV URL, not from TEST_IDP.
     */
    @Provides
    @Named("DIGITAL_ID_QA_API")
    @Singleton
    internal fun provideDigitalIdQAApi(@Named("AUTH_TEST_IDP_INSECURE") retrofit: Retrofit): DigitalIdQAApi {
        return retrofit.create<DigitalIdQAApi>(DigitalIdQAApi::class.java)
    }

    @Provides
    @Named("DIGITAL_DOCS_API")
    @Singleton
    internal fun provideDigitalDocsApi(@Named("DIGITAL_DOCS_RETROFIT") retrofit: Retrofit): DigitalDocsApi {
        return retrofit.create<DigitalDocsApi>(DigitalDocsApi::class.java)
    }

    @Provides
    @Named("SETTINGS_API")
    @Singleton
    internal fun provideSettingsApi(@Named("SETTINGS_RETROFIT") retrofit: Retrofit): SettingsApi {
        return retrofit.create<SettingsApi>(SettingsApi::class.java)
    }

    //endregion

    //region NetworkReatrofit
    @Provides
    @Named("SSL_JSON")
    @Singleton
    internal fun provideSSLRetrofitJson(@Named("IDP_EGOV") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        // Every SSL_BUILDER_JSON consumer calls baseUrl on the same singleton Retrofit.Builder.
        // build copies the current settings into a new Retrofit, so each result keeps the URL set
        // just before it, while the shared builder keeps whichever URL was set last. baseUrl must
        // therefore always be set immediately before build.
        return builder.baseUrl(baseUrl)
                .build()
    }

    @Provides
    @Named("SSL_JSON_PROFILE")
    @Singleton
    internal fun provideSSLRetrofitProfileJson(@Named("MY_EGOV") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    @Provides
    @Named("AUTH_TEST_IDP")
    @Singleton
    internal fun provideAuthIdpRetrofitProfileJson(@Named("TEST_IDP") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }


    @Provides
    @Named("AUTH_TEST_IDP_INSECURE")
    @Singleton
    internal fun provideAuthIdpInsecureRetrofitProfileJson(@Named("IDP_EGOV") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    @Provides
    @Named("SSL_JSON_PROFILE_3")
    @Singleton
    internal fun provideCardProfile(@Named("TEST_MY") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()


    }


    @Provides
    @Named("SSL_JSON_PROFILE_2")
    @Singleton
    internal fun provideSSLRetrofitProfileJson2(@Named("M_EGOV") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    @Provides
    @Named("SSL_JSON_PROFILE_4")
    @Singleton
    internal fun provideSSLRetrofitProfileJson4(@Named("M_EGOV") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    @Provides
    @Named("SSL_XML")
    @Singleton
    internal fun provideSSLRetrofitXml(@Named("IDP_EGOV") baseUrl: String, @Named("SSL_BUILDER_XML") builder: Retrofit.Builder): Retrofit {
        // Uses SSL_BUILDER_XML, where the SimpleXml converter is the only one registered for
        // request and response bodies.
        return builder.baseUrl(baseUrl)
                .build()
    }

    /**
     * Converter order matters because Retrofit asks the factories in order.
     * ScalarsConverterFactory claims only String, primitives and their boxes, so a String result
     * is the raw body text. GsonConverterFactory accepts any type and must stay after it, or
     * String results would be parsed as JSON.
     */
    @Provides
    @Named("COMMON")
    @Singleton
    internal fun provideRetrofit(
            @Named("M_EGOV") baseUrl: String,
            @Named("OK_HTTP") okHttpBuilder: OkHttpClient.Builder,
            gson: Gson): Retrofit {
        // okHttpBuilder.build() runs here, so this Retrofit gets its own OkHttpClient. Clients
        // built from one builder still share that builder's dispatcher and connection pool.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @Named("COMMON_XML")
    @Singleton
    internal fun provideRetrofitXml(@Named("M_EGOV") baseUrl: String, @Named("OK_HTTP") okHttpBuilder: OkHttpClient.Builder): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }


    /**
     * Differs from COMMON only in its client, which comes from SSL_OK_HTTP_DOC and so carries the
     * custom socket factory.
     */
    @Provides
    @Named("SSL_DOC")
    @Singleton
    internal fun provideRetrofitSslDoc(
            @Named("M_EGOV") baseUrl: String,
            @Named("SSL_OK_HTTP_DOC") okHttpBuilder: OkHttpClient.Builder,
            gson: Gson): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }


    @Provides
    @Named("SERVICE_EVALUATION_API")
    @Singleton
    internal fun provideServiceEvaluationApi(@Named("SERVICE_EVALUATION_RETROFIT") retrofit: Retrofit): ServiceEvaluationApi {
        return retrofit.create<ServiceEvaluationApi>(ServiceEvaluationApi::class.java)
    }

    // region Settings
    @Provides
    @Named("SETTINGS_RETROFIT")
    @Singleton
    internal fun providesProfileSettingsJson(@Named("SETTINGS_URL") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    @Provides
    @Named("DIGITAL_DOCS_RETROFIT")
    @Singleton
    internal fun providesDigitalDocumentsJson(@Named("DIGITAL_DOCS") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    // endregion

    @Provides
    @Named("SERVICE_EVALUATION_RETROFIT")
    @Singleton
    internal fun providesServiceEvaluationRetrofit(@Named("SERVICE_EVALUATION_URL") baseUrl: String, @Named("SSL_BUILDER_JSON") builder: Retrofit.Builder): Retrofit {
        return builder.baseUrl(baseUrl)
                .build()
    }

    //endregions

    //region NetworkOkHttp & SSL
    @Provides
    @Named("SSL_BUILDER_JSON")
    @Singleton
    internal fun provideSSLRetrofitJsonBase(@Named("SSL_OK_HTTP") okHttpBuilder: OkHttpClient.Builder,
                                            gson: Gson): Retrofit.Builder {
        // No base URL is set here. Retrofit.Builder.build throws IllegalStateException without
        // one, so each consumer must call baseUrl first. Converter order follows the same rule as
        // COMMON: scalars first, Gson last.
        return Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    }

    @Provides
    @Named("SSL_BUILDER_XML")
    @Singleton
    internal fun provideSSLRetrofitXmlBase(@Named("SSL_OK_HTTP") okHttpBuilder: OkHttpClient.Builder): Retrofit.Builder {
        // Only SimpleXml is registered, so APIs built on SSL_XML read and write XML bodies.
        return Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    }


    /**
     * Builds an SSLContext from the TRUST_MANAGERS wrapper and pairs its socket factory with
     * TRUST_MANAGERS_RAW[0]. OkHttp uses the factory for the handshake and the X509TrustManager to
     * clean certificate chains. build().newBuilder() takes a copy, so the settings added here
     * never leak into the shared OK_HTTP builder, while the copy keeps its interceptors, timeouts
     * and connection specs.
     */
    @Provides
    @Named("SSL_OK_HTTP_DOC")
    @Singleton
    internal fun provideSSLOkHttpDocBuilder(
            @Named("TRUST_MANAGERS") array: Array<TrustManager>,
            @Named("TRUST_MANAGERS_RAW") trustManagers: Array<TrustManager>,
            @Named("OK_HTTP") okHttpBuilder: OkHttpClient.Builder,
            sslSocketFactory: SSLSocketFactory): OkHttpClient.Builder {
        val sslContext = SSLContext.getInstance("SSL")

        sslContext.init(null, array, SecureRandom())

        val socketFactory = sslContext.socketFactory


        return okHttpBuilder.build().newBuilder()
                .sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)
                .followRedirects(false)
                .followSslRedirects(false)
    }

    /**
     * Same construction as SSL_OK_HTTP_DOC, but the two return separate builders, so changing one
     * client's settings leaves the other alone. This one backs SSL_BUILDER_JSON and
     * SSL_BUILDER_XML, and through them most Retrofit instances here.
     */
    @Provides
    @Named("SSL_OK_HTTP")
    @Singleton
    internal fun provideSSLOkHttpBuilder(
            @Named("TRUST_MANAGERS") array: Array<TrustManager>,
            @Named("TRUST_MANAGERS_RAW") trustManagers: Array<TrustManager>,
            @Named("OK_HTTP") okHttpBuilder: OkHttpClient.Builder,
            sslSocketFactory: SSLSocketFactory): OkHttpClient.Builder {
        val sslContext = SSLContext.getInstance("SSL")

        // The ConnectionSpecs inherited from OK_HTTP still decide which TLS versions and cipher
        // suites are enabled on sockets from this factory, whatever protocol name was passed to
        // SSLContext.getInstance.
        sslContext.init(null, array, SecureRandom())

        val socketFactory = sslContext.socketFactory


        return okHttpBuilder.build().newBuilder()
                .sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)
                .followRedirects(false)
                .followSslRedirects(false)
    }


    /**
     * Returns a finished client rather than a builder. Unlike the other TLS providers, it
     * initialises the SSLContext straight from TRUST_MANAGERS_RAW instead of the wrapper.
     */
    @Provides
    @Named("SOCKET_OK_HTTP")
    @Singleton
    internal fun provideSocketOkHttp(
            @Named("TRUST_MANAGERS") array: Array<TrustManager>,
            @Named("TRUST_MANAGERS_RAW") trustManagers: Array<TrustManager>,
            @Named("OK_HTTP") okHttpBuilder: OkHttpClient.Builder): OkHttpClient {
        val sslContext = SSLContext.getInstance("SSL")

        sslContext.init(null, trustManagers, SecureRandom())

        // Limiting protocols to HTTP/1.1 stops HTTP/2 from being negotiated; OkHttp rejects a list
        // that lacks HTTP_1_1 unless it holds prior-knowledge HTTP/2 alone. Unlike the base
        // builder, this client follows redirects, up to OkHttp's limit of 20 follow-ups per call.
        val builder = okHttpBuilder.build().newBuilder()
                .protocols(listOf(Protocol.HTTP_1_1))
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true)

        val socketFactory = sslContext.socketFactory
        return builder.sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager).build()
    }



    /**
     * Root builder for the custom-trust clients, COMMON and COMMON_XML. As a singleton, one
     * OkHttpClient.Builder instance is shared, and every client built from it or from a newBuilder
     * copy shares one Dispatcher and ConnectionPool. With OkHttp's defaults, that caps all these
     * clients together at 64 concurrent requests and 5 per host.
     */
    @Provides
    @Named("OK_HTTP")
    @Singleton
    internal fun provideOkHttpClientBuilder(
            networkCheckInterceptor: NetworkCheckInterceptor, chuckerInterceptor: ChuckerInterceptor,
            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient.Builder {
        // MODERN_TLS is tried first, with COMPATIBLE_TLS as a fallback for older servers.
        // CLEARTEXT is what permits the http test URLs. retryOnConnectionFailure lets OkHttp retry
        // silently on another route or after a stale pooled connection.
        return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(networkCheckInterceptor)
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(false)
                .followSslRedirects(false)
                .connectionSpecs(
                        listOf(
                                ConnectionSpec.MODERN_TLS,
                                ConnectionSpec.COMPATIBLE_TLS,
                                ConnectionSpec.CLEARTEXT
                        )
                )
    }


    /**
     * Sets only a 60-second read timeout, leaving connect and write at OkHttp's 10-second
     * defaults, and installs the injected root_rsa socket factory. Its trust-manager argument
     * comes from a direct provideTrustManager() call. That is a separate instance built from the
     * same resource, not the one behind the factory.
     */
    @Provides
    @Named("")
    @Singleton
    internal fun provideSocketOkHttpClientBuilder(
            networkCheckInterceptor: NetworkCheckInterceptor, chuckerInterceptor: ChuckerInterceptor,
            loggingInterceptor: HttpLoggingInterceptor,
            sslSocketFactory: SSLSocketFactory): OkHttpClient.Builder {
        return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(networkCheckInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(sslSocketFactory, provideTrustManager())
    }


    /**
     * The wrapper forwards every check to the delegate, so its accept and reject results,
     * including CertificateException on a rejected chain, are exactly the delegate's. by lazy
     * defers loading the nca_rsa manager to first use, normally the first handshake. Its default
     * synchronized mode creates the manager once even under concurrent handshakes.
     */
    @Singleton
    @Provides
    @Named("TRUST_MANAGERS")
    internal fun provideTrustManagersArray(): Array<TrustManager> {
        return arrayOf(object : X509TrustManager {
            // Validates chains against the bundled NCA root certificate
            private val delegate: X509TrustManager by lazy {
                // Calls the provider method directly, which bypasses Dagger's singleton scope.
                // AppKeyStore.getTrustManagers runs again, so the delegate is a separate object
                // from the injected TRUST_MANAGERS_RAW array.
                provideTrustManagerArrayRaw()[0] as X509TrustManager
            }

            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                delegate.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                delegate.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return delegate.acceptedIssuers
            }
        })
    }
    //endregion
}
