/*
 * Clears the owner's stored navigation paths, then, if the tracker has a selected entry spec,
 * makes an EntryMatchTask for that spec and the tracker's current criterion set, stores it as the
 * pending task and runs it through the entry provider.
 */
package unnamed;

final class RefreshTask implements Runnable {
  private DocListControllerImpl owner;

  RefreshTask(DocListControllerImpl owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.navigationPathStore.clear();
    SelectedEntryTracker selectedEntryTracker = owner.navigator;
    if (selectedEntryTracker.entrySpec != null) {
      EntryMatchTask entryMatchTask = new EntryMatchTask(selectedEntryTracker,
          selectedEntryTracker.navigationPath.getCriterionSet(), selectedEntryTracker.entrySpec);
      selectedEntryTracker.pendingTask = entryMatchTask;
      AsyncTaskRunner entryProvider = selectedEntryTracker.entryProvider;
      entryProvider.execute(selectedEntryTracker.pendingTask, false);
    }
  }
}
