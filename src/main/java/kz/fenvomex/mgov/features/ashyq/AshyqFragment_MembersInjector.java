/*
 * Injects two fields into an AshyqFragment after construction: the view model factory and the
 * session repository. injectMembers takes one value from each provider and assigns the factory
 * first, then the repository. Each static inject method can also set its one field on its own.
 */
package kz.fenvomex.mgov.features.ashyq;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.SessionRepository;

public final class AshyqFragment_MembersInjector implements MembersInjector<AshyqFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AshyqFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<AshyqFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AshyqFragment_MembersInjector(viewModelFactoryProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(AshyqFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If the session provider throws, the factory has already been assigned on the line above,
    // which leaves the fragment half injected.
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  public static void injectViewModelFactory(AshyqFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSessionRepository(AshyqFragment instance,
      SessionRepository sessionRepository) {
    // This is a plain field write with no null check, so a null repository is stored as it is.
    instance.sessionRepository = sessionRepository;
  }
}
