/*
 * Registers FaceIdContainerActivity with dagger.android by placing
 * FaceIdContainerActivitySubcomponent.Factory into the multibound map under the activity's class.
 * FragmentBuildersModule is installed in the subcomponent for fragment bindings.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeFaceIdContainerActivity.FaceIdContainerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeFaceIdContainerActivity {
  private ActivityModule_ContributeFaceIdContainerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FaceIdContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FaceIdContainerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface FaceIdContainerActivitySubcomponent extends AndroidInjector<FaceIdContainerActivity> {
    /**
     * The interface declares no method of its own. Its create comes from AndroidInjector.Factory
     * and receives the activity to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaceIdContainerActivity> {}
  }
}
