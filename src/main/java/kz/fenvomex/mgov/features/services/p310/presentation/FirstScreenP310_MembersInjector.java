/*
 * Supplies a FirstScreenP310 with its ViewModelProvider.Factory by setting the viewModelFactory
 * field from a provider whenever injection is performed.
 */
package kz.fenvomex.mgov.features.services.p310.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstScreenP310_MembersInjector implements MembersInjector<FirstScreenP310> {
  /**
   * Asked for a factory on every injectMembers call, never during construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FirstScreenP310_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FirstScreenP310> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FirstScreenP310_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FirstScreenP310 instance) {
    // The screen's viewModelFactory stays at its previous value until this has been called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment means viewModelFactory must be visible from this package. A second
   * call replaces the first value.
   */
  public static void injectViewModelFactory(FirstScreenP310 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
