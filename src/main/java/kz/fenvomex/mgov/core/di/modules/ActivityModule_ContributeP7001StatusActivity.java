/*
 * Makes P7001StatusActivity injectable by class lookup: its class maps to the factory of a
 * subcomponent that injects one instance and installs FragmentBuildersModule.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p7001.presentation.view.activity.P7001StatusActivity;

@Module(subcomponents = ActivityModule_ContributeP7001StatusActivity.P7001StatusActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP7001StatusActivity {

    /**
     * Private; the class is never instantiated.
     */
    private ActivityModule_ContributeP7001StatusActivity() {
        // empty
    }

    /**
     * Provide AndroidInjector factory for P7001StatusActivity sub-component.
     */
    @Binds
    @IntoMap
    @ClassKey(P7001StatusActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P7001StatusActivitySubcomponent.Factory builder);

    /**
     * Define subcomponent.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface P7001StatusActivitySubcomponent extends
            AndroidInjector<P7001StatusActivity> {

        /**
         * The type argument matches the class key, so the looked-up factory injects
         * P7001StatusActivity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P7001StatusActivity> {
        }
    }
}
