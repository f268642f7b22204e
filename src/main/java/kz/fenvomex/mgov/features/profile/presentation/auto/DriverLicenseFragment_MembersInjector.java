/*
 * Gives DriverLicenseFragment its ViewModelProvider.Factory through Dagger's MembersInjector. The
 * one provider is resolved on each injectMembers call, and its result is written by the static
 * injectViewModelFactory. Callers may also use that setter with a factory they already hold.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DriverLicenseFragment_MembersInjector implements MembersInjector<DriverLicenseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DriverLicenseFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DriverLicenseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DriverLicenseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DriverLicenseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns directly from another class in the same package, so DriverLicenseFragment's field must
  // stay non-private.
  public static void injectViewModelFactory(DriverLicenseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
