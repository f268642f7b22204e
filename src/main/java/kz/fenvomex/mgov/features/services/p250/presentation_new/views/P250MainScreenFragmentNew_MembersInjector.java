/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a
 * P250MainScreenFragmentNew, pulling the factory from a provider each time injection runs.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P250MainScreenFragmentNew_MembersInjector implements MembersInjector<P250MainScreenFragmentNew> {
  /**
   * Not resolved in the constructor; each injectMembers call asks it for a factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P250MainScreenFragmentNew_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P250MainScreenFragmentNew> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P250MainScreenFragmentNew_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P250MainScreenFragmentNew instance) {
    // Until this runs, the fragment's viewModelFactory keeps whatever value it held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory cannot be private. A repeated call replaces
   * the earlier value.
   */
  public static void injectViewModelFactory(P250MainScreenFragmentNew instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
