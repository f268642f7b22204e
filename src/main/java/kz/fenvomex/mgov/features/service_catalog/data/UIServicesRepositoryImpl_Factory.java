/*
 * Makes UIServicesRepositoryImpl objects from a UIServiceApi, Gson, PrefUtils and AppFileUtils.
 * The constructor keeps the four Providers; each get call reads all four and passes them to
 * newInstance, which invokes the repository constructor, so repeated calls produce separate
 * repositories unless the caller caches the result.
 */
package kz.fenvomex.mgov.features.service_catalog.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.AppFileUtils;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.features.service_catalog.data.api.UIServiceApi;

public final class UIServicesRepositoryImpl_Factory implements Factory<UIServicesRepositoryImpl> {
    private final Provider<AppFileUtils> appFileUtilsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PrefUtils> prefUtilsProvider;
    private final Provider<UIServiceApi> uiServiceApiProvider;

    /**
     * Parameter order here is UIServiceApi, Gson, PrefUtils, AppFileUtils and must match create
     * and newInstance, while the field declarations above use a different order that has no
     * effect.
     */
    public UIServicesRepositoryImpl_Factory(Provider<UIServiceApi> uiServiceApiProvider, Provider<Gson> gsonProvider, Provider<PrefUtils> prefUtilsProvider, Provider<AppFileUtils> appFileUtilsProvider) {
        this.uiServiceApiProvider = uiServiceApiProvider;
        this.gsonProvider = gsonProvider;
        this.prefUtilsProvider = prefUtilsProvider;
        this.appFileUtilsProvider = appFileUtilsProvider;
    }

    @Override // javax.inject.Provider
    public UIServicesRepositoryImpl get() {
        return newInstance(this.uiServiceApiProvider.get(), this.gsonProvider.get(), this.prefUtilsProvider.get(), this.appFileUtilsProvider.get());
    }

    public static UIServicesRepositoryImpl_Factory create(Provider<UIServiceApi> uiServiceApiProvider, Provider<Gson> gsonProvider, Provider<PrefUtils> prefUtilsProvider, Provider<AppFileUtils> appFileUtilsProvider) {
        return new UIServicesRepositoryImpl_Factory(uiServiceApiProvider, gsonProvider, prefUtilsProvider, appFileUtilsProvider);
    }

    /**
     * Static entry point for building the repository from already-resolved values, bypassing the
     * Providers entirely.
     */
    public static UIServicesRepositoryImpl newInstance(UIServiceApi uiServiceApi, Gson gson, PrefUtils prefUtils, AppFileUtils appFileUtils) {
        return new UIServicesRepositoryImpl(uiServiceApi, gson, prefUtils, appFileUtils);
    }
}
