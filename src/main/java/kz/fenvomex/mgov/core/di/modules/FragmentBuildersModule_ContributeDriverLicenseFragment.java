/*
 * Maps DriverLicenseFragment from the profile auto screens to the factory of its injector
 * subcomponent, so injection can look it up by class. That subcomponent installs no modules, so
 * only bindings visible from its parent are available.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.profile.presentation.auto.DriverLicenseFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeDriverLicenseFragment.DriverLicenseFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDriverLicenseFragment {

    /**
     * Private; the abstract module is never instantiated.
     */
    private FragmentBuildersModule_ContributeDriverLicenseFragment() {
    }

    /**
     * An AndroidInjector for the {@link DriverLicenseFragment}.
     */
    @Subcomponent
    public interface DriverLicenseFragmentSubcomponent extends
            AndroidInjector<DriverLicenseFragment> {

        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<DriverLicenseFragment> {
        }
    }

    /**
     * The wildcard return type lets factories for different fragment classes share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(DriverLicenseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DriverLicenseFragmentSubcomponent.Factory factory);
}
