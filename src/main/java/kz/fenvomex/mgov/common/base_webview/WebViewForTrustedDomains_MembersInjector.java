/*
 * Dagger MembersInjector for an existing WebViewForTrustedDomains. injectMembers pulls a
 * ViewModelProvider.Factory and a Gson from its providers and writes them into the instance's
 * viewModelFactory and gson fields through the static inject methods. Those fields are assigned
 * directly, so they must stay non-private and in this package. The instance must already exist,
 * and both fields stay unset until injectMembers runs.
 */
package kz.fenvomex.mgov.common.base_webview;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewForTrustedDomains_MembersInjector implements MembersInjector<WebViewForTrustedDomains> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Gson> gsonProvider;

    public WebViewForTrustedDomains_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Gson> gsonProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<WebViewForTrustedDomains> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Gson> gsonProvider) {
        return new WebViewForTrustedDomains_MembersInjector(viewModelFactoryProvider, gsonProvider);
    }

    @Override
    public void injectMembers(WebViewForTrustedDomains instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Every call gets fresh values from both providers and overwrites whatever the fields held
        // before.
        injectGson(instance, gsonProvider.get());
    }

    public static void injectViewModelFactory(WebViewForTrustedDomains instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGson(WebViewForTrustedDomains instance, Gson gson) {
        instance.gson = gson;
    }
}
