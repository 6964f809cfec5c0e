/*
 * Routes a FetchSpec to one of three loaders by the ordinal of its type: 0 goes to the thumbnail
 * loader, 1 to the avatar loader and 2 to the URI loader. Any other ordinal throws the type's own
 * unhandled exception. The nested factory holds per-kind sub-factories built from shared auth,
 * URL-builder and network inputs, and each build produces a new FetchSpecLoader with freshly made
 * sub-loaders.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.entry.fetching.UriFetchSpec;

import java.io.InputStream;

final class FetchSpecLoader implements LoaderRegistry {

  private AvatarFetchLoader avatarLoader;
  private ThumbnailFetchLoader thumbnailLoader;
  private UriFetchLoader uriLoader;

  public FetchSpecLoader(AvatarFetchLoader avatarLoader,
                         ThumbnailFetchLoader thumbnailLoader, UriFetchLoader uriLoader) {
    // Only the avatar loader is null-checked; the thumbnail and URI loaders are stored as given.
    if (avatarLoader == null) {
      throw new NullPointerException();
    }
    this.avatarLoader = avatarLoader;
    this.thumbnailLoader = thumbnailLoader;
    this.uriLoader = uriLoader;
  }

  @Override
  public final LoaderRegistry.LoadData buildLoadData(final Object o, final int n, final int n2,
                                                     final DecodeOptions decodeOptions) {
    final FetchSpec fetchSpec = (FetchSpec)o;
    // Depends on the enum's declaration order, so adding or reordering constants changes which
    // branch runs.
    switch (fetchSpec.getType().ordinal()) {
      case 0: {
        final ThumbnailFetchLoader thumbnailLoader = this.thumbnailLoader;
        final ResourceSpec resourceSpec = ((ThumbnailFetchSpec)fetchSpec).resourceSpec;
        // Calls the thumbnail loader's fetcher directly with the requested size, matching
        // ThumbnailFetchLoader.buildLoadData. Decode options are not passed on.
        return thumbnailLoader.fetcher.buildLoadData(resourceSpec, n, n2);
      }
      case 1: {
        // This branch ignores the requested width and height.
        return this.avatarLoader.buildForSpec((AvatarFetchSpec)fetchSpec);
      }
      case 2: {
        return this.uriLoader.buildUriLoadData((UriFetchSpec)fetchSpec);
      }
      default: {
        throw fetchSpec.getType().newUnhandledException();
      }
    }
  }

  @Override
  public final boolean handles(final Object o) {
    final FetchSpec fetchSpec = (FetchSpec)o;
    // Mirrors the ordinals in buildLoadData. Case 2 returns UriFetchLoader.isRetryable(), which
    // always returns true, so all three known kinds are accepted.
    switch (fetchSpec.getType().ordinal()) {
      case 0: {
        return true;
      }
      case 1: {
        return true;
      }
      case 2: {
        return UriFetchLoader.isRetryable();
      }
      default: {
        throw fetchSpec.getType().newUnhandledException();
      }
    }
  }

  static final class FetchSpecLoaderFactory implements ModelLoaderFactory<FetchSpec, InputStream> {

    private AvatarFetchLoader.AvatarFetchLoaderFactory avatarFactory;
    private ThumbnailFetchLoader.ThumbnailFetchLoaderFactory thumbnailFactory;
    private UriFetchLoader.UriFetchLoaderFactory uriFactory;

    public FetchSpecLoaderFactory(AuthHeaderProvider.Holder authHeaderHolder, FifeUrlBuilder urlBuilder,
                                  ContactInfoProvider avatarCache,
                                  LoaderPair<InputStream, GlideUrl> modelLoaderFactory,
                                  ContextHolder requestQueue, Context context) {
      this.avatarFactory = new AvatarFetchLoader.AvatarFetchLoaderFactory(avatarCache, requestQueue, context);
      this.thumbnailFactory = new ThumbnailFetchLoader.ThumbnailFetchLoaderFactory(authHeaderHolder,
        urlBuilder, modelLoaderFactory);
      this.uriFactory = new UriFetchLoader.UriFetchLoaderFactory(authHeaderHolder, modelLoaderFactory);
    }

    @Override
    public final LoaderRegistry<FetchSpec, InputStream> build(
      final MultiModelLoaderFactory multiModelLoaderFactory) {
      // A new avatar loader, and with it a new ContactPhotoDataLoader, is made on every build.
      final AvatarFetchLoader avatarLoader = this.avatarFactory.createAvatarLoader();
      final ThumbnailFetchLoader.ThumbnailFetchLoaderFactory thumbnailFactory = this.thumbnailFactory;
      // The thumbnail and URI loaders are assembled from the sub-factories' public fields instead
      // of their build methods, giving the same objects those methods would build.
      return new FetchSpecLoader(avatarLoader,
        new ThumbnailFetchLoader(new FetchSpecFetcher(thumbnailFactory.authenticator,
          thumbnailFactory.uriBuilder,
          thumbnailFactory.dataFetcherFactory)),
        new UriFetchLoader(this.uriFactory.fetcherFactory, this.uriFactory.modelLoader));
    }
  }
}
