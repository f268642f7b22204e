/*
 * Makes AddFamilyMemberFragment injectable through a class-keyed map of injector factories. The
 * factory bound under its class builds a subcomponent that injects one fragment instance. Because
 * @Subcomponent here lists no modules, the fragment sees only bindings inherited from its parent
 * component.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p6132.presentation.AddFamilyMemberFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeAddFamilyMemberFragment.AddFamilyMemberFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAddFamilyMemberFragment {

    /**
     * Private constructor; the module is never instantiated.
     */
    private FragmentBuildersModule_ContributeAddFamilyMemberFragment() {
    }

    /**
     * An AndroidInjector for the {@link AddFamilyMemberFragment}.
     */
    @Subcomponent
    public interface AddFamilyMemberFragmentSubcomponent extends
            AndroidInjector<AddFamilyMemberFragment> {

        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<AddFamilyMemberFragment> {
        }
    }

    /**
     * Binding the factory under the fragment's class is what lets class-based lookup find it.
     */
    @Binds
    @IntoMap
    @ClassKey(AddFamilyMemberFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddFamilyMemberFragmentSubcomponent.Factory factory);
}
