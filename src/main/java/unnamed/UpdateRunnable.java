/*
 * Fired by the main handler one second after updateSyncState posts it; calls updateSyncState again
 * unless the activity is finishing.
 */
package unnamed;

final class UpdateRunnable implements Runnable {
  private DocListSyncController controller;

  UpdateRunnable(DocListSyncController docListSyncController) {
    this.controller = docListSyncController;
  }

  @Override
  public final void run() {
    DocListSyncController docListSyncController = this.controller;
    if (!docListSyncController.activity.isFinishing()) {
      docListSyncController.updateSyncState();
    }
  }
}
