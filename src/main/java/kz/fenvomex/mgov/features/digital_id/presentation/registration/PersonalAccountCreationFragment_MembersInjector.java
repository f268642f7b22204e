/*
 * Provides a PersonalAccountCreationFragment with its viewModelFactory. The constructor stores a
 * provider of ViewModelProvider.Factory. injectMembers resolves that provider for each instance
 * and passes the result to the static injectViewModelFactory, which sets the fragment's field
 * directly and replaces any value already there.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalAccountCreationFragment_MembersInjector implements MembersInjector<PersonalAccountCreationFragment> {
  private final Provider<Factory> viewModelFactoryProvider;

  public PersonalAccountCreationFragment_MembersInjector(
      Provider<Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PersonalAccountCreationFragment> create(
      Provider<Factory> viewModelFactoryProvider) {
    return new PersonalAccountCreationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PersonalAccountCreationFragment instance) {
    // Each injection makes its own provider call; reuse of the factory depends on the provider's
    // binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PersonalAccountCreationFragment instance,
      Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
