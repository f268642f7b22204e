/*
 * Supplies KeyStoreWrapper objects through Dagger's Factory interface from a Context provider;
 * create wraps the provider, and newInstance calls the constructor with a ready Context.
 */
package kz.fenvomex.mgov.core.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyStoreWrapper_Factory implements Factory<KeyStoreWrapper> {
  private final Provider<Context> contextProvider;

  public KeyStoreWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStoreWrapper get() {
    // The Context is requested anew on each call, and a new wrapper is built each time.
    return newInstance(contextProvider.get());
  }

  public static KeyStoreWrapper_Factory create(Provider<Context> contextProvider) {
    return new KeyStoreWrapper_Factory(contextProvider);
  }

  public static KeyStoreWrapper newInstance(Context context) {
    return new KeyStoreWrapper(context);
  }
}
