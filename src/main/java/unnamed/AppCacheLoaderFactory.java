package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get() builds a new loader from the current provider values.
 */
public final class AppCacheLoaderFactory implements Factory {
  private Provider2<AuthenticatedHttpIssuer> fetcherProvider;
  private Provider2<FileUtils> fileUtilsProvider;
  private Provider2<Context> contextProvider;

  public AppCacheLoaderFactory(Provider2<AuthenticatedHttpIssuer> fetcherProvider, Provider2<FileUtils> fileUtilsProvider, Provider2<Context> contextProvider) {
    this.fetcherProvider = fetcherProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new AppCacheLoader(this.fetcherProvider.get(), this.fileUtilsProvider.get(), this.contextProvider.get());
  }
}
