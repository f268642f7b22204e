/*
 * Lets dagger.android inject AddCardActivityContainer. The activity's class is a key in the
 * multibound map of injector factories, and its value is the factory of a subcomponent that also
 * installs FragmentBuildersModule for that activity's fragments.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card.AddCardActivityContainer;

@dagger.Module(subcomponents = ActivityModule_ContributeAddCardActivityContainer.AddCardActivityContainerSubcomponent.class)
public abstract class ActivityModule_ContributeAddCardActivityContainer {
  private ActivityModule_ContributeAddCardActivityContainer() {}

  /**
   * The factory is bound rather than the subcomponent, so each injected activity instance gets a
   * fresh subcomponent. The ClassKey must stay unique across the map.
   */
  @Binds
  @IntoMap
  @ClassKey(AddCardActivityContainer.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardActivityContainerSubcomponent.Factory builder);

  @Subcomponent(
      modules = FragmentBuildersModule.class
  )
  public interface AddCardActivityContainerSubcomponent extends AndroidInjector<AddCardActivityContainer> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCardActivityContainer> {}
  }
}
