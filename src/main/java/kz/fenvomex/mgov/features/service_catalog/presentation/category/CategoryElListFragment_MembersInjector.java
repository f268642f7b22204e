/*
 * Injects a CategoryElListFragment's viewModelFactory for Dagger. Each injectMembers call fetches
 * one ViewModelProvider.Factory from the stored Provider and forwards it to the static
 * injectViewModelFactory, which assigns the fragment's field.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryElListFragment_MembersInjector implements MembersInjector<CategoryElListFragment> {
  // Held for the injector's lifetime and queried once per injectMembers call. Whether the
  // factories it returns are the same object depends on its binding.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CategoryElListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryElListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryElListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryElListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CategoryElListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
