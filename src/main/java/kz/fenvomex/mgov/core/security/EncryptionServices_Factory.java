/*
 * Supplies EncryptionServices objects through Dagger's Factory interface from a single
 * KeyStoreWrapper provider; create wraps the provider, and newInstance calls the constructor with
 * a ready wrapper.
 */
package kz.fenvomex.mgov.core.security;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionServices_Factory implements Factory<EncryptionServices> {
  private final Provider<KeyStoreWrapper> keyStoreWrapperProvider;

  public EncryptionServices_Factory(Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    this.keyStoreWrapperProvider = keyStoreWrapperProvider;
  }

  @Override
  public EncryptionServices get() {
    // The wrapper is requested anew on each call, so each EncryptionServices gets whatever
    // instance the provider returns.
    return newInstance(keyStoreWrapperProvider.get());
  }

  public static EncryptionServices_Factory create(
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    return new EncryptionServices_Factory(keyStoreWrapperProvider);
  }

  public static EncryptionServices newInstance(KeyStoreWrapper keyStoreWrapper) {
    return new EncryptionServices(keyStoreWrapper);
  }
}
