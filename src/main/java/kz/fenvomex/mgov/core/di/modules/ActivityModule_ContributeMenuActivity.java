/*
 * Binds MenuActivity into the activity injector map, keyed by its class, with
 * MenuActivitySubcomponent.Factory as the value. That subcomponent installs
 * FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.menu.presentation.MenuActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeMenuActivity.MenuActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMenuActivity {
  private ActivityModule_ContributeMenuActivity() {}

  /**
   * Removing this entry leaves MenuActivity with no injector factory, so its injection call would
   * throw instead of silently leaving fields unset.
   */
  @Binds
  @IntoMap
  @ClassKey(MenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuActivity> {}
  }
}
