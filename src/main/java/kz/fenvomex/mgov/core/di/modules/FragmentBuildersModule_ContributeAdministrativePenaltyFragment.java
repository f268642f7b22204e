/*
 * Registers AdministrativePenaltyFragment for dagger.android injection. It installs a subcomponent
 * that injects the fragment and puts that subcomponent's factory in the injector map under the
 * fragment's class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.AdministrativePenaltyFragment;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_ContributeAdministrativePenaltyFragment.AdministrativePenaltyFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeAdministrativePenaltyFragment {
  private FragmentBuildersModule_ContributeAdministrativePenaltyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AdministrativePenaltyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdministrativePenaltyFragmentSubcomponent.Factory builder);

  /**
   * A subcomponent of whichever component includes this module, so the fragment can use that
   * component's bindings. A new subcomponent is made through Factory each time a fragment is
   * injected.
   */
  @Subcomponent
  public interface AdministrativePenaltyFragmentSubcomponent extends AndroidInjector<AdministrativePenaltyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdministrativePenaltyFragment> {}
  }
}
