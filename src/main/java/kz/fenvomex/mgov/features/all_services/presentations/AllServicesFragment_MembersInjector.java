/*
 * Sets the view model factory on an AllServicesFragment after the fragment exists, reading the
 * factory from a provider on each injectMembers call.
 */
package kz.fenvomex.mgov.features.all_services.presentations;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllServicesFragment_MembersInjector implements MembersInjector<AllServicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AllServicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllServicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AllServicesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AllServicesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AllServicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Because the field is assigned directly, the fragment's viewModelFactory must be visible to
    // this package. Fragment code that reads it before this method runs does not see the injected
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
