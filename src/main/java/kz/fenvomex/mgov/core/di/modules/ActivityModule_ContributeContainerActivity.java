/*
 * Makes ContainerActivity injectable. Its class keys an entry in the map of AndroidInjector
 * factories that points at ContainerActivitySubcomponent, which carries FragmentBuildersModule so
 * the activity's fragments can be injected within it.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.common.presentation.ContainerActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeContainerActivity.ContainerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeContainerActivity {
  private ActivityModule_ContributeContainerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContainerActivitySubcomponent.Factory builder);

  /**
   * The subcomponent sees its parent's bindings plus FragmentBuildersModule, so changing the
   * modules list changes what ContainerActivity can receive.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface ContainerActivitySubcomponent extends AndroidInjector<ContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContainerActivity> {}
  }
}
