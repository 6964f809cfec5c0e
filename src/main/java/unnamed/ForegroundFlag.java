package unnamed;

import javax.inject.Inject;

/**
 * Simple lifecycle listener which keeps track of whether or not a corresponding
 * activity is currently resumed.
 */
public final class ForegroundFlag implements LifecycleListener.PauseListener,
    LifecycleListener.ResumeListener {

  /**
   * False until the first onResume and again after each onPause.
   */
  public boolean active;

  @Inject
  public ForegroundFlag() {
    this.active = false;
  }

  @Override
  public void onPause() {
    this.active = false;
  }

  @Override
  public void onResume() {
    this.active = true;
  }
}
