/*
 * Fills the viewModelFactory field of an AnswerToQuestionFragment. create and the constructor only
 * keep the provider. injectMembers resolves it to a ViewModelProvider.Factory at injection time,
 * and the static injectViewModelFactory performs the direct field assignment, which needs the
 * field to be reachable from this package.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerToQuestionFragment_MembersInjector implements MembersInjector<AnswerToQuestionFragment> {
  private final Provider<Factory> viewModelFactoryProvider;

  public AnswerToQuestionFragment_MembersInjector(Provider<Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AnswerToQuestionFragment> create(
      Provider<Factory> viewModelFactoryProvider) {
    return new AnswerToQuestionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AnswerToQuestionFragment instance) {
    // The provider is resolved on each call rather than once at construction.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AnswerToQuestionFragment instance,
      Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
