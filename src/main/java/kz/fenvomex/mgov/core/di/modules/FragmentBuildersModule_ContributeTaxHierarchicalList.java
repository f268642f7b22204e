/*
 * Adds a dagger.android injector for TaxHierarchicalList by binding its subcomponent factory into
 * the injector map under TaxHierarchicalList.class, so the members of each instance can be
 * injected when it asks for them.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.services.p4007.presentation.widget.TaxHierarchicalList;

@Module(
    subcomponents = FragmentBuildersModule_ContributeTaxHierarchicalList.TaxHierarchicalListSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeTaxHierarchicalList {
  private FragmentBuildersModule_ContributeTaxHierarchicalList() {}

  @Binds
  @IntoMap
  @ClassKey(TaxHierarchicalList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TaxHierarchicalListSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it can only reach bindings from its parent
   * component.
   */
  @Subcomponent
  public interface TaxHierarchicalListSubcomponent extends AndroidInjector<TaxHierarchicalList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaxHierarchicalList> {}
  }
}
