package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.concurrent.Callable;

/** Reads one entry from the store; null when it is not stored. */
public final class EntryLookupTask implements Callable<EntryFields> {
  private final AsyncEntryStore store;
  private final EntrySpec entrySpec;

  public EntryLookupTask(AsyncEntryStore store, EntrySpec entrySpec) {
    this.store = store;
    this.entrySpec = entrySpec;
  }

  @Override
  public EntryFields call() {
    return store.repository.getEntry(entrySpec);
  }
}
