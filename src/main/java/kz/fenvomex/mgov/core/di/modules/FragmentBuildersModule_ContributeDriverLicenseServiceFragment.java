/*
 * Makes DriverLicenseServiceFragment from the p4007 presentation package injectable through the
 * class-keyed map of injector factories. The factory bound here builds a module-less subcomponent,
 * so its dependencies must come from the component that includes this module.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p4007.presentation.DriverLicenseServiceFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeDriverLicenseServiceFragment.DriverLicenseServiceFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDriverLicenseServiceFragment {

    private FragmentBuildersModule_ContributeDriverLicenseServiceFragment() {
    }

    /**
     * An AndroidInjector for the {@link DriverLicenseServiceFragment}.
     */
    @Subcomponent
    public interface DriverLicenseServiceFragmentSubcomponent extends
            AndroidInjector<DriverLicenseServiceFragment> {

        /**
         * create takes one DriverLicenseServiceFragment and returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<DriverLicenseServiceFragment> {
        }
    }

    /**
     * The class key ties this map entry to DriverLicenseServiceFragment alone.
     */
    @Binds
    @IntoMap
    @ClassKey(DriverLicenseServiceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DriverLicenseServiceFragmentSubcomponent.Factory factory);
}
