/*
 * Makes PaymentActivityContainer injectable. The multibound map of activity injector factories
 * gets an entry keyed by its class whose value is PaymentActivityContainerSubcomponent.Factory,
 * and that subcomponent installs FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.payment.PaymentActivityContainer;

@dagger.Module(subcomponents = ActivityModule_ContributePaymentActivityContainer.PaymentActivityContainerSubcomponent.class)
public abstract class ActivityModule_ContributePaymentActivityContainer {
  private ActivityModule_ContributePaymentActivityContainer() {}

  /**
   * The dispatching injector calls this factory's create with the activity instance on each
   * injection, building a new subcomponent each time.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentActivityContainer.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentActivityContainerSubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface PaymentActivityContainerSubcomponent extends AndroidInjector<PaymentActivityContainer> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentActivityContainer> {}
  }
}
