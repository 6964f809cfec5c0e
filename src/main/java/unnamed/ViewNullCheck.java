package unnamed;

import android.view.View;

/**
 * Checks that a {@link View} is not null.
 */
public final class ViewNullCheck {
  public ViewNullCheck(View view) {
    // Constructing with a null view throws; the object is used only for this check.
    if (view == null) {
      throw new NullPointerException();
    }
  }
}
