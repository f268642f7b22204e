/*
 * Supplies a DriverLicenseServiceFragment with its ViewModelProvider.Factory by assigning the
 * viewModelFactory field directly. That assignment compiles only because the field is not private
 * and this class shares the fragment's package.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverLicenseServiceFragment_MembersInjector implements MembersInjector<DriverLicenseServiceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DriverLicenseServiceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DriverLicenseServiceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DriverLicenseServiceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DriverLicenseServiceFragment instance) {
    // Fetches a value from the provider on every call and overwrites the field. Injecting the same
    // fragment twice replaces the earlier factory, and until this runs the field keeps whatever it
    // held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a caller that already has a factory can set it without going through a provider;
   * injectMembers() routes through here.
   */
  public static void injectViewModelFactory(DriverLicenseServiceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
