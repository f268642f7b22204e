/*
 * Maps StoriesContainerActivity to the factory of StoriesContainerActivitySubcomponent in the
 * multibound injector-factory map, so dagger.android can inject that activity. The subcomponent
 * installs FragmentBuildersModule for its fragments.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesContainerActivity;

@dagger.Module(
    subcomponents = ActivityModule_ContributeDynamicShowCaseContainerActivity.StoriesContainerActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeDynamicShowCaseContainerActivity {
  private ActivityModule_ContributeDynamicShowCaseContainerActivity() {}

  /**
   * Injection is keyed by StoriesContainerActivity, and the module's own name plays no part in the
   * lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(StoriesContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoriesContainerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface StoriesContainerActivitySubcomponent extends AndroidInjector<StoriesContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoriesContainerActivity> {}
  }
}
