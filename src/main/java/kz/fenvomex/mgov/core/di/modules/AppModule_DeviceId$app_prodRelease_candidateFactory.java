/*
 * Supplies the device id String to Dagger by delegating to
 * AppModule.deviceId$app_prodRelease_candidate each time get is called. The create method builds
 * the factory around the module instance.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DeviceId$app_prodRelease_candidateFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_DeviceId$app_prodRelease_candidateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return deviceId$app_prodRelease_candidate(module);
  }

  public static AppModule_DeviceId$app_prodRelease_candidateFactory create(AppModule module) {
    return new AppModule_DeviceId$app_prodRelease_candidateFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so consumers never receive a
   * null id.
   */
  public static String deviceId$app_prodRelease_candidate(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.deviceId$app_prodRelease_candidate());
  }
}
