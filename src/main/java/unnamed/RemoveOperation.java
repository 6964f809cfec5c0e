/*
 * Removes an entry through service.removeEntry, passing the stored newParent, which is kept
 * unchecked and may be null. It then blocks until a fresh LoggingSyncReporter has a result. Undo
 * does nothing, so this type cannot reverse the removal. A null service or entry spec throws
 * NullPointerException at construction.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class RemoveOperation implements ReversibleOperation {
  private TrackerSession account;
  private ContentResolverHelper service;
  private EntrySpec entrySpec;
  private EntrySpec newParent;

  RemoveOperation(ContentResolverHelper service,
      TrackerSession account,
      EntrySpec entrySpec,
      EntrySpec newParent) {
    this.account = account;
    if (service == null) {
      throw new NullPointerException();
    } else {
      this.service = service;
    }
    if (entrySpec == null) {
      throw new NullPointerException();
    } else {
      this.entrySpec = entrySpec;
    }

    this.newParent = newParent;
  }

  @Override
  public final void doOperation() {
    LoggingSyncReporter operation =
        new LoggingSyncReporter("RemoveOperation");
    ContentResolverHelper service = this.service;
    EntrySpec entrySpec = this.entrySpec;
    EntrySpec newParent = this.newParent;
    TrackerSession account = this.account;
    service.removeEntry(entrySpec, newParent, account, operation);
    operation.awaitResult();
  }

  @Override
  public final void undoOperation() {
  }
}
