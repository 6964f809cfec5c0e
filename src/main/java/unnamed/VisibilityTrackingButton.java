package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A subclass of ImageButton that remembers the visibility it was last given, unless a caller
 * changes the visibility without tracking it.
 */
public class VisibilityTrackingButton extends ImageButton {

  /**
   * The last tracked visibility of the button (i.e. one of VISIBLE, INVISIBLE or GONE).
   */
  public int savedVisibility;

  /**
   * Inflation constructor; passes defStyle 0.
   */
  public VisibilityTrackingButton(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public VisibilityTrackingButton(Context context) {
    this(context, null);
  }

  public VisibilityTrackingButton(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    // Starts from the visibility set by attributes, so savedVisibility is right before any setter
    // runs.
    this.savedVisibility = getVisibility();
  }

  /**
   * Sets the visibility and remembers it only if {@code applyVisibility} is true.
   */
  public final void setVisibilityTracked(int visibility, boolean applyVisibility) {
    // The view always changes; with applyVisibility false the saved value keeps the earlier
    // visibility, so it can be restored later.
    super.setVisibility(visibility);
    if (applyVisibility) {
      this.savedVisibility = visibility;
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // Every plain setVisibility call also updates the saved value.
    this.savedVisibility = visibility;
  }
}
