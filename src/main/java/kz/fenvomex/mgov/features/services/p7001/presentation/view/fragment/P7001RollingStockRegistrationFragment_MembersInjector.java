/*
 * Gives P7001RollingStockRegistrationFragment its ViewModelProvider.Factory. The provider passed
 * to the constructor or create is kept, and injectMembers resolves it and stores the result in the
 * fragment's viewModelFactory field.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P7001RollingStockRegistrationFragment_MembersInjector implements MembersInjector<P7001RollingStockRegistrationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P7001RollingStockRegistrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P7001RollingStockRegistrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P7001RollingStockRegistrationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P7001RollingStockRegistrationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(P7001RollingStockRegistrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct assignment with no checks, so a null factory is stored unchanged and a second call
    // replaces the first.
    instance.viewModelFactory = viewModelFactory;
  }
}
