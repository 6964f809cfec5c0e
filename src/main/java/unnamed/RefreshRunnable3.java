package unnamed;

final class RefreshRunnable3 implements Runnable {
  private DocListSyncController controller;

  RefreshRunnable3(DocListSyncController docListSyncController) {
    this.controller = docListSyncController;
  }

  @Override
  public final void run() {
    // Shows the refresh indicator if there is a mode manager.
    if (controller.viewHolder.currentManager != null) {
      controller.viewHolder.currentManager.show();
    }
  }
}
