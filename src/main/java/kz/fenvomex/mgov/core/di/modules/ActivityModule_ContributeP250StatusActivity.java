/*
 * Adds P250StatusActivity to the class-keyed injector factory map. The subcomponent behind it
 * installs FragmentBuildersModule, as the P250Activity subcomponent does.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p250.presentation.P250StatusActivity;

@Module(subcomponents = ActivityModule_ContributeP250StatusActivity.P250StatusActivitySubcomponent.class)
public abstract class ActivityModule_ContributeP250StatusActivity {

    private ActivityModule_ContributeP250StatusActivity() {
        // empty
    }

    /**
     * The key is the activity's class, so a second map binding with the same key in the same graph
     * would be rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(P250StatusActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P250StatusActivitySubcomponent.Factory builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface P250StatusActivitySubcomponent extends
            AndroidInjector<P250StatusActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<P250StatusActivity> {
        }
    }
}
