/*
 * Supplies the trampoline Scheduler by calling SchedulerModule.trampoline() on each get(); the
 * module set at construction is the only state.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_TrampolineFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_TrampolineFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return trampoline(module);
  }

  public static SchedulerModule_TrampolineFactory create(SchedulerModule module) {
    return new SchedulerModule_TrampolineFactory(module);
  }

  public static Scheduler trampoline(SchedulerModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.trampoline());
  }
}
