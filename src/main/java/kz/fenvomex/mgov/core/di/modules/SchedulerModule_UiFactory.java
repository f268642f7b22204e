/*
 * Supplies the ui Scheduler by calling SchedulerModule.ui() on each get(); the module set at
 * construction is the only state.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_UiFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_UiFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return ui(module);
  }

  public static SchedulerModule_UiFactory create(SchedulerModule module) {
    return new SchedulerModule_UiFactory(module);
  }

  public static Scheduler ui(SchedulerModule instance) {
    // A null from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.ui());
  }
}
