package unnamed;

/**
 * A condition checked against the state of an activity.
 *
 */
public interface TutorialCondition {

  /**
   * Checks the provided {@code activity}'s state, and returns {@code true} if the
   * condition is satisfied, {@code false} if not.
   *
   * @param activity the current {@link HostActivity}
   * @return {@code true} if the condition is satisfied, {@code false} if not
   */
  boolean isSatisfied(HostActivity activity);
}
