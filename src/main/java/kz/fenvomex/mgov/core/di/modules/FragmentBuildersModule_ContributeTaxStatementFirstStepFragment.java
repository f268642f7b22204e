/*
 * Contributes the Dagger Android injector for TaxStatementFirstStepFragment. The module declares a
 * subcomponent for the fragment and publishes its factory in the map of injector factories keyed
 * by class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.firststep.TaxStatementFirstStepFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeTaxStatementFirstStepFragment.TaxStatementFirstStepFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTaxStatementFirstStepFragment {
    private FragmentBuildersModule_ContributeTaxStatementFirstStepFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(TaxStatementFirstStepFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxStatementFirstStepFragmentSubcomponent.Factory builder);

    /**
     * Serves a single injection: the factory builds it around one fragment instance, it injects
     * that instance, and this module keeps no reference to it.
     */
    @Subcomponent
    public interface TaxStatementFirstStepFragmentSubcomponent extends AndroidInjector<TaxStatementFirstStepFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaxStatementFirstStepFragment> {}
    }
}
