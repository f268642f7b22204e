/*
 * Gives Dagger a DigitalIdRepository built from two API clients, DigitalIdApi and DigitalIdQAApi,
 * plus Gson. Each get resolves the three providers left to right and passes the values with the
 * AppModule to provideDigitalIdRepository$app_prodRelease_candidate. Both clients are handed over
 * on every call, and the module method decides how they are used.
 */
package kz.fenvomex.mgov.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.fenvomex.mgov.features.digital_id.data.DigitalIdRepository;
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdApi;
import kz.fenvomex.mgov.features.digital_id.data.api.DigitalIdQAApi;

public final class AppModule_ProvideDigitalIdRepository$app_prodRelease_candidateFactory implements Factory<DigitalIdRepository> {
  private final AppModule module;

  private final Provider<DigitalIdApi> digitalIdApiProvider;

  private final Provider<DigitalIdQAApi> digitalIdQAApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only the providers are kept, and no API client is created until get runs.
   */
  public AppModule_ProvideDigitalIdRepository$app_prodRelease_candidateFactory(AppModule module,
      Provider<DigitalIdApi> digitalIdApiProvider,
      Provider<DigitalIdQAApi> digitalIdQAApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.digitalIdApiProvider = digitalIdApiProvider;
    this.digitalIdQAApiProvider = digitalIdQAApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DigitalIdRepository get() {
    return provideDigitalIdRepository$app_prodRelease_candidate(module, digitalIdApiProvider.get(), digitalIdQAApiProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry the component uses to build this factory; it forwards its arguments unchanged to
   * the constructor.
   */
  public static AppModule_ProvideDigitalIdRepository$app_prodRelease_candidateFactory create(
      AppModule module, Provider<DigitalIdApi> digitalIdApiProvider,
      Provider<DigitalIdQAApi> digitalIdQAApiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDigitalIdRepository$app_prodRelease_candidateFactory(module, digitalIdApiProvider, digitalIdQAApiProvider, gsonProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null return surfaces as
   * NullPointerException at injection instead of a null field.
   */
  public static DigitalIdRepository provideDigitalIdRepository$app_prodRelease_candidate(
      AppModule instance, DigitalIdApi digitalIdApi, DigitalIdQAApi digitalIdQAApi, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalIdRepository$app_prodRelease_candidate(digitalIdApi, digitalIdQAApi, gson));
  }
}
