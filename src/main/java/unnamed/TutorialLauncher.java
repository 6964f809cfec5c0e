package unnamed;

/**
 * Launches the tutorial matching {@code entryPoint} in the given activity.
 */
@lyo
public interface TutorialLauncher {
  /**
   * Shows the tutorial matching entryPoint in the host activity.
   */
  public void launch(eq host,
      String entryPoint);
}
