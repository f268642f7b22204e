/*
 * Gives a VideoServicePassportFragment its ViewModelProvider.Factory for Dagger. Each
 * injectMembers call takes one factory from the stored Provider and forwards it to the static
 * injectViewModelFactory, which sets the fragment's viewModelFactory field.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.passport;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoServicePassportFragment_MembersInjector implements MembersInjector<VideoServicePassportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VideoServicePassportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VideoServicePassportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideoServicePassportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoServicePassportFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VideoServicePassportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write from the same package, so the field cannot be private. A later call
    // overwrites an earlier value without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
