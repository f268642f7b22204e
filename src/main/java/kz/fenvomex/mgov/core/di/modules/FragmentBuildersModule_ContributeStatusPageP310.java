/*
 * Lets dagger.android inject StatusPageP310. @Binds exposes StatusPageP310Subcomponent.Factory as
 * an AndroidInjector.Factory, and @IntoMap with @ClassKey files it under StatusPageP310.class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p310.presentation.StatusPageP310;

@Module(
    subcomponents = FragmentBuildersModule_ContributeStatusPageP310.StatusPageP310Subcomponent.class
)
public abstract class FragmentBuildersModule_ContributeStatusPageP310 {
  private FragmentBuildersModule_ContributeStatusPageP310() {}

  /**
   * Lookup is by class key, so the object handed to the injector is matched against
   * StatusPageP310.class to reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(StatusPageP310.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusPageP310Subcomponent.Factory builder);

  @Subcomponent
  public interface StatusPageP310Subcomponent extends AndroidInjector<StatusPageP310> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatusPageP310> {}
  }
}
