package unnamed;

/**
 * An EntryWalker whose search stops at the first reachable entry that is pinned.
 */
public final class FolderWalker extends EntryWalker {

  public FolderWalker(EntryRepository entryStore) {
    super(entryStore);
  }

  @Override
  protected final boolean matches(EntryFields entry) {
    return entry.isPinned();
  }
}
