/*
 * Wires ServiceCatalogListFragment into Dagger Android field injection by declaring a subcomponent
 * for it and exposing that subcomponent's factory through a map keyed by the fragment class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.service.ServiceCatalogListFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeServiceCatalogListFragment.ServiceCatalogListFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeServiceCatalogListFragment {
    private FragmentBuildersModule_ContributeServiceCatalogListFragment() {}

    /**
     * The key is the exact class, so an injection request for a subclass finds no entry here and
     * the dispatching injector rejects it.
     */
    abstract @Binds
    @IntoMap
    @ClassKey(ServiceCatalogListFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceCatalogListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ServiceCatalogListFragmentSubcomponent extends AndroidInjector<ServiceCatalogListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceCatalogListFragment> {}
    }
}
