/*
 * Sets the single injectable field of an OtpDynamicFragment, its ViewModel factory. injectMembers
 * takes one value from the stored provider and passes it to the static injectViewModelFactory,
 * which assigns the field directly and can also be called alone with a ready factory.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpDynamicFragment_MembersInjector implements MembersInjector<OtpDynamicFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OtpDynamicFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OtpDynamicFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OtpDynamicFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OtpDynamicFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OtpDynamicFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fragment's field must not be private for this assignment to compile from this class.
    instance.viewModelFactory = viewModelFactory;
  }
}
