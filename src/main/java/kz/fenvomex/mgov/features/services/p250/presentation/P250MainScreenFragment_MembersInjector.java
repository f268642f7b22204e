/*
 * Injects the ViewModelProvider.Factory into P250MainScreenFragment through Dagger's
 * MembersInjector contract. Only the provider is kept as state. Each injectMembers call fetches a
 * factory from it and hands that factory to the static injectViewModelFactory.
 */
package kz.fenvomex.mgov.features.services.p250.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class P250MainScreenFragment_MembersInjector implements MembersInjector<P250MainScreenFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P250MainScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P250MainScreenFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P250MainScreenFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P250MainScreenFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns without any check, so a null factory ends up in the field as given. The field must be
  // visible from this package.
  public static void injectViewModelFactory(P250MainScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
