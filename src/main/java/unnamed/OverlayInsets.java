package unnamed;

/**
 * Sizes of the overlays covering the viewer in a given view mode.
 */
public final class OverlayInsets {
  /** Viewer view mode, one of 0, 1 or 2. */
  public final int orientation;

  /** Size of the overlay anchored at the top of the screen. */
  public final int topOverlayPx;

  /** Size of the overlay anchored at the left of the screen. */
  public final int leftOverlayPx;

  /** Size of the overlay anchored at the bottom of the screen. */
  public final int bottomOverlayPx;

  /** Size of the overlay anchored at the right of the screen. */
  public final int rightOverlayPx;
  
  /**
   * Height of the action bar.
   */
  public final int actionbarHeightPx;

  /**
   * Whether the viewer is in fullscreen mode.
   */
  public final boolean fullscreen;

  /**
   * Initializes a new OverlayInsets with all values set to zero.
   */
  public OverlayInsets() {
    // Orientation 0 passes the constructor's check, so the all-zero instance is valid and not
    // fullscreen.
    this(0, 0, 0, 0, 0, false, 0);
  }

  /**
   * Initializes a new immutable OverlayInsets from the provided values.
   *
   * @param orientation view mode, one of 0, 1 or 2.
   * @throws IllegalArgumentException if orientation is not recognised or any
   *     of the sizes is negative
   */
  public OverlayInsets(int orientation, int topOverlayPx, int leftOverlayPx,
      int bottomOverlayPx, int rightOverlayPx, boolean fullscreen, int actionbarHeightPx) {
    // Only the three view modes 0, 1 and 2 are accepted; any other value fails before a field is
    // assigned.
    switch (orientation) {
      case 0:
      case 1:
      case 2:
        break;
      default:
        throw new IllegalArgumentException(
            "Wrong value for orientation: " + orientation);
    }
    // Every size must be zero or more; a negative value throws instead of being clamped.
    if (topOverlayPx < 0) {
      throw new IllegalArgumentException(
          "Wrong value for topOverlayPx: " + topOverlayPx);
    }
    if (leftOverlayPx < 0) {
      throw new IllegalArgumentException(
          "Wrong value for topOverlayPx: " + leftOverlayPx);
    }
    if (bottomOverlayPx < 0) {
      throw new IllegalArgumentException(
          "Wrong value for bottomOverlayPx: " + bottomOverlayPx);
    }
    if (rightOverlayPx < 0) {
      throw new IllegalArgumentException(
          "Wrong value for rightOverlayPx: " + rightOverlayPx);
    }
    if (actionbarHeightPx < 0) {
      throw new IllegalArgumentException(
          "Wrong value for actionbarHeightPx: " + actionbarHeightPx);
    }

    // Fields are assigned only after every check passes, so a half-built instance never escapes.
    this.orientation = orientation;
    this.topOverlayPx = topOverlayPx;
    this.leftOverlayPx = leftOverlayPx;
    this.bottomOverlayPx = bottomOverlayPx;
    this.rightOverlayPx = rightOverlayPx;
    this.fullscreen = fullscreen;
    this.actionbarHeightPx = actionbarHeightPx;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof OverlayInsets)) {
      return false;
    }
    OverlayInsets rhs = (OverlayInsets) o;
    // Every field takes part, so two insets differing only in fullscreen are not equal.
    return (orientation == rhs.orientation) && (topOverlayPx == rhs.topOverlayPx)
        && (leftOverlayPx == rhs.leftOverlayPx) && (bottomOverlayPx == rhs.bottomOverlayPx)
        && (rightOverlayPx == rhs.rightOverlayPx) && (actionbarHeightPx == rhs.actionbarHeightPx)
        && (fullscreen == rhs.fullscreen);
  }

  @Override
  public int hashCode() {
    // Folds the fields into one int with multiplier 31; overflow just wraps, which is harmless for
    // a hash.
    int hash = 31 * orientation + topOverlayPx;
    hash = 31 * hash + leftOverlayPx;
    hash = 31 * hash + bottomOverlayPx;
    hash = 31 * hash + rightOverlayPx;
    hash = 31 * hash + actionbarHeightPx;
    // Inverting the bits when not fullscreen keeps two otherwise equal insets with opposite flags
    // on different hashes.
    return fullscreen ? hash : ~hash;
  }
}
