/*
 * Registers a Dagger subcomponent whose factory injects AgreementForSamsungWalletFragment. The
 * @Binds method puts that factory into a map keyed by the fragment class, which dagger.android
 * looks up to find the right injector for a fragment instance.
 */
package kz.fenvomex.mgov.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import kz.fenvomex.mgov.features.digidocs.presentation.agreement.AgreementForSamsungWalletFragment;

@Module(
  subcomponents = FragmentBuildersModule_ContributeAgreementForSamsungWalletFragment.AgreementForSamsungWalletFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeAgreementForSamsungWalletFragment {
  /**
   * The private constructor blocks instantiation, since Dagger only reads this class's
   * annotations.
   */
  private FragmentBuildersModule_ContributeAgreementForSamsungWalletFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AgreementForSamsungWalletFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgreementForSamsungWalletFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AgreementForSamsungWalletFragmentSubcomponent extends AndroidInjector<AgreementForSamsungWalletFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgreementForSamsungWalletFragment> {}
  }
}
