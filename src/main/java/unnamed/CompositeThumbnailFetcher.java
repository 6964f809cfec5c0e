/*
 * Routes each fetch spec to one of four suppliers according to its type. Thumbnail specs go either
 * to a tagged-thumbnail supplier or, when they have no tag, to an icon supplier keyed only by
 * dimension. Avatar and uri specs are passed whole to their own suppliers, and unknown types
 * throw.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

/**
 * Composite thumbnail fetcher which composes drawables based on icon resources and actual thumbnails.
 */
final class CompositeThumbnailFetcher implements DrawableSupplier<FetchSpec> {
  private DrawableSupplier<FetchSpec> avatarFetcher;
  private DrawableSupplier iconFetcher;
  private DrawableSupplier<FetchSpec> uriFetcher;
  private DrawableSupplier thumbnailFetcher;

  CompositeThumbnailFetcher(DrawableSupplier<FetchSpec> avatarFetcher,
      DrawableSupplier thumbnailFetcher,
      DrawableSupplier iconFetcher,
      DrawableSupplier<FetchSpec> uriFetcher) {
    this.avatarFetcher = avatarFetcher;
    this.thumbnailFetcher = thumbnailFetcher;
    this.iconFetcher = iconFetcher;
    this.uriFetcher = uriFetcher;
  }

  @Override
  public final Drawable createDrawable(FetchSpec fetchSpec) {
    Drawable drawable;
    switch (fetchSpec.getType().ordinal()) {
      case 0: {
        // ThumbnailFetchSpec
        ThumbnailFetchSpec localThumbnailFetchSpec = (ThumbnailFetchSpec) fetchSpec;
        // When a tag is present, the supplier receives only a Pair of tag and dimension, never the
        // spec itself. Two specs with the same tag and size are therefore asked for in the same
        // way.
        if (localThumbnailFetchSpec.tag != null) {
          drawable = this.thumbnailFetcher.createDrawable(
              new Pair(localThumbnailFetchSpec.tag, fetchSpec.getDimension()));
        } else {
          // Without a tag, only the requested dimension is passed, so every untagged thumbnail of
          // one size gets the same request.
          drawable = this.iconFetcher.createDrawable(fetchSpec.getDimension());
        }
        break;
      }
      case 1:
        // AvatarFetchSpec
        drawable = this.avatarFetcher.createDrawable(fetchSpec);
        break;
      case 2:
        // UriFetchSpec
        drawable = this.uriFetcher.createDrawable(fetchSpec);
        break;
      default:
        throw fetchSpec.getType().newUnhandledException();
    }
    return drawable;
  }
}
