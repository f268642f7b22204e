/*
 * Sets up field injection for SignRequestsFragment. A subcomponent dedicated to that fragment is
 * declared, and its factory is entered in the class-keyed injector map that Dagger Android
 * consults.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.notifications.sign.list.SignRequestsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSignRequestsFragment.SignRequestsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSignRequestsFragment {
    private FragmentBuildersModule_ContributeSignRequestsFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(SignRequestsFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignRequestsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignRequestsFragmentSubcomponent extends AndroidInjector<SignRequestsFragment> {

        /**
         * Carries no parameters beyond the fragment instance passed to create, so nothing else can
         * be bound for each injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignRequestsFragment> {}
    }
}
