/*
 * Hands a PaymentStatusPage its ViewModelProvider.Factory by writing straight into the page's
 * viewModelFactory field, which this class can reach because both share a package.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentStatusPage_MembersInjector implements MembersInjector<PaymentStatusPage> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentStatusPage_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentStatusPage> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentStatusPage_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentStatusPage instance) {
    // Each call asks the provider again, so a second injection into the same page overwrites the
    // first factory rather than keeping it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentStatusPage instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
