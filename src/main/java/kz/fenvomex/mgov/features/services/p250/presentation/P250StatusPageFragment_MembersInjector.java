/*
 * Fills P250StatusPageFragment's viewModelFactory under Dagger's MembersInjector contract. The
 * constructor and create both just store the provider. injectMembers resolves it and passes the
 * factory to the static setter.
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
public final class P250StatusPageFragment_MembersInjector implements MembersInjector<P250StatusPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public P250StatusPageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<P250StatusPageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new P250StatusPageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(P250StatusPageFragment instance) {
    // If the provider's get throws, no assignment happens and the field keeps whatever it held
    // before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Can be called on its own with any factory, bypassing the provider entirely.
  public static void injectViewModelFactory(P250StatusPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
