/*
 * Gives SmartContractPwaFragment its dependencies through Dagger Android. The module attaches a
 * subcomponent for the fragment to whichever component installs it, and it contributes the
 * subcomponent's factory to the class-keyed map of injector factories.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.smart_contract.SmartContractPwaFragment;

@Module(
        subcomponents =
                {
                        FragmentBuildersModule_ContributeSmartContractPwaFragment.SmartContractPwaFragmentSubcomponent.class
                }
)
public abstract class FragmentBuildersModule_ContributeSmartContractPwaFragment {
    private FragmentBuildersModule_ContributeSmartContractPwaFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(SmartContractPwaFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartContractPwaFragmentSubcomponent.Factory builder);

    // Because it is a subcomponent and not a separate component, its graph resolves through the
    // parent's bindings, and each create call yields a fresh one.
    @Subcomponent
    public interface SmartContractPwaFragmentSubcomponent extends AndroidInjector<SmartContractPwaFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SmartContractPwaFragment> {}
    }
}
