/*
 * Dagger factory that builds StoriesViewModel from a repository, RxSchedulers and a Gson instance.
 * create stores three providers; get resolves each provider once, in constructor order, and
 * forwards the values to newInstance, which calls the view model's constructor.
 */
package kz.fenvomex.mgov.features.dynamic_stories.presentation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.modules.RxSchedulers;
import kz.fenvomex.mgov.features.dynamic_stories.repository.DynamicShowCaseRepository;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<DynamicShowCaseRepository> dynamicShowCaseRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  public StoriesViewModel_Factory(
      Provider<DynamicShowCaseRepository> dynamicShowCaseRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
    this.dynamicShowCaseRepositoryProvider = dynamicShowCaseRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new view model on every call; nothing in this class caches the result.
   */
  @Override
  public StoriesViewModel get() {
    return newInstance(dynamicShowCaseRepositoryProvider.get(), schedulersProvider.get(), gsonProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<DynamicShowCaseRepository> dynamicShowCaseRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Gson> gsonProvider) {
    return new StoriesViewModel_Factory(dynamicShowCaseRepositoryProvider, schedulersProvider, gsonProvider);
  }

  /**
   * Static entry point that skips the providers, so a caller can pass dependencies it already
   * holds.
   */
  public static StoriesViewModel newInstance(DynamicShowCaseRepository dynamicShowCaseRepository,
      RxSchedulers schedulers, Gson gson) {
    return new StoriesViewModel(dynamicShowCaseRepository, schedulers, gson);
  }
}
