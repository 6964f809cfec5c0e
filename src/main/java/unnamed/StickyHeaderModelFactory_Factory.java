/*
 * Dagger factory that builds a StickyHeaderModelFactory from its two providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class StickyHeaderModelFactory_Factory implements Factory<StickyHeaderModelFactory> {
  private Provider<ContactPhotoLoader> contactPhotoLoaderProvider;
  private Provider<CachingContactInfoLoader> contactFetcherProvider;

  public StickyHeaderModelFactory_Factory(Provider<ContactPhotoLoader> contactPhotoLoaderProvider,
      Provider<CachingContactInfoLoader> contactFetcherProvider) {
    this.contactPhotoLoaderProvider = contactPhotoLoaderProvider;
    this.contactFetcherProvider = contactFetcherProvider;
  }

  @Override
  public StickyHeaderModelFactory get() {
    // Each call here constructs a new instance with its own thread pool. Any sharing must come
    // from whoever holds this factory.
    return new StickyHeaderModelFactory(contactPhotoLoaderProvider.get(), contactFetcherProvider.get());
  }
}
