/*
 * Lets dagger.android inject QrCodeScannerActivity. The activity's class keys
 * QrCodeScannerActivitySubcomponent.Factory in the multibound injector map, and
 * FragmentBuildersModule is installed in the subcomponent.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.scanner.QrCodeScannerActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.class)
public abstract class ActivityModule_ContributeQrCodeScannerActivity {
  private ActivityModule_ContributeQrCodeScannerActivity() {}

  /**
   * The wildcard return type AndroidInjector.Factory<?> lets this entry sit in one map alongside
   * factories for other activity types.
   */
  @Binds
  @IntoMap
  @ClassKey(QrCodeScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrCodeScannerActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface QrCodeScannerActivitySubcomponent extends AndroidInjector<QrCodeScannerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QrCodeScannerActivity> {}
  }
}
