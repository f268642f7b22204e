/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a HieararchicalP310 widget,
 * drawing the factory from a provider whenever injectMembers is invoked.
 */
package kz.fenvomex.mgov.features.services.p310.presentation.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HieararchicalP310_MembersInjector implements MembersInjector<HieararchicalP310> {
  /**
   * Resolved only during injectMembers, never in the constructor.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HieararchicalP310_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HieararchicalP310> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HieararchicalP310_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HieararchicalP310 instance) {
    // The widget's viewModelFactory keeps its previous value until this method has run.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment needs viewModelFactory to be visible from this package. A second call
   * replaces the factory set by the first.
   */
  public static void injectViewModelFactory(HieararchicalP310 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
