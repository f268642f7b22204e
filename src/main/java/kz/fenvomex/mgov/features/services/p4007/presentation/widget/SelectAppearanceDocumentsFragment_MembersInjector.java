/*
 * Injects a ViewModelProvider.Factory into a SelectAppearanceDocumentsFragment by assigning its
 * viewModelFactory field. The provider is held unread until injectMembers() runs, so constructing
 * this injector never creates a factory.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAppearanceDocumentsFragment_MembersInjector implements MembersInjector<SelectAppearanceDocumentsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectAppearanceDocumentsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectAppearanceDocumentsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectAppearanceDocumentsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectAppearanceDocumentsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callers holding a factory can use this static setter directly; it stores exactly what it is
   * given, so passing null leaves the field null.
   */
  public static void injectViewModelFactory(SelectAppearanceDocumentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
