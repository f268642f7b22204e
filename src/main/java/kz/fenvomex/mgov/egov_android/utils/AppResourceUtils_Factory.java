/*
 * Supplies AppResourceUtils objects built around a Context. get reads the context provider at call
 * time and passes the result to newInstance, so each call constructs a new instance.
 */
package kz.fenvomex.mgov.egov_android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResourceUtils_Factory implements Factory<AppResourceUtils> {
  private final Provider<Context> contextProvider;

  public AppResourceUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResourceUtils get() {
    return newInstance(contextProvider.get());
  }

  public static AppResourceUtils_Factory create(Provider<Context> contextProvider) {
    return new AppResourceUtils_Factory(contextProvider);
  }

  public static AppResourceUtils newInstance(Context context) {
    return new AppResourceUtils(context);
  }
}
