/*
 * Injects P7001RollingStockAddFragment by writing a ViewModelProvider.Factory, taken from the
 * stored provider, into the fragment's viewModelFactory field; no other member of the fragment is
 * touched.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P7001RollingStockAddFragment_MembersInjector implements MembersInjector<P7001RollingStockAddFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P7001RollingStockAddFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P7001RollingStockAddFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P7001RollingStockAddFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P7001RollingStockAddFragment instance) {
    // Each call resolves the provider again, so injecting the same fragment twice overwrites the
    // field with the newer factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(P7001RollingStockAddFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
