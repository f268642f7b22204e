/*
 * Supplies a TaxStatementSecondStepFragment with its ViewModelProvider.Factory. injectMembers
 * fetches one factory from the stored provider and delegates to the static injectViewModelFactory,
 * which sets the fragment's field. That static method can also be used on its own with an existing
 * factory.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxStatementSecondStepFragment_MembersInjector implements MembersInjector<TaxStatementSecondStepFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaxStatementSecondStepFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaxStatementSecondStepFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaxStatementSecondStepFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaxStatementSecondStepFragment instance) {
    // The provider is consulted anew on every injection, so each fragment gets the provider's
    // current result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TaxStatementSecondStepFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigning the field directly means viewModelFactory must stay accessible in this package. It
    // holds its previous value until this executes.
    instance.viewModelFactory = viewModelFactory;
  }
}
