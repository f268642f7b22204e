/*
 * Injects a ViewModelProvider.Factory into ReadNotificationList under Dagger's MembersInjector
 * contract. create and the constructor are two equivalent ways to wrap the provider. injectMembers
 * resolves the provider and leaves the write to the static injectViewModelFactory.
 */
package kz.fenvomex.mgov.features.notifications.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReadNotificationList_MembersInjector implements MembersInjector<ReadNotificationList> {
  // Kept unresolved until injection, so building the injector never asks for a factory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReadNotificationList_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReadNotificationList> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReadNotificationList_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReadNotificationList instance) {
    // Calling this again on the same instance overwrites the field with whatever the provider
    // returns next.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReadNotificationList instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
