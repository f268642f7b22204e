/*
 * Lets Dagger Android inject TaxStatementSetInfoFragment. The module installs a subcomponent for
 * each fragment instance and puts that subcomponent's factory into a map keyed by the fragment
 * class, where the injector finds it when the fragment asks to be injected.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.setinfo.TaxStatementSetInfoFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTaxStatementSetInfoFragment.TaxStatementSetInfoFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTaxStatementSetInfoFragment {
  private FragmentBuildersModule_ContributeTaxStatementSetInfoFragment() {}

  /**
   * Dagger rejects two bindings with the same class key in one map, so this fragment must be
   * contributed only once.
   */
  @Binds
  @IntoMap
  @ClassKey(TaxStatementSetInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaxStatementSetInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TaxStatementSetInfoFragmentSubcomponent extends AndroidInjector<TaxStatementSetInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxStatementSetInfoFragment> {}
  }
}
