/*
 * Supplies a TaxStatementFirstStepFragment with its ViewModelProvider.Factory. injectMembers reads
 * one factory from the stored provider and hands it to the static injectViewModelFactory, which
 * sets the fragment's field. Callers that already have a factory can call the static method
 * directly.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxStatementFirstStepFragment_MembersInjector implements MembersInjector<TaxStatementFirstStepFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaxStatementFirstStepFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaxStatementFirstStepFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaxStatementFirstStepFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaxStatementFirstStepFragment instance) {
    // A fresh provider lookup happens for every fragment injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TaxStatementFirstStepFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment requires viewModelFactory to be visible within this package. The field
    // holds its earlier value until this runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
