/*
 * Loads a StatsManager by class name once, at class initialization.
 */
package unnamed;

public final class StatsManagerHolder {
    public static final StatsManager statsManager =
            (StatsManager) InstanceLoader.load("com.google.instrumentation.stats.StatsManagerImpl");
}
