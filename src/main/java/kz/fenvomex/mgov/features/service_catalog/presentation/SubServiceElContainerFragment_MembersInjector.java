/*
 * Supplies a SubServiceElContainerFragment with its view-model factory for Dagger. injectMembers
 * reads one ViewModelProvider.Factory from the held Provider and hands it to the static
 * injectViewModelFactory, which stores it in the fragment's viewModelFactory field.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubServiceElContainerFragment_MembersInjector implements MembersInjector<SubServiceElContainerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubServiceElContainerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubServiceElContainerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubServiceElContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubServiceElContainerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubServiceElContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment with no null check, so a null argument leaves the field null. The field
    // must stay non-private for this same-package write to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
