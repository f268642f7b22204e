/*
 * Supplies FileRepositoryImpl objects through Dagger's Factory interface from a Context and a
 * String root, both held as providers. create only wraps the two providers, while newInstance
 * takes ready values and calls the constructor directly.
 */
package kz.fenvomex.mgov.core.repository.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> mainRootProvider;

  public FileRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<String> mainRootProvider) {
    this.contextProvider = contextProvider;
    this.mainRootProvider = mainRootProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    // Each call asks both providers again and builds a new repository, so whether the Context or
    // root is shared depends on how those providers are scoped.
    return newInstance(contextProvider.get(), mainRootProvider.get());
  }

  public static FileRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> mainRootProvider) {
    return new FileRepositoryImpl_Factory(contextProvider, mainRootProvider);
  }

  public static FileRepositoryImpl newInstance(Context context, String mainRoot) {
    return new FileRepositoryImpl(context, mainRoot);
  }
}
