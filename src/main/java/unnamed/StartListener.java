/*
 * On activity resume, clears the controller's stopped flag so updateSyncState may schedule
 * rechecks again.
 */
package unnamed;

final class StartListener implements LifecycleListener.ResumeListener {
  private DocListSyncController controller;

  StartListener(DocListSyncController docListSyncController) {
    this.controller = docListSyncController;
  }

  @Override
  public final void onResume() {
    controller.stopped = false;
  }
}
