package unnamed;

/**
 * A span given by its start and end Timestamp2 values.
 */
public abstract class Interval {
  public abstract Timestamp2 getStart();
  public abstract Timestamp2 getEnd();
}
