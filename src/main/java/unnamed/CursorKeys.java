package unnamed;

/**
 * Keys of the values in a doc list load result.
 */
public final class CursorKeys {

  /** The cursor over the listed entries. */
  public static final CompositeListener.ListenerKey<FullEntryCursor> ACCESSOR_KEY =
      new CompositeListener.ListenerKey<FullEntryCursor>(FullEntryCursor.class);

  private CursorKeys() {
  }
}
