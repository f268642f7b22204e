/*
 * Wires TaxStatementReturnInfoFragment into Dagger Android. A child subcomponent typed to the
 * fragment is registered with the installing component, and the subcomponent's factory is bound
 * into the injector map under the fragment class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.returninfo.TaxStatementReturnInfoFragment;

/**
 * Only modules installed in a component contribute map entries, so this one must be included in
 * the parent for the fragment to be injectable.
 */
@Module(
        subcomponents =
                {
                        FragmentBuildersModule_ContributeTaxStatementReturnInfoFragment.TaxStatementReturnInfoFragmentSubcomponent.class
                }
)
public abstract class FragmentBuildersModule_ContributeTaxStatementReturnInfoFragment {
    private FragmentBuildersModule_ContributeTaxStatementReturnInfoFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(TaxStatementReturnInfoFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxStatementReturnInfoFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TaxStatementReturnInfoFragmentSubcomponent extends AndroidInjector<TaxStatementReturnInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaxStatementReturnInfoFragment> {}
    }
}
