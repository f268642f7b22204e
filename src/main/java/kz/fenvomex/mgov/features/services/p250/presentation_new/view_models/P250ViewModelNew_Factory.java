/*
 * Builds P250ViewModelNew instances from two providers. It resolves P250ServiceRepository and
 * SessionRepository only when get is called, then hands them to the view model constructor in that
 * order.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.SessionRepository;
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository;

public final class P250ViewModelNew_Factory implements Factory<P250ViewModelNew> {
  /**
   * Kept as a provider so the repository is obtained per get call rather than once at
   * construction.
   */
  private final Provider<P250ServiceRepository> p250ServiceRepositoryProvider;

  /**
   * Like the repository provider, resolved lazily on each get call.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public P250ViewModelNew_Factory(Provider<P250ServiceRepository> p250ServiceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.p250ServiceRepositoryProvider = p250ServiceRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public P250ViewModelNew get() {
    // Resolves the service repository first and the session repository second, then returns a new
    // view model each time.
    return newInstance(p250ServiceRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static P250ViewModelNew_Factory create(
      Provider<P250ServiceRepository> p250ServiceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new P250ViewModelNew_Factory(p250ServiceRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly, with no
   * providers involved.
   */
  public static P250ViewModelNew newInstance(P250ServiceRepository p250ServiceRepository,
      SessionRepository sessionRepository) {
    return new P250ViewModelNew(p250ServiceRepository, sessionRepository);
  }
}
