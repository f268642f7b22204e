/*
 * Adds Reg01Activity to the activity injector map, with its class keying
 * Reg01ActivitySubcomponent.Factory and FragmentBuildersModule installed in that subcomponent.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01Activity;

@dagger.Module(subcomponents = ActivityModule_ContributeReg01Activity.Reg01ActivitySubcomponent.class)
public abstract class ActivityModule_ContributeReg01Activity {
  private ActivityModule_ContributeReg01Activity() {}

  /**
   * Without this entry, injecting Reg01Activity throws because no factory is bound for its class.
   * Binding the same key in a second module makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(Reg01Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Reg01ActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface Reg01ActivitySubcomponent extends AndroidInjector<Reg01Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Reg01Activity> {}
  }
}
