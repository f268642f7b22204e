/*
 * Sets the DispatchingAndroidInjector<Object> field of a P250Activity through Dagger's
 * MembersInjector interface. The injector holds a provider of that dispatcher and resolves it in
 * injectMembers. It then writes the dispatcher with the static injectDispatchingAndroidInjector,
 * which callers can also use with a dispatcher they already have.
 */
package kz.fenvomex.mgov.features.services.p250.presentation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class P250Activity_MembersInjector implements MembersInjector<P250Activity> {
  // The Object type argument means the stored dispatcher is declared to take instances of any
  // class.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public P250Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<P250Activity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new P250Activity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(P250Activity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(P250Activity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
