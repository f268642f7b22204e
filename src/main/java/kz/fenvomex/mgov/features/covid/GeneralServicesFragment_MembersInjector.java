/*
 * Sets the viewModelFactory and gson fields of a GeneralServicesFragment from two Dagger
 * providers. Each injectMembers call pulls one value from each provider and hands it to the
 * matching static setter, first the factory and then Gson. The setters assign the fields directly,
 * so those fields must not be private.
 */
package kz.fenvomex.mgov.features.covid;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralServicesFragment_MembersInjector implements MembersInjector<GeneralServicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public GeneralServicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Gson> gsonProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GeneralServicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Gson> gsonProvider) {
    return new GeneralServicesFragment_MembersInjector(viewModelFactoryProvider, gsonProvider);}

  @Override
  public void injectMembers(GeneralServicesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Being public and static, this setter can be called with a ready value and no injector
   * instance.
   */
  public static void injectViewModelFactory(GeneralServicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGson(GeneralServicesFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
