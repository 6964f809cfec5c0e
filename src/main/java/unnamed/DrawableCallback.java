package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the drawable built for the links of a page.
 */
public interface DrawableCallback {
  /**
   * The argument can be null when the page mode has no highlight.
   */
  void onDrawable(Drawable parent);
}
