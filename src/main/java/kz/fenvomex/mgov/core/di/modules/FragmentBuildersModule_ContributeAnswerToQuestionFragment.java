/*
 * Lets AnswerToQuestionFragment be injected by looking up its class in the map of injector
 * factories. The bound factory builds a subcomponent that lists no modules, so the fragment is
 * served by bindings from the enclosing component.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.digital_id.presentation.registration.AnswerToQuestionFragment;

/**
 * This is the Dagger module that maps the fragment to its factory sub-component
 * implementation.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeAnswerToQuestionFragment.AnswerToQuestionFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAnswerToQuestionFragment {

    /**
     * Private; nothing creates this module.
     */
    private FragmentBuildersModule_ContributeAnswerToQuestionFragment() {
    }

    /**
     * An AndroidInjector for the {@link AnswerToQuestionFragment}.
     */
    @Subcomponent
    public interface AnswerToQuestionFragmentSubcomponent extends
            AndroidInjector<AnswerToQuestionFragment> {

        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<AnswerToQuestionFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AnswerToQuestionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AnswerToQuestionFragmentSubcomponent.Factory factory);
}
