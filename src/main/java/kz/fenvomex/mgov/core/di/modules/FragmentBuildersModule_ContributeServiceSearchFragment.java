/*
 * Supplies the injector used for ServiceSearchFragment, which is a Dagger subcomponent bound to
 * that fragment type and reached through a map entry keyed by ServiceSearchFragment.class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.search.ServiceSearchFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeServiceSearchFragment.ServiceSearchFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeServiceSearchFragment {
    private FragmentBuildersModule_ContributeServiceSearchFragment() {}

    /**
     * Dagger fails the build if any other installed module also puts a factory under this same
     * class key, so each fragment type may be registered only once.
     */
    abstract @Binds
    @IntoMap
    @ClassKey(ServiceSearchFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceSearchFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ServiceSearchFragmentSubcomponent extends AndroidInjector<ServiceSearchFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceSearchFragment> {}
    }
}
