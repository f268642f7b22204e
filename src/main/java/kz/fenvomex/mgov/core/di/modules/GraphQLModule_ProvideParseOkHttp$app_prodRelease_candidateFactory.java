/*
 * Supplies the OkHttpClient.Builder used to build the ApolloClient. It gathers five dependencies
 * from their providers: a NetworkCheckInterceptor, a ChuckerInterceptor, the TrustManager array,
 * the auth Interceptor and an HttpLoggingInterceptor. It passes them, in that order, to the
 * module's provideParseOkHttp$app_prodRelease_candidate method. The result is a builder, not a
 * built client, so the receiving code can still change it before building.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;

import kz.fenvomex.mgov.core.network.NetworkCheckInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class GraphQLModule_ProvideParseOkHttp$app_prodRelease_candidateFactory implements Factory<OkHttpClient.Builder> {
  private final GraphQLModule module;

  private final Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * The array comes from its provider as it is. This factory neither checks nor changes it.
   */
  private final Provider<TrustManager[]> trustManagersProvider;

  /**
   * This is the interceptor that the auth interceptor factory makes from the credentials string.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public GraphQLModule_ProvideParseOkHttp$app_prodRelease_candidateFactory(GraphQLModule module,
      Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.networkCheckInterceptorProvider = networkCheckInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.trustManagersProvider = trustManagersProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The providers are read in the order the module method takes its arguments. Each get() reads
    // all five again, so a new builder comes back on every call unless the wrapping reuses one.
    return provideParseOkHttp$app_prodRelease_candidate(module, networkCheckInterceptorProvider.get(), chuckerInterceptorProvider.get(), trustManagersProvider.get(), authInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static GraphQLModule_ProvideParseOkHttp$app_prodRelease_candidateFactory create(
      GraphQLModule module,
      Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<TrustManager[]> trustManagersProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Takes the same arguments in the same order as the constructor. Swapping two providers of the
    // same type would still compile, so the order matters.
    return new GraphQLModule_ProvideParseOkHttp$app_prodRelease_candidateFactory(module, networkCheckInterceptorProvider, chuckerInterceptorProvider, trustManagersProvider, authInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient.Builder provideParseOkHttp$app_prodRelease_candidate(
      GraphQLModule instance, NetworkCheckInterceptor networkCheckInterceptor,
      ChuckerInterceptor chuckerInterceptor, TrustManager[] trustManagers,
      Interceptor authInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    // Checks only the returned builder for null. The interceptor and trust manager arguments reach
    // the module method unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideParseOkHttp$app_prodRelease_candidate(networkCheckInterceptor, chuckerInterceptor, trustManagers, authInterceptor, loggingInterceptor));
  }
}
