/*
 * Fills the p250ServiceRepository field of a P250StatusFragment from a provider, so the fragment
 * receives its repository by field assignment rather than through a constructor.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository;

public final class P250StatusFragment_MembersInjector implements MembersInjector<P250StatusFragment> {
  /**
   * Resolved once per injectMembers call, not when this injector is created.
   */
  private final Provider<P250ServiceRepository> p250ServiceRepositoryProvider;

  public P250StatusFragment_MembersInjector(
      Provider<P250ServiceRepository> p250ServiceRepositoryProvider) {
    this.p250ServiceRepositoryProvider = p250ServiceRepositoryProvider;
  }

  public static MembersInjector<P250StatusFragment> create(
      Provider<P250ServiceRepository> p250ServiceRepositoryProvider) {
    return new P250StatusFragment_MembersInjector(p250ServiceRepositoryProvider);
  }

  @Override
  public void injectMembers(P250StatusFragment instance) {
    // The fragment has no repository from this injector until this method has run on it.
    injectP250ServiceRepository(instance, p250ServiceRepositoryProvider.get());
  }

  /**
   * Writes the field straight onto the instance, which requires p250ServiceRepository to be
   * non-private. Calling it again overwrites the previous repository.
   */
  public static void injectP250ServiceRepository(P250StatusFragment instance,
      P250ServiceRepository p250ServiceRepository) {
    instance.p250ServiceRepository = p250ServiceRepository;
  }
}
