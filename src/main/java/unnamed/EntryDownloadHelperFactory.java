package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for EntryDownloadHelper. The helper's constructor takes no auth token type.
 */
public final class EntryDownloadHelperFactory implements Factory{

  private Provider2<AuthHeaderHelper> authManagerProvider;
  private Provider2<AuthTokenType> authHeaderProvider;
  private Provider2<ExportLinkResolver> downloadUrlFactoryProvider;
  private Provider2<UrlRewriter2> uriSignerProvider;
  private Provider2<EntryDatabase> accountProvider;
  private Provider2<Context> contextProvider;
  
  private EntryDownloadHelperFactory(
      Provider2<AuthHeaderHelper> authManagerProvider,
      Provider2<AuthTokenType> authHeaderProvider,
      Provider2<ExportLinkResolver> downloadUrlFactoryProvider,
      Provider2<UrlRewriter2> uriSignerProvider,
      Provider2<EntryDatabase> accountProvider,
      Provider2<Context> contextProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.downloadUrlFactoryProvider = downloadUrlFactoryProvider;
    this.uriSignerProvider = uriSignerProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public final Object get() {
   AuthHeaderHelper authManager = authManagerProvider.get();
   // The auth token type provider is still called, but its value is discarded.
   authHeaderProvider.get();
   return new EntryDownloadHelper(
       authManager, 
       downloadUrlFactoryProvider.get(),
       uriSignerProvider.get(), 
       accountProvider.get(), 
       contextProvider.get());
  }

  /**
   * Static entry point for creating the factory; the providers are stored and resolved only on
   * each get().
   */
  public static Factory<EntryDownloadHelper> create(
      Provider2<AuthHeaderHelper> authManagerProvider,
      Provider2<AuthTokenType> authHeaderProvider,
      Provider2<ExportLinkResolver> downloadUrlFactoryProvider,
      Provider2<UrlRewriter2> uriSignerProvider,
      Provider2<EntryDatabase> accountProvider,
      Provider2<Context> contextProvider) {
    return new EntryDownloadHelperFactory
        (authManagerProvider, authHeaderProvider, 
        downloadUrlFactoryProvider, 
        uriSignerProvider, accountProvider, contextProvider);
  }
}
