/*
 * Read-only status queries for whether something is ready, enabled or paused.
 */
package unnamed;

public interface SyncStatusFlags {

  boolean isReady();

  boolean isEnabled();

  boolean isPaused();
}
