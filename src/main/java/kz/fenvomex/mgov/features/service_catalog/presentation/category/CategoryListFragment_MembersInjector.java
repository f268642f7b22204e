/*
 * Fills a CategoryListFragment's viewModelFactory field for Dagger. injectMembers asks the stored
 * Provider for one ViewModelProvider.Factory and passes it to the static injectViewModelFactory,
 * which performs the assignment.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CategoryListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // Calls get() on each invocation, so every injection pulls a value from the provider rather
    // than reusing one kept by this injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CategoryListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
