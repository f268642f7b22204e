/*
 * Binds SocialStatusFragment to its own Dagger subcomponent and exposes that subcomponent's
 * factory in the injector map, so Dagger Android can inject the fragment on request.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.profile.presentation.social_status.SocialStatusFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSocialStatusFragment.SocialStatusFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSocialStatusFragment {
    private FragmentBuildersModule_ContributeSocialStatusFragment() {}

    /**
     * The wildcard return type lets factories for different fragment types share one map, and the
     * class key is what ties this entry to SocialStatusFragment.
     */
    abstract @Binds
    @IntoMap
    @ClassKey(SocialStatusFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SocialStatusFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SocialStatusFragmentSubcomponent extends AndroidInjector<SocialStatusFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialStatusFragment> {}
    }
}
