package unnamed;

/**
 * An EntryWalker whose search stops at the first reachable shortcut entry.
 */
public final class FileWalker extends EntryWalker {

  public FileWalker(EntryRepository entryStore) {
    super(entryStore);
  }

  @Override
  protected final boolean matches(EntryFields entry) {
    return entry.isShortcut();
  }
}
