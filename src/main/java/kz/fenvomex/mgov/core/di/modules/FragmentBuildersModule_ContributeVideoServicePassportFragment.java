/*
 * Hooks VideoServicePassportFragment into Dagger Android. The nested subcomponent injects one
 * fragment instance, and the binding exposes its factory as an AndroidInjector.Factory entry keyed
 * by the fragment class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.passport.VideoServicePassportFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeVideoServicePassportFragment.VideoServicePassportFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeVideoServicePassportFragment {
  private FragmentBuildersModule_ContributeVideoServicePassportFragment() {}

  /**
   * The wildcard type lets factories for many different classes share one map; the class key
   * decides which factory is used.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoServicePassportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoServicePassportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VideoServicePassportFragmentSubcomponent extends AndroidInjector<VideoServicePassportFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoServicePassportFragment> {}
  }
}
