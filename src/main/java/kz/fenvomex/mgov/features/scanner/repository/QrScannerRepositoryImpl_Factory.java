/*
 * Supplies QrScannerRepositoryImpl objects built from six dependencies: a QrScannerApi, a Gson
 * instance, PrefUtils, SecurePrefUtils, AppResourceUtils and a QrScannerApiSign. create and the
 * constructor only store the Providers; get queries all six in constructor order and forwards the
 * results to newInstance, which invokes the repository constructor directly. Each get returns a
 * new repository, so sharing one instance is up to whoever holds this factory.
 */
package kz.fenvomex.mgov.features.scanner.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;
import kz.fenvomex.mgov.features.scanner.data.QrScannerApi;
import kz.fenvomex.mgov.features.scanner.data.QrScannerApiSign;

public final class QrScannerRepositoryImpl_Factory implements Factory<QrScannerRepositoryImpl> {
    /**
     * The order these fields are declared in is unrelated to the constructor's; the constructor
     * parameter order is the one every call site must follow.
     */
    private final Provider<AppResourceUtils> appResourceUtilsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<QrScannerApi> qrScannerApiProvider;
    private final Provider<QrScannerApiSign> qrScannerApiSignProvider;
    private final Provider<PrefUtils> prefUtilsProvider;
    private final Provider<SecurePrefUtils> securePrefUtilsProvider;

    public QrScannerRepositoryImpl_Factory(Provider<QrScannerApi> qrScannerApiProvider, Provider<Gson> gsonProvider, Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<AppResourceUtils> appResourceUtilsProvider, Provider<QrScannerApiSign> qrScannerApiSignProvider) {
        this.qrScannerApiProvider = qrScannerApiProvider;
        this.gsonProvider = gsonProvider;
        this.prefUtilsProvider = prefUtilsProvider;
        this.securePrefUtilsProvider = securePrefUtilsProvider;
        this.appResourceUtilsProvider = appResourceUtilsProvider;
        this.qrScannerApiSignProvider = qrScannerApiSignProvider;
    }

    @Override // javax.inject.Provider
    public QrScannerRepositoryImpl get() {
        // Java evaluates these arguments left to right, so qrScannerApiProvider is queried first
        // and qrScannerApiSignProvider last; if one get throws, the build stops and the Providers
        // after it are never queried.
        return newInstance(this.qrScannerApiProvider.get(), this.gsonProvider.get(), this.prefUtilsProvider.get(), this.securePrefUtilsProvider.get(), this.appResourceUtilsProvider.get(), this.qrScannerApiSignProvider.get());
    }

    public static QrScannerRepositoryImpl_Factory create(Provider<QrScannerApi> qrScannerApiProvider, Provider<Gson> gsonProvider, Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider, Provider<AppResourceUtils> appResourceUtilsProvider, Provider<QrScannerApiSign> qrScannerApiSignProvider) {
        return new QrScannerRepositoryImpl_Factory(qrScannerApiProvider, gsonProvider, prefUtilsProvider, securePrefUtilsProvider, appResourceUtilsProvider, qrScannerApiSignProvider);
    }

    /**
     * Usable without any Provider when all six values have already been built, for example by
     * another factory.
     */
    public static QrScannerRepositoryImpl newInstance(QrScannerApi qrScannerApi, Gson gson, PrefUtils prefUtils, SecurePrefUtils securePrefUtils, AppResourceUtils appResourceUtils, QrScannerApiSign qrScannerApiSign) {
        return new QrScannerRepositoryImpl(qrScannerApi, gson, prefUtils, securePrefUtils, appResourceUtils, qrScannerApiSign);
    }
}
