/*
 * Declares how UniversalWebViewFragment gets its dependencies. Dagger Android finds the factory
 * bound below by the fragment's class and uses it to build this subcomponent for each fragment
 * instance.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.common.base_webview.UniversalWebViewFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeUniversalWebViewFragment.UniversalWebViewFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeUniversalWebViewFragment {
  private FragmentBuildersModule_ContributeUniversalWebViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UniversalWebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UniversalWebViewFragmentSubcomponent.Factory builder);

  /**
   * Without this module's subcomponents attribute, the factory type would have no implementation
   * to bind.
   */
  @Subcomponent
  public interface UniversalWebViewFragmentSubcomponent extends AndroidInjector<UniversalWebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UniversalWebViewFragment> {}
  }
}
