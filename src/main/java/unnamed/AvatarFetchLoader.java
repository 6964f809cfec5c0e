/*
 * Turns an AvatarFetchSpec into load data for the image loader. The load data pairs a CacheKey
 * built from the spec's owner and dimension with an AvatarThumbnailFetcher, which gets the bitmap
 * pool, the contact-info provider and the photo loader. The nested factory holds the shared inputs
 * and makes a fresh loader, with a new ContactPhotoDataLoader, on each build.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;

import java.io.InputStream;

final class AvatarFetchLoader implements LoaderRegistry {

  private BitmapPool accountStore;

  private ContactInfoProvider avatarCache;

  private ContactPhotoDataLoader networkClient;

  /**
   * The pool and the contact-info provider are required and fail fast with NullPointerException.
   * The photo loader is stored unchecked, so null is accepted here.
   */
  AvatarFetchLoader(BitmapPool accountStore, ContactInfoProvider avatarCache, ContactPhotoDataLoader networkClient) {
    if (accountStore == null) {
      throw new NullPointerException();
    }
    this.accountStore = accountStore;
    if (avatarCache == null) {
      throw new NullPointerException();
    }
    this.avatarCache = avatarCache;
    this.networkClient = networkClient;
  }

  /**
   * The key is built only from owner and dimension, so other spec fields never reach it.
   */
  public final LoaderRegistry.LoadData buildForSpec(AvatarFetchSpec avatarFetchSpec) {
    return new LoaderRegistry.LoadData(new CacheKey(avatarFetchSpec.owner, avatarFetchSpec.dimension),
      new AvatarThumbnailFetcher(this.accountStore, this.avatarCache,
        this.networkClient, avatarFetchSpec));
  }

  /**
   * The requested width, height and decode options are ignored, and the size comes from the spec's
   * own dimension. A model that is not an AvatarFetchSpec fails here with ClassCastException.
   */
  @Override
  public final LoaderRegistry.LoadData buildLoadData(final Object o, final int n,
                                                     final int n2, final DecodeOptions decodeOptions) {
    return this.buildForSpec((AvatarFetchSpec)o);
  }

  /**
   * Accepts every model, so a wrong type only surfaces as the cast failure in buildLoadData.
   */
  @Override
  public final boolean handles(final Object o) {
    return true;
  }

  public static final class AvatarFetchLoaderFactory implements ModelLoaderFactory<AvatarFetchSpec, InputStream> {

    private ContactInfoProvider avatarCache;
    private ContextHolder requestQueue;
    private Context context;

    /**
     * The context is not null-checked here. It is first used when createAvatarLoader looks up the
     * pools and builds the photo loader.
     */
    public AvatarFetchLoaderFactory(ContactInfoProvider avatarCache, ContextHolder requestQueue, Context context) {
      if (avatarCache == null) {
        throw new NullPointerException();
      }
      this.avatarCache = avatarCache;
      if (requestQueue == null) {
        throw new NullPointerException();
      }
      this.requestQueue = requestQueue;
      this.context = context;
    }

    @Override
    public final LoaderRegistry build(final MultiModelLoaderFactory multiModelLoaderFactory) {
      return this.createAvatarLoader();
    }

    /**
     * Each call makes a new ContactPhotoDataLoader but takes the bitmap pool from the process-wide
     * GlobalPools for this context.
     */
    public final AvatarFetchLoader createAvatarLoader() {
      return new AvatarFetchLoader(GlobalPools.get(this.context).bitmapPool, this.avatarCache,
        new ContactPhotoDataLoader(this.context, this.requestQueue));
    }
  }
}
