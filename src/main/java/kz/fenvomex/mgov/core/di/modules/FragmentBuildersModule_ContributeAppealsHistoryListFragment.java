/*
 * Registers RequestsHistoryListFragment with dagger.android. It installs a subcomponent that
 * injects the fragment and binds that subcomponent's factory into the injector map under
 * RequestsHistoryListFragment.class.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.request_history.presentation.RequestsHistoryListFragment;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_ContributeAppealsHistoryListFragment.RequestsHistoryListFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeAppealsHistoryListFragment {
  private FragmentBuildersModule_ContributeAppealsHistoryListFragment() {}

  /**
   * The ClassKey decides which fragment this factory serves. If a second module bound the same
   * class key into the same map, Dagger would reject it as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestsHistoryListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequestsHistoryListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RequestsHistoryListFragmentSubcomponent extends AndroidInjector<RequestsHistoryListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestsHistoryListFragment> {}
  }
}
