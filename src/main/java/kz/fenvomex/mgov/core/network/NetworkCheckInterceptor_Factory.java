/*
 * Factory that builds a NetworkCheckInterceptor from four injected providers. The constructor or
 * the static create stores the providers. Each get() pulls one value from every provider and hands
 * them to newInstance, which calls the interceptor constructor directly. Nothing is cached here,
 * so every get() returns a new interceptor; whether its dependencies are shared depends on the
 * providers.
 */
package kz.fenvomex.mgov.core.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.utils.LogoutListener;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkCheckInterceptor_Factory implements Factory<NetworkCheckInterceptor> {
  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<LogoutListener> logoutListenerProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkCheckInterceptor_Factory(Provider<NetworkChecker> networkCheckerProvider,
      Provider<LogoutListener> logoutListenerProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider, Provider<Gson> gsonProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
    this.logoutListenerProvider = logoutListenerProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkCheckInterceptor get() {
    // Argument order must match the NetworkCheckInterceptor constructor: checker, logout listener,
    // resource utils, Gson.
    return newInstance(networkCheckerProvider.get(), logoutListenerProvider.get(), appResourceUtilsProvider.get(), gsonProvider.get());
  }

  public static NetworkCheckInterceptor_Factory create(
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<LogoutListener> logoutListenerProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider, Provider<Gson> gsonProvider) {
    return new NetworkCheckInterceptor_Factory(networkCheckerProvider, logoutListenerProvider, appResourceUtilsProvider, gsonProvider);
  }

  // Lets callers that already hold the four dependencies build an interceptor without a factory.
  public static NetworkCheckInterceptor newInstance(NetworkChecker networkChecker,
      LogoutListener logoutListener, AppResourceUtils appResourceUtils, Gson gson) {
    return new NetworkCheckInterceptor(networkChecker, logoutListener, appResourceUtils, gson);
  }
}
