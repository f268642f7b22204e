/*
 * Ties EdsActivity into dagger.android. Its class keys the subcomponent factory in the shared
 * injector map, and EdsActivitySubcomponent brings in FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.eds.presentation.EdsActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeEdsCreationActivity.EdsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEdsCreationActivity {
  private ActivityModule_ContributeEdsCreationActivity() {}

  /**
   * If no included component carries this module, injecting EdsActivity throws, because no factory
   * is bound for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(EdsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EdsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface EdsActivitySubcomponent extends AndroidInjector<EdsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EdsActivity> {}
  }
}
