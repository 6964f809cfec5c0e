/*
 * Abstract manager whose subclasses supply an Interval through getInterval.
 */
package unnamed;

public abstract class StatsManager {
  public StatsManager() {
  }

  public abstract Interval getInterval();
}
