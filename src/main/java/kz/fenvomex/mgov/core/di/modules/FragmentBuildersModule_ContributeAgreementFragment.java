/*
 * Registers AgreementFragment from the digital_id registration screens so it can be injected via a
 * map of injector factories keyed by class. The subcomponent declares no modules and relies on
 * bindings from its parent.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.digital_id.presentation.registration.AgreementFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeAgreementFragment.AgreementFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAgreementFragment {

    private FragmentBuildersModule_ContributeAgreementFragment() {
    }

    /**
     * An AndroidInjector for the {@link AgreementFragment}.
     */
    @Subcomponent
    public interface AgreementFragmentSubcomponent extends
            AndroidInjector<AgreementFragment> {

        /**
         * create receives the AgreementFragment to inject and returns its injector.
         */
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<AgreementFragment> {
        }
    }

    /**
     * The class key must be unique within the map, or graph construction fails on the duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(AgreementFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgreementFragmentSubcomponent.Factory factory);
}
