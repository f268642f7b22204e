/*
 * Registers P7001Activity from the view.activity package in the class-keyed injector factory map,
 * through a subcomponent that installs FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p7001.presentation.view.activity.P7001Activity;

@Module(subcomponents = ActivityModule_ContributeP7001Activity.P7001ActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP7001Activity {

    private ActivityModule_ContributeP7001Activity() {
        // empty
    }

    /**
     * Provide AndroidInjector factory for P7001Activity sub-component.
     */
    @Binds
    @IntoMap
    @ClassKey(P7001Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P7001ActivitySubcomponent.Factory builder);

    /**
     * Define subcomponent.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface P7001ActivitySubcomponent extends
            AndroidInjector<P7001Activity> {

        /**
         * Its type argument is P7001Activity, the same class used as the map key, so a lookup by
         * that class returns a factory for the right type.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P7001Activity> {
        }
    }
}
