/*
 * Adds DigitalIdVerificationFragment to the class-keyed injector factory map. Its subcomponent is
 * listed in the @Module annotation, so it becomes a child of the including component. It has no
 * modules of its own and injects a single fragment instance per create call.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.digital_id.presentation.registration.DigitalIdVerificationFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeDigitalIdVerificationFragment.DigitalIdVerificationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDigitalIdVerificationFragment {

    private FragmentBuildersModule_ContributeDigitalIdVerificationFragment() {
    }

    /**
     * An AndroidInjector for the {@link DigitalIdVerificationFragment}.
     */
    @Subcomponent
    public interface DigitalIdVerificationFragmentSubcomponent extends
            AndroidInjector<DigitalIdVerificationFragment> {

        /**
         * The type argument matches the class key, keeping the lookup and the injected type in
         * step.
         */
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<DigitalIdVerificationFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DigitalIdVerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DigitalIdVerificationFragmentSubcomponent.Factory factory);
}
