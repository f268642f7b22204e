/*
 * Adds TaxFinesOffsetAndRefundActivity to the dagger.android injector map by binding its
 * subcomponent factory under the activity's class key. Injecting that activity finds the factory,
 * builds a subcomponent with FragmentBuildersModule, and injects the activity's members from it.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.TaxFinesOffsetAndRefundActivity;

@Module(subcomponents = ActivityModule_ContributeTaxFinesOffsetAndRefundActivity.TaxFinesOffsetAndRefundActivitySubcomponent.class)
public abstract class ActivityModule_ContributeTaxFinesOffsetAndRefundActivity {
  private ActivityModule_ContributeTaxFinesOffsetAndRefundActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TaxFinesOffsetAndRefundActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaxFinesOffsetAndRefundActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface TaxFinesOffsetAndRefundActivitySubcomponent extends
      AndroidInjector<TaxFinesOffsetAndRefundActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxFinesOffsetAndRefundActivity> {
    }
  }
}
