/*
 * Dagger MembersInjector for an existing UniversalWebViewFragment. injectMembers pulls a
 * ViewModelProvider.Factory and a Gson from its providers and writes them into the fragment's
 * viewModelFactory and gson fields through the static inject methods. Those fields are assigned
 * directly, so they must stay non-private and in this package. The fragment must already be
 * constructed, and both fields stay unset until injectMembers is called.
 */
package kz.fenvomex.mgov.common.base_webview;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniversalWebViewFragment_MembersInjector implements MembersInjector<UniversalWebViewFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Gson> gsonProvider;

    public UniversalWebViewFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Gson> gsonProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<UniversalWebViewFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Gson> gsonProvider) {
        return new UniversalWebViewFragment_MembersInjector(viewModelFactoryProvider, gsonProvider);
    }

    @Override
    public void injectMembers(UniversalWebViewFragment instance) {
        // The two static helpers can also be called on their own with values that do not come from
        // the providers.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectViewModelFactory(UniversalWebViewFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGson(UniversalWebViewFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
