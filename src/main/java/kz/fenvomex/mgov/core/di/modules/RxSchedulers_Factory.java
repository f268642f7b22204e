/*
 * Builds an RxSchedulers holder from an io and a ui Scheduler taken from two providers. Unlike the
 * module-backed factories, it calls the RxSchedulers constructor directly, so no null check is
 * applied to the result.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RxSchedulers_Factory implements Factory<RxSchedulers> {
  private final Provider<Scheduler> ioSchedulersProvider;

  private final Provider<Scheduler> uiSchedulersProvider;

  public RxSchedulers_Factory(Provider<Scheduler> ioSchedulersProvider,
      Provider<Scheduler> uiSchedulersProvider) {
    this.ioSchedulersProvider = ioSchedulersProvider;
    this.uiSchedulersProvider = uiSchedulersProvider;
  }

  @Override
  public RxSchedulers get() {
    // Both providers have the same type, so the io one must come first; swapping them in create()
    // would swap the two schedulers without any error.
    return newInstance(ioSchedulersProvider.get(), uiSchedulersProvider.get());
  }

  public static RxSchedulers_Factory create(Provider<Scheduler> ioSchedulersProvider,
      Provider<Scheduler> uiSchedulersProvider) {
    return new RxSchedulers_Factory(ioSchedulersProvider, uiSchedulersProvider);
  }

  public static RxSchedulers newInstance(Scheduler ioSchedulers, Scheduler uiSchedulers) {
    return new RxSchedulers(ioSchedulers, uiSchedulers);
  }
}
