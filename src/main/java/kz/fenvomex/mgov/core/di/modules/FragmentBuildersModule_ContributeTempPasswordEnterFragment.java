/*
 * Enables field injection for TempPasswordEnterFragment by pairing a subcomponent for each
 * fragment with a map binding of its factory, keyed by the fragment class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.auth.presentation.temp.TempPasswordEnterFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTempPasswordEnterFragment.TempPasswordEnterFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTempPasswordEnterFragment {
  private FragmentBuildersModule_ContributeTempPasswordEnterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TempPasswordEnterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TempPasswordEnterFragmentSubcomponent.Factory builder);

  /**
   * Calling inject on this subcomponent sets the fragment's injected members from the bindings
   * visible to it and to its parent component.
   */
  @Subcomponent
  public interface TempPasswordEnterFragmentSubcomponent extends AndroidInjector<TempPasswordEnterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TempPasswordEnterFragment> {}
  }
}
