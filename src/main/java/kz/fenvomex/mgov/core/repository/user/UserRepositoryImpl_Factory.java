/*
 * Supplies UserRepositoryImpl objects through Dagger's Factory interface from eleven providers:
 * four typed UserApi, a CardApi, preference and secure preference stores, AppFileUtils,
 * GlobalUtils, an OkHttpClient.Builder and a Gson instance. create and the constructor only store
 * the providers, so nothing is resolved when the factory itself is built. get() resolves every
 * provider and hands the values to newInstance, which forwards them to the UserRepositoryImpl
 * constructor in the same order.
 */
package kz.fenvomex.mgov.core.repository.user;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.security.GlobalUtils;
import kz.fenvomex.mgov.core.storage.AppFileUtils;
import kz.fenvomex.mgov.core.storage.PrefUtils;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;
import kz.fenvomex.mgov.features.profile.presentation.my_cards.CardApi;

import okhttp3.OkHttpClient;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  /**
   * Four fields hold UserApi providers (userApi, mUserApi, userServiceApi and testProfile), and
   * the type system cannot tell them apart, so their positions in create, the constructor and
   * newInstance must stay aligned.
   */
  private final Provider<UserApi> userApiProvider;

  private final Provider<UserApi> mUserApiProvider;

  private final Provider<UserApi> userServiceApiProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<PrefUtils> prefUtilsProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  private final Provider<AppFileUtils> appFileUtilsProvider;

  private final Provider<GlobalUtils> globalUtilsProvider;

  /**
   * The provider yields an OkHttpClient.Builder rather than a finished client, and newInstance
   * passes that builder straight to the repository constructor.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * testProfile comes last in every parameter list, after gson, even though it shares the UserApi
   * type with the first three arguments.
   */
  private final Provider<UserApi> testProfileProvider;

  public UserRepositoryImpl_Factory(Provider<UserApi> userApiProvider,
      Provider<UserApi> mUserApiProvider, Provider<UserApi> userServiceApiProvider,
      Provider<CardApi> cardApiProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppFileUtils> appFileUtilsProvider, Provider<GlobalUtils> globalUtilsProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<UserApi> testProfileProvider) {
    this.userApiProvider = userApiProvider;
    this.mUserApiProvider = mUserApiProvider;
    this.userServiceApiProvider = userServiceApiProvider;
    this.cardApiProvider = cardApiProvider;
    this.prefUtilsProvider = prefUtilsProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
    this.appFileUtilsProvider = appFileUtilsProvider;
    this.globalUtilsProvider = globalUtilsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.testProfileProvider = testProfileProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // All eleven providers are resolved left to right on each call, and a new UserRepositoryImpl
    // is built every time; any reuse of its dependencies comes from the providers' own scoping.
    return newInstance(userApiProvider.get(), mUserApiProvider.get(), userServiceApiProvider.get(), cardApiProvider.get(), prefUtilsProvider.get(), securePrefUtilsProvider.get(), appFileUtilsProvider.get(), globalUtilsProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), testProfileProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserApi> userApiProvider,
      Provider<UserApi> mUserApiProvider, Provider<UserApi> userServiceApiProvider,
      Provider<CardApi> cardApiProvider, Provider<PrefUtils> prefUtilsProvider,
      Provider<SecurePrefUtils> securePrefUtilsProvider,
      Provider<AppFileUtils> appFileUtilsProvider, Provider<GlobalUtils> globalUtilsProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<UserApi> testProfileProvider) {
    return new UserRepositoryImpl_Factory(userApiProvider, mUserApiProvider, userServiceApiProvider, cardApiProvider, prefUtilsProvider, securePrefUtilsProvider, appFileUtilsProvider, globalUtilsProvider, okHttpClientProvider, gsonProvider, testProfileProvider);
  }

  public static UserRepositoryImpl newInstance(UserApi userApi, UserApi mUserApi,
      UserApi userServiceApi, CardApi cardApi, PrefUtils prefUtils,
      SecurePrefUtils securePrefUtils, AppFileUtils appFileUtils, GlobalUtils globalUtils,
      OkHttpClient.Builder okHttpClient, Gson gson, UserApi testProfile) {
    return new UserRepositoryImpl(userApi, mUserApi, userServiceApi, cardApi, prefUtils, securePrefUtils, appFileUtils, globalUtils, okHttpClient, gson, testProfile);
  }
}
