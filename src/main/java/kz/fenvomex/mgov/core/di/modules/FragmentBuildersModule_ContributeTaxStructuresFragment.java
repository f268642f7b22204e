/*
 * Supplies the injector for TaxStructuresFragment. The subcomponent below is created for each
 * fragment instance, and its factory is bound into the class-keyed map that Dagger Android reads
 * when the fragment injects itself.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStructuresFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTaxStructuresFragment.TaxStructuresFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTaxStructuresFragment {
  private FragmentBuildersModule_ContributeTaxStructuresFragment() {}

  /**
   * Binds avoids a provider method, because the factory implementation comes from the subcomponent
   * declaration.
   */
  @Binds
  @IntoMap
  @ClassKey(TaxStructuresFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaxStructuresFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TaxStructuresFragmentSubcomponent extends AndroidInjector<TaxStructuresFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxStructuresFragment> {}
  }
}
