/*
 * Supplies a BudgetClassificationSelectionFragment with its ViewModelProvider.Factory. The
 * injector keeps a provider, and injectMembers asks it for one factory and passes that to the
 * static injectViewModelFactory, which writes the fragment's field. The static method can also be
 * called on its own when a factory is already in hand.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetClassificationSelectionFragment_MembersInjector implements MembersInjector<BudgetClassificationSelectionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BudgetClassificationSelectionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BudgetClassificationSelectionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BudgetClassificationSelectionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BudgetClassificationSelectionFragment instance) {
    // The provider is asked again on every call, so each fragment gets whatever instance the
    // provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BudgetClassificationSelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory cannot be private. Until this runs, it
    // keeps whatever value the fragment gave it.
    instance.viewModelFactory = viewModelFactory;
  }
}
