/*
 * Sets the viewModelFactory field of a DigitalIdVerificationFragment. The injector keeps only a
 * provider. On each injectMembers call it fetches a ViewModelProvider.Factory and delegates to the
 * static injectViewModelFactory, which assigns the field directly. Any earlier value of that field
 * is overwritten.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalIdVerificationFragment_MembersInjector implements MembersInjector<DigitalIdVerificationFragment> {
  private final Provider<Factory> viewModelFactoryProvider;

  public DigitalIdVerificationFragment_MembersInjector(
      Provider<Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DigitalIdVerificationFragment> create(
      Provider<Factory> viewModelFactoryProvider) {
    return new DigitalIdVerificationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DigitalIdVerificationFragment instance) {
    // Fetching happens here, not in create, so the provider is first resolved when a fragment is
    // injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DigitalIdVerificationFragment instance,
      Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
