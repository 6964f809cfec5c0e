/*
 * Produces a drawable by asking the given error-result provider for its own drawable. A null
 * argument throws NullPointerException.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.docs.entry.fetching.OnErrorResultProvider;

/**
 * DrawableSource generator for Error result drawables.
 */
final class ErrorResultDrawableProvider implements DrawableGenerator<OnErrorResultProvider> {
  @Override
  public final Drawable createDrawable(OnErrorResultProvider onErrorResultProvider) {
    return onErrorResultProvider.getDrawable();
  }
}
