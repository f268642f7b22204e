/*
 * Wires LicenseFragment's viewModelFactory field under Dagger's MembersInjector interface. create
 * wraps the given provider in a new injector. injectMembers reads the provider and leaves the
 * assignment to the static injectViewModelFactory.
 */
package kz.fenvomex.mgov.features.profile.presentation.license;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LicenseFragment_MembersInjector implements MembersInjector<LicenseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LicenseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LicenseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LicenseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LicenseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Usable without an injector instance. It writes the field directly from this package, so the
  // field cannot be private.
  public static void injectViewModelFactory(LicenseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
