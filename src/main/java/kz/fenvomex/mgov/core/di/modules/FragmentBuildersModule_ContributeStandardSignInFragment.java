/*
 * Provides the Dagger Android wiring for StandardSignInFragment by declaring a per-instance
 * subcomponent and placing its factory under the fragment's class key in the parent's injector
 * map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.auth.presentation.standard.StandardSignInFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeStandardSignInFragment.StandardSignInFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStandardSignInFragment {
    private FragmentBuildersModule_ContributeStandardSignInFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(StandardSignInFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(StandardSignInFragmentSubcomponent.Factory builder);

    /**
     * Extends AndroidInjector for this fragment, so its only operation is to inject the one
     * StandardSignInFragment handed to the factory at creation.
     */
    @Subcomponent
    public interface StandardSignInFragmentSubcomponent extends AndroidInjector<StandardSignInFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StandardSignInFragment> {}
    }
}
