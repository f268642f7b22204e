/*
 * Creates NetworkModule instances. Each get() reads an MGovApp from its provider and passes it to
 * the NetworkModule constructor.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.MGovApp;

public final class NetworkModule_Factory implements Factory<NetworkModule> {
  private final Provider<MGovApp> appProvider;

  public NetworkModule_Factory(Provider<MGovApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkModule get() {
    // Every call builds a new NetworkModule. The factory keeps none.
    return newInstance(appProvider.get());
  }

  public static NetworkModule_Factory create(Provider<MGovApp> appProvider) {
    return new NetworkModule_Factory(appProvider);
  }

  public static NetworkModule newInstance(MGovApp app) {
    // Static, so a module can be built from an app instance without a factory object.
    return new NetworkModule(app);
  }
}
