/*
 * Dagger MembersInjector for an existing PDFViewForWebView. injectMembers takes one
 * ViewModelProvider.Factory from its provider and writes it straight into the instance's
 * viewModelFactory field, which therefore must not be private. create only wraps the provider, so
 * the factory is first resolved when injectMembers runs.
 */
package kz.fenvomex.mgov.common.base_webview;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDFViewForWebView_MembersInjector implements MembersInjector<PDFViewForWebView> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PDFViewForWebView_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PDFViewForWebView> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PDFViewForWebView_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PDFViewForWebView instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(PDFViewForWebView instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
