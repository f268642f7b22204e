/*
 * Registers AllEdsFragment with dagger.android. The module installs AllEdsFragmentSubcomponent and
 * keys its factory by AllEdsFragment.class in the injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.eds.presentation.my_eds.AllEdsFragment;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_ContributeAllEdsFragment.AllEdsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeAllEdsFragment {
  /**
   * The private constructor keeps the class from being instantiated; Dagger reads only its
   * annotations and the abstract binding.
   */
  private FragmentBuildersModule_ContributeAllEdsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AllEdsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AllEdsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AllEdsFragmentSubcomponent extends AndroidInjector<AllEdsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllEdsFragment> {}
  }
}
