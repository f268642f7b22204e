/*
 * Provides the injector for WebViewContainerActivity by binding its subcomponent factory into the
 * class-keyed map, where dagger.android finds it when the activity is injected. Each lookup yields
 * a subcomponent that includes FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity;

@Module(subcomponents = ActivityModule_ContributeWebViewContainerActivity.WebViewContainerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWebViewContainerActivity {
  private ActivityModule_ContributeWebViewContainerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewContainerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewContainerActivitySubcomponent.Factory builder);

  /**
   * Bindings from FragmentBuildersModule live only inside this subcomponent, alongside those
   * inherited from its parent component.
   */
  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface WebViewContainerActivitySubcomponent extends
      AndroidInjector<WebViewContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewContainerActivity> {
    }
  }
}
