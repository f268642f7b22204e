/*
 * Hands Dagger the Database by calling the AppModule's provideDatabase$app_prodRelease_candidate
 * on every get. The factory stores only the module and keeps no Database of its own.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.fenvomex.mgov.core.database.Database;

public final class AppModule_ProvideDatabase$app_prodRelease_candidateFactory implements Factory<Database> {
  private final AppModule module;

  public AppModule_ProvideDatabase$app_prodRelease_candidateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Database get() {
    return provideDatabase$app_prodRelease_candidate(module);
  }

  public static AppModule_ProvideDatabase$app_prodRelease_candidateFactory create(AppModule module) {
    return new AppModule_ProvideDatabase$app_prodRelease_candidateFactory(module);
  }

  /**
   * A null from the module method raises NullPointerException here instead of being injected.
   */
  public static Database provideDatabase$app_prodRelease_candidate(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase$app_prodRelease_candidate());
  }
}
