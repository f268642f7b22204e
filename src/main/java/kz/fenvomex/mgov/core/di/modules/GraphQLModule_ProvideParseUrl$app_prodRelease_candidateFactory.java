/*
 * Supplies the base URL string for the GraphQL client by calling the module's
 * provideParseUrl$app_prodRelease_candidate. The Apollo client factory reads this string through a
 * provider.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphQLModule_ProvideParseUrl$app_prodRelease_candidateFactory implements Factory<String> {
  private final GraphQLModule module;

  public GraphQLModule_ProvideParseUrl$app_prodRelease_candidateFactory(GraphQLModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Runs the module method on each call, because this factory keeps no copy of the URL.
    return provideParseUrl$app_prodRelease_candidate(module);
  }

  public static GraphQLModule_ProvideParseUrl$app_prodRelease_candidateFactory create(
      GraphQLModule module) {
    return new GraphQLModule_ProvideParseUrl$app_prodRelease_candidateFactory(module);
  }

  public static String provideParseUrl$app_prodRelease_candidate(GraphQLModule instance) {
    // A null URL from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideParseUrl$app_prodRelease_candidate());
  }
}
