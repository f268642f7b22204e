/*
 * Writes a ViewModelProvider.Factory into RetirementCalculatorFragment's viewModelFactory field.
 * The Provider given to create is held unchanged, and each injectMembers call takes one value from
 * it and stores that value through the static injectViewModelFactory.
 */
package kz.fenvomex.mgov.features.retirement_calculator;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetirementCalculatorFragment_MembersInjector implements MembersInjector<RetirementCalculatorFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public RetirementCalculatorFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<RetirementCalculatorFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new RetirementCalculatorFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RetirementCalculatorFragment instance) {
        // Calling injectMembers again on the same fragment calls get once more and replaces
        // whatever the field held before.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(RetirementCalculatorFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
