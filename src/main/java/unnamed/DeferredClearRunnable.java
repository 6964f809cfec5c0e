package unnamed;

/**
 * Runs after a selection action has been applied: the action is done with the selected items, so
 * the selection is cleared.
 */
final class DeferredClearRunnable implements Runnable {
  private final SelectionActionsController<?> controller;

  DeferredClearRunnable(SelectionActionsController<?> controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    controller.selection.clear();
  }
}
