/*
 * Gives a PhotoOnIDFragment the ViewModelProvider.Factory it reads from its viewModelFactory
 * field, obtaining it from the provider held since construction.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoOnIDFragment_MembersInjector implements MembersInjector<PhotoOnIDFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PhotoOnIDFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhotoOnIDFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PhotoOnIDFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhotoOnIDFragment instance) {
    // The provider is consulted only here, not in the constructor or create(), so the factory is
    // resolved at injection time and replaced on each call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PhotoOnIDFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
