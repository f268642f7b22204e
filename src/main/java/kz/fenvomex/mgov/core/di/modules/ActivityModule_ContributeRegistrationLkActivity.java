/*
 * Lets dagger.android inject RegistrationLkActivity. The subcomponent's factory is bound into a
 * map keyed by activity class. When the activity is injected, its class is looked up there and a
 * subcomponent carrying FragmentBuildersModule is built.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.RegistrationLkActivity;

@Module(subcomponents = ActivityModule_ContributeRegistrationLkActivity.RegistrationLkActivitySubcomponent.class)
public abstract class ActivityModule_ContributeRegistrationLkActivity {
  private ActivityModule_ContributeRegistrationLkActivity() {}

  /**
   * The key class and the factory's type argument must match, or the lookup would yield no
   * injector or the wrong one.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationLkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationLkActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface RegistrationLkActivitySubcomponent extends
      AndroidInjector<RegistrationLkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationLkActivity> {
    }
  }
}
