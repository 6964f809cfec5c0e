package unnamed;

/**
 * How a background load finds its entry in the entry store; null when there is none.
 */
public abstract class EntryLookup {
  public abstract EntryFields lookup(EntryLoadContext context);
}
