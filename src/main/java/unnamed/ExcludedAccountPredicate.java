package unnamed;

/**
 * A trait that ensures that the screen reader is not enabled.
 *
 */
public final class ExcludedAccountPredicate implements TutorialFilter {

  @Override
  public final boolean accept(HostActivity activity) {
    // Passes only when touch exploration is off.
    return !AccessibilityUtils.isTouchExplorationEnabled(activity);
  }
}
