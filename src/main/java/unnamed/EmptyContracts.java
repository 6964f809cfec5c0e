package unnamed;

/**
 * Holds a marker interface without members.
 */
public final class EmptyContracts {
  /**
   * A marker interface.
   */
  public interface Marker {}
}
