/*
 * Builds QrCodeScannerViewModel instances for Dagger from four Providers: a QR scanner repository,
 * a user repository, Rx schedulers and a session repository. get asks every Provider for a value
 * and passes the results to newInstance, which calls the view model's constructor. No instance is
 * cached here, so each get yields a new view model.
 */
package kz.fenvomex.mgov.features.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.features.scanner.repository.QrScannerRepository;

public final class QrCodeScannerViewModel_Factory implements Factory<QrCodeScannerViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor's order, which newInstance repeats, decides argument positions.
     */
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<QrScannerRepository> qrScannerRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public QrCodeScannerViewModel_Factory(Provider<QrScannerRepository> qrScannerRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<RxSchedulers> schedulersProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        this.qrScannerRepositoryProvider = qrScannerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public QrCodeScannerViewModel get() {
        // Arguments follow newInstance's order of scanner repository, user repository, schedulers,
        // session repository; because all four types differ, swapping two would not compile.
        return newInstance(this.qrScannerRepositoryProvider.get(), this.userRepositoryProvider.get(), this.schedulersProvider.get(), this.sessionRepositoryProvider.get());
    }

    public static QrCodeScannerViewModel_Factory create(Provider<QrScannerRepository> qrScannerRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<RxSchedulers> schedulersProvider, Provider<SessionRepository> sessionRepositoryProvider) {
        return new QrCodeScannerViewModel_Factory(qrScannerRepositoryProvider, userRepositoryProvider, schedulersProvider, sessionRepositoryProvider);
    }

    /**
     * Static so a component can build the view model from values it already has, without going
     * through the Providers.
     */
    public static QrCodeScannerViewModel newInstance(QrScannerRepository qrScannerRepository, UserRepository userRepository, RxSchedulers schedulers, SessionRepository sessionRepository) {
        return new QrCodeScannerViewModel(qrScannerRepository, userRepository, schedulers, sessionRepository);
    }
}
