/*
 * Registers SubServiceContainerFragment for Dagger Android injection. A child subcomponent for the
 * fragment is declared, and its factory is added under the fragment's class key to the map that
 * the parent component's dispatching injector reads.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceContainerFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSubServiceContainerFragment.SubServiceContainerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSubServiceContainerFragment {
    /**
     * The constructor is private and never called; the abstract class only carries declarations
     * that Dagger processes.
     */
    private FragmentBuildersModule_ContributeSubServiceContainerFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(SubServiceContainerFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubServiceContainerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubServiceContainerFragmentSubcomponent extends AndroidInjector<SubServiceContainerFragment> {

        /**
         * Annotated as the subcomponent's factory so the parent component can create it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubServiceContainerFragment> {}
    }
}
