/*
 * Dagger members injector that assigns a ViewModelProvider.Factory to EhealthFragment's
 * viewModelFactory field. injectMembers fetches the factory from the provider on each call and
 * delegates to the static setter, which writes the field directly and so needs it non-private.
 */
package kz.fenvomex.mgov.features.e_health;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EhealthFragment_MembersInjector implements MembersInjector<EhealthFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EhealthFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EhealthFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EhealthFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Must run before the fragment reads viewModelFactory, otherwise that field is still null.
   */
  @Override
  public void injectMembers(EhealthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EhealthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
