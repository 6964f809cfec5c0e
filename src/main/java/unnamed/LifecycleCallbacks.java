/*
 * Four no-argument hooks to start, stop, pause and resume syncing.
 */
package unnamed;

public interface LifecycleCallbacks {

  public void startSync();

  public void stopSync();

  public void pauseSync();

  public void resumeSync();
}
