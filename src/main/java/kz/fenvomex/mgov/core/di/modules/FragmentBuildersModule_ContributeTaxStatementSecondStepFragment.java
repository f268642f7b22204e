/*
 * Enables Dagger Android injection of TaxStatementSecondStepFragment by declaring a subcomponent
 * for it and contributing that subcomponent's factory to the parent component's class-keyed
 * injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.TaxStatementSecondStepFragment;

@Module(
        subcomponents =
                {
                        FragmentBuildersModule_ContributeTaxStatementSecondStepFragment.TaxStatementSecondStepFragmentSubcomponent.class
                }
)
public abstract class FragmentBuildersModule_ContributeTaxStatementSecondStepFragment {
    private FragmentBuildersModule_ContributeTaxStatementSecondStepFragment() {}

    // A second binding under the same key anywhere in the parent graph is a build error.
    abstract @Binds
    @IntoMap
    @ClassKey(TaxStatementSecondStepFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxStatementSecondStepFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TaxStatementSecondStepFragmentSubcomponent extends AndroidInjector<TaxStatementSecondStepFragment> {

        /**
         * The inherited create method takes the fragment, and Dagger binds it into the
         * subcomponent so bindings there may depend on the fragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TaxStatementSecondStepFragment> {}
    }
}
