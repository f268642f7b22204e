/*
 * Supplies the OkHttp Interceptor that the module builds from a credentials string. The string is
 * read from its provider on each get() and passed to
 * provideAuthInterceptor$app_prodRelease_candidate.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class GraphQLModule_ProvideAuthInterceptor$app_prodRelease_candidateFactory implements Factory<Interceptor> {
  private final GraphQLModule module;

  private final Provider<String> credentialsProvider;

  public GraphQLModule_ProvideAuthInterceptor$app_prodRelease_candidateFactory(GraphQLModule module,
      Provider<String> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public Interceptor get() {
    // The factory holds no cached interceptor, so each call reads the credentials again and builds
    // a new result from the module.
    return provideAuthInterceptor$app_prodRelease_candidate(module, credentialsProvider.get());
  }

  public static GraphQLModule_ProvideAuthInterceptor$app_prodRelease_candidateFactory create(
      GraphQLModule module, Provider<String> credentialsProvider) {
    return new GraphQLModule_ProvideAuthInterceptor$app_prodRelease_candidateFactory(module, credentialsProvider);
  }

  public static Interceptor provideAuthInterceptor$app_prodRelease_candidate(GraphQLModule instance,
      String credentials) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the HTTP client setup.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor$app_prodRelease_candidate(credentials));
  }
}
