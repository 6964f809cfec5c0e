/*
 * Reloads the selected entry's sharing data through the manager's sharing presenter whenever the
 * tracked entry is updated; refresh events are ignored, and nothing happens when no entry is
 * selected.
 */
package unnamed;

public final class AclRefreshCallback implements SelectedEntryTracker.SelectionListener {
  private AclFixerManager manager;

  public AclRefreshCallback(AclFixerManager aclFixerManager) {
    this.manager = aclFixerManager;
  }

  @Override
  public final void onEntryRefreshed() {
  }

  @Override
  public final void onEntryUpdated() {
    AclFixerManager aclFixerManager = this.manager;
    EntryFields entryFields = aclFixerManager.documentHolder.entry;
    if (entryFields != null) {
      aclFixerManager.sharingSettings.loadEntry(entryFields.getEntrySpec(), false);
    }
  }
}
