/*
 * Registers EcommPageFragment from the p4007 presentation package under its class in the injector
 * factory map. Its subcomponent lists no modules and is created once per injected fragment through
 * the nested Factory.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p4007.presentation.EcommPageFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeEcommPageFragment.EcommPageFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEcommPageFragment {

    /**
     * No instances; the class exists only for its declarations.
     */
    private FragmentBuildersModule_ContributeEcommPageFragment() {
    }

    /**
     * An AndroidInjector for the {@link EcommPageFragment}.
     */
    @Subcomponent
    public interface EcommPageFragmentSubcomponent extends
            AndroidInjector<EcommPageFragment> {

        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<EcommPageFragment> {
        }
    }

    /**
     * Implemented by Dagger as a plain alias of the subcomponent factory into the map.
     */
    @Binds
    @IntoMap
    @ClassKey(EcommPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EcommPageFragmentSubcomponent.Factory factory);
}
