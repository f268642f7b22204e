/*
 * Injects two fields into a P6132Activity: a DispatchingAndroidInjector<Object> and a
 * ViewModelProvider.Factory. injectMembers resolves each from its provider and assigns it through
 * the matching static method, which writes the field directly. Both fields must therefore be
 * visible from this package. create and the constructor only store the providers; nothing is
 * resolved until injectMembers runs.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class P6132Activity_MembersInjector implements MembersInjector<P6132Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P6132Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P6132Activity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P6132Activity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P6132Activity instance) {
    // The dispatching injector is resolved and set before the view model factory. If its provider
    // throws, viewModelFactory stays unset.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null clears whatever injector the activity
   * held.
   */
  public static void injectDispatchingAndroidInjector(P6132Activity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Same direct assignment as above, usable without going through a provider.
   */
  public static void injectViewModelFactory(P6132Activity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
