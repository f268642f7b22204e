/*
 * Builds the network stack for the Parse backend. A base URL and a header-setting interceptor feed
 * an OkHttp builder, and the Retrofit provider turns that builder into a client. That one Retrofit
 * instance creates both UIServiceApi and DynamicShowCaseServiceApi, so the two APIs share a
 * client, a base URL and the same headers. Every binding is a singleton told apart by the @Named
 * strings below. The network check, Chucker and logging interceptors come from the included
 * NetworkModule.
 */
package kz.fenvomex.mgov.core.di.modules

import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.network.NetworkCheckInterceptor
import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseServiceApi
import kz.fenvomex.mgov.features.service_catalog.data.api.UIServiceApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// Parse
private const val PARSE = "PARSE"
private const val PARSE_URL = "https://parseapi.back4app.com"
/**
 * The private names only qualify bindings inside this module. The two public ones below are what
 * injection sites elsewhere use to ask for the finished APIs.
 */
private const val PARSE_RETROFIT = "PARSE_RETROFIT"
private const val PARSE_OK_HTTP = "PARSE_OK_HTTP"
private const val PARSE_INTERCEPTOR = "PARSE_INTERCEPTOR"

//Dynamic
const val DYNAMIC_SHOW_CASE_API = "DYNAMIC_SHOW_CASE_API"

// UI
const val UI_SERVICE_API = "UI_SERVICE_API"

/**
 * The Parse server that holds the service catalogue and the show cases.
 */
@Module(includes = [NetworkModule::class])
class ParseModule {

    @Provides
    @Singleton
    @Named(PARSE)
    internal fun provideParseUrl(): String {
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended to
        // whatever AppSettings.url returns.
        return AppSettings.url(PARSE_URL) + "/"
    }

    /**
     * The Parse keys come from the settings (mgov.parse.app_id, mgov.parse.client_key); when set
     * they replace the header values the API interfaces send.
     */
    @Provides
    @Singleton
    @Named(PARSE_INTERCEPTOR)
    internal fun provideParseInterceptor(): Interceptor {
        // The settings are read on every request, so changed keys take effect without rebuilding
        // the client. header() replaces a same-named header already on the request, and an empty
        // setting leaves the request's own header as it is.
        return Interceptor {
            val builder = it.request().newBuilder()
            val appId = AppSettings.value("parse.app_id")
            val clientKey = AppSettings.value("parse.client_key")
            if (appId.isNotEmpty()) builder.header("X-Parse-Application-Id", appId)
            if (clientKey.isNotEmpty()) builder.header("X-Parse-Client-Key", clientKey)
            it.proceed(builder.build())
        }
    }

    @Provides
    @Singleton
    @Named(PARSE_OK_HTTP)
    internal fun provideParseOkHttp(
        @Named(PARSE_INTERCEPTOR) parseInterceptor: Interceptor,
        networkCheckInterceptor: NetworkCheckInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        // Application interceptors run in the order they are added, so the Parse headers are
        // already set when the network check, Chucker and logging see the request. A builder
        // rather than a client is provided, and provideParseRetrofit calls build() on it.
        return OkHttpClient.Builder()
            .addInterceptor(parseInterceptor)
            .addInterceptor(networkCheckInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(loggingInterceptor)
            .writeTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(90, TimeUnit.SECONDS)
    }

    @Provides
    @Singleton
    @Named(PARSE_RETROFIT)
    internal fun provideParseRetrofit(
        @Named(PARSE_OK_HTTP) okHttpBuilder: OkHttpClient.Builder,
        @Named(PARSE) baseUrl: String
    ): Retrofit {
        // Gson maps JSON bodies, and the RxJava2 adapter lets API methods return Rx types. Both
        // API providers below receive this same instance.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named(UI_SERVICE_API)
    internal fun provideUIServiceApi(@Named(PARSE_RETROFIT) retrofit: Retrofit): UIServiceApi {
        return retrofit.create(UIServiceApi::class.java)
    }

    @Provides
    @Singleton
    @Named(DYNAMIC_SHOW_CASE_API)
    internal fun provideDynamicShowCaseServiceApi(@Named(PARSE_RETROFIT) retrofit: Retrofit): DynamicShowCaseServiceApi {
        return retrofit.create(DynamicShowCaseServiceApi::class.java)
    }
}
