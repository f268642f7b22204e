/*
 * Writes a ViewModelProvider.Factory into the viewModelFactory field of a TaxHierarchicalList,
 * pulling it from the provider stored when the injector was built.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxHierarchicalList_MembersInjector implements MembersInjector<TaxHierarchicalList> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaxHierarchicalList_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaxHierarchicalList> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaxHierarchicalList_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaxHierarchicalList instance) {
    // Reads the provider on each call, so repeated injection replaces the stored factory, and
    // until this runs the field holds its earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TaxHierarchicalList instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
