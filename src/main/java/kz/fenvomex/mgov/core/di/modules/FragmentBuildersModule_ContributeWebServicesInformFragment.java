/*
 * Registers the Dagger Android injector for WebServicesInformFragment. It binds a subcomponent
 * factory into the map keyed by the fragment's class, so injection can be dispatched by type.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesInformFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeWebServicesInformFragment.WebServicesInformFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeWebServicesInformFragment {
  private FragmentBuildersModule_ContributeWebServicesInformFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WebServicesInformFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebServicesInformFragmentSubcomponent.Factory builder);

  /**
   * Empty body: the inherited inject method is the only member, and the parent component supplies
   * the bindings it uses.
   */
  @Subcomponent
  public interface WebServicesInformFragmentSubcomponent extends AndroidInjector<WebServicesInformFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebServicesInformFragment> {}
  }
}
