/*
 * Hands out a UserRepository by delegating to AppModule with eleven dependencies. The constructor
 * stores the module and the eleven providers without calling them. get() calls every provider
 * once, left to right in field order, and passes the results with the module to the static provide
 * method. That method forwards them to the module's method of the same name and throws if the
 * module returns null, so a null repository is never handed on.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.user.UserApi;
import kz.fenvomex.mgov.core.repository.user.UserRepository;
import kz.fenvomex.mgov.core.security.GlobalUtils;
import kz.fenvomex.mgov.core.storage.AppFileUtils;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.profile.presentation.my_cards.CardApi;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideUserRepository$app_prodRelease_candidateFactory implements Factory<UserRepository> {
  private final AppModule module;

  /**
   * Four providers of the same UserApi type follow. The type cannot tell them apart, so only the
   * argument order in the constructor, create and get keeps each one in its slot; swapping two
   * would still compile.
   */
  private final Provider<UserApi> profileApiProvider;

  private final Provider<UserApi> mProfileApiProvider;

  private final Provider<UserApi> profileServiceApiProvider;

  private final Provider<UserApi> testProfileApiProvider;

  /**
   * Supplies an OkHttpClient.Builder rather than a built client, so the module receives the
   * builder with whatever settings the provider has already placed on it.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppFileUtils> appFileUtilsProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<GlobalUtils> globalUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideUserRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<UserApi> profileApiProvider, Provider<UserApi> mProfileApiProvider,
      Provider<UserApi> profileServiceApiProvider, Provider<UserApi> testProfileApiProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppFileUtils> appFileUtilsProvider, Provider<CardApi> cardApiProvider,
      Provider<GlobalUtils> globalUtilsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
    this.mProfileApiProvider = mProfileApiProvider;
    this.profileServiceApiProvider = profileServiceApiProvider;
    this.testProfileApiProvider = testProfileApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appFileUtilsProvider = appFileUtilsProvider;
    this.cardApiProvider = cardApiProvider;
    this.globalUtilsProvider = globalUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each get() asks every provider again and calls the module again. Any reuse of the dependencies
   * or of the repository rests on how they are scoped, not on this factory.
   */
  @Override
  public UserRepository get() {
    return provideUserRepository$app_prodRelease_candidate(module, profileApiProvider.get(), mProfileApiProvider.get(), profileServiceApiProvider.get(), testProfileApiProvider.get(), okHttpClientProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), appFileUtilsProvider.get(), cardApiProvider.get(), globalUtilsProvider.get(), gsonProvider.get());
  }

  /**
   * Only wraps the providers; none is called here, so no dependency is created until get().
   */
  public static AppModule_ProvideUserRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<UserApi> profileApiProvider,
      Provider<UserApi> mProfileApiProvider, Provider<UserApi> profileServiceApiProvider,
      Provider<UserApi> testProfileApiProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppFileUtils> appFileUtilsProvider, Provider<CardApi> cardApiProvider,
      Provider<GlobalUtils> globalUtilsProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideUserRepository$app_prodRelease_candidateFactory(module, profileApiProvider, mProfileApiProvider, profileServiceApiProvider, testProfileApiProvider, okHttpClientProvider, prefUtilsProvider, securePrefUtilsProvider, appFileUtilsProvider, cardApiProvider, globalUtilsProvider, gsonProvider);
  }

  /**
   * Takes ready values instead of providers, in the same order as the fields;
   * checkNotNullFromProvides turns a null from the module into a NullPointerException.
   */
  public static UserRepository provideUserRepository$app_prodRelease_candidate(AppModule instance,
      UserApi profileApi, UserApi mProfileApi, UserApi profileServiceApi, UserApi testProfileApi,
      OkHttpClient.Builder okHttpClient, PrefUtils prefUtils, SecurePrefUtils securePrefUtils,
      AppFileUtils appFileUtils, CardApi cardApi, GlobalUtils globalUtils, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository$app_prodRelease_candidate(profileApi, mProfileApi, profileServiceApi, testProfileApi, okHttpClient, prefUtils, securePrefUtils, appFileUtils, cardApi, globalUtils, gson));
  }
}
