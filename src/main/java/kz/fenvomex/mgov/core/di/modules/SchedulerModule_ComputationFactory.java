/*
 * Supplies the computation Scheduler by calling SchedulerModule.computation() on each get(); the
 * module set at construction is the only state.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ComputationFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ComputationFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return computation(module);
  }

  public static SchedulerModule_ComputationFactory create(SchedulerModule module) {
    return new SchedulerModule_ComputationFactory(module);
  }

  public static Scheduler computation(SchedulerModule instance) {
    // Throws NullPointerException if the module returns null, so a missing scheduler fails when it
    // is injected.
    return Preconditions.checkNotNullFromProvides(instance.computation());
  }
}
