/*
 * Gives access to the StartupTimingTracker that times application startup.
 */
package unnamed;

public interface StartupTimingProvider {
    StartupTimingTracker getStartupTimer();
}
