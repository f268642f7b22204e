/*
 * Registers PinCodeActivity with dagger.android by keying PinCodeActivitySubcomponent.Factory on
 * the activity's class in the injector map. The subcomponent includes FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity;

@dagger.Module(subcomponents = ActivityModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.class)
public abstract class ActivityModule_ContributePinCodeActivity {
  private ActivityModule_ContributePinCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PinCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PinCodeActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface PinCodeActivitySubcomponent extends AndroidInjector<PinCodeActivity> {
    /**
     * create receives the PinCodeActivity instance, which becomes a binding in the subcomponent
     * for anything that depends on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinCodeActivity> {}
  }
}
