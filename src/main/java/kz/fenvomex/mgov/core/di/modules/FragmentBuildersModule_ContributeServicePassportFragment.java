/*
 * Connects ServicePassportFragment to the Dagger Android graph. The included subcomponent can see
 * every binding of the component that installs this module, and it injects one fragment per
 * creation.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.passport.ServicePassportFragment;

/**
 * Listing the subcomponent here is what makes it a child of the installing component; without
 * this, the factory below could not be bound.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeServicePassportFragment.ServicePassportFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeServicePassportFragment {
    private FragmentBuildersModule_ContributeServicePassportFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(ServicePassportFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServicePassportFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ServicePassportFragmentSubcomponent extends AndroidInjector<ServicePassportFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServicePassportFragment> {}
    }
}
