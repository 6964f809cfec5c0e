/*
 * On activity pause, sets the stopped flag, which keeps updateSyncState from scheduling further
 * one-second rechecks.
 */
package unnamed;

final class StopListener implements LifecycleListener.PauseListener {
  private DocListSyncController controller;

  StopListener(DocListSyncController docListSyncController) {
    this.controller = docListSyncController;
  }

  @Override
  public final void onPause() {
    controller.stopped = true;
  }
}
