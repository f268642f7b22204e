/*
 * Builds the Koin module for HTTPS networking. The Environment is loaded first, and its
 * certificate resource becomes the only trust anchor in a TrustManagerFactory. That factory feeds
 * the SSLContext, and both feed OkHttpClient, on which Retrofit is built with the environment's
 * REST address and Gson. Caller hooks can change the OkHttp and Retrofit builders and supply
 * server error listeners. Every definition is a single, so each object is created once per Koin
 * container, on first request.
 */
package kz.valrinix.aitupay.mapper.common.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kz.valrinix.aitupay.mapper.common.core.di.CommonModule
import kz.valrinix.aitupay.mapper.common.network.environment.Environment
import kz.valrinix.aitupay.mapper.common.network.environment.EnvironmentManager
import kz.valrinix.aitupay.mapper.common.network.errors.ServerErrorInterceptor
import kz.valrinix.aitupay.mapper.common.network.errors.ServerErrorListener
import kz.valrinix.aitupay.mapper.common.network.interceptor.RequestIdInterceptor
import kz.valrinix.aitupay.mapper.common.network.interceptor.ServerTimeInterceptor
import kz.valrinix.aitupay.mapper.common.network.interceptor.TimeInterceptor
import kz.valrinix.aitupay.mapper.common.network.interceptor.TokenInterceptor
import kz.valrinix.aitupay.mapper.common.network.provider.TokenProvider
import kz.valrinix.aitupay.mapper.common.securestorage.SecureStorage
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * 256 * 1024 * 1024 = 268,435,456 bytes is the size limit of the HTTP response cache in
 * context.cacheDir.
 */
private const val DEFAULT_DISK_CACHE_SIZE = 256L * 1024 * 1024
private const val DEFAULT_CONNECT_TIMEOUT_SECONDS = 30L
private const val DEFAULT_READ_TIMEOUT_SECONDS = 30L

/**
 * Сетевой слой: OkHttp + Retrofit clients + SSL + cookies.
 *
 * @param okHttpBuilder Настройка `OkHttpClient.Builder` перед созданием.
 *   Результат лямбды не используется, builder нужно изменять на месте. Пример:
 *   ```
 *   NetworkModule.create(
 *       okHttpBuilder = { builder ->
 *           builder.addInterceptor(MyInterceptor())
 *       }
 *   )
 *   ```
 * @param retrofitBuilder Настройка `Retrofit.Builder`.
 * @param serverErrorListenersFactory Фабрика слушателей ошибок сервера
 *   для `ServerErrorInterceptor`. Вызывается при создании `OkHttpClient`.
 */
object NetworkModule {

    fun create(
        okHttpBuilder: ((OkHttpClient.Builder) -> OkHttpClient.Builder)? = null,
        retrofitBuilder: ((Retrofit.Builder) -> Retrofit.Builder)? = null,
        serverErrorListenersFactory: (() -> List<ServerErrorListener>)? = null,
    ): Module = module {
        // Interceptor order: TimeInterceptor, RequestIdInterceptor and TokenInterceptor come from
        // createOkHttpClient, then any from the caller hook, then ServerErrorInterceptor and
        // ServerTimeInterceptor. OkHttp runs them in this order on requests and in reverse on
        // responses.
        single {
            val cookieManager = get<CookieManager>()
            val gson: Gson = get()
            createOkHttpClient(this, get())
                .also { builder -> okHttpBuilder?.invoke(builder) }
                .addInterceptor(
                    ServerErrorInterceptor(gson, serverErrorListenersFactory?.invoke() ?: emptyList()),
                )
                .addInterceptor(ServerTimeInterceptor())
                .cookieJar(JavaNetCookieJar(cookieManager))
                .build()
        } bind OkHttpClient::class

        single {
            val builder = Retrofit.Builder()
                .baseUrl(get<Environment>().restAddress + "/")
                .addConverterFactory(GsonConverterFactory.create(get()))
            // The hook runs before callFactory, so the shared OkHttpClient is always set last and
            // wins over any client set in the hook.
            retrofitBuilder?.invoke(builder)
            builder.callFactory(get<OkHttpClient>()).build()
        } bind Retrofit::class

        single {
            // ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the host that
            // sent them.
            CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER) }
        } bind CookieManager::class

        single { TokenProvider(get<SecureStorage>()) } bind TokenProvider::class

        single { createTrustManagerFactory(this, get()) } bind TrustManagerFactory::class

        single { createSslContext(get()) } bind SSLContext::class

        // Everything related to SSL depends on this Environment, which is loaded from the context
        // and the DEFAULT-qualified dependency.
        single { get<EnvironmentManager>().loadEnvironment(get(), get(CommonModule.DEFAULT)) } bind Environment::class
    }

    /**
     * Returns an unbuilt builder so create can add the caller hook, more interceptors and the
     * cookie jar before build.
     */
    internal fun createOkHttpClient(scope: Scope, context: Context): OkHttpClient.Builder {
        val tokenProvider: TokenProvider = scope.get<TokenProvider>()
        // OkHttp needs the trust manager that matches the socket factory; both come from the same
        // TrustManagerFactory single, through the SSLContext.
        val trustManager = scope.get<TrustManagerFactory>().trustManagers[0] as X509TrustManager
        val socketFactory = scope.get<SSLContext>().socketFactory

        return OkHttpClient.Builder()
            .readTimeout(DEFAULT_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .cache(Cache(context.cacheDir, DEFAULT_DISK_CACHE_SIZE))
            .sslSocketFactory(socketFactory, trustManager)
            .addInterceptor(TimeInterceptor())
            .addInterceptor(RequestIdInterceptor)
            .addInterceptor(TokenInterceptor(tokenProvider))
    }

    private fun addLoggingInterceptor(builder: OkHttpClient.Builder, gson: Gson): OkHttpClient.Builder {
        val okHttpLogTag = "OkHttp"
        val customLogger = HttpLoggingInterceptor.Logger { message ->
            if (message.startsWith('{') || message.startsWith('['))
                try {
                    val jsonElement = JsonParser.parseString(message)
                    Timber.tag(okHttpLogTag).d(gson.toJson(jsonElement))
                } catch (e: Throwable) {
                    Timber.tag(okHttpLogTag).d(message)
                }
            else
                Timber.tag(okHttpLogTag).d(message)
        }

        return builder.addInterceptor(
            HttpLoggingInterceptor(customLogger).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        )
    }

    /**
     * With null key managers no client certificate is offered; with a null SecureRandom the
     * default source is used.
     */
    internal fun createSslContext(tmf: TrustManagerFactory): SSLContext =
        SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }

    internal fun createTrustManagerFactory(scope: Scope, context: Context): TrustManagerFactory {
        val environment = scope.get<Environment>()
        val certificateFactory = CertificateFactory.getInstance("X.509")

        // Reads the single X.509 certificate named by environment.certRes; the stream is closed by
        // use even if parsing throws.
        val certificate = context.resources.openRawResource(environment.certRes).use {
            certificateFactory.generateCertificate(it) as X509Certificate
        }

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // load(null, null) creates an empty keystore, and "ca" is its only entry, so TLS
            // accepts only chains that end at this certificate.
            load(null, null)
            setCertificateEntry("ca", certificate)
        }

        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
    }
}
