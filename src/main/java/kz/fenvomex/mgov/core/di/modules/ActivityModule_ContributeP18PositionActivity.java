/*
 * Adds P18PositionActivity to the injector map under its class key, with
 * P18PositionActivitySubcomponent.Factory as the value and FragmentBuildersModule installed in the
 * subcomponent.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p18position.P18PositionActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeP18PositionActivity.P18PositionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP18PositionActivity {
  private ActivityModule_ContributeP18PositionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(P18PositionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P18PositionActivitySubcomponent.Factory builder);

  /**
   * The subcomponent inherits the parent component's bindings, so P18PositionActivity can receive
   * anything from the parent graph plus the fragment injectors from FragmentBuildersModule.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface P18PositionActivitySubcomponent extends AndroidInjector<P18PositionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<P18PositionActivity> {}
  }
}
