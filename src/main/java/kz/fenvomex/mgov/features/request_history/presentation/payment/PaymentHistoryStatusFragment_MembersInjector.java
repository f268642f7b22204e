/*
 * Sets the viewModelFactory field of a PaymentHistoryStatusFragment from a Dagger Provider.
 * injectMembers asks the Provider for a factory on every call and passes it to the static
 * injectViewModelFactory, which only writes the field.
 */
package kz.fenvomex.mgov.features.request_history.presentation.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryStatusFragment_MembersInjector implements MembersInjector<PaymentHistoryStatusFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaymentHistoryStatusFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PaymentHistoryStatusFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PaymentHistoryStatusFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PaymentHistoryStatusFragment instance) {
        // The field is filled here rather than through a constructor, so the fragment's
        // viewModelFactory stays unset until this method has run.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(PaymentHistoryStatusFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
