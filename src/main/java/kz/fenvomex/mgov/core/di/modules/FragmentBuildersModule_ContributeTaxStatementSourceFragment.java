/*
 * Wires TaxStatementSourceFragment into Dagger Android injection. It declares a subcomponent whose
 * inject call fills the fragment's fields, and binds that subcomponent's factory under the
 * fragment's class key.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.statementsource.TaxStatementSourceFragment;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTaxStatementSourceFragment.TaxStatementSourceFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTaxStatementSourceFragment {
  /**
   * Private, so the module is used only through its annotations and is never instantiated.
   */
  private FragmentBuildersModule_ContributeTaxStatementSourceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TaxStatementSourceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaxStatementSourceFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates a fresh instance of this subcomponent through its factory.
   */
  @Subcomponent
  public interface TaxStatementSourceFragmentSubcomponent extends AndroidInjector<TaxStatementSourceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxStatementSourceFragment> {}
  }
}
