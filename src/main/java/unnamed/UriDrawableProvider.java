/*
 * Resolves uri fetch specs by passing the spec's error-result provider to a wrapped supplier.
 * Avatar and thumbnail specs yield null, and any other type throws the type's unhandled exception.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.UriFetchSpec;

/**
 * Provides drawables based on UriFetchSpec.
 */
final class UriDrawableProvider implements DrawableSupplier<FetchSpec> {
  private DrawableSupplier uriFetcher;

  UriDrawableProvider(DrawableSupplier fetcher) {
    this.uriFetcher = fetcher;
  }

  @Override
  public final Drawable createDrawable(FetchSpec fetchSpec) {
    Drawable localDrawable;
    switch (fetchSpec.getType().ordinal()) {
      case 2: {
        // UriFetchSpec
        UriFetchSpec localUriFetchSpec = (UriFetchSpec) fetchSpec;
        // Only the error-result provider is forwarded, so the wrapped supplier never sees the rest
        // of the spec.
        localDrawable = this.uriFetcher.createDrawable(localUriFetchSpec.onErrorResultProvider);
        break;
      }
      case 1:
      case 0:
        localDrawable = null;
        break;
      default:
        throw fetchSpec.getType().newUnhandledException();
    }
    return localDrawable;
  }
}
