/*
 * Dagger factory that builds a new EntryDownloadHelper on each get call. The AuthTokenType
 * provider is called each time but its value is discarded. The auth helper, export link resolver,
 * uri rewriter, entry database and context reach the constructor in that order. Because the
 * constructor is private, instances come only from create.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class EntryDownloadHelperFactory implements Factory{

  private Provider<AuthHeaderHelper> authManagerProvider;
  private Provider<AuthTokenType> authHeaderProvider;
  private Provider<ExportLinkResolver> downloadUrlFactoryProvider;
  private Provider<RequestSettingsUriRewriter> uriSignerProvider;
  private Provider<EntryDatabase> accountProvider;
  private Provider<Context> contextProvider;
  
  private EntryDownloadHelperFactory(
      Provider<AuthHeaderHelper> authManagerProvider,
      Provider<AuthTokenType> authHeaderProvider,
      Provider<ExportLinkResolver> downloadUrlFactoryProvider,
      Provider<RequestSettingsUriRewriter> uriSignerProvider,
      Provider<EntryDatabase> accountProvider,
      Provider<Context> contextProvider) {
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
   // The result of this call is not used.
   authHeaderProvider.get();
   return new EntryDownloadHelper(
       authManager, 
       downloadUrlFactoryProvider.get(),
       uriSignerProvider.get(), 
       accountProvider.get(), 
       contextProvider.get());
  }

  /**
   * The parameter order matches the private constructor, so providers of equal type must not be
   * swapped.
   */
  public static Factory<EntryDownloadHelper> create(
      Provider<AuthHeaderHelper> authManagerProvider,
      Provider<AuthTokenType> authHeaderProvider,
      Provider<ExportLinkResolver> downloadUrlFactoryProvider,
      Provider<RequestSettingsUriRewriter> uriSignerProvider,
      Provider<EntryDatabase> accountProvider,
      Provider<Context> contextProvider) {
    return new EntryDownloadHelperFactory
        (authManagerProvider, authHeaderProvider, 
        downloadUrlFactoryProvider, 
        uriSignerProvider, accountProvider, contextProvider);
  }
}
