/*
 * Supplies RemoteFileRepositoryImpl objects through Dagger's Factory interface from five
 * providers: a Context, three FileApi providers and a SecurePrefUtils provider. create and the
 * constructor only store the providers. get() resolves them all and passes them to newInstance,
 * which calls the repository constructor in the same fixed argument order.
 */
package kz.fenvomex.mgov.core.repository.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.fenvomex.mgov.core.network.api.FileApi;
import kz.fenvomex.mgov.core.storage.SecurePrefUtils;

public final class RemoteFileRepositoryImpl_Factory implements Factory<RemoteFileRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileApi> fileApiProvider;

  /**
   * Three providers share the FileApi type, so only their position tells them apart; swapping two
   * of them in create or the constructor still compiles but hands the repository the wrong client.
   */
  private final Provider<FileApi> fileApiXmlProvider;

  private final Provider<FileApi> sslFileApiProvider;

  private final Provider<SecurePrefUtils> securePrefUtilsProvider;

  public RemoteFileRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FileApi> fileApiProvider, Provider<FileApi> fileApiXmlProvider,
      Provider<FileApi> sslFileApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider) {
    this.contextProvider = contextProvider;
    this.fileApiProvider = fileApiProvider;
    this.fileApiXmlProvider = fileApiXmlProvider;
    this.sslFileApiProvider = sslFileApiProvider;
    this.securePrefUtilsProvider = securePrefUtilsProvider;
  }

  @Override
  public RemoteFileRepositoryImpl get() {
    // The providers are resolved left to right on every call, and each call builds a new
    // repository.
    return newInstance(contextProvider.get(), fileApiProvider.get(), fileApiXmlProvider.get(), sslFileApiProvider.get(), securePrefUtilsProvider.get());
  }

  public static RemoteFileRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FileApi> fileApiProvider, Provider<FileApi> fileApiXmlProvider,
      Provider<FileApi> sslFileApiProvider, Provider<SecurePrefUtils> securePrefUtilsProvider) {
    return new RemoteFileRepositoryImpl_Factory(contextProvider, fileApiProvider, fileApiXmlProvider, sslFileApiProvider, securePrefUtilsProvider);
  }

  public static RemoteFileRepositoryImpl newInstance(Context context, FileApi fileApi,
      FileApi fileApiXml, FileApi sslFileApi, SecurePrefUtils securePrefUtils) {
    return new RemoteFileRepositoryImpl(context, fileApi, fileApiXml, sslFileApi, securePrefUtils);
  }
}
