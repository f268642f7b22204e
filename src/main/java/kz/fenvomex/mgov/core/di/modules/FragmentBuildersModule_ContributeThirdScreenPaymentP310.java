/*
 * Registers ThirdScreenPaymentP310 with dagger.android. The subcomponent factory below is bound as
 * an AndroidInjector.Factory and stored in a map keyed by ThirdScreenPaymentP310.class, and the
 * parent's dispatching injector uses that entry to create one subcomponent per injected instance.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p310.presentation.ThirdScreenPaymentP310;

@Module(
    subcomponents = FragmentBuildersModule_ContributeThirdScreenPaymentP310.ThirdScreenPaymentP310Subcomponent.class
)
public abstract class FragmentBuildersModule_ContributeThirdScreenPaymentP310 {
  private FragmentBuildersModule_ContributeThirdScreenPaymentP310() {}

  @Binds
  @IntoMap
  @ClassKey(ThirdScreenPaymentP310.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThirdScreenPaymentP310Subcomponent.Factory builder);

  @Subcomponent
  public interface ThirdScreenPaymentP310Subcomponent extends AndroidInjector<ThirdScreenPaymentP310> {
    /**
     * The factory's create method takes the ThirdScreenPaymentP310 instance and returns the
     * injector that fills in its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThirdScreenPaymentP310> {}
  }
}
