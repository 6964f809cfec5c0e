package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * An EntryWalker whose search stops when it reaches the entry whose spec equals the target.
 */
public final class SpecWalker extends EntryWalker {

  private EntrySpec target;

  public SpecWalker(EntryRepository entryStore, EntrySpec target) {
    super(entryStore);
    this.target = target;
  }

  @Override
  protected final boolean matches(EntryFields entry) {
    return entry.getEntrySpec().equals(this.target);
  }
}
