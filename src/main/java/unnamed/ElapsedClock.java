/*
 * Supplies two time readings, an elapsed time and an uptime, as longs.
 */
package unnamed;

public interface ElapsedClock {
    long getElapsedTime();
    long getUptime();
}
