package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Date;

import javax.inject.Inject;

/**
 * Applies a pin state that came from elsewhere (another app's provider) to a stored document, when
 * the document still accepts it.
 */
public class EntryStateUpdater<EntrySpecT extends EntrySpec> {
  private final EntryRepository<EntrySpecT> entryRepository;

  @Inject
  public EntryStateUpdater(EntryRepository<EntrySpecT> entryRepository) {
    if (entryRepository == null) {
      throw new NullPointerException();
    }
    this.entryRepository = entryRepository;
  }

  /**
   * Sets the document's pinned state and its change time from the stamp, then hands the updated
   * document to the callback. Nothing happens, and false is returned, when the document is gone or
   * the filter rejects it (for example because its own pin change is newer).
   */
  public boolean update(EntrySpecT entrySpec, TimedFlag stamp, Predicate filter,
      FunctionalInterfaces.Consumer callback) {
    LegacyEntry entry = entryRepository.getDocumentNew(entrySpec);
    if (!(entry instanceof AbstractEntry) || !filter.apply(entry)) {
      return false;
    }
    AbstractDatabaseEntry editor = ((AbstractEntry) entry).copyEditor();
    editor.pinned = stamp.enabled;
    editor.lastPinnedStateChangeTime = new Date(stamp.date.getTime());
    editor.save();
    LegacyEntry updated = entryRepository.getDocumentNew(entrySpec);
    callback.accept(updated != null ? updated : entry);
    return true;
  }
}
