/*
 * Connects P1818StatusActivity to dagger.android. Under the activity's class key, the multibound
 * injector map holds P1818StatusActivitySubcomponent.Factory, and that subcomponent installs
 * FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818StatusActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeP1818StatusActivity.P1818StatusActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP1818StatusActivity {
  private ActivityModule_ContributeP1818StatusActivity() {}

  /**
   * P1818StatusActivity has a key separate from P1818Activity. Lookup is by exact class, so each
   * activity needs its own entry even when the two are related.
   */
  @Binds
  @IntoMap
  @ClassKey(P1818StatusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P1818StatusActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface P1818StatusActivitySubcomponent extends AndroidInjector<P1818StatusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<P1818StatusActivity> {}
  }
}
