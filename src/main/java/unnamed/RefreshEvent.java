package unnamed;

/**
 * An event posted when the carousel's location changes.
 */
public final class RefreshEvent {
  /** Default constructor. */
  RefreshEvent() {}
}
