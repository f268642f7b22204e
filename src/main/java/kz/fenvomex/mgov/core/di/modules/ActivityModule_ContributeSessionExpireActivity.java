/*
 * Wires SessionExpireActivity into dagger.android by binding its subcomponent factory into the map
 * of injector factories under the activity's class key. The subcomponent installs
 * FragmentBuildersModule, so the fragment bindings it holds are reachable while that activity is
 * injected.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireActivity;

@Module(subcomponents = ActivityModule_ContributeSessionExpireActivity.SessionExpireActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSessionExpireActivity {
  private ActivityModule_ContributeSessionExpireActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SessionExpireActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SessionExpireActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface SessionExpireActivitySubcomponent extends
      AndroidInjector<SessionExpireActivity> {
    /**
     * Dagger supplies the implementation of this factory, and its create call receives the
     * activity instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionExpireActivity> {
    }
  }
}
