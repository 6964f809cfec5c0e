/*
 * Turns avatar fetch specs into drawables by handing the spec's owner to a wrapped supplier. Specs
 * of the other two known types yield null, and any other type throws the type's own unhandled
 * exception.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;

final class AvatarDrawableProvider implements DrawableSupplier<FetchSpec> {
  private DrawableSupplier delegateFetcher;

  AvatarDrawableProvider(DrawableSupplier fetcher) {
    this.delegateFetcher = fetcher;
  }

  @Override
  public final Drawable createDrawable(FetchSpec fetchSpec) {
    Drawable drawable;
    switch (fetchSpec.getType().ordinal()) {
      case 1: {
        // AvatarFetchSpec
        AvatarFetchSpec localAvatarFetchSpec = (AvatarFetchSpec) fetchSpec;
        // Only the owner reaches the wrapped supplier, so the dimension and the rest of the spec
        // have no effect on the result.
        drawable = this.delegateFetcher.createDrawable(localAvatarFetchSpec.owner);
        break;
      }
      case 2:
      case 0:
        drawable = null;
        break;
      default:
        throw fetchSpec.getType().newUnhandledException();
    }
    return drawable;
  }
}
