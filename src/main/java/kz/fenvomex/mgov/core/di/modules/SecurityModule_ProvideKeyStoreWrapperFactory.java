/*
 * Supplies a KeyStoreWrapper by calling SecurityModule.provideKeyStoreWrapper() on each get(); the
 * module is the only input and nothing is stored.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.fenvomex.mgov.core.security.KeyStoreWrapper;

public final class SecurityModule_ProvideKeyStoreWrapperFactory implements Factory<KeyStoreWrapper> {
  private final SecurityModule module;

  public SecurityModule_ProvideKeyStoreWrapperFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public KeyStoreWrapper get() {
    return provideKeyStoreWrapper(module);
  }

  public static SecurityModule_ProvideKeyStoreWrapperFactory create(SecurityModule module) {
    return new SecurityModule_ProvideKeyStoreWrapperFactory(module);
  }

  public static KeyStoreWrapper provideKeyStoreWrapper(SecurityModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreWrapper());
  }
}
