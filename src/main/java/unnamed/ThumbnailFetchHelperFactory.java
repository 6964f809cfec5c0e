/*
 * Creates a new ThumbnailFetchHelper on each get from the entry repository, sync executor and URL
 * builder providers. Values pass through with no null checks here or in the helper's constructor.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class ThumbnailFetchHelperFactory implements Factory<ThumbnailFetchHelper> {
  private Provider<EntryRepository<EntrySpec>> entryStoreProvider;
  private Provider<EntryExecutor> syncerProvider;
  private Provider<FifeUrlBuilder> uriBuilderProvider;

  public ThumbnailFetchHelperFactory(Provider<EntryRepository<EntrySpec>> entryStoreProvider, Provider<EntryExecutor> syncerProvider, Provider<FifeUrlBuilder> uriBuilderProvider) {
    this.entryStoreProvider = entryStoreProvider;
    this.syncerProvider = syncerProvider;
    this.uriBuilderProvider = uriBuilderProvider;
  }

  @Override
	public ThumbnailFetchHelper get() {
    return new ThumbnailFetchHelper(this.entryStoreProvider.get(), this.syncerProvider.get(), this.uriBuilderProvider.get());
  }
}
