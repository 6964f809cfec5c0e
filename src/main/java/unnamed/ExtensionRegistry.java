package unnamed;

public abstract interface ExtensionRegistry {
  /**
   * Attaches a CodeSet to Ping under field number 158800010.
   */
  public static final lpq<Ping, CodeSet> extension = new lpq<Ping, CodeSet>(
      CodeSet.class, 158800010, false);
}
