/*
 * Registers a Dagger subcomponent for injecting DocumentSignerInformation. The @Binds method adds
 * the subcomponent's factory to a class-keyed multibinding map, so dagger.android can choose this
 * injector when a DocumentSignerInformation instance asks to be injected.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.otbasy_service.DocumentSignerInformation;

@Module(
  subcomponents = 
      FragmentBuildersModule_ContributeDocumentSignerInformation.DocumentSignerInformationSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeDocumentSignerInformation {
  /**
   * Never instantiated; the class exists only to carry its Dagger annotations.
   */
  private FragmentBuildersModule_ContributeDocumentSignerInformation() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentSignerInformation.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentSignerInformationSubcomponent.Factory builder);

  @Subcomponent
  public interface DocumentSignerInformationSubcomponent extends AndroidInjector<DocumentSignerInformation> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentSignerInformation> {}
  }
}
