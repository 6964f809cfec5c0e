package unnamed;

import android.animation.LayoutTransition;

/**
 * A {@link LayoutTransition} that always reports that the layout is changing.
 */
final class AlwaysChangingLayoutTransition extends LayoutTransition {
  AlwaysChangingLayoutTransition() {
  }

  /**
   * Reporting true keeps the transition treating every layout pass as a change.
   */
  public final boolean isChangingLayout() {
    return true;
  }
}
