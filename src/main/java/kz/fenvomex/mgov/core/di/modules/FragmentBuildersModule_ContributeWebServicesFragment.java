/*
 * Provides injection for WebServicesFragment through its own subcomponent, whose factory is
 * registered in the class-keyed injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWebServicesFragment.WebServicesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWebServicesFragment {
  private FragmentBuildersModule_ContributeWebServicesFragment() {}

  /**
   * Dagger supplies the body of this abstract method, and the resulting map entry is what the
   * injector reads.
   */
  @Binds
  @IntoMap
  @ClassKey(WebServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebServicesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WebServicesFragmentSubcomponent extends AndroidInjector<WebServicesFragment> {
    /**
     * create takes the fragment instance and returns a subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebServicesFragment> {}
  }
}
