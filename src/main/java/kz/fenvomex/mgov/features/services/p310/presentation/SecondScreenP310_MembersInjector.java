/*
 * Gives a SecondScreenP310 its ViewModelProvider.Factory by writing the viewModelFactory field
 * with a value taken from a provider at injection time.
 */
package kz.fenvomex.mgov.features.services.p310.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondScreenP310_MembersInjector implements MembersInjector<SecondScreenP310> {
  /**
   * Not resolved here; each injectMembers call draws a factory from it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SecondScreenP310_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecondScreenP310> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SecondScreenP310_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecondScreenP310 instance) {
    // Until this runs, the screen's viewModelFactory keeps its prior value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is written directly, so it needs package or wider visibility. A later call replaces
   * whatever factory was set before.
   */
  public static void injectViewModelFactory(SecondScreenP310 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
