/*
 * Fills two fields of a QrCodeScannerActivity: dispatchingAndroidInjector, a
 * DispatchingAndroidInjector over Object, and viewModelFactory. injectMembers reads both Providers
 * and writes the fields through two static setters, each of which can also be used on its own when
 * the value is already at hand. The Providers are only stored at construction, so none of them is
 * queried before injectMembers is called.
 */
package kz.fenvomex.mgov.features.scanner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QrCodeScannerActivity_MembersInjector implements MembersInjector<QrCodeScannerActivity> {
    /**
     * Typed over Object so a single dispatcher can serve injection for any target type it has a
     * binding for.
     */
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public QrCodeScannerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<QrCodeScannerActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new QrCodeScannerActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(QrCodeScannerActivity instance) {
        // The dispatcher is set before the view-model factory; the two assignments are
        // independent, so this order only decides which Provider is queried first.
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectDispatchingAndroidInjector(QrCodeScannerActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(QrCodeScannerActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
