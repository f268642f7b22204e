/*
 * Dagger Factory for BaseElViewModel. get() asks userRepositoryProvider and
 * sessionRepositoryProvider for one instance each and passes both, in that order, to newInstance,
 * which calls the BaseElViewModel constructor. create only wraps the two providers, so nothing is
 * resolved until get() runs.
 */
package kz.fenvomex.mgov.common.base_webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.core.repository.user.UserRepository;

public final class BaseElViewModel_Factory implements Factory<BaseElViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<SessionRepository> sessionRepositoryProvider;

    public BaseElViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<SessionRepository> sessionRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public BaseElViewModel get() {
        // Both providers are asked again on every call. Whether two view models share a repository
        // therefore depends on how those providers are bound, not on this factory.
        return newInstance(userRepositoryProvider.get(), sessionRepositoryProvider.get());
    }

    public static BaseElViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<SessionRepository> sessionRepositoryProvider) {
        return new BaseElViewModel_Factory(userRepositoryProvider, sessionRepositoryProvider);
    }

    public static BaseElViewModel newInstance(UserRepository userRepository,
            SessionRepository sessionRepository) {
        return new BaseElViewModel(userRepository, sessionRepository);
    }
}
