/*
 * Supplies the io Scheduler by calling SchedulerModule.io() on each get(); the module set at
 * construction is the only state.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_IoFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_IoFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return io(module);
  }

  public static SchedulerModule_IoFactory create(SchedulerModule module) {
    return new SchedulerModule_IoFactory(module);
  }

  public static Scheduler io(SchedulerModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.io());
  }
}
