/*
 * Declares one extension descriptor linking CodeSet values to Ping messages.
 */
package unnamed;

public abstract interface ExtensionRegistry {
  public static final ExtensionDescriptor<Ping, CodeSet> extension = new ExtensionDescriptor<Ping, CodeSet>(
      CodeSet.class, 158800010, false);
}
