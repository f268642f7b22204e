/*
 * Supplies DaggerWorkerFactory instances to the graph. It keeps a provider of
 * WorkerSubcomponent.Builder, and each get() asks that provider for a builder and passes it
 * through newInstance to the DaggerWorkerFactory constructor.
 */
package kz.fenvomex.mgov.core.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.di.components.WorkerSubcomponent;

@SuppressWarnings("unchecked")
public final class DaggerWorkerFactory_Factory implements Factory<DaggerWorkerFactory> {
  private final Provider<WorkerSubcomponent.Builder> workerSubcomponentProvider;

  public DaggerWorkerFactory_Factory(
      Provider<WorkerSubcomponent.Builder> workerSubcomponentProvider) {
    this.workerSubcomponentProvider = workerSubcomponentProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    // A builder is fetched on every call, so each new DaggerWorkerFactory holds whatever builder
    // the provider returns at that moment.
    return newInstance(workerSubcomponentProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(
      Provider<WorkerSubcomponent.Builder> workerSubcomponentProvider) {
    return new DaggerWorkerFactory_Factory(workerSubcomponentProvider);
  }

  public static DaggerWorkerFactory newInstance(
      WorkerSubcomponent.Builder workerSubcomponentBuilder) {
    return new DaggerWorkerFactory(workerSubcomponentBuilder);
  }
}
