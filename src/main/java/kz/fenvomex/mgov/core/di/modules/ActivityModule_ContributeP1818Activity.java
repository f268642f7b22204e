/*
 * Registers P1818Activity for dagger.android injection. Its class keys
 * P1818ActivitySubcomponent.Factory in the multibound map, and the subcomponent carries
 * FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Activity;

@dagger.Module(subcomponents = ActivityModule_ContributeP1818Activity.P1818ActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP1818Activity {
  private ActivityModule_ContributeP1818Activity() {}

  /**
   * Map entries are collected from every included module when the graph is built, so the ClassKey
   * for P1818Activity must appear once or the graph fails to compile.
   */
  @Binds
  @IntoMap
  @ClassKey(P1818Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P1818ActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface P1818ActivitySubcomponent extends AndroidInjector<P1818Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<P1818Activity> {}
  }
}
