/*
 * Supplies NotificationList with its ViewModelProvider.Factory through Dagger's MembersInjector
 * interface. The stored provider is read only inside injectMembers, which passes the result on to
 * the static setter.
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
public final class NotificationList_MembersInjector implements MembersInjector<NotificationList> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationList_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationList> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationList_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationList instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes straight into the target's field, so that field must not be private in
  // NotificationList. A null factory is stored as given, since nothing here checks it.
  public static void injectViewModelFactory(NotificationList instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
