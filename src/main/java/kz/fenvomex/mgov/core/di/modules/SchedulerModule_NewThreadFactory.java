/*
 * Supplies the new-thread Scheduler by calling SchedulerModule.newThread() on each get(); the
 * module set at construction is the only state.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_NewThreadFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_NewThreadFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return newThread(module);
  }

  public static SchedulerModule_NewThreadFactory create(SchedulerModule module) {
    return new SchedulerModule_NewThreadFactory(module);
  }

  public static Scheduler newThread(SchedulerModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.newThread());
  }
}
