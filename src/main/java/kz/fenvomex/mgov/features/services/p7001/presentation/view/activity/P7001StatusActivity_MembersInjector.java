/*
 * Fills the dispatchingAndroidInjector field of a P7001StatusActivity with a
 * DispatchingAndroidInjector<Object> taken from a provider kept since construction. That provider
 * is not called until injectMembers runs.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class P7001StatusActivity_MembersInjector implements MembersInjector<P7001StatusActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public P7001StatusActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<P7001StatusActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new P7001StatusActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(P7001StatusActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(P7001StatusActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // A plain field write with no null check, so a null injector is stored as it is; calling it
    // again replaces the earlier value.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
