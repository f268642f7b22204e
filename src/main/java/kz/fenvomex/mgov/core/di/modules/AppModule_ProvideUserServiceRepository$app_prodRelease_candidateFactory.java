/*
 * Hands out a UserServiceRepository by delegating to AppModule. The module and six providers are
 * stored at construction. get() asks each provider once, in field order, and passes the values
 * with the module to the static provide method, which forwards them to the module and throws if
 * the result is null.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.repository.user.UserApi;
import kz.fenvomex.mgov.core.storage.AppFileUtils;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.egov_android.utils.AppResourceUtils;
import kz.fenvomex.mgov.features.profile.data.repository.UserServiceRepository;

public final class AppModule_ProvideUserServiceRepository$app_prodRelease_candidateFactory implements Factory<UserServiceRepository> {
  private final AppModule module;

  /**
   * The only UserApi dependency of this factory; it takes the first slot after the module in the
   * constructor, in create and in the provide call.
   */
  private final Provider<UserApi> profileServiceApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppFileUtils> appFileUtilsProvider;

  private final Provider<AppResourceUtils> appResourceUtilsProvider;

  public AppModule_ProvideUserServiceRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<UserApi> profileServiceApiProvider, Provider<Gson> gsonProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppFileUtils> appFileUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    this.module = module;
    this.profileServiceApiProvider = profileServiceApiProvider;
    this.gsonProvider = gsonProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appFileUtilsProvider = appFileUtilsProvider;
    this.appResourceUtilsProvider = appResourceUtilsProvider;
  }

  /**
   * Every call asks the six providers again and calls the module again, so whether the returned
   * repository is the same object across calls is decided outside this class.
   */
  @Override
  public UserServiceRepository get() {
    return provideUserServiceRepository$app_prodRelease_candidate(module, profileServiceApiProvider.get(), gsonProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), appFileUtilsProvider.get(), appResourceUtilsProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory builds no dependencies.
   */
  public static AppModule_ProvideUserServiceRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<UserApi> profileServiceApiProvider, Provider<Gson> gsonProvider,
      Provider<PrefUtils> prefUtilsProvider, Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppFileUtils> appFileUtilsProvider,
      Provider<AppResourceUtils> appResourceUtilsProvider) {
    return new AppModule_ProvideUserServiceRepository$app_prodRelease_candidateFactory(module, profileServiceApiProvider, gsonProvider, prefUtilsProvider, securePrefUtilsProvider, appFileUtilsProvider, appResourceUtilsProvider);
  }

  /**
   * Lets a caller that already holds the six values skip the providers; a null from the module
   * becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static UserServiceRepository provideUserServiceRepository$app_prodRelease_candidate(
      AppModule instance, UserApi profileServiceApi, Gson gson, PrefUtils prefUtils,
      SecurePrefUtils securePrefUtils, AppFileUtils appFileUtils,
      AppResourceUtils appResourceUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserServiceRepository$app_prodRelease_candidate(profileServiceApi, gson, prefUtils, securePrefUtils, appFileUtils, appResourceUtils));
  }
}
