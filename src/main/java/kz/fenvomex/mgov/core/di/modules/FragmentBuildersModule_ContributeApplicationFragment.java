/*
 * Registers AllServicesFragment with dagger.android. A subcomponent that injects the fragment is
 * installed, and its factory goes into the injector map under AllServicesFragment.class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.all_services.presentations.AllServicesFragment;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_ContributeApplicationFragment.AllServicesFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeApplicationFragment {
  private FragmentBuildersModule_ContributeApplicationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AllServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AllServicesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AllServicesFragmentSubcomponent extends AndroidInjector<AllServicesFragment> {
    /**
     * Dagger supplies the implementation of this factory. Its create method takes the
     * AllServicesFragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllServicesFragment> {}
  }
}
