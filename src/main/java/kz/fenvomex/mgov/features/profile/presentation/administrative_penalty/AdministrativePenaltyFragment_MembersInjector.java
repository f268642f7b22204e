/*
 * Sets two dependencies on an AdministrativePenaltyFragment through Dagger's MembersInjector
 * interface: a ViewModelProvider.Factory and a SessionRepository. Each has its own provider field
 * and its own static setter. injectMembers resolves both providers and passes each value to the
 * matching setter, while the static setters let a caller assign either field alone without any
 * provider.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.SessionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdministrativePenaltyFragment_MembersInjector implements MembersInjector<AdministrativePenaltyFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AdministrativePenaltyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<AdministrativePenaltyFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AdministrativePenaltyFragment_MembersInjector(viewModelFactoryProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(AdministrativePenaltyFragment instance) {
    // The factory is set before the session repository. If the first provider's get throws, the
    // second field is left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  public static void injectViewModelFactory(AdministrativePenaltyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Plain field write with no check, so a null repository is stored as given.
  public static void injectSessionRepository(AdministrativePenaltyFragment instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
