/*
 * Gives an AgreementFragment its viewModelFactory. injectMembers obtains a
 * ViewModelProvider.Factory from the stored provider and passes it to the static
 * injectViewModelFactory, which writes the fragment's package-visible field. The static method can
 * also be called alone with a ready factory.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementFragment_MembersInjector implements MembersInjector<AgreementFragment> {
  private final Provider<Factory> viewModelFactoryProvider;

  public AgreementFragment_MembersInjector(Provider<Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AgreementFragment> create(
      Provider<Factory> viewModelFactoryProvider) {
    return new AgreementFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AgreementFragment instance) {
    // A factory is requested from the provider each time a fragment is injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AgreementFragment instance, Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
