/*
 * Supplies a Secrets object by calling SecurityModule.provideSecrets() on each get(); the module
 * is the only input and nothing is stored.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.fenvomex.mgov.core.security.Secrets;

public final class SecurityModule_ProvideSecretsFactory implements Factory<Secrets> {
  private final SecurityModule module;

  public SecurityModule_ProvideSecretsFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public Secrets get() {
    return provideSecrets(module);
  }

  public static SecurityModule_ProvideSecretsFactory create(SecurityModule module) {
    return new SecurityModule_ProvideSecretsFactory(module);
  }

  public static Secrets provideSecrets(SecurityModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSecrets());
  }
}
