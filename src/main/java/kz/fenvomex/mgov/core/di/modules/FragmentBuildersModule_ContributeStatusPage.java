/*
 * Registers how StatusPage instances get their members injected through dagger.android. The
 * binding puts the StatusPageSubcomponent factory into a multibound map under the StatusPage.class
 * key, where a dispatching injector can find it and build a subcomponent for each injection.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p6132.presentation.StatusPage;

@Module(
    subcomponents = FragmentBuildersModule_ContributeStatusPage.StatusPageSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeStatusPage {
  private FragmentBuildersModule_ContributeStatusPage() {}

  @Binds
  @IntoMap
  @ClassKey(StatusPage.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatusPageSubcomponent.Factory builder);

  @Subcomponent
  public interface StatusPageSubcomponent extends AndroidInjector<StatusPage> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatusPage> {}
  }
}
