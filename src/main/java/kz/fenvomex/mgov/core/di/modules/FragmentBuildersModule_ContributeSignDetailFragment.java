/*
 * Makes SignDetailFragment injectable through Dagger Android by pairing it with its own
 * subcomponent and publishing that subcomponent's factory under the fragment's class key in the
 * parent's injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.notifications.sign.detail.SignDetailFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSignDetailFragment.SignDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSignDetailFragment {
    /**
     * No instance is ever needed, since the module contains only an abstract binding that Dagger
     * resolves itself.
     */
    private FragmentBuildersModule_ContributeSignDetailFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(SignDetailFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignDetailFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignDetailFragmentSubcomponent extends AndroidInjector<SignDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignDetailFragment> {}
    }
}
