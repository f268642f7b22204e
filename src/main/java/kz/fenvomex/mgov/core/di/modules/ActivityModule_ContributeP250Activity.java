/*
 * Puts an injector factory for P250Activity into a map keyed by class, so an activity can be
 * injected by looking up its own runtime class. The bound subcomponent installs
 * FragmentBuildersModule, so fragment bindings from that module are reachable from the activity's
 * scope.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p250.presentation.P250Activity;

/**
 * This is the Dagger module for the {@link P250Activity}.
 */
@Module(subcomponents = ActivityModule_ContributeP250Activity.P250ActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP250Activity {

    /**
     * Private so the abstract module is never instantiated; only its binding method matters.
     */
    private ActivityModule_ContributeP250Activity() {
        // empty
    }

    /**
     * Provide AndroidInjector factory for P250Activity sub-component.
     */
    @Binds
    @IntoMap
    @ClassKey(P250Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P250ActivitySubcomponent.Factory builder);

    /**
     * Define subcomponent.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface P250ActivitySubcomponent extends
            AndroidInjector<P250Activity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P250Activity> {
        }
    }
}
