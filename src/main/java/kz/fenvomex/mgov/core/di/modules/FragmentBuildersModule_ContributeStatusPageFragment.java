/*
 * Makes StatusPageFragment injectable through dagger.android by adding its subcomponent factory to
 * the class-keyed injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p4007.presentation.StatusPageFragment;

@Module(
    subcomponents = FragmentBuildersModule_ContributeStatusPageFragment.StatusPageFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeStatusPageFragment {
  /**
   * The private constructor keeps this holder from being instantiated, because Dagger only reads
   * its abstract declarations.
   */
  private FragmentBuildersModule_ContributeStatusPageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatusPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusPageFragmentSubcomponent.Factory builder);

  /**
   * Each injection of a StatusPageFragment gets its own subcomponent instance, built from this
   * Factory.
   */
  @Subcomponent
  public interface StatusPageFragmentSubcomponent extends AndroidInjector<StatusPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatusPageFragment> {}
  }
}
