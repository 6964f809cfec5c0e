package unnamed;

/** An event carrying a pair of flags; the first one is always true. */
public final class FlagPair implements EntryChangeEvent {
  /**
   * Constant true, whatever the constructor arguments.
   */
  public final boolean alwaysTrue = true;

  public final boolean enabled;

  /**
   * newEnabled is ignored; enabled takes newShown's value.
   */
  public FlagPair(boolean newEnabled, boolean newShown) {
    this.enabled = newShown;
  }
}
