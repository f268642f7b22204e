package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.common.push_notifications.GcmIntentService;

/**
 * Declares the injector subcomponent for GcmIntentService and binds its factory
 * into the AndroidInjector factory map.
 */
@Module(subcomponents = ServicesBuilderModule_ContributeGcmIntentService.GcmIntentServiceSubcomponent.class)
public abstract class ServicesBuilderModule_ContributeGcmIntentService {

    /**
     * The private constructor prevents instantiation. The class is used only for its annotations
     * and abstract binding.
     */
    private ServicesBuilderModule_ContributeGcmIntentService() {
    }

    /**
     * Injector subcomponent for GcmIntentService.
     */
    @Subcomponent
    public interface GcmIntentServiceSubcomponent extends AndroidInjector<GcmIntentService> {

        /**
         * The binding below takes this Factory as its parameter. Renaming or moving it requires
         * updating bindAndroidInjectorFactory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GcmIntentService> {
        }
    }

    /**
     * Maps GcmIntentService to its injector factory.
     */
    @Binds
    @IntoMap
    @ClassKey(GcmIntentService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GcmIntentServiceSubcomponent.Factory builder);
}
