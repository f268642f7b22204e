/*
 * Registers DynamicContainerActivity for dagger.android. The @IntoMap binding puts
 * DynamicContainerActivitySubcomponent.Factory under the activity's class key, and that
 * subcomponent installs FragmentBuildersModule for fragment injection.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity;

@dagger.Module(
    subcomponents = ActivityModule_ContributeDynamicContainerActivity.DynamicContainerActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeDynamicContainerActivity {
  private ActivityModule_ContributeDynamicContainerActivity() {}

  /**
   * Keys are matched on the exact runtime class, so a subclass of DynamicContainerActivity would
   * need its own entry to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DynamicContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DynamicContainerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface DynamicContainerActivitySubcomponent extends AndroidInjector<DynamicContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DynamicContainerActivity> {}
  }
}
