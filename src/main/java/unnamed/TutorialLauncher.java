package unnamed;

import javax.inject.Singleton;

/**
 * Launches the tutorial matching {@code entryPoint} in the given activity.
 */
@Singleton
public interface TutorialLauncher {
  /**
   * Shows the tutorial matching entryPoint in the host activity.
   */
  public void launch(HostActivity host,
      String entryPoint);
}
