/*
 * Sets the dispatchingAndroidInjector field of a P310Activity from a provider of
 * DispatchingAndroidInjector<Object>, resolving that injector only when injectMembers runs on the
 * activity.
 */
package kz.fenvomex.mgov.features.services.p310.presentation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class P310Activity_MembersInjector implements MembersInjector<P310Activity> {
  /**
   * Lazily resolved; each injectMembers call obtains the injector anew from this provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public P310Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<P310Activity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new P310Activity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(P310Activity instance) {
    // Before this call the activity's dispatchingAndroidInjector holds whatever it held
    // previously, so injection has to happen before the activity relies on it.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private. Repeated calls overwrite the stored
   * injector.
   */
  public static void injectDispatchingAndroidInjector(P310Activity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
