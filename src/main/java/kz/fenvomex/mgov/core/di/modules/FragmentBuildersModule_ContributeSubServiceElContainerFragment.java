/*
 * Hooks SubServiceElContainerFragment into Dagger Android by declaring a subcomponent for that
 * fragment type and binding its factory into the parent's class-keyed injector map. Each injection
 * request then builds one subcomponent for one fragment instance.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceElContainerFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSubServiceElContainerFragment.SubServiceElContainerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSubServiceElContainerFragment {
    private FragmentBuildersModule_ContributeSubServiceElContainerFragment() {}

    /**
     * The entry matches only this exact class, so an injection request for any other type,
     * subclasses included, does not use it.
     */
    abstract @Binds
    @IntoMap
    @ClassKey(SubServiceElContainerFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubServiceElContainerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubServiceElContainerFragmentSubcomponent extends AndroidInjector<SubServiceElContainerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubServiceElContainerFragment> {}
    }
}
