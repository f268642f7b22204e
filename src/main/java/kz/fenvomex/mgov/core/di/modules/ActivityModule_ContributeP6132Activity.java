/*
 * Binds P6132Activity's class to the factory of a subcomponent that injects it, so injection of
 * that activity is resolved by class lookup in a map. The subcomponent installs
 * FragmentBuildersModule, giving its fragments access to those bindings.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p6132.presentation.P6132Activity;

/**
 * This is the Dagger module for the {@link P6132Activity}.
 */
@Module(subcomponents = ActivityModule_ContributeP6132Activity.P6132ActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP6132Activity {

    private ActivityModule_ContributeP6132Activity() {
        // empty
    }

    /**
     * Provide AndroidInjector factory for P6132Activity sub-component.
     */
    @Binds
    @IntoMap
    @ClassKey(P6132Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P6132ActivitySubcomponent.Factory builder);

    /**
     * Define subcomponent.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface P6132ActivitySubcomponent extends
            AndroidInjector<P6132Activity> {

        /**
         * Implemented by Dagger; create takes the activity to be injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P6132Activity> {
        }
    }
}
