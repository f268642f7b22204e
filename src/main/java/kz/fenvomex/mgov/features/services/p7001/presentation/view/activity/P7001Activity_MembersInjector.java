/*
 * Sets the dispatchingAndroidInjector field of a P7001Activity from a stored provider. The
 * activity then holds a DispatchingAndroidInjector<Object> it can use to pass injection on to the
 * objects it hosts.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class P7001Activity_MembersInjector implements MembersInjector<P7001Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public P7001Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<P7001Activity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new P7001Activity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(P7001Activity instance) {
    // Reads the provider once per call and delegates to the static setter, which can also be
    // called directly with a value that is already resolved.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(P7001Activity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
