/*
 * Injects the activity's DispatchingAndroidInjector field through Dagger's MembersInjector
 * interface. It keeps a provider and, on each injectMembers call, fetches a value from it and
 * assigns it straight to the activity's field. That field therefore has to stay non-private and
 * reachable from this package.
 */
package kz.fenvomex.mgov.features.eds.presentation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EdsActivity_MembersInjector implements MembersInjector<EdsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public EdsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<EdsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new EdsActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(EdsActivity instance) {
    // The provider is asked anew on every injection, so whether two activities share one injector
    // depends on how that binding is scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static so an injector can be assigned to an instance without building this class.
   */
  public static void injectDispatchingAndroidInjector(EdsActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
