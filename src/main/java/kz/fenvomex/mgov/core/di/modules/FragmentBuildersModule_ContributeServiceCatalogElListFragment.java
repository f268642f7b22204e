/*
 * Registers a per-fragment Dagger Android injector for ServiceCatalogElListFragment. The module
 * declares a child subcomponent and puts its factory into the class-keyed injector map, so an
 * injection request for that fragment builds a fresh subcomponent and fills the fragment's fields.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.service.ServiceCatalogElListFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeServiceCatalogElListFragment.ServiceCatalogElListFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeServiceCatalogElListFragment {
    /**
     * The private constructor blocks instantiation, and Dagger only reads the abstract binding, so
     * no module instance is ever needed.
     */
    private FragmentBuildersModule_ContributeServiceCatalogElListFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(ServiceCatalogElListFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceCatalogElListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ServiceCatalogElListFragmentSubcomponent extends AndroidInjector<ServiceCatalogElListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceCatalogElListFragment> {}
    }
}
