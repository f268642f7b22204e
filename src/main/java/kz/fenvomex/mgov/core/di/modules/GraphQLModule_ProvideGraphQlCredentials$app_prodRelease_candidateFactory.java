/*
 * Supplies the credentials string by calling the module's
 * provideGraphQlCredentials$app_prodRelease_candidate. It has no other inputs, and the auth
 * interceptor factory uses the string.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphQLModule_ProvideGraphQlCredentials$app_prodRelease_candidateFactory implements Factory<String> {
  private final GraphQLModule module;

  public GraphQLModule_ProvideGraphQlCredentials$app_prodRelease_candidateFactory(
      GraphQLModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module method runs again on every call, because nothing is cached in this factory.
    return provideGraphQlCredentials$app_prodRelease_candidate(module);
  }

  public static GraphQLModule_ProvideGraphQlCredentials$app_prodRelease_candidateFactory create(
      GraphQLModule module) {
    return new GraphQLModule_ProvideGraphQlCredentials$app_prodRelease_candidateFactory(module);
  }

  public static String provideGraphQlCredentials$app_prodRelease_candidate(GraphQLModule instance) {
    // The module method must not return null; if it does, checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideGraphQlCredentials$app_prodRelease_candidate());
  }
}
