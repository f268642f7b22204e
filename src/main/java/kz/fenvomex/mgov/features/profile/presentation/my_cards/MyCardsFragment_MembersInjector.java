/*
 * Provides MyCardsFragment with a ViewModelProvider.Factory through Dagger's MembersInjector. The
 * lone provider field is the only state. injectMembers resolves it on each call and routes the
 * value through the static setter.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyCardsFragment_MembersInjector implements MembersInjector<MyCardsFragment> {
  // Stored unresolved, so creating the injector costs nothing until injection runs.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyCardsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyCardsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyCardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyCardsFragment instance) {
    // If get throws, the setter is never reached and the fragment's field keeps its previous
    // value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MyCardsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
