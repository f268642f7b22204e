/*
 * Contributes the Dagger Android injector for SignDocumentDetailFragment. The installing component
 * gains a child subcomponent for the fragment and a map entry that routes requests for that class
 * to the subcomponent's factory.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.notifications.sign.document.SignDocumentDetailFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSignDocumentDetailFragment.SignDocumentDetailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSignDocumentDetailFragment {
    private FragmentBuildersModule_ContributeSignDocumentDetailFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(SignDocumentDetailFragment.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignDocumentDetailFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignDocumentDetailFragmentSubcomponent extends AndroidInjector<SignDocumentDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignDocumentDetailFragment> {}
    }
}
