/*
 * Creates ServiceEvaluationRepositoryImpl objects from an Android Context, a ServiceEvaluationApi
 * and SecurePrefUtils. get draws one value from each stored Provider and hands them to
 * newInstance, which calls the repository constructor; no instance is kept, so each get yields a
 * fresh repository.
 */
package kz.fenvomex.mgov.features.service_catalog.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.service_catalog.data.api.ServiceEvaluationApi;

public final class ServiceEvaluationRepositoryImpl_Factory implements Factory<ServiceEvaluationRepositoryImpl> {
    /**
     * Which Context this Provider yields is decided by the binding that supplies it, not by this
     * class.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SecurePrefUtils> securePrefUtilsProvider;
    private final Provider<ServiceEvaluationApi> serviceEvaluationApiProvider;

    public ServiceEvaluationRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<ServiceEvaluationApi> serviceEvaluationApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider) {
        this.contextProvider = contextProvider;
        this.serviceEvaluationApiProvider = serviceEvaluationApiProvider;
        this.securePrefUtilsProvider = securePrefUtilsProvider;
    }

    @Override // javax.inject.Provider
    public ServiceEvaluationRepositoryImpl get() {
        // Order is context, API, secure prefs, matching the constructor; an exception from any get
        // call ends the build before the later Providers are queried.
        return newInstance(this.contextProvider.get(), this.serviceEvaluationApiProvider.get(), this.securePrefUtilsProvider.get());
    }

    public static ServiceEvaluationRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<ServiceEvaluationApi> serviceEvaluationApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider) {
        return new ServiceEvaluationRepositoryImpl_Factory(contextProvider, serviceEvaluationApiProvider, securePrefUtilsProvider);
    }

    public static ServiceEvaluationRepositoryImpl newInstance(Context context, ServiceEvaluationApi serviceEvaluationApi, SecurePrefUtils securePrefUtils) {
        return new ServiceEvaluationRepositoryImpl(context, serviceEvaluationApi, securePrefUtils);
    }
}
