package unnamed;

/**
 * A span given by its start and end IntervalEndpoint values.
 */
public abstract class Interval {
  public abstract IntervalEndpoint getStart();
  public abstract IntervalEndpoint getEnd();
}
