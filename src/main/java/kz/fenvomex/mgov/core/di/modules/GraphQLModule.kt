/*
 * Builds the GraphQL client: a base URL, a Basic auth header value, an interceptor that adds that
 * header, an OkHttp builder with TLS and interceptors, and finally an ApolloClient that combines
 * them. The Named qualifiers keep these String, Interceptor and builder bindings apart from other
 * bindings of the same types, such as those from NetworkModule.
 */
package kz.fenvomex.mgov.core.di.modules

import com.apollographql.apollo.ApolloClient
import com.chuckerteam.chucker.api.ChuckerInterceptor

import dagger.Module
import dagger.Provides

import java.security.SecureRandom
import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.core.network.NetworkCheckInterceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import type.CustomType

private const val GRAPH_QL_AUTH_INTERCEPTOR: String = "GRAPH_QL_AUTH_INTERCEPTOR"

private const val GRAPH_QL_OK_HTTP: String = "GRAPH_QL_OK_HTTP"

private const val GRAPH_QL: String = "GRAPH_QL"

@Module(includes = [
  NetworkModule::class
])
class GraphQLModule {

  @Provides
  @Named(GRAPH_QL)
  @Singleton
  internal fun provideParseUrl(): String {
    return AppSettings.url("https://graphql.example/graphql")
  }

  /**
   * The user name and password come from the settings mgov.graphql.user and
   * mgov.graphql.password.
   */
  @Provides
  @Named("GRAPH_QL_CREDENTIALS")
  @Singleton
  internal fun provideGraphQlCredentials(): String {
    // Credentials.basic encodes user and password into a Basic header value, computed once because
    // the binding is a singleton.
    return Credentials.basic(AppSettings.value("graphql.user"), AppSettings.value("graphql.password"))
  }

  @Provides
  @Named(GRAPH_QL_AUTH_INTERCEPTOR)
  @Singleton
  internal fun provideAuthInterceptor(
    @Named("GRAPH_QL_CREDENTIALS") credentials: String
  ): Interceptor {
    return Interceptor {
      val original = it.request()
      // header replaces any Authorization already set, while addHeader appends Accept-Language;
      // the language is read on each request, so a locale change applies to later calls.
      val requestBuilder = original.newBuilder()
          .header("Authorization", credentials)
          .addHeader("Accept-Language", Locale.getDefault().language)

      return@Interceptor it.proceed(requestBuilder.build())
    }
  }

  @Provides
  @Named(GRAPH_QL_OK_HTTP)
  @Singleton
  internal fun provideParseOkHttp(
    networkCheckInterceptor: NetworkCheckInterceptor,
    chuckerInterceptor: ChuckerInterceptor,
    @Named("TRUST_MANAGERS") trustManagers: Array<TrustManager>,
    @Named(GRAPH_QL_AUTH_INTERCEPTOR) authInterceptor: Interceptor,
    loggingInterceptor: HttpLoggingInterceptor
  ): OkHttpClient.Builder {

    // The TRUST_MANAGERS array must be non-empty with an X509TrustManager first, or the index and
    // cast below throw when this builder is provided.
    val sslContext = SSLContext.getInstance("SSL")
    sslContext.init(null, trustManagers, SecureRandom())
    // Interceptors run in the order added, so the auth headers are already on the request when the
    // network check, Chucker and logging interceptors see it.
    return OkHttpClient.Builder()
      .addInterceptor(authInterceptor)
      .addInterceptor(networkCheckInterceptor)
      .addInterceptor(chuckerInterceptor)
      .addInterceptor(loggingInterceptor)
      .sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
  }

  @Provides
  @Singleton
  internal fun provideApolloClient(
    @Named(GRAPH_QL_OK_HTTP) okHttpBuilder: OkHttpClient.Builder,
    @Named(GRAPH_QL) baseUrl: String
  ): ApolloClient {

    return ApolloClient.builder()
      .serverUrl(baseUrl)
      .okHttpClient(okHttpBuilder.build())
      .addCustomTypeAdapter(CustomType.JSON, JsonCustomTypeAdapter())
      .build()
  }
}
