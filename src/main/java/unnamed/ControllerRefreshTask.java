/*
 * Runnable that calls showSearchBar on its controller; the ActionBarController constructor posts
 * one to the main handler.
 */
package unnamed;

final class ControllerRefreshTask implements Runnable {
  private ActionBarController controller;

  ControllerRefreshTask(ActionBarController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    this.controller.showSearchBar();
  }
}
