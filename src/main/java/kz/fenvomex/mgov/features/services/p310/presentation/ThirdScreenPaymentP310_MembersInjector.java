/*
 * Sets the viewModelFactory field of a ThirdScreenPaymentP310 from a provider of
 * ViewModelProvider.Factory. The factory is resolved each time injection is carried out, not when
 * the injector is built.
 */
package kz.fenvomex.mgov.features.services.p310.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdScreenPaymentP310_MembersInjector implements MembersInjector<ThirdScreenPaymentP310> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ThirdScreenPaymentP310_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThirdScreenPaymentP310> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ThirdScreenPaymentP310_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThirdScreenPaymentP310 instance) {
    // Before this call the screen's viewModelFactory keeps its earlier value, so injection must
    // precede any use of that field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private. A repeated call overwrites the
   * earlier factory.
   */
  public static void injectViewModelFactory(ThirdScreenPaymentP310 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
