/*
 * Sets the viewModelFactory field of a P7001StatusFragment from a ViewModelProvider.Factory
 * provider held by this injector, resolving that provider only when injectMembers is called.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P7001StatusFragment_MembersInjector implements MembersInjector<P7001StatusFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P7001StatusFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P7001StatusFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P7001StatusFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P7001StatusFragment instance) {
    // The static setter does the actual write, so the field can also be filled without going
    // through a provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(P7001StatusFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
