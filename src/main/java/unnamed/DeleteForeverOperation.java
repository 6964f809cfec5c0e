/*
 * Deletes one entry permanently through the service and blocks the calling thread until a fresh
 * LoggingSyncReporter reports a result. Undo has no effect, so this type cannot reverse the
 * deletion. A null service or entry spec throws NullPointerException at construction.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class DeleteForeverOperation implements ReversibleOperation {
  private TrackerSession account;
  private ContentResolverHelper service;
  private EntrySpec entrySpec;
  public DeleteForeverOperation(ContentResolverHelper service, TrackerSession account,
      EntrySpec entrySpec) {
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
  }
  @Override
  public final void doOperation() {
    LoggingSyncReporter operation =
        new LoggingSyncReporter("DeleteForeverOperation");
    ContentResolverHelper service = this.service;
    EntrySpec entrySpec = this.entrySpec;
    TrackerSession account = this.account;
    service.deleteForever(entrySpec, account, operation);
    operation.awaitResult();
  }
  @Override
  public final void undoOperation() {
  }
}
