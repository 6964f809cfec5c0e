package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An interface for a View that can have both an icon
 * and a text field within it.
 */
public interface HasIconAndText {
  /**
   * Implementations put this drawable in the icon slot; the text slot is unaffected.
   */
  void setIcon(Drawable icon);

  void setIconTintColorResource(int resId);

  void setShowIcon(boolean visible);

  /**
   * A null count loads a plain string; otherwise a quantity string for that count.
   */
  void setText(int resId, Integer pluralCount);

  void setText(CharSequence text);

  void setTextAppearance(int resId);

  void setTextContentDescription(int resId, Integer pluralCount);

  void setTextContentDescription(CharSequence contentDescription);
}
