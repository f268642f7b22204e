/*
 * Dagger MembersInjector that fills two fields of an already built BaseElWebView. injectMembers
 * takes one ViewModelProvider.Factory and one Gson from its providers and assigns them through the
 * static inject methods. The fields are written directly, so they must stay visible to this
 * package and must not be private. The view must exist before injectMembers is called, and both
 * fields stay unset until then.
 */
package kz.fenvomex.mgov.common.base_webview;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseElWebView_MembersInjector implements MembersInjector<BaseElWebView> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Gson> gsonProvider;

    public BaseElWebView_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Gson> gsonProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<BaseElWebView> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Gson> gsonProvider) {
        return new BaseElWebView_MembersInjector(viewModelFactoryProvider, gsonProvider);
    }

    @Override
    public void injectMembers(BaseElWebView instance) {
        // Each call fetches fresh values from both providers, so calling it again overwrites the
        // fields.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectViewModelFactory(BaseElWebView instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGson(BaseElWebView instance, Gson gson) {
        instance.gson = gson;
    }
}
