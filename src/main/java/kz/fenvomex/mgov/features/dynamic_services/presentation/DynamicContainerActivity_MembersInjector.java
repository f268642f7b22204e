/*
 * Fills the two injectable fields of a DynamicContainerActivity: its dispatching Android injector
 * and its ViewModel factory. injectMembers takes one value from each stored provider and passes it
 * to the matching static setter, which writes the field directly. The setters can also be called
 * on their own with ready values.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicContainerActivity_MembersInjector implements MembersInjector<DynamicContainerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DynamicContainerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DynamicContainerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DynamicContainerActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DynamicContainerActivity instance) {
    // The providers are asked each time an activity is injected, and the dispatching injector is
    // set before the factory; whether the activity gets a shared or a new object depends on how
    // each provider is bound.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDispatchingAndroidInjector(DynamicContainerActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Direct assignment means the activity's field cannot be private, since this class must reach
    // it from the same package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(DynamicContainerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
