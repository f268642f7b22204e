/*
 * Injects the ViewModelProvider.Factory that HealthStatusFragment needs, following Dagger's
 * MembersInjector contract. Construction only stores the provider, and nothing is resolved until
 * injectMembers runs. That method fetches one factory and forwards it to the static setter.
 */
package kz.fenvomex.mgov.features.profile.presentation.health;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HealthStatusFragment_MembersInjector implements MembersInjector<HealthStatusFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HealthStatusFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HealthStatusFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HealthStatusFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HealthStatusFragment instance) {
    // One get call per injection, so injecting the same fragment again replaces the earlier
    // factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // No null check: the field takes exactly the value passed in.
  public static void injectViewModelFactory(HealthStatusFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
