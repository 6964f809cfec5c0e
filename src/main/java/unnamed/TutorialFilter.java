package unnamed;

/**
 * A filter implemented by tutorial launch conditions.
 *
 */
public interface TutorialFilter {

  /**
   * Checks whether the given activity passes this filter.
   *
   * @param activity the current {@link HostActivity}
   * @return {@code true} if the activity passes the filter, {@code false} if not
   */
  boolean accept(HostActivity activity);

}
