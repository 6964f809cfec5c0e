/*
 * Dagger factory for AppCacheLoader: each get() call reads the fetcher, file utilities and context
 * from its three providers at that moment and builds a new loader from them, returned as a raw
 * Object.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AppCacheLoaderFactory implements Factory {
  private Provider<AuthenticatedHttpIssuer> fetcherProvider;
  private Provider<FileUtils> fileUtilsProvider;
  private Provider<Context> contextProvider;

  public AppCacheLoaderFactory(Provider<AuthenticatedHttpIssuer> fetcherProvider, Provider<FileUtils> fileUtilsProvider, Provider<Context> contextProvider) {
    this.fetcherProvider = fetcherProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new AppCacheLoader(this.fetcherProvider.get(), this.fileUtilsProvider.get(), this.contextProvider.get());
  }
}
