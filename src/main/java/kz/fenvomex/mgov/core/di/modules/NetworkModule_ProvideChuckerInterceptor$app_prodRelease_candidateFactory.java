/*
 * Supplies the ChuckerInterceptor by calling the module's
 * provideChuckerInterceptor$app_prodRelease_candidate. It has no inputs besides the module. The
 * OkHttp builder factory takes this interceptor as one of its dependencies.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideChuckerInterceptor$app_prodRelease_candidateFactory implements Factory<ChuckerInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideChuckerInterceptor$app_prodRelease_candidateFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public ChuckerInterceptor get() {
    // Runs the module method on every call, because this factory holds no interceptor.
    return provideChuckerInterceptor$app_prodRelease_candidate(module);
  }

  public static NetworkModule_ProvideChuckerInterceptor$app_prodRelease_candidateFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideChuckerInterceptor$app_prodRelease_candidateFactory(module);
  }

  public static ChuckerInterceptor provideChuckerInterceptor$app_prodRelease_candidate(
      NetworkModule instance) {
    // checkNotNullFromProvides makes a null return from the module throw instead of passing null
    // into the client setup.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor$app_prodRelease_candidate());
  }
}
