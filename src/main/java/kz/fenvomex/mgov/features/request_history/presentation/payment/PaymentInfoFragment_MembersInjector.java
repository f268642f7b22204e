/*
 * Fills PaymentInfoFragment's viewModelFactory field with a ViewModelProvider.Factory taken from a
 * Provider. create and the constructor only store the Provider, and nothing is read from it until
 * injectMembers runs.
 */
package kz.fenvomex.mgov.features.request_history.presentation.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInfoFragment_MembersInjector implements MembersInjector<PaymentInfoFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaymentInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PaymentInfoFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PaymentInfoFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PaymentInfoFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * Static so a caller that already holds a factory can set the field without a Provider; it
     * overwrites any earlier value and passes null through as is.
     */
    public static void injectViewModelFactory(PaymentInfoFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
