/*
 * Connects TellProblemServiceEvaluationBottomSheet to Dagger Android. It declares a subcomponent
 * that extends AndroidInjector for that class, and adds the subcomponent's factory to the
 * multibound injector map under the bottom sheet's class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.TellProblemServiceEvaluationBottomSheet;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeTellProblemServiceEvaluationBottomSheetFragment.TellProblemServiceEvaluationBottomSheetSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTellProblemServiceEvaluationBottomSheetFragment {
  private FragmentBuildersModule_ContributeTellProblemServiceEvaluationBottomSheetFragment() {}

  /**
   * The key is the bottom sheet class itself, so the lookup matches the object's exact runtime
   * class; a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TellProblemServiceEvaluationBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TellProblemServiceEvaluationBottomSheetSubcomponent.Factory builder);

  @Subcomponent
  public interface TellProblemServiceEvaluationBottomSheetSubcomponent extends AndroidInjector<TellProblemServiceEvaluationBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TellProblemServiceEvaluationBottomSheet> {}
  }
}
