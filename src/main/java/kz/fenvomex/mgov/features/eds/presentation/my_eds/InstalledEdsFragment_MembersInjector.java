/*
 * Fills the viewModelFactory field of an InstalledEdsFragment through Dagger's MembersInjector
 * contract. The injector keeps one provider for ViewModelProvider.Factory. injectMembers pulls a
 * value from that provider and hands it to the static injectViewModelFactory, which can also be
 * called directly with a factory the caller already holds.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InstalledEdsFragment_MembersInjector implements MembersInjector<InstalledEdsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstalledEdsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstalledEdsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstalledEdsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstalledEdsFragment instance) {
    // The provider is asked again on every call, so injecting two fragments makes two separate get
    // requests.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InstalledEdsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
