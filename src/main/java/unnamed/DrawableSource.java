package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

// Interface for supporting sources of Drawable objects independent of Context.
// It provides the actual drawable to its client through the method getDrawable.
public interface DrawableSource {
  // The method that provides the actual drawable
  Drawable getDrawable(Resources resources);

  /**
   * @return {@code true} if it has a Drawable, {@code false} otherwise.
   */
  boolean hasDrawable();
}
