/*
 * Sets the viewModelFactory field of a DigiLockerFragment from a single Dagger provider.
 * injectMembers resolves the provider on each call and passes the value to the static setter,
 * which writes the field directly, so that field must not be private.
 */
package kz.fenvomex.mgov.features.digi_locker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigiLockerFragment_MembersInjector implements MembersInjector<DigiLockerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DigiLockerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DigiLockerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DigiLockerFragment_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(DigiLockerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so a factory already in hand can be set without building the injector.
   */
  public static void injectViewModelFactory(DigiLockerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
