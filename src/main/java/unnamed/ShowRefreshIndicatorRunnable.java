/*
 * Posted by triggerSync with a 100 ms delay; shows the controller's refresh indicator if its view
 * holder has a current manager.
 */
package unnamed;

final class ShowRefreshIndicatorRunnable implements Runnable {
  private DocListSyncController controller;

  ShowRefreshIndicatorRunnable(DocListSyncController docListSyncController) {
    this.controller = docListSyncController;
  }

  @Override
  public final void run() {
    if (controller.viewHolder.currentManager != null) {
      controller.viewHolder.currentManager.show();
    }
  }
}
