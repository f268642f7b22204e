/*
 * Adds EnbekActivity to the activity injector map, pairing its class with
 * EnbekActivitySubcomponent.Factory. The subcomponent includes FragmentBuildersModule so fragments
 * in this activity can be injected.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.enbek.EnbekActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeEnbekActivity.EnbekActivitySubcomponent.class)
public abstract class ActivityModule_ContributeEnbekActivity {
  private ActivityModule_ContributeEnbekActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EnbekActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnbekActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is created with the activity instance, so that EnbekActivity is itself
   * available as a binding inside it.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface EnbekActivitySubcomponent extends AndroidInjector<EnbekActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnbekActivity> {}
  }
}
