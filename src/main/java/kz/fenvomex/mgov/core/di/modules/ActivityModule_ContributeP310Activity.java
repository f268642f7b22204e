/*
 * Lets P310Activity be injected through a map lookup keyed by its class. The lookup returns a
 * subcomponent factory that builds an injector for one activity instance, and fragment bindings
 * come from FragmentBuildersModule, which that subcomponent installs.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p310.presentation.P310Activity;

/**
 * This is the Dagger module for the {@link P310Activity}.
 */
@Module(subcomponents = ActivityModule_ContributeP310Activity.P310ActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP310Activity {

    /**
     * Private constructor; the module only holds its abstract binding.
     */
    private ActivityModule_ContributeP310Activity() {
        // empty
    }

    /**
     * Provide AndroidInjector factory for P310Activity sub-component.
     */
    @Binds
    @IntoMap
    @ClassKey(P310Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P310ActivitySubcomponent.Factory builder);

    /**
     * Define subcomponent.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface P310ActivitySubcomponent extends
            AndroidInjector<P310Activity> {

        /**
         * Calling create with a P310Activity yields the injector used for that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P310Activity> {
        }
    }
}
