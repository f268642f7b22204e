/*
 * Registers ShareDigitalDocsListFragment with Dagger Android. A child subcomponent typed to that
 * fragment is declared, and its factory is added to the parent's map keyed by fragment class, so
 * injection requests for the fragment can be dispatched.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.digidocs.presentation.share_docs.ShareDigitalDocsListFragment;

@Module(
        subcomponents =
                {
                        FragmentBuildersModule_ContributeShareDigitalDocsListFragment.ShareDigitalDocsListFragmentSubcomponent.class
                }
)
public abstract class FragmentBuildersModule_ContributeShareDigitalDocsListFragment {
    private FragmentBuildersModule_ContributeShareDigitalDocsListFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(ShareDigitalDocsListFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareDigitalDocsListFragmentSubcomponent.Factory builder);

    // Each injection builds a new subcomponent, and its inject method fills the injectable members
    // of the fragment it was given.
    @Subcomponent
    public interface ShareDigitalDocsListFragmentSubcomponent extends AndroidInjector<ShareDigitalDocsListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareDigitalDocsListFragment> {}
    }
}
