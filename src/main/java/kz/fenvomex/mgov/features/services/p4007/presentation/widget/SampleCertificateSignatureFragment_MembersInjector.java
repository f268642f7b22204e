/*
 * Sets the viewModelFactory field of a SampleCertificateSignatureFragment from a provider captured
 * at construction. create() is a static equivalent of the constructor, and the direct field write
 * requires the fragment's field to be visible within this package.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleCertificateSignatureFragment_MembersInjector implements MembersInjector<SampleCertificateSignatureFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SampleCertificateSignatureFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SampleCertificateSignatureFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SampleCertificateSignatureFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SampleCertificateSignatureFragment instance) {
    // Resolves the provider each time, so every injection stores a newly obtained factory and
    // overwrites any value already in the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SampleCertificateSignatureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
