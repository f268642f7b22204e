/*
 * Registers SimCardESignFragment with Dagger Android by declaring a child subcomponent for it and
 * binding that subcomponent's factory into the parent's injector map under the fragment class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.auth.presentation.simcard.SimCardESignFragment;

@Module(
        subcomponents =
        {
                FragmentBuildersModule_ContributeSimCardESignFragment.SimCardESignFragmentSubcomponent.class
        }
)
public abstract class FragmentBuildersModule_ContributeSimCardESignFragment {
    private FragmentBuildersModule_ContributeSimCardESignFragment() {}

    // If this module is not installed in the parent component, the map has no entry for the
    // fragment and injecting it fails at runtime.
    abstract @Binds
    @IntoMap
    @ClassKey(SimCardESignFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SimCardESignFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SimCardESignFragmentSubcomponent extends AndroidInjector<SimCardESignFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimCardESignFragment> {}
    }
}
