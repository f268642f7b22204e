/*
 * Registers ServicesContainerActivity with dagger.android by putting the factory of a dedicated
 * subcomponent into the class-keyed multibound map. Each injection of that activity then creates a
 * new subcomponent, including FragmentBuildersModule, and injects through it.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.common.presentation.base.ServicesContainerActivity;

@Module(subcomponents = ActivityModule_ContributeServicesContainerActivity.ServicesContainerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeServicesContainerActivity {
  /**
   * The module only contributes abstract bindings, so it is never instantiated, and the private
   * constructor keeps it that way.
   */
  private ActivityModule_ContributeServicesContainerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ServicesContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ServicesContainerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface ServicesContainerActivitySubcomponent extends
      AndroidInjector<ServicesContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServicesContainerActivity> {
    }
  }
}
