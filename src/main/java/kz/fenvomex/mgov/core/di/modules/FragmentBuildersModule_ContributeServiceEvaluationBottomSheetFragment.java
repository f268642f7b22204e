/*
 * Lets ServiceEvaluationBottomSheet receive its dependencies through Dagger Android. A
 * subcomponent covering one sheet instance is declared here, and its factory is contributed to the
 * parent's class-keyed injector map.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet;

@Module(subcomponents = FragmentBuildersModule_ContributeServiceEvaluationBottomSheetFragment.ServiceEvaluationBottomSheetSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeServiceEvaluationBottomSheetFragment {
    private FragmentBuildersModule_ContributeServiceEvaluationBottomSheetFragment() {}

    abstract @Binds
    @IntoMap
    @ClassKey(ServiceEvaluationBottomSheet.class)
    //Binds which subcomponent should be used
    AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceEvaluationBottomSheetSubcomponent.Factory builder);

    @Subcomponent
    public interface ServiceEvaluationBottomSheetSubcomponent extends AndroidInjector<ServiceEvaluationBottomSheet> {

        /**
         * create receives the sheet itself and binds it inside the subcomponent, so each call
         * yields an injector for that one instance only.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServiceEvaluationBottomSheet> {}
    }
}
