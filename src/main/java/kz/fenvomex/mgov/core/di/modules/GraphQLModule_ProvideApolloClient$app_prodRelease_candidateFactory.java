/*
 * Supplies an ApolloClient. It reads an OkHttpClient.Builder and a base URL string from two
 * providers and passes them to the module's provideApolloClient$app_prodRelease_candidate method.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GraphQLModule_ProvideApolloClient$app_prodRelease_candidateFactory implements Factory<ApolloClient> {
  private final GraphQLModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<String> baseUrlProvider;

  public GraphQLModule_ProvideApolloClient$app_prodRelease_candidateFactory(GraphQLModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ApolloClient get() {
    // The factory keeps no result, so each get() reads both providers again and runs the module
    // method again. Sharing one client depends on how this factory is wrapped where it is used.
    return provideApolloClient$app_prodRelease_candidate(module, okHttpBuilderProvider.get(), baseUrlProvider.get());
  }

  public static GraphQLModule_ProvideApolloClient$app_prodRelease_candidateFactory create(
      GraphQLModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<String> baseUrlProvider) {
    // Does the same as the constructor. It gives wiring code a static entry point.
    return new GraphQLModule_ProvideApolloClient$app_prodRelease_candidateFactory(module, okHttpBuilderProvider, baseUrlProvider);
  }

  public static ApolloClient provideApolloClient$app_prodRelease_candidate(GraphQLModule instance,
      OkHttpClient.Builder okHttpBuilder, String baseUrl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient$app_prodRelease_candidate(okHttpBuilder, baseUrl));
  }
}
