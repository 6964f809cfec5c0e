/*
 * On activity destroy, removes any pending updateRunnable from the main handler, ending the
 * controller's one-second recheck loop.
 */
package unnamed;

final class DestroyListener implements LifecycleListener.DestroyListener {
  private DocListSyncController controller;

  DestroyListener(DocListSyncController docListSyncController) {
    this.controller = docListSyncController;
  }

  @Override
  public final void onDestroy() {
    MainThreadUtils.mainHandler.removeCallbacks(controller.updateRunnable);
  }
}
