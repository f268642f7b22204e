/*
 * Hands out a GlobalUtils through AppModule's no-argument provideXmlDocumentUtils method. The
 * factory holds only the module and forwards every get() to that method.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.fenvomex.mgov.core.security.GlobalUtils;

public final class AppModule_ProvideXmlDocumentUtils$app_prodRelease_candidateFactory implements Factory<GlobalUtils> {
  private final AppModule module;

  public AppModule_ProvideXmlDocumentUtils$app_prodRelease_candidateFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each call reaches the module again, and checkNotNullFromProvides turns
   * a null result into a NullPointerException.
   */
  @Override
  public GlobalUtils get() {
    return provideXmlDocumentUtils$app_prodRelease_candidate(module);
  }

  public static AppModule_ProvideXmlDocumentUtils$app_prodRelease_candidateFactory create(
      AppModule module) {
    return new AppModule_ProvideXmlDocumentUtils$app_prodRelease_candidateFactory(module);
  }

  public static GlobalUtils provideXmlDocumentUtils$app_prodRelease_candidate(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideXmlDocumentUtils$app_prodRelease_candidate());
  }
}
