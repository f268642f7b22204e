/*
 * Gives dagger.android a way to inject AddressesFragment. The module installs a subcomponent for
 * it and binds that subcomponent's factory into the class-keyed injector map under
 * AddressesFragment.class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.profile.presentation.address.AddressesFragment;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_ContributeAddressesFragment.AddressesFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeAddressesFragment {
  private FragmentBuildersModule_ContributeAddressesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddressesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddressesFragmentSubcomponent extends AndroidInjector<AddressesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressesFragment> {}
  }
}
