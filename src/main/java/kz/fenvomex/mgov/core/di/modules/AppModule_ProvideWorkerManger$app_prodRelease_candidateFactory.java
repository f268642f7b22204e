/*
 * Hands out a WorkManager by calling AppModule's provide method, which takes no arguments. The
 * factory keeps only the module, and both get() and the static provide method end in that one
 * call.
 */
package kz.fenvomex.mgov.core.di.modules;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkerManger$app_prodRelease_candidateFactory implements Factory<WorkManager> {
  private final AppModule module;

  public AppModule_ProvideWorkerManger$app_prodRelease_candidateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return provideWorkerManger$app_prodRelease_candidate(module);
  }

  public static AppModule_ProvideWorkerManger$app_prodRelease_candidateFactory create(
      AppModule module) {
    return new AppModule_ProvideWorkerManger$app_prodRelease_candidateFactory(module);
  }

  public static WorkManager provideWorkerManger$app_prodRelease_candidate(AppModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields a null
    // WorkManager.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerManger$app_prodRelease_candidate());
  }
}
