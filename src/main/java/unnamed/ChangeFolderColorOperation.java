/*
 * Sets a folder's color through the service, and undo restores the earlier color. Both directions
 * call changeColor with the same entry, account and reporter; only the color differs. Neither
 * method waits for the reporter's result. A null account or entry spec throws NullPointerException
 * at construction, and the colors are stored as given.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class ChangeFolderColorOperation implements ReversibleOperation {
  private ContentResolverHelper service;
  private EntrySpec entrySpec;
  private String newColor;

  private String oldColor;

  private LoggingSyncReporter
      operation = new LoggingSyncReporter("ChangeFolderColorOperation");

  private TrackerSession account;


  public ChangeFolderColorOperation(ContentResolverHelper service, TrackerSession account,
      EntrySpec entrySpec, String newColor, String oldColor) {
    if (account == null) {
      throw new NullPointerException();
    } else {
      this.account = account;
    }

    this.service = service;

    if (entrySpec == null) {
      throw new NullPointerException();
    } else {
      this.entrySpec = entrySpec;
    }

    this.newColor = newColor;
    this.oldColor = oldColor;
  }
  @Override
  public final void doOperation() {
    service.changeColor(entrySpec, newColor, account, operation);
  }
  @Override
  public final void undoOperation() {
    service.changeColor(entrySpec, oldColor, account, operation);
  }
}
