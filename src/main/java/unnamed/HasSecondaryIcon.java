package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An icon and text view that can further have a secondary icon.
 */
public interface HasSecondaryIcon extends HasIconAndText {
  /**
   * Sets the extra icon, which sits apart from the primary icon and text.
   */
  void setSecondaryIcon(Drawable icon);

  void setShowSecondaryIcon(boolean visible);
}
