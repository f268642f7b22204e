/*
 * Lets dagger.android inject GuideFragment. A subcomponent that injects that fragment is
 * installed, and its factory is bound into a map keyed by GuideFragment.class, where an injector
 * looks it up by the fragment's class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.guide.GuideFragment;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_ConributeGuideFragment.GuideFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ConributeGuideFragment {
  private FragmentBuildersModule_ConributeGuideFragment() {}

  /**
   * Without this entry, injecting a GuideFragment finds no factory in the map and fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(GuideFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GuideFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GuideFragmentSubcomponent extends AndroidInjector<GuideFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuideFragment> {}
  }
}
