/*
 * Provides Dagger Android injection for SettingsFragment through a dedicated subcomponent whose
 * factory is placed in the class-keyed injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.profile.presentation.settings.SettingsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSettingsFragment {
    private FragmentBuildersModule_ContributeSettingsFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency the fragment's injected members need
     * must come from the parent component.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        /**
         * Inherits the single create method from AndroidInjector.Factory, which takes the fragment
         * to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}
