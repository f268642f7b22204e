/*
 * Supplies a CmsWebViewSignFragment with its viewModelFactory field. On each call, injectMembers
 * fetches a ViewModelProvider.Factory from the held provider and hands it to the static
 * injectViewModelFactory, which assigns the field directly. That field must therefore be visible
 * within this package.
 */
package kz.fenvomex.mgov.features.cms_web_sign;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmsWebViewSignFragment_MembersInjector implements MembersInjector<CmsWebViewSignFragment> {
  private final Provider<Factory> viewModelFactoryProvider;

  public CmsWebViewSignFragment_MembersInjector(Provider<Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CmsWebViewSignFragment> create(
      Provider<Factory> viewModelFactoryProvider) {
    return new CmsWebViewSignFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CmsWebViewSignFragment instance) {
    // The provider is queried on every call; whether repeated calls share one factory depends on
    // how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CmsWebViewSignFragment instance, Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
