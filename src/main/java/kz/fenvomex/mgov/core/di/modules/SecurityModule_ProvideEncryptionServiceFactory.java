/*
 * Produces EncryptionServices by taking a KeyStoreWrapper from its provider and handing it to
 * SecurityModule. get() fetches the wrapper on every call, so whether callers share one wrapper
 * depends on that provider, not on this class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.security.EncryptionServices;
import kz.fenvomex.mgov.core.security.KeyStoreWrapper;

public final class SecurityModule_ProvideEncryptionServiceFactory implements Factory<EncryptionServices> {
  private final SecurityModule module;

  private final Provider<KeyStoreWrapper> keyStoreWrapperProvider;

  public SecurityModule_ProvideEncryptionServiceFactory(SecurityModule module,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    this.module = module;
    this.keyStoreWrapperProvider = keyStoreWrapperProvider;
  }

  @Override
  public EncryptionServices get() {
    // The wrapper is obtained before the module method runs; if its provider throws, no
    // EncryptionServices is built.
    return provideEncryptionService(module, keyStoreWrapperProvider.get());
  }

  public static SecurityModule_ProvideEncryptionServiceFactory create(SecurityModule module,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    return new SecurityModule_ProvideEncryptionServiceFactory(module, keyStoreWrapperProvider);
  }

  public static EncryptionServices provideEncryptionService(SecurityModule instance,
      KeyStoreWrapper keyStoreWrapper) {
    // A null from the module becomes a NullPointerException; otherwise the module's object is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionService(keyStoreWrapper));
  }
}
