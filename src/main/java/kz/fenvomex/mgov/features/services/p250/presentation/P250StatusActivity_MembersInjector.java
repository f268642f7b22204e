/*
 * Gives P250StatusActivity its DispatchingAndroidInjector<Object> under Dagger's MembersInjector
 * interface. The provider stays unresolved until injectMembers runs. That method obtains a
 * dispatcher and writes it with the static injectDispatchingAndroidInjector.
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
public final class P250StatusActivity_MembersInjector implements MembersInjector<P250StatusActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public P250StatusActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<P250StatusActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new P250StatusActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(P250StatusActivity instance) {
    // Resolved on every call, so injecting the same activity twice replaces the first dispatcher
    // with the provider's next result.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  // Writes the field directly and needs no injector instance.
  public static void injectDispatchingAndroidInjector(P250StatusActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
