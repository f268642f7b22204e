/*
 * Makes MapActivity injectable through dagger.android by keying MapActivitySubcomponent.Factory on
 * the activity's class in the injector map, with FragmentBuildersModule installed in that
 * subcomponent.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.map.MapActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeMapActivity.MapActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMapActivity {
  private ActivityModule_ContributeMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapActivitySubcomponent.Factory builder);

  /**
   * The activity modules here all list the same FragmentBuildersModule, so MapActivity's
   * subcomponent offers the same fragment bindings as the others.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapActivity> {}
  }
}
