/*
 * Supplies a TaxStatementReturnInfoFragment with its ViewModelProvider.Factory. injectMembers
 * takes one factory from the stored provider and passes it to the static injectViewModelFactory,
 * which assigns the fragment's field. The static method also serves callers that hold a factory
 * already.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.returninfo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxStatementReturnInfoFragment_MembersInjector implements MembersInjector<TaxStatementReturnInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaxStatementReturnInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaxStatementReturnInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaxStatementReturnInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaxStatementReturnInfoFragment instance) {
    // The provider is asked once per call, so repeated injections each receive the provider's
    // current result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TaxStatementReturnInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must not be private. Before this runs, it keeps
    // whatever value the fragment set.
    instance.viewModelFactory = viewModelFactory;
  }
}
