/*
 * Wires the QR scanner API. A base URL from AppSettings and a tuned OkHttp builder feed one
 * Retrofit instance, which creates QrScannerApi. Every binding is a singleton told apart by the
 * @Named strings here. The trust manager arrays are taken from NetworkModule by their names.
 */
package kz.fenvomex.mgov.core.di.modules

import dagger.Module
import dagger.Provides
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.network.NetworkCheckInterceptor
import kz.fenvomex.mgov.features.scanner.data.QrScannerApi
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// Base URLs
private const val URL = "https://idp.portal.example/idp/"

// Names
private const val QR_SCANNER = "QR_SCANNER"
private const val QR_SCANNER_RETROFIT = "QR_SCANNER_RETROFIT"
private const val QR_OK_HTTP = "QR_OK_HTTP"

/**
 * Public so that injection sites elsewhere can request the finished API under this qualifier.
 */
const val QR_SCANNER_API = "QR_SCANNER_API"

/**
 * Dagger module for QR Scanner feature
 */
@Module(includes = [NetworkModule::class])
class QrScannerModule {

    @Provides
    @Singleton
    @Named(QR_SCANNER)
    internal fun provideParseUrl(): String {
        return AppSettings.url(URL)
    }

    @Provides
    @Singleton
    @Named(QR_SCANNER_RETROFIT)
    internal fun provideParseRetrofit(
        @Named(QR_OK_HTTP) okHttpBuilder: OkHttpClient.Builder,
        @Named(QR_SCANNER) baseUrl: String
    ): Retrofit {
        // Uses the same converter and call adapter as the Parse client, but is built on the
        // QR_OK_HTTP builder, so this client's TLS and redirect settings apply to every scanner
        // call.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit

    }

    @Provides
    @Singleton
    @Named(QR_OK_HTTP)
    internal fun provideOkHttpClientBuilder(
        networkCheckInterceptor: NetworkCheckInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named(TRUST_MANAGERS_RAW) array: Array<TrustManager>,
        @Named(TRUST_MANAGERS) trustAll: Array<TrustManager>
    ): OkHttpClient.Builder {
        val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_0)
            .build()

        // The context is initialised with the raw trust manager array. array[0] is then cast for
        // OkHttp's sslSocketFactory overload, so the array must be non-empty and begin with an
        // X509TrustManager, or this provider throws.
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, array, SecureRandom())
        // Redirects are not followed, so a 3xx response reaches the caller as it is.
        // retryOnConnectionFailure lets OkHttp retry failed connections, and only HTTP/1.1 is
        // offered to the server.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(networkCheckInterceptor)
            .writeTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(90, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(false)
            .followSslRedirects(false)
            .sslSocketFactory(sslContext.socketFactory, array[0] as X509TrustManager)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .connectionSpecs(
                Arrays.asList(
                    ConnectionSpec.MODERN_TLS,
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
                )
            )
    }

    @Provides
    @Singleton
    @Named(QR_SCANNER_API)
    internal fun provideParseApi(@Named(QR_SCANNER_RETROFIT) retrofit: Retrofit): QrScannerApi {
        return retrofit.create(QrScannerApi::class.java)
    }

}
