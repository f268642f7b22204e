/*
 * Supplies SearchByIinFragment with its ViewModelProvider.Factory: injectMembers takes one value
 * from the stored provider and writes it into the fragment's viewModelFactory field.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.widgets;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByIinFragment_MembersInjector implements MembersInjector<SearchByIinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchByIinFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchByIinFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchByIinFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchByIinFragment instance) {
    // The provider is asked on every call, so each injected fragment gets whatever that provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchByIinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
